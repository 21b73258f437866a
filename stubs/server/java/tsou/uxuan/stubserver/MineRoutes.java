/* Stand-in backend: the mine and order tabs: wallet balance, coupon, integral and collection counts,
 * message counts, the user's order list by status with its badge counts, and shop recruitment. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class MineRoutes {
    static final int PAY_WAIT = 50;
    static final int EVALUATE_WAIT = 60;
    private static final List<Integer> UNDERWAY = Arrays.asList(21, 30, 31, 32, 51, 53, 54, 55, 56);
    private static final List<Integer> COMPLETE = Arrays.asList(60, 70, 80);
    private static final Map<String, Object> STATUS_STR = map("20", "订单已取消", "21", "待商家接单", "22", "支付已取消",
            "23", "订单已自动取消", "30", "待服务", "31", "待发货", "32", "待收货", "50", "待支付", "51", "退款中",
            "53", "商家拒绝退款", "54", "商家同意退款", "55", "退款中", "56", "退款失败", "57", "退款成功", "58", "退款已撤销",
            "60", "待评价", "70", "已评价", "80", "已完成");
    // 消息中心各类消息的 msgType
    private static final Map<String, Object> MESSAGE_TYPES = map("001_005_004_002", 2, "001_005_004_003", 3, "001_005_004_004", 4);

    static void register(final BackendServer s) {
        s.route("app/account/1.0/accountInfo", c -> map("usable", Store.money(num(c.user().get("usable")))));
        s.route("app/doubleHundred/coupon/listUserReceivedCouponNumber", c -> {
            int n = 0;
            for (Map<String, Object> r : s.store.where("userCoupons", "userId", c.user().get("userId"))) {
                Map<String, Object> cp = s.store.find("coupons", "couponId", r.get("couponId"));
                if (num(r.get("status")) == 0 && cp != null && HomeRoutes.valid(cp)) n++;
            }
            return map("couponNumber", n);
        });
        s.route("app/integral/userIntegral/selectUserByActivityRights", c -> {
            Map<String, Object> u = c.user();
            return map("isDisplay", "1".equals(s.store.config("integral_activity_open", "0")) ? 10 : 20,
                    "integralNumber", (long) num(u.get("integral")));
        });
        s.route("app/user/2.0/getMyColEvaMinCount", c ->
                map("collectNum", s.store.where("collections", "userId", c.user().get("userId")).size()));

        // 消息数：消息中心按类未读，社区为自己文章的未读评论和邻居未读消息
        s.route("app/msg/msgCenter/searchMessageNumInfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> data = map();
            int messages = 0;
            for (Map.Entry<String, Object> e : MESSAGE_TYPES.entrySet()) {
                int n = 0;
                for (Map<String, Object> m : s.store.where("messages", "userId", u.get("userId"))) {
                    if (num(m.get("msgType")) == num(e.getValue()) && num(m.get("isRead")) == 0) n++;
                }
                data.put(e.getKey(), n);
                messages += n;
            }
            int comments = CommunityRoutes.unreadComments(s, u), neighbors = CommunityRoutes.unreadNeighbors(s, u);
            data.put("001_005_004", messages);
            data.put("001_005", messages);
            data.put("001_002_001", comments);
            data.put("001_002_002", neighbors);
            data.put("001_002", comments + neighbors);
            data.put("001", messages + comments + neighbors);
            return data;
        });
        // 减少某类消息数即把该类消息标为已读
        s.route("app/msg/msgCenter/updateMessageAllNum", c -> {
            Map<String, Object> u = c.user();
            Object type = MESSAGE_TYPES.get(c.str("messageCode"));
            if (type != null && c.str("numberCount").startsWith("-")) {
                for (Map<String, Object> m : s.store.where("messages", "userId", u.get("userId"))) {
                    if (num(m.get("msgType")) == num(type)) m.put("isRead", 1);
                }
            }
            return map();
        });

        // 订单列表：searchStatus 40 全部，10 待支付，20 进行中，30 已完成
        s.route("app/order/v3.6.0/listPageUserOrder", c -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> o : userOrders(s, c.user())) {
                if (inClass((int) num(o.get("orderStatus")), (int) c.num("searchStatus", 40))) orders.add(o);
            }
            orders.sort((a, b) -> str(b.get("orderTime")).compareTo(str(a.get("orderTime"))));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(orders)) list.add(orderItem(s, cast(o)));
            return map("dataList", list, "totalPage", c.totalPage(orders));
        });
        s.route("app/order/v3.6.0/getUserOrderRedCount", c -> {
            Map<String, Object> u = c.optUser();
            int payWait = 0, running = 0, evaluate = 0, wait = 0, offer = 0, nobody = 0;
            if (u != null) {
                for (Map<String, Object> o : userOrders(s, u)) {
                    int st = (int) num(o.get("orderStatus"));
                    if (st == PAY_WAIT) payWait++;
                    if (UNDERWAY.contains(st)) running++;
                    if (st == EVALUATE_WAIT) evaluate++;
                }
                for (Map<String, Object> b : s.store.where("bespeaks", "userId", u.get("userId"))) {
                    int st = (int) num(b.get("bespeakStatus"));
                    if (st == 1) wait++;
                    if (st == 5) offer++;
                    if (st == 3) nobody++;
                }
            }
            return map("orderNumber", payWait + running + evaluate, "orderPayWaitNumber", payWait, "orderRunningNumber", running,
                    "ordreCompleteNumber", evaluate, "bespeakNumber", wait + offer + nobody, "bespeakWaitNumber", wait,
                    "bespeakOfferNumber", offer, "bespeakCloseNumber", nobody);
        });
        s.route("app/qt360/shopServer/insertShopSettledApply", c -> {
            Map<String, Object> u = c.optUser();
            s.store.table("shopSettledApplies").add(map("userId", u == null ? "" : u.get("userId"), "lat", c.str("lat"),
                    "lng", c.str("lng"), "createTime", Store.now()));
            return map();
        });
    }

    /** The user's orders (deleted ones left out); unpaid orders past payEndTime are cancelled. */
    static List<Map<String, Object>> userOrders(BackendServer s, Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.store.where("orders", "userId", u.get("userId"))) {
            if (num(o.get("orderStatus")) == PAY_WAIT && o.containsKey("payEndTime") && num(o.get("payEndTime")) < System.currentTimeMillis()) {
                o.put("orderStatus", 23);
            }
            if (num(o.get("orderStatus")) != 90) list.add(o);
        }
        return list;
    }

    static boolean inClass(int status, int searchStatus) {
        switch (searchStatus) {
            case 10:
                return status == PAY_WAIT;
            case 20:
                return UNDERWAY.contains(status);
            case 30:
                return COMPLETE.contains(status);
            default:
                return true;
        }
    }

    static Map<String, Object> orderItem(BackendServer s, Map<String, Object> o) {
        Map<String, Object> item = Store.pick(o, "orderNumber", "orderTitle", "amount", "orderStatus", "payStatus", "servType",
                "isQuickServer", "bespeakTime", "orderTime", "shopId", "servId", "isCanReminder");
        item.put("orderPic", Store.abs(s, o.get("orderPic")));
        item.put("finalMoney", Store.money(num(o.get("finalMoney"))));
        item.put("orderStatusStr", str(STATUS_STR.get(str((long) num(o.get("orderStatus"))))));
        Map<String, Object> shop = s.store.find("shops", "shopId", o.get("shopId"));
        if (shop != null) {
            item.put("shopName", shop.get("shopName"));
            item.put("shopType", shop.get("shopType"));
            item.put("shopTypeStr", shop.get("shopTypeStr"));
        }
        if (num(o.get("orderStatus")) == PAY_WAIT && o.containsKey("payEndTime")) item.put("remainTime", String.valueOf(Math.max(0, (long) num(o.get("payEndTime")) - System.currentTimeMillis())));
        if (num(o.get("orderStatus")) == EVALUATE_WAIT) item.put("evaluateButtonText", "去评价");
        return item;
    }

}
