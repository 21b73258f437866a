/* Stand-in backend: the message center (the newest message of each kind, the list of one kind), the
 * shop behind an IM conversation, and the route map the H5 pages' reLaunch jumps go by. Messages are
 * the rows of the messages table (msgType 2 order, 3 system, 4 coupon, as MineRoutes counts them). */
package tsou.uxuan.stubserver;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class MessageRoutes {
    // msgType of the table -> the app's message type (MessageCenterTypeEnum: strType, type)
    private static final Map<String, Object> TYPE_STR = map("2", "ORDER_MESSAGE", "3", "SYSTEM_MESSAGE", "4", "COUPON_MESSAGE");
    private static final Map<String, Object> TYPE_NUM = map("20", 2, "30", 3, "40", 4);

    static void register(final BackendServer s) {
        // 消息中心：每类消息取最新一条
        s.route("app/msg/msgCenter/searchUserNewMessageArray", c -> {
            Map<String, Object> u = c.user();
            List<Object> list = new ArrayList<>();
            for (String type : TYPE_STR.keySet()) {
                List<Map<String, Object>> rows = messages(s, u, type);
                if (!rows.isEmpty()) list.add(item(rows.get(0)));
            }
            return map("messageList", list);
        });
        // 某类消息列表：messagType 20 订单，30 系统，40 优惠券
        s.route("app/msg/msgCenter/searchUserMessageList", c -> {
            Object type = TYPE_NUM.get(c.str("messagType"));
            if (type == null) throw new BackendServer.Fail("消息类型错误");
            List<Object> list = new ArrayList<>();
            for (Object m : c.page(messages(s, c.user(), str(type)))) list.add(item(cast(m)));
            return map("messageList", list);
        });
        // 会话的商家：名字和头像
        s.route("app/im/appUserIm/getShopRecord", c -> {
            Map<String, Object> shop = s.store.find("shops", "shopId", c.str("shopId"));
            if (shop == null) throw new BackendServer.Fail("商家不存在");
            return map("shopName", shop.get("shopName"), "headUrl", Store.abs(s, shop.get("shopUrl")));
        });
        // 网页 reLaunch 跳转的路由表：页面路径 -> android 的页面类和参数名(jsonResult 为 JSON 文本)
        s.route("app/consumer/other/v3.8.0/getAppBusinessByVersion", c -> {
            Map<String, Object> routes = new LinkedHashMap<>();
            for (Map<String, Object> r : s.store.table("jsRoutes")) {
                routes.put(str(r.get("path")), map("android", map("name", r.get("name"), "params", r.get("params"))));
            }
            return map("appVersion", s.store.config("js_routes_version", "3.8.0"), "jsonResult", Json.write(routes));
        });
    }

    /** The user's messages of a msgType, newest first. */
    private static List<Map<String, Object>> messages(BackendServer s, Map<String, Object> u, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : s.store.where("messages", "userId", u.get("userId"))) {
            if (num(m.get("msgType")) == num(type)) rows.add(m);
        }
        rows.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
        return rows;
    }

    private static Map<String, Object> item(Map<String, Object> m) {
        Map<String, Object> item = map("type", TYPE_STR.get(str((long) num(m.get("msgType")))), "title", m.get("title"),
                "content", m.get("content"), "time", time(m.get("createTime")));
        if (m.containsKey("extParams")) item.put("extParams", Json.write(m.get("extParams")));
        return item;
    }

    private static long time(Object createTime) {
        return LocalDateTime.parse(str(createTime).replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

}
