/*
 * Checks the order tab's lists by status, the order detail's actions, refunds, delivery tracking
 * and evaluation against orders written straight into the server's store. order builds an order
 * row whose payment fields follow its status, and the merchant side of the server then moves the
 * order between states. The tests read orderStatus under the store's lock and compare it after
 * each user action. page and texts turn the visible order page into newline-joined text for
 * contains checks.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import tsou.uxuan.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The order tab's lists by status, the order detail and its actions, and the evaluation.
 */
public class OrderListDetailTest extends AppTestBase {

    /** An order of this user in this state, as the stand-in keeps a placed order. */
    static Map<String, Object> order(Map<String, Object> u, String number, int status, double money) {
        // The same map is added to the orders table and returned, so later writes by the server
        // show up in the caller's map.
        synchronized (server.store) {
            Map<String, Object> o = Store.map("orderNumber", number, "orderId", server.store.newId(), "userId", u.get("userId"), "shopId", 101L,
                    "servId", 301L, "orderTitle", "日常保洁 2小时起", "orderPic", "img/serv301.png", "amount", 1L, "totalMoney", money,
                    "finalMoney", money, "orderStatus", (long) status, "payStatus", status == 50 ? 0L : 1L, "servType", 1L, "isQuickServer", 1L,
                    "bespeakTime", "", "orderTime", Store.now(), "orderTimeUnix", System.currentTimeMillis(), "isCanReminder", status == 21 ? 1L : 0L,
                    "orderType", 10L, "walletMoney", status == 50 ? 0.0 : money, "artificerId", 801L, "address", "杭州市江干区天城路1号");
            // Status 50 gets payStatus 0, no wallet money and a pay deadline of 1800000 ms, which
            // is 30 minutes, from now. Every other status counts as paid, and only status 21
            // allows a reminder.
            if (status == 50) o.put("payEndTime", System.currentTimeMillis() + 1800000L);
            server.store.table("orders").add(o);
            return o;
        }
    }

    /** The app's main screen, past the privacy terms and the location question, on the order tab. */
    static AppHost orderTab() {
        // Here the location question is answered before the privacy terms, then the shop red
        // packet popup is closed.
        AppHost host = OrderTest.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.answerPermissions(true);
        host.click("同意并继续");
        host.click("dialogPushShopRedpackage_img_close");
        host.click("订单");
        return host;
    }

    /** The text of the order list page the user sees now. */
    static String page(AppHost host) {
        // The pager keeps neighbouring pages as children, so the visible one is the child whose
        // left edge equals currentItem × width. With item 2 and a width of 1080, that is the child
        // at 2160.
        ViewPager vp = (ViewPager) host.find("mainTabOrder_viewPager");
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getCurrentItem() * vp.getWidth()) return texts(vp.getChildAt(i), new StringBuilder()).toString();
        }
        return "";
    }

    static StringBuilder texts(View v, StringBuilder b) {
        // Only TextViews that are shown are taken, each followed by a newline, depth-first in
        // child order.
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        return b;
    }

    static long status(Map<String, Object> o) {
        synchronized (server.store) {
            // Read under the store's lock, since the server thread changes orderStatus in the same
            // map.
            return ((Number) o.get("orderStatus")).longValue();
        }
    }

    @Test
    public void listsOrdersByStatusAndShowsAcceptedOrderUnderWay() {
        Map<String, Object> u = OrderTest.buyer("13700008003", 0);
        order(u, "YX20260001", 50, 80);
        Map<String, Object> paid = order(u, "YX20260002", 21, 115);
        AppHost host = orderTab();
        // 角标：待付款 1，进行中 1
        assertEquals("全部\n待付款\n1\n进行中\n1\n已完成\n", texts(host.find("mainTabOrder_menuTabLayout"), new StringBuilder()).toString());
        host.click("待付款");
        assertTrue(page(host), page(host).contains("¥80") && !page(host).contains("¥115"));
        host.click("进行中");
        assertTrue(page(host), page(host).contains("¥115"));
        assertFalse(page(host).contains("¥80"));
        // 商家接单：进行中显示待服务
        server.merchant().accept("YX20260002");
        // Switching to another tab and back reloads the list, so the page shows the order after
        // the merchant accepted it.
        host.click("已完成");
        host.click("进行中");
        assertTrue(page(host), page(host).contains("待服务"));
        // Accepting moves the paid order from status 21 to 30.
        assertEquals(30L, status(paid));
    }

    @Test
    public void loggedOutTheOrderTabAndTheOrderButtonAskToLogIn() {
        // Cleared before the tab opens, so it starts logged out.
        tsou.uxuan.user.config.StaticConstant.UserLoginBean = null;
        AppHost host = orderTab();
        assertTrue(page(host), page(host).contains("登录后查看订单"));
        host.click("我的预约");
        assertNotNull(StartAndMainTest.loginDialog(host));
        host = OrderTest.open(new Intent(RuntimeEnvironment.getApplication(), SerVerDetailActivity.class).putExtra("serverId", "301"));
        host.click("2小时  ¥80");
        host.click("立即预约");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        assertNotNull(StartAndMainTest.loginDialog(host));
    }

    @Test
    public void detailUrgesThenCancelsAPaidOrderAndRefundsIt() {
        Map<String, Object> u = OrderTest.buyer("13700008004", 10);
        Map<String, Object> o = order(u, "YX20260003", 21, 115);
        synchronized (server.store) {
            // isTip 1 makes the detail screen show the notification bar that the next click
            // closes.
            o.put("isTip", 1L);
        }
        AppHost host = orderTab();
        host.click("¥115");
        assertEquals(DxOrderDetailActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("YX20260003"));
        // 关掉提示条（服务端记下），复制订单号
        host.click("dxOrderdetail_img_notificationCancel");
        // Closing the bar sets isTip to 0 on the server and removes the bar's view from the
        // screen.
        assertEquals(0L, ((Number) o.get("isTip")).longValue());
        assertEquals(null, host.find("dxOrderdetail_rl_notification"));
        host.click("orderdetail_roundTv_copyOrderNumber");
        android.content.ClipboardManager clip = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("YX20260003", clip.getPrimaryClip().getItemAt(0).getText().toString());
        host.click("催单");
        assertEquals("商家已收到了你的催单提醒", OrderTest.toast());
        assertTrue(host.text().contains("已催单"));
        host.click("取消订单");
        host.click("确定");
        assertEquals(20L, status(o));
        // Cancelling returns the paid amount to the wallet: 10 usable + 115 paid = 125.
        assertEquals(125.0, ((Number) u.get("usable")).doubleValue(), 0.001);
        assertTrue(host.text(), host.text().contains("重新下单"));
        // 催单后变灰的右键，换成别的状态后又能点
        host.click("重新下单");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
    }

    @Test
    public void detailAppliesForRefundUndoesItAndConfirms() {
        Map<String, Object> u = OrderTest.buyer("13700008005", 0);
        Map<String, Object> o = order(u, "YX20260004", 30, 80);
        AppHost host = orderTab();
        host.click("¥80");
        host.click("申请退款");
        host.click("确定");
        // Applying for a refund moves status 30 to 55, undoing it goes back to 30, and confirming
        // use moves it to 60.
        assertEquals(55L, status(o));
        host.click("撤销退款申请");
        host.click("确定");
        assertEquals(30L, status(o));
        host.click("确认消费");
        host.click("确定");
        assertEquals(60L, status(o));
        assertTrue(host.text(), host.text().contains("再来一单"));
    }

    @Test
    public void aRefundTheShopRefusesGoesToThePlatform() {
        Map<String, Object> u = OrderTest.buyer("13700008017", 0);
        Map<String, Object> o = order(u, "YX20260050", 30, 80);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxOrderDetailActivity.class);
        AppHost host = OrderTest.open(intent.putExtra("orderNumber", "YX20260050"));
        host.click("申请退款");
        host.click("确定");
        server.merchant().answerRefund("YX20260050", false);
        // The detail is opened again, so it reloads the order after the merchant's refusal.
        host = OrderTest.open(intent);
        // 商家拒绝后，状态栏里“申请平台介入”是一段可点的文字
        TextView des = (TextView) host.find("orderdetail_status_tv_des");
        android.text.Spanned text = (android.text.Spanned) des.getText();
        // Clicks the first clickable span in the status text, since the action has no view of its
        // own.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(des);
        host.settle();
        host.click("确定");
        // Confirming the platform request sets status 51.
        assertEquals(51L, status(o));
        server.merchant().platformRefund("YX20260050", true);
        host = OrderTest.open(intent);
        assertTrue(host.text(), host.text().contains("平台同意退款"));
    }

    /** Whether the stand-in's OSS stored an object since the log had this many lines. */
    private static boolean stored(int from) {
        // The log is read under its own lock, and only lines after index from are searched, so an
        // upload from before does not count.
        synchronized (server.log()) {
            return String.join("\n", server.log().subList(from, server.log().size())).contains("OSS stored");
        }
    }

    @Test
    public void evaluatesAConfirmedOrder() throws Exception {
        Map<String, Object> u = OrderTest.buyer("13700008006", 0);
        Map<String, Object> o = order(u, "YX20260005", 60, 80);
        synchronized (server.store) {
            o.put("shopId", 102L);
            o.put("servId", 303L);
        }
        // The gold balance before the evaluation, for the reward checked at the end.
        long gold = ((Number) u.get("integral")).longValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxOrderDetailActivity.class);
        AppHost host = OrderTest.open(intent.putExtra("orderNumber", "YX20260005"));
        host.click("去评价");
        assertEquals(EditOrderEvaluationActivity.class, host.top().getClass());
        host.click("editCustomerEvaluation_Rv_button");
        assertTrue(host.text(), host.text().contains("请为本次服务打分"));
        host.back();
        // Picking 满意 shows 比较满意 and gives the score of 4 checked below.
        host.click("满意");
        assertTrue(host.text().contains("比较满意"));
        host.type("bbs_report_cotentET", "阿姨很细心，厨房和卫生间都打扫得很干净");
        host.click("check_anonymous");
        // 配一张图：系统相册选图，上传到替身的 OSS
        tsou.uxuan.user.util.Utils.savePreferenceData(tsou.uxuan.user.oss.MImageService.PREFS_KEY_OSS_ENDPOINT, "http://127.0.0.1:" + server.port());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        host.click("addimage_yximage_content");
        host.click("本地相册");
        // The log size before the picture is answered, so stored only counts this test's upload.
        int logged = server.log().size();
        assertTrue(host.answerPicture());
        // 压缩和上传在它们自己的线程里：等到存好、"上传中"消失
        for (int i = 0; i < 50 && (host.find("上传中") != null || !stored(logged)); i++) host.settle();
        host.click("editCustomerEvaluation_Rv_button");
        // Submitting the evaluation moves the order from 60 to 70.
        assertEquals(70L, status(o));
        synchronized (server.store) {
            Map<String, Object> e = server.store.find("evaluations", "orderNumber", "YX20260005");
            assertEquals(4L, ((Number) e.get("score")).longValue());
            assertEquals(1L, ((Number) e.get("isAnonymous")).longValue());
            assertEquals(1, ((java.util.List<?>) e.get("images")).size());
        }
        // 活动开着：打分、15 字以上的文字和图片得金币
        assertEquals(gold + 20, ((Number) u.get("integral")).longValue());
    }

    @Test
    public void tracksTheRiderOfADeliveryOrderAndConfirmsReceipt() {
        Map<String, Object> u = OrderTest.buyer("13700008013", 0);
        Map<String, Object> o = order(u, "YX20260030", 21, 35);
        synchronized (server.store) {
            // servType 2 makes this a delivery order, so accepting it gives status 31 instead of
            // 30 and the detail offers rider tracking.
            o.put("servType", 2L);
        }
        server.merchant().accept("YX20260030");
        assertEquals(31L, status(o));
        server.merchant().ship("YX20260030");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxOrderDetailActivity.class);
        AppHost host = OrderTest.open(intent.putExtra("orderNumber", "YX20260030"));
        // 状态栏里“配送详情”是一段可点的文字
        TextView des = (TextView) host.find("orderdetail_status_tv_des");
        android.text.Spanned text = (android.text.Spanned) des.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(des);
        host.settle();
        assertEquals(ExpressDetailActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("骑手：骑手小李"));
        // 点骑手一栏拨打这个号码
        assertEquals("13700000001", host.find("expressDetail_rl_info").getTag());
        assertTrue(host.find("expressDetail_rl_info").isClickable());
        host.back();
        host.click("确认收货");
        host.click("确定");
        assertEquals(60L, status(o));
    }

    @Test
    public void cancelledOrderLeadsToSimilarServicesAndEvaluatedOneOrdersAgain() {
        Map<String, Object> u = OrderTest.buyer("13700008014", 0);
        order(u, "YX20260040", 22, 80);
        order(u, "YX20260041", 70, 80);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxOrderDetailActivity.class);
        AppHost host = OrderTest.open(intent.putExtra("orderNumber", "YX20260040"));
        host.click("看看相似店铺");
        assertEquals(TradeDetailActivity.class, host.top().getClass());
        // An order of status 22 offers similar shops, and they open the trade screen for project
        // id "11".
        assertEquals("11", host.top().getIntent().getStringExtra("serverProjectId"));
        intent = new Intent(RuntimeEnvironment.getApplication(), DxOrderDetailActivity.class);
        host = OrderTest.open(intent.putExtra("orderNumber", "YX20260041"));
        host.click("再来一单");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
    }
}
