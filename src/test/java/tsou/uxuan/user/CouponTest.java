/*
 * Drives the app's coupon screens against the stub server and checks both what is shown and the
 * store rows the app's requests change. give puts userCoupons rows straight into the shared store,
 * and each test then opens a screen through helpers of OrderTest and MineTestSupport and clicks
 * views by visible text or id name. All store access is wrapped in synchronized on server.store,
 * the object the stub server also reads and writes. TabSwitch is registered on the default
 * EventBus only around the click that should switch tabs, and finally unregisters it so it catches
 * no events from later tests.
 */
package tsou.uxuan.user;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.Map;

import tsou.uxuan.stubserver.Store;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.data.CurrentItemEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Coupons: the user's red packets and shop coupons, their history, and using one on an order.
 */
public class CouponTest extends AppTestBase {

    /**
     * Adds one userCoupons row for the user and returns the live map, so a test can read its
     * status after the app has used or skipped the coupon. The id comes from the store's newId,
     * status is stored as a long, isRead is 1 and receiveTime is the store's current time.
     */
    static Map<String, Object> give(Map<String, Object> u, long couponId, int status) {
        synchronized (server.store) {
            Map<String, Object> r = Store.map("id", Long.valueOf(server.store.newId()), "userId", u.get("userId"), "couponId", couponId,
                    "status", (long) status, "isRead", 1L, "receiveTime", Store.now());
            server.store.table("userCoupons").add(r);
            return r;
        }
    }

    /** Catches the event that switches the main screen's tab. */
    public static class TabSwitch {
        /**
         * Stays null until a matching event arrives, so the assertion on it fails rather than
         * passing when nothing was posted.
         */
        Integer tab;

        @Subscribe
        public void on(Event event) {
            // Only events of code 3 are read, and their data is cast to CurrentItemEvent, so a
            // code-3 event carrying other data would throw here.
            if (event.getCode() == 3) tab = ((CurrentItemEvent) event.getData()).position;
        }
    }

    @Test
    public void listsUsableCouponsAndHistoryAndUsingARedPacketGoesHome() throws Exception {
        Map<String, Object> u = OrderTest.buyer("13700008010", 0);
        // Two rows of status 0 and one of status 1: the asserts expect one usable row in each
        // section and keep the status 1 row out of the usable list until history is opened.
        give(u, 702, 0);
        give(u, 701, 1);
        give(u, 711, 0);
        AppHost host = MineTestSupport.mineTab("13700008010");
        host.click("卡券");
        String text = host.text();
        assertTrue(text, text.contains("平台红包(1)") && text.contains("商家优惠券(1)"));
        assertTrue(text, text.contains("新人无门槛券") && text.contains("满200元可用"));
        assertFalse(text, text.contains("新人通用券"));
        host.click("查看历史红包");
        assertTrue(host.text(), host.text().contains("新人通用券"));
        host.back();
        // Registered just around the click so that only the tab switch caused by it is caught, and
        // unregistered in finally even when the assertion fails.
        TabSwitch tabs = new TabSwitch();
        EventBus.getDefault().register(tabs);
        try {
            host.click("itemGetShopCoupon_roundTv_get");
            assertEquals(Integer.valueOf(0), tabs.tab);
        } finally {
            EventBus.getDefault().unregister(tabs);
        }
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void theShopsCouponIsAppliedByDefaultAndItsNoneRowDropsIt() {
        Map<String, Object> u = OrderTest.buyer("13700008018", 0);
        // The returned row is kept so the end of the test can check that skipping the coupon left
        // its status at 0.
        Map<String, Object> coupon = give(u, 711, 0);
        synchronized (server.store) {
            // 购物车里两份“3小时”：230 元，够“满200减20”
            server.store.table("carts").add(Store.map("id", Long.valueOf(server.store.newId()), "userId", u.get("userId"), "shopId", 101L,
                    "serverId", 301L, "specId", "402", "amount", 2L));
        }
        AppHost host = OrderTest.confirmPage("301", "101");
        assertTrue(host.text(), host.text().contains("已优惠¥20"));
        // Two units make 230, which meets the threshold of 200, so the 20 off is applied by
        // default. Choosing the none row must drop the discount to 0, and the order then carries
        // the full 230.
        host.click("dxDownOrder_lineLayout_shopCoupon");
        host.click("不使用商家优惠券");
        assertTrue(host.text(), host.text().contains("已优惠¥0"));
        // A technician is picked before submitting, and the picker is opened from the
        // technician-name view.
        host.click("dxDownOrder_tv_technicianName");
        host.click("李阿姨");
        host.click("dxDownOrder_roundTv_submit");
        assertEquals(230.0, ((Number) OrderTest.lastOrder(u).get("finalMoney")).doubleValue(), 0.001);
        assertEquals(0L, ((Number) coupon.get("status")).longValue());
    }

    @Test
    public void aRedPacketPickedOnTheConfirmPageLowersThePrice() {
        Map<String, Object> u = OrderTest.buyer("13700008011", 100);
        // The row is kept so the test can read the status the server sets when the packet is used.
        Map<String, Object> packet = give(u, 702, 0);
        AppHost host = OrderTest.confirmPage("303", "102");
        host.click("dxDownOrder_lineLayout_redPackage");
        // The red packet picker is a MainPullListActivity, and picking a row returns to the
        // confirm page.
        assertEquals(MainPullListActivity.class, host.top().getClass());
        host.click("全场服务无门槛使用");
        assertEquals(DirectionalOrderActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("已优惠¥5"));
        host.click("dxDownOrder_roundTv_submit");
        Map<String, Object> order = OrderTest.lastOrder(u);
        // 55 is expected once the 5 shown as the discount is taken off.
        assertEquals(55.0, ((Number) order.get("finalMoney")).doubleValue(), 0.001);
        // packet is the same map give returned, so the server's update to status 1 shows here
        // without a reload.
        assertEquals(1L, ((Number) packet.get("status")).longValue());
    }
}
