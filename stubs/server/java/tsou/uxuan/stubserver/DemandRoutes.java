/* Stand-in backend: demand orders (bookings). Posting a demand (area open, service types; the
 * tags are BrowseRoutes', the default address AddressRoutes'), the user's bookings by status, cancelling, the detail with the technicians'
 * quotes, and choosing one, which makes an order to pay. The merchants' quotes are
 * OrderRoutes.Merchant.quote (the user gets an order message), and whether a number is an order
 * (10) or a demand (20). Bespeak states: 1 waiting, 3 nobody took it, 4 cancelled, 5 quoted. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.money;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class DemandRoutes {
    private static final Map<String, Object> STATUS_STR = map("1", "等待接单", "3", "无人接单", "4", "预约已取消", "5", "服务师已报价");
    // 列表 searchStatus：10 等待中，20 已关闭，30 已报价
    private static final Map<String, List<Integer>> CLASSES = new java.util.HashMap<>();

    // 等待报价 30 分钟，过时无人报价则无人接单（3）
    static final long QUOTE_MINUTES = 30;

    static {
        CLASSES.put("10", Arrays.asList(1));
        CLASSES.put("20", Arrays.asList(3, 4));
        CLASSES.put("30", Arrays.asList(5));
    }

    static void register(final BackendServer s) {
        s.route("app/areaGrade/areaIsOpenService", c -> {
            Map<String, Object> area = s.store.area(c.str("areaCode"));
            return map("isOpen", area != null && num(area.get("isOpen")) == 10 ? 1 : 0);
        });
        // 服务项目的服务方式：该项目下各服务的方式合起来
        s.route("app/qt/servproj/getServprojServTypeById", c -> {
            List<Long> types = new ArrayList<>();
            for (Map<String, Object> serv : s.store.where("services", "servprojId", c.str("id"))) {
                for (Object t : (List<?>) serv.get("servType")) if (!types.contains((long) num(t))) types.add((long) num(t));
            }
            types.sort(null);
            List<Object> list = new ArrayList<>();
            for (Long t : types) list.add(map("key", OrderRoutes.SERV_TYPES[t.intValue()], "value", String.valueOf(t), "checked", 0));
            return list;
        });

        s.route("app/order/BespeakAppUserController/bespeakOrder", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> address = s.store.find("addresses", "id", c.str("addressId"));
            if (address == null || !str(address.get("userId")).equals(str(u.get("userId")))) throw new BackendServer.Fail("请选择服务地址");
            if (c.str("describe").trim().isEmpty()) throw new BackendServer.Fail("请填写需求描述");
            boolean quick = "1".equals(c.str("isQuickly"));
            if (!quick && c.str("serviceTime").isEmpty()) throw new BackendServer.Fail("请选择服务时间");
            Map<String, Object> area = s.store.area(c.str("areaCode"));
            if (area == null || num(area.get("isOpen")) != 10) throw new BackendServer.Fail("很抱歉！您当前选择的地区暂未开通服务");
            String number = "BK" + s.store.newId();
            List<Object> images = new ArrayList<>();
            for (String img : c.str("imgUrls").split(",")) if (!img.trim().isEmpty()) images.add(img.trim());
            String voice = c.str("voiceUrl");
            s.store.table("bespeaks").add(map("orderNumber", number, "demandId", s.store.newId(), "userId", u.get("userId"),
                    "bespeakStatus", 1, "tradeId", c.str("tradeId"), "tradeName", c.str("tradeName"), "servprojId", c.str("servprojId"),
                    "servprojName", c.str("servprojName"), "tagIds", c.str("tagIds"), "tagNames", c.str("tagNames"), "remark", c.str("describe"),
                    "images", images, "voiceUrl", voice.startsWith("|") ? "" : voice, "servType", (int) c.num("serviceType", 1),
                    "isQuickServer", quick ? 1 : 0, "bespeakTime", quick ? "" : c.str("serviceTime"), "addressId", address.get("id"),
                    "address", address.get("address"), "linkMan", address.get("linkman"), "linkPhone", address.get("cellphone"),
                    "areaCode", c.str("areaCode"), "orderTime", Store.now(), "quotes", new ArrayList<Object>(),
                    "quoteEndTime", System.currentTimeMillis() + QUOTE_MINUTES * 60000));
            return map("orderNumber", number);
        });
        s.route("app/order/v3.6.0/listPageUserBespeakOrder", c -> {
            List<Integer> statuses = CLASSES.get(c.str("searchStatus"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : s.store.where("bespeaks", "userId", c.user().get("userId"))) {
                expire(b);
                if (!b.containsKey("chosenOrder") && (statuses == null || statuses.contains((int) num(b.get("bespeakStatus"))))) rows.add(b);
            }
            rows.sort((a, b) -> str(b.get("orderTime")).compareTo(str(a.get("orderTime"))));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                Map<String, Object> b = Store.cast(o);
                List<Object> arts = new ArrayList<>();
                for (Object q : (List<?>) b.get("quotes")) arts.add(Store.pick(Store.cast(q), "artificerName", "headUrl"));
                Map<String, Object> item = Store.pick(b, "orderNumber", "demandId", "tradeId", "tradeName", "servprojId", "servprojName", "remark",
                        "servType", "isQuickServer", "bespeakTime", "orderTime");
                item.put("orderTitle", b.get("servprojName"));
                item.put("orderStatus", (int) num(b.get("bespeakStatus")));
                item.put("orderStatusStr", STATUS_STR.get(str((int) num(b.get("bespeakStatus")))));
                item.put("artificerList", arts);
                item.put("remainTime", remainTime(b));
                list.add(item);
            }
            return map("dataList", list, "totalPage", c.totalPage(rows));
        });
        s.route("app/order/v3.7.0/updateUserBespeakCancle", c -> {
            Map<String, Object> b = bespeak(s, c.user(), c.str("orderNumber"));
            int st = (int) num(b.get("bespeakStatus"));
            if (st != 1 && st != 5) throw new BackendServer.Fail("当前预约不能取消");
            b.put("bespeakStatus", 4);
            return map();
        });
        s.route("app/order/v3.7.0/getUserBespeakOrderById", c -> {
            Map<String, Object> b = bespeak(s, c.user(), c.str("orderNumber"));
            int st = (int) num(b.get("bespeakStatus"));
            List<Object> arts = new ArrayList<>();
            for (Object q : (List<?>) b.get("quotes")) arts.add(q);
            int servType = (int) num(b.get("servType"));
            return map("orderInfo", map("orderStatus", st, "orderStatusStr", STATUS_STR.get(str(st)), "remainTime", remainTime(b), "artificerNum", arts.size()),
                    "bespeakInfo", map("orderTitle", b.get("servprojName"), "demandId", str(b.get("demandId")), "remark", b.get("remark"),
                            "images", b.get("images"), "voiceUrl", b.get("voiceUrl"), "addressId", str(b.get("addressId")),
                            "tagIds", Arrays.asList(str(b.get("tagIds")).isEmpty() ? new String[0] : str(b.get("tagIds")).split(","))),
                    "servInfo", map("address", b.get("address"), "linkMan", b.get("linkMan"), "linkPhone", b.get("linkPhone"),
                            "servTime", num(b.get("isQuickServer")) == 1 ? "尽快服务" : str(b.get("bespeakTime")), "isQuickServer", b.get("isQuickServer"),
                            "servType", servType, "servTypeStr", OrderRoutes.SERV_TYPES[Math.max(0, servType)]),
                    "artificerList", arts);
        });
        // 订单号是直接下单（10，订单）还是需求（20，预约）
        s.route("app/order/v3.7.0/getUserBespeakOrderExtendsById", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> order = s.store.find("orders", "orderNumber", c.str("orderNumber"));
            if (order != null && str(order.get("userId")).equals(str(u.get("userId")))) return map("isDirectOrder", 10);
            bespeak(s, u, c.str("orderNumber"));
            return map("isDirectOrder", 20);
        });
        // 选定报价的服务师：生成待支付订单
        s.route("app/order/BespeakAppUserController/v3.7.0/choiceArtificerByDemandId", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> b = bespeak(s, u, c.str("orderNumber"));
            if (num(b.get("bespeakStatus")) != 5) throw new BackendServer.Fail("当前预约不能选择服务师");
            Map<String, Object> quote = null;
            for (Object q : (List<?>) b.get("quotes")) if (str(Store.cast(q).get("artificerId")).equals(c.str("artificerId"))) quote = Store.cast(q);
            if (quote == null) throw new BackendServer.Fail("服务师未报价");
            double price = num(quote.get("price"));
            String number = "YX" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + s.store.newId();
            Map<String, Object> item = map("serverId", "", "standId", "", "servName", b.get("servprojName"), "standName", "", "price", price, "amount", 1L);
            s.store.table("orders").add(map("orderNumber", number, "orderId", s.store.newId(), "userId", u.get("userId"), "shopId", quote.get("shopId"),
                    "servId", "", "orderTitle", b.get("servprojName"), "orderPic", "", "amount", 1L, "totalMoney", price, "finalMoney", price,
                    "orderStatus", MineRoutes.PAY_WAIT, "payStatus", 0, "servType", b.get("servType"), "isQuickServer", b.get("isQuickServer"),
                    "bespeakTime", b.get("bespeakTime"), "orderTime", Store.now(), "orderTimeUnix", System.currentTimeMillis(),
                    "payEndTime", System.currentTimeMillis() + OrderRoutes.PAY_MINUTES * 60000, "isCanReminder", 0, "orderType", 20,
                    "demandId", b.get("demandId"), "items", new ArrayList<Object>(Arrays.asList(item)), "artificerId", quote.get("artificerId"),
                    "address", b.get("address"), "linkman", b.get("linkMan"), "linkPhone", b.get("linkPhone"), "remark", b.get("remark"), "isTip", 0));
            b.put("chosenOrder", number);
            return map("orderNumber", number);
        });
    }

    static Map<String, Object> bespeak(BackendServer s, Map<String, Object> u, String number) {
        Map<String, Object> b = s.store.find("bespeaks", "orderNumber", number);
        if (b == null || !str(b.get("userId")).equals(str(u.get("userId")))) throw new BackendServer.Fail("预约不存在");
        expire(b);
        return b;
    }

    /** A waiting demand whose quote time ran out: nobody took it. */
    static void expire(Map<String, Object> b) {
        if (num(b.get("bespeakStatus")) == 1 && b.containsKey("quoteEndTime") && remainTime(b) == 0) b.put("bespeakStatus", 3);
    }

    /** How long a waiting demand still waits for quotes, in milliseconds (0 when it waits no more). */
    static long remainTime(Map<String, Object> b) {
        return num(b.get("bespeakStatus")) != 1 ? 0 : Math.max(0, (long) num(b.get("quoteEndTime")) - System.currentTimeMillis());
    }

    /** A technician of the shop quotes a price for a waiting or quoted demand. */
    static void quote(BackendServer s, String number, String artificerId, double price) {
        Map<String, Object> b = s.store.find("bespeaks", "orderNumber", number);
        Map<String, Object> a = s.store.find("artificers", "artificerId", artificerId);
        if (b == null || a == null) throw new IllegalArgumentException("no demand " + number + " or technician " + artificerId);
        int st = (int) num(b.get("bespeakStatus"));
        if (st != 1 && st != 5) throw new IllegalStateException("demand " + number + " is in state " + st);
        Map<String, Object> shop = s.store.find("shops", "shopId", a.get("shopId"));
        @SuppressWarnings("unchecked")
        List<Object> quotes = (List<Object>) b.get("quotes");
        quotes.add(map("artificerId", str(a.get("artificerId")), "artificerName", a.get("artificerName"), "headUrl", Store.abs(s, a.get("artificerImg")),
                "price", money(price), "remark", "", "robTime", Store.now(), "shopId", str(shop.get("shopId")), "shopName", shop.get("shopName"),
                "shopType", shop.get("shopType"), "shopTypeStr", shop.get("shopTypeStr"), "imIsOpen", 1, "images", new ArrayList<Object>(), "voiceUrl", ""));
        b.put("bespeakStatus", 5);
        // 用户收到订单消息：服务师已报价
        s.store.table("messages").add(map("messageId", s.store.newId(), "userId", b.get("userId"), "msgType", 2, "title", "服务师已报价",
                "content", "服务师" + a.get("artificerName") + "已为您的需求" + b.get("servprojName") + "报价", "isRead", 0,
                "createTime", Store.now(), "extParams", map("orderNumber", number, "orderType", 20)));
    }
}
