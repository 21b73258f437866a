/*
 * Drives the ordering and paying screens through AppHost and checks the results in the shared
 * server.store. buyer() and loggedInAs() prepare the user's row. open() and confirmPage() start a
 * screen directly. Each test then clicks and types its way through, and asserts on the screen
 * text, the last toast, and the order, user and fund rows the server changed. Every read or write
 * of server.store that is not a plain map read is wrapped in synchronized (server.store), so the
 * test's edits and the server's never interleave on that object.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering and paying: a directed order from the service detail's "立即预约", paid with the balance
 * and the pay password; gold on the order, paid with the consumption fund.
 */
public class OrderTest extends AppTestBase {

    /** A logged-in user with this balance, a default address and the pay password 123456. */
    static Map<String, Object> buyer(String phone, double balance) {
        loggedInAs(phone);
        // The user row is edited in place under the store's lock, and the same map is returned, so
        // later reads of "usable" see what the server charged.
        synchronized (server.store) {
            Map<String, Object> u = server.store.userByPhone(phone);
            u.put("usable", balance);
            // The password is stored the way Utils.getAES128String encodes it, so the app's check
            // of "123456" typed into the pay dialog matches it.
            u.put("payPassword", Utils.getAES128String("123456"));
            // A default address is added only when the user has none, so calling buyer twice for
            // one phone never leaves two default addresses.
            if (server.store.find("addresses", "userId", u.get("userId")) == null) {
                server.store.table("addresses").add(tsou.uxuan.stubserver.Store.map("id", Long.valueOf(server.store.newId()), "userId", u.get("userId"),
                        "linkman", "周先生", "cellphone", phone, "address", "杭州市江干区天城路1号", "gpsX", 120.21, "gpsY", 30.29, "isdefault", 1));
            }
            return u;
        }
    }

    /** Opens a screen as another screen of the app would (the path to it is tested elsewhere). */
    static AppHost open(Intent intent) {
        AppHost host = new AppHost();
        // Starting an activity from the application context, not from an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK on Android.
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // settle() runs before the host is returned, so callers can click on the new screen at
        // once.
        host.settle();
        return host;
    }

    static AppHost confirmPage(String serverId, String shopId) {
        // Opens the confirm page with only the two extras the test needs, skipping the service
        // detail screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectionalOrderActivity.class);
        intent.putExtra("serverProjectId", serverId);
        intent.putExtra("shopId", shopId);
        return open(intent);
    }

    /** The text of the last toast (ToastShow puts it in its own view, which is never attached). */
    static String toast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Returns null when no toast has been shown, so an assertEquals against a message fails
        // instead of throwing.
        if (shown.isEmpty()) return null;
        View v = shown.get(shown.size() - 1).getView();
        // When the toast has no view, or no toast_message inside it, the text comes from
        // AppHost.lastToast() instead.
        TextView t = v == null ? null : (TextView) v.findViewById(R.id.toast_message);
        return t != null ? t.getText().toString() : AppHost.lastToast();
    }

    static Map<String, Object> lastOrder(Map<String, Object> u) {
        synchronized (server.store) {
            Map<String, Object> last = null;
            // Keeps the last row that where() returns, taking it as the newest order. Gives null
            // when the user has none.
            for (Map<String, Object> o : server.store.where("orders", "userId", u.get("userId"))) last = o;
            return last;
        }
    }

    @Test
    public void ordersAServiceAndPaysWithBalanceAndPayPassword() {
        Map<String, Object> u = buyer("13700008001", 200);
        AppHost host = open(new Intent(RuntimeEnvironment.getApplication(), SerVerDetailActivity.class).putExtra("serverId", "301"));
        // Picks the 2-hour spec at ¥80. The later count of 2 makes the total 160.
        host.click("2小时  ¥80");
        host.click("立即预约");
        assertEquals(DirectionalOrderActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("洁净家政服务中心"));
        assertTrue(host.text().contains("杭州市江干区天城路1号"));
        // 两位服务师：先选一位
        host.click("dxDownOrder_roundTv_submit");
        // With two technicians the page cannot choose one itself, so submitting first only shows
        // this toast.
        assertEquals("请选择服务师", toast());
        host.click("dxDownOrder_tv_technicianName");
        assertEquals(YXMainRecyclerViewPullListActivity.class, host.top().getClass());
        host.click("李阿姨");
        assertTrue(host.text().contains("李阿姨"));
        // 打开服务时间又取消：仍按尽快服务下单
        host.click("dxDownOrder_tv_serverTime");
        DemandOrderTest.popupClick(host, "pickerdialog_head_cancel");
        // 数量加二减一：服务端的购物车跟着变
        host.click("itemOrderServer_numberPicker_img_up");
        host.click("itemOrderServer_numberPicker_img_up");
        host.click("itemOrderServer_numberPicker_img_down");
        assertTrue(host.text(), host.text().contains("160"));
        synchronized (server.store) {
            assertEquals(2L, ((Number) server.store.find("carts", "userId", u.get("userId")).get("amount")).longValue());
        }
        // 备注：在它的页面写，回到确认页，随订单提交
        host.click("dxDownOrder_lineLayout_remark");
        assertEquals(SingleEditTextActivity.class, host.top().getClass());
        host.type("singleEdittext_edittext", "家里有猫，请轻声");
        host.click("完成");
        assertTrue(host.text(), host.text().contains("家里有猫，请轻声"));

        host.click("dxDownOrder_roundTv_submit");
        Map<String, Object> order = lastOrder(u);
        // The order exists as soon as it is submitted, before any payment, with status 50 and the
        // remark typed on the other page.
        assertEquals(50L, ((Number) order.get("orderStatus")).longValue());
        assertEquals(160.0, ((Number) order.get("finalMoney")).doubleValue(), 0.001);
        assertEquals("家里有猫，请轻声", order.get("remark"));
        assertNotNull("pay dialog", host.find("dialogPay_roundTv_submit"));
        // The pay dialog uses the balance here, so paying asks for the pay password set by
        // buyer().
        host.click("dialogPay_roundTv_submit");
        host.type("verificationPayPassDialog_gridView", "123456");

        // These reads happen with no further store call, so they rely on order and u being the
        // rows the server updates. The status moves from 50 to 21, and the balance goes 200 − 160
        // = 40.
        assertEquals(21L, ((Number) order.get("orderStatus")).longValue());
        assertEquals(40.0, ((Number) u.get("usable")).doubleValue(), 0.001);
        // 结果页打开，确认页关闭
        assertEquals(WebViewShowActivity.class, host.top().getClass());
        host.back();
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
    }

    @Test
    public void aMissingContactOrABadPhoneIsRefused() {
        // This user has no address row, which is what makes the home-service submit fail.
        loggedInAs("13700008019");
        // 到家：没有地址
        AppHost host = confirmPage("303", "102");
        host.click("dxDownOrder_roundTv_submit");
        assertEquals("联系人信息不能为空", toast());
        // 到店：预留手机号不对
        host = confirmPage("305", "103");
        // Seven digits is too short for a phone number, so the in-store page refuses it before
        // anything is sent.
        host.type("dxDownOrder_ed_goShopPhone", "1370000");
        host.click("dxDownOrder_roundTv_submit");
        assertEquals("请输入正确的预留手机号", toast());
        synchronized (server.store) {
            // Neither refusal reached the server: the user still has no orders.
            assertTrue(server.store.where("orders", "userId", server.store.userByPhone("13700008019").get("userId")).isEmpty());
        }
    }

    @Test
    public void goldLowersTheOrderAndTheConsumptionFundPaysIt() {
        // A zero balance makes the consumption fund the only way this order can be paid.
        Map<String, Object> u = buyer("13700008015", 0);
        Map<String, Object> fund = tsou.uxuan.stubserver.Store.map("userId", u.get("userId"), "usableMoney", 100.0);
        synchronized (server.store) {
            // Gold is the user's "integral" field. 1000 is more than the 600 the order can take,
            // so the cap decides the count, not the stock.
            u.put("integral", 1000L);
            server.store.table("cmoneyAccounts").add(fund);
        }
        AppHost host = confirmPage("303", "102");
        host.click("dxDownOrder_lineLayout_gold");
        assertEquals(OrderSelectGoldActivity.class, host.top().getClass());
        // 金币最多抵订单金额（60 元）的 10%：100 个抵 1 元，用 600 个
        assertEquals("600", ((TextView) host.find("orderSelectGold_tv_count")).getText().toString());
        host.click("orderSelectGold_include_used");
        // 600 gold at 100 per yuan gives 6 yuan off: 60 − 6 = 54 final, and 1000 − 600 = 400 gold
        // left.
        assertTrue(host.text(), host.text().contains("已优惠¥6"));
        host.click("dxDownOrder_roundTv_submit");
        Map<String, Object> order = lastOrder(u);
        assertEquals(54.0, ((Number) order.get("finalMoney")).doubleValue(), 0.001);
        assertEquals(400L, ((Number) u.get("integral")).longValue());
        // 消费金够付：不要支付密码
        assertTrue(host.text(), host.text().contains("54"));
        host.click("dialogPay_roundTv_submit");
        synchronized (server.store) {
            assertEquals(21L, ((Number) order.get("orderStatus")).longValue());
            // The order records payWay 51, and the fund row added above drops from 100 to 100 − 54
            // = 46.
            assertEquals(51L, ((Number) order.get("payWay")).longValue());
            assertEquals(46.0, ((Number) fund.get("usableMoney")).doubleValue(), 0.001);
        }
        assertEquals(WebViewShowActivity.class, host.top().getClass());
    }

    @Test
    public void withoutPayPasswordOneIsSetFromThePayDialogAndThirdPartyPaymentsLeaveTheOrderUnpaid() {
        Map<String, Object> u = buyer("13700008002", 50);
        synchronized (server.store) {
            // Removing the key leaves the user with no pay password, which makes the pay dialog
            // offer to set one.
            u.remove("payPassword");
        }
        Map<String, Object> o = OrderListDetailTest.order(u, "YX20260010", 50, 30);
        // 列表里的“立即支付”打开详情和支付框；关掉后用详情自己的“立即支付”
        AppHost host = OrderListDetailTest.orderTab();
        host.click("立即支付");
        assertEquals(DxOrderDetailActivity.class, host.top().getClass());
        assertNotNull("pay dialog", host.find("dialogPay_roundTv_submit"));
        host.back();
        // After closing the dialog opened from the list, this button is the detail screen's own.
        host.click("立即支付");
        host.click("dialogPay_roundTv_submit");
        assertTrue(host.text(), host.text().contains("请设置6位数字支付密码"));
        host.click("去设置");
        assertEquals(SettingPayPassWordActivity.class, host.top().getClass());
        host.type("gridpasswordview1", "123456");
        host.type("gridpasswordview2", "123456");
        host.click("passwod_submit");
        // 设好后回到支付框，它知道已有密码
        assertEquals("支付密码设置成功", toast());
        // 不用余额：支付宝（默认）的替身答未支付
        host.click("dialogPay_switchButton_balance");
        host.click("dialogPay_roundTv_submit");
        assertEquals("已取消支付", toast());
        host.click("微信支付");
        host.click("dialogPay_roundTv_submit");
        assertEquals("您未安装微信，无法支付", toast());
        assertEquals(50L, ((Number) o.get("orderStatus")).longValue());
        assertEquals(50.0, ((Number) u.get("usable")).doubleValue(), 0.001);
        host.click("dialogPay_switchButton_balance");
        // With the password now set, balance payment goes through: 50 − 30 = 20 left, and the
        // order status becomes 21.
        host.click("dialogPay_roundTv_submit");
        host.type("verificationPayPassDialog_gridView", "123456");
        assertEquals(21L, ((Number) o.get("orderStatus")).longValue());
        assertEquals(20.0, ((Number) u.get("usable")).doubleValue(), 0.001);
        // 主界面回到前台（订单页），结果页在它上面
        assertEquals(WebViewShowActivity.class, host.top().getClass());
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
    }
}
