package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import tsou.uxuan.stubserver.Store;
import tsou.uxuan.user.bean.AddressDetailBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's addresses from "我的地址": add on the map, edit, set the default, delete; and as
 *  the order pages' picker. */
public class AddressTest extends MineTestSupport {

    @Test
    public void newUserAddsEditsDefaultsAndDeletesAddresses() throws Exception {
        String phone = "13600000001";
        AppHost host = mineTab(phone);
        host.click("我的地址");
        assertEquals(MineAddressManagerActivity.class, host.top().getClass());
        // no address yet: the screen offers to add one
        host.click("确定");
        addAddress(host, "张三", "13600000001", "1幢101");
        host.click("add_address");
        addAddress(host, "李四", "13600000002", "2幢202");
        List<Map<String, Object>> rows = server.store.where("addresses", "userId", user(phone).get("userId"));
        assertEquals(2, rows.size());
        assertTrue(host.text(), host.text().contains("张三") && host.text().contains("李四") && host.text().contains("2幢202"));

        // 李四's address becomes the default
        clickEdit(host, "李四");
        assertEquals(EditAddressActivity.class, host.top().getClass());
        host.click("singleButtonView_roundTv_send");
        assertEquals(1, server.store.find("addresses", "linkman", "李四").get("isdefault"));
        assertEquals(0, server.store.find("addresses", "linkman", "张三").get("isdefault"));

        // 张三 edits the name
        clickEdit(host, "张三");
        host.click("includeMainTitle_Tv_rightRight");
        host.type("realname", "张三丰");
        host.click("singleButtonView_roundTv_send");
        assertTrue(host.text(), host.text().contains("张三丰"));
        assertTrue(String.valueOf(server.store.find("addresses", "linkman", "张三丰").get("address")).endsWith(",1幢101"));

        // manage mode: check 张三丰 and delete
        host.click("includeMainTitle_Tv_rightRight");
        host.click("张三丰");
        host.click("singleButtonView_roundTv_send");
        host.click("确定");
        assertFalse(host.text(), host.text().contains("张三丰"));
        assertEquals(1, server.store.where("addresses", "userId", user(phone).get("userId")).size());
    }

    @Test
    public void anEmptyNameOrABadPhoneIsRefused() throws Exception {
        AppHost host = mineTab("13600000003");
        host.click("我的地址");
        host.click("确定");
        host.type("tel", "13600000003");
        host.click("singleButtonView_roundTv_send");
        assertTrue(host.text(), host.text().contains("联系人"));
        host.click("确定");
        host.type("realname", "王五");
        host.type("tel", "1360000");
        host.click("singleButtonView_roundTv_send");
        assertTrue(host.text(), host.text().contains("手机号"));
        assertEquals(EditAddressActivity.class, host.top().getClass());
        assertEquals(0, server.store.where("addresses", "userId", user("13600000003").get("userId")).size());
    }

    @Test
    public void aTwoPartAddressShowsItsCityAndArea() throws Exception {
        String phone = "13600000004";
        server.store.table("addresses").add(Store.map("id", "9101", "userId", user(phone).get("userId"), "linkman", "赵六",
                "cellphone", phone, "address", "杭州市,天城路120号", "isdefault", 1));
        AppHost host = mineTab(phone);
        host.click("我的地址");
        clickEdit(host, "赵六");
        assertEquals("杭州市天城路120号", String.valueOf(((android.widget.TextView) host.find("address")).getText()));
    }

    @Test
    public void anEmptyLaterPageOffersNoNewAddress() throws Exception {
        String phone = "13600000005";
        for (int i = 0; i < 15; i++) {
            server.store.table("addresses").add(Store.map("id", String.valueOf(9200 + i), "userId", user(phone).get("userId"),
                    "linkman", "联系人" + i, "cellphone", phone, "address", "杭州市,天城路,"+ i + "号", "isdefault", i == 0 ? 1 : 0));
        }
        AppHost host = mineTab(phone);
        host.click("我的地址");
        ((MineAddressManagerActivity) host.top()).onNextPage();
        host.settle();
        assertEquals(null, host.dialog());
        assertEquals(MineAddressManagerActivity.class, host.top().getClass());
    }

    @Test
    public void anOrderPagePicksAnAddress() throws Exception {
        loggedInAs("13800138000");
        ActivityController<MineAddressManagerActivity> c = Robolectric.buildActivity(MineAddressManagerActivity.class,
                new Intent().putExtra("INDEX", "85").putExtra("UNIT_ID", 3)).setup();
        settle();
        Activity a = c.get();
        RecyclerView list = a.findViewById(R.id.baseRecyclerViewPull_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, shadowOf(a).getResultCode());
        AddressDetailBean picked = shadowOf(a).getResultIntent().getParcelableExtra("Extra");
        assertEquals("王小杭", picked.getLinkman());
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("UNIT_ID", 0));
    }

    /** On the edit screen: name, phone, a place picked on the map, the room; saved. */
    private static void addAddress(AppHost host, String name, String phone, String room) {
        assertEquals(EditAddressActivity.class, host.top().getClass());
        host.type("realname", name);
        host.type("tel", phone);
        host.click("rl_address");
        assertEquals(MapSelectAddressActivity.class, host.top().getClass());
        RecyclerView places = (RecyclerView) host.find("baseRecyclerViewPull_recycler");
        assertNotNull(host.screen(), places.findViewHolderForAdapterPosition(0));
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        host.click("保存");
        host.click("确定");
        assertEquals(host.screen(), EditAddressActivity.class, host.top().getClass());
        host.type("detail_address", room);
        host.click("singleButtonView_roundTv_send");
        assertEquals(host.screen(), MineAddressManagerActivity.class, host.top().getClass());
    }

    /** The edit button of the row with this name. */
    private static void clickEdit(AppHost host, String name) {
        RecyclerView list = (RecyclerView) host.find("baseRecyclerViewPull_recycler");
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (withText(row, name) != null) {
                row.findViewById(R.id.img_edit_address).performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError(host.screen());
    }
}
