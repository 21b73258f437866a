/*
 * Drives the demand flow against the stub server. A demand is posted through
 * SendDemandOrderActivity and stored as a bespeaks row, the stub merchant quotes it, and the user
 * then picks the quote from the bookings list, which creates an order. The helpers seed rows
 * straight into server.store under its lock and read the latest row back. Picker popups are
 * reached through Robolectric's latest PopupWindow. sendDemandPage sets the static
 * StaticConstant.gpsToAreaBean, so the @After hook clears it to keep that area out of later tests.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.config.StaticConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Demand orders: posting a demand, the bookings list, cancelling, and choosing a quoted technician.
 */
public class DemandOrderTest extends AppTestBase {

    /** The home area set for a test stays out of the next ones. */
    @After
    public void forgetHomeArea() {
        // Runs after every test, whether it passed or failed.
        StaticConstant.gpsToAreaBean = null;
    }

    /** Clicks the view of this id name in the popup window on top (pickers are popups). */
    static void popupClick(AppHost host, String idName) {
        // Only the most recently shown popup is searched, so the picker must have been opened by
        // the click just before. If the id name is missing, findViewById gives null and
        // performClick throws.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(content.getResources().getIdentifier(idName, "id", content.getContext().getPackageName())).performClick();
        // Lets the work started by the click finish before the test reads the screen.
        host.settle();
    }

    static Map<String, Object> bespeak(Map<String, Object> u) {
        synchronized (server.store) {
            Map<String, Object> last = null;
            // Keeps the last row the query yields and treats it as the newest. Gives null when the
            // user has no bookings.
            for (Map<String, Object> b : server.store.where("bespeaks", "userId", u.get("userId"))) last = b;
            return last;
        }
    }

    static AppHost sendDemandPage() {
        // Fixes the home area directly, so the page has an area without a location step. The
        // extras carry the trade and project ids and names the page reads.
        StaticConstant.gpsToAreaBean = new CheckGpsToAreaBean(1, 10, "江干区", "330104", "杭州市", "330100", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendDemandOrderActivity.class);
        intent.putExtra("tradeId", "1").putExtra("tradeName", "家政保洁").putExtra("serverProjectId", "11")
                .putExtra("servprojname", "日常保洁").putExtra("orderNumber", "");
        return OrderTest.open(intent);
    }

    @Test
    public void postsADemandAndChoosesAQuotedTechnicianToPay() throws Exception {
        Map<String, Object> u = OrderTest.buyer("13700008007", 0);
        AppHost host = MineTestSupport.mainActivity("13700008007");
        host.click("预约");
        host.click("发布需求");
        host.click("日常保洁");
        assertEquals(SendDemandOrderActivity.class, host.top().getClass());
        host.click("senddemand_linelayout_servertype");
        // The picker is submitted without any change, and the assert then expects the user's
        // address to be filled in.
        popupClick(host, "pickerdialog_head_submit");
        assertTrue(host.text(), host.text().contains("杭州市江干区天城路1号"));
        host.click("senddemand_linelayout_servertime");
        popupClick(host, "pickerdialog_head_submit");
        host.click("自带工具");
        host.type("demandorder_additional_editView_remark", "两室一厅日常保洁，有宠物");
        // Sending must land on the waiting page and write a bespeaks row; the asserts read its
        // remark and tag names back.
        host.click("singleButtonView_roundTv_send");
        assertEquals(WaitingDemandOrderReplyActivity.class, host.top().getClass());
        Map<String, Object> b = bespeak(u);
        assertEquals("两室一厅日常保洁，有宠物", b.get("remark"));
        assertEquals("自带工具", b.get("tagNames"));

        // 服务师报价后，在我的预约里选他，生成订单去支付
        server.merchant().quote((String) b.get("orderNumber"), "801", 90);
        // orderTab starts the app again on the order tab, so host is replaced. The message path
        // below then checks that the quote notice opens this very demand.
        host = OrderListDetailTest.orderTab();
        // 订单通知里的报价消息打开这个需求
        host.click("首页");
        host.click("baseHome_rl_message");
        host.click("订单通知");
        host.click("查看");
        assertEquals(DemandOrderDetailActivity.class, host.top().getClass());
        // The detail page is opened by the demand's orderNumber extra.
        assertEquals(b.get("orderNumber"), host.top().getIntent().getStringExtra("orderNumber"));
        // Backs out to MainActivity so the order tab can be reached through the bottom bar.
        MessagesWebChatTest.backTo(host, MainActivity.class);
        host.click("订单");
        host.click("我的预约");
        // 页签按代码里的角标：待回复、已关闭、已报价
        host.click("已报价");
        host.click("查看报价");
        assertEquals(DemandOrderDetailActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("王阿姨"));
        // 点服务师的名字去他的店铺
        host.click("王阿姨");
        assertEquals(ShopDetailActivity.class, host.top().getClass());
        host.back();
        // Choosing the technician makes an order priced at the quote of 90, linked to the demand
        // id, and brings up the pay dialog.
        host.click("选TA");
        Map<String, Object> order = OrderTest.lastOrder(u);
        assertEquals(90.0, ((Number) order.get("finalMoney")).doubleValue(), 0.001);
        assertEquals(b.get("demandId"), order.get("demandId"));
        assertNotNull("pay dialog", host.find("dialogPay_roundTv_submit"));
        // 选定后预约页重新取详情
        String log = String.join("\n", server.log());
        // lastIndexOf on the joined log compares the latest call of each path: the detail must be
        // fetched again after the choice. If the refetch never happened, its index is -1 or
        // earlier, and the assert fails.
        assertTrue(log.lastIndexOf("getUserBespeakOrderById") > log.lastIndexOf("choiceArtificerByDemandId"));
    }

    @Test
    public void bookingsListCancelsAWaitingDemand() {
        Map<String, Object> u = OrderTest.buyer("13700008008", 0);
        Map<String, Object> b;
        synchronized (server.store) {
            // The map is kept so its bespeakStatus can be read after the app's cancel request; the
            // assert expects 4 once the cancel is confirmed.
            b = tsou.uxuan.stubserver.Store.map("orderNumber", "BK9001", "demandId", "9001", "userId", u.get("userId"), "bespeakStatus", 1L,
                    "servprojId", "21", "servprojName", "空调清洗", "remark", "客厅挂机不制冷", "servType", 1L, "isQuickServer", 1L,
                    "bespeakTime", "", "orderTime", tsou.uxuan.stubserver.Store.now(), "images", new java.util.ArrayList<Object>(),
                    "voiceUrl", "", "quotes", new java.util.ArrayList<Object>());
            server.store.table("bespeaks").add(b);
        }
        AppHost host = OrderListDetailTest.orderTab();
        host.click("我的预约");
        // The bookings list opens as a SingleFragmentEmptyActivity that shows the seeded remark.
        assertEquals(SingleFragmentEmptyActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("客厅挂机不制冷"));
        host.click("取消预约");
        host.click("确定");
        assertEquals(4L, ((Number) b.get("bespeakStatus")).longValue());
    }

    @Test
    public void waitingDemandDetailReloadsWhenItsQuoteTimeRunsOut() {
        Map<String, Object> u = OrderTest.buyer("13700008016", 0);
        synchronized (server.store) {
            // quoteEndTime is set two seconds after seeding, so the countdown of the open detail
            // page runs out during the test.
            server.store.table("bespeaks").add(tsou.uxuan.stubserver.Store.map("orderNumber", "BK9002", "demandId", "9002", "userId", u.get("userId"),
                    "bespeakStatus", 1L, "servprojId", "21", "servprojName", "空调清洗", "remark", "挂机漏水", "servType", 1L, "isQuickServer", 1L,
                    "bespeakTime", "", "orderTime", tsou.uxuan.stubserver.Store.now(), "images", new java.util.ArrayList<Object>(), "voiceUrl", "",
                    "quotes", new java.util.ArrayList<Object>(), "quoteEndTime", System.currentTimeMillis() + 2000));
        }
        // 状态栏的倒计时走完：详情重新取一次
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DemandOrderDetailActivity.class);
        OrderTest.open(detail.putExtra("orderNumber", "BK9002"));
        // At least two detail requests for BK9002 are expected: the one on opening and one more
        // when the countdown ends.
        assertTrue(server.log().stream().filter(l -> l.contains("getUserBespeakOrderById") && l.contains("BK9002")).count() >= 2);
    }

    @Test
    public void deletingTheVoiceClipLetsTheDemandGo() throws java.io.IOException {
        OrderTest.buyer("13700008009", 0);
        // 上传走替身的 OSS
        tsou.uxuan.user.util.Utils.savePreferenceData(tsou.uxuan.user.oss.MImageService.PREFS_KEY_OSS_ENDPOINT, server.baseUrl() + "oss");
        AppHost host = sendDemandPage();
        host.click("senddemand_linelayout_servertype");
        popupClick(host, "pickerdialog_head_submit");
        host.click("senddemand_linelayout_servertime");
        popupClick(host, "pickerdialog_head_submit");
        host.type("demandorder_additional_editView_remark", "空调加氟");
        // 录了一段语音又删掉
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        // The file must exist on disk because the page is handed its path as if just recorded.
        // settle lets the voice view appear before its delete button is clicked.
        java.nio.file.Files.write(clip.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        ((SendDemandOrderActivity) host.top()).onFinishedRecord(clip.getPath(), 3);
        host.settle();
        host.click("voiceplayview_img_delete");
        // With the clip deleted, sending must still go through to the waiting page.
        host.click("singleButtonView_roundTv_send");
        assertEquals(WaitingDemandOrderReplyActivity.class, host.top().getClass());
    }
}
