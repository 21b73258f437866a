/* Stand-in backend: the community (LOOK) tab: articles and neighbours' picture notices of the area,
 * the community at the user's position with the shops near it, publishing a notice, and the unread
 * counts of comments and neighbour messages. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class CommunityRoutes {
    private static final double NEAR_SHOP = 3000;

    static void register(final BackendServer s) {
        // 文章和公告按发布时间倒序；publishTime 不空时取比它早的一页
        s.route("app/community/notice/selectPage", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String before = c.str("publishTime");
            for (Map<String, Object> a : s.store.table("articles")) {
                if (s.store.inArea(a, c.str("areaCode")) && (before.isEmpty() || str(a.get("publishTime")).compareTo(before) < 0)) rows.add(a);
            }
            rows.sort((a, b) -> str(b.get("publishTime")).compareTo(str(a.get("publishTime"))));
            List<?> page = before.isEmpty() ? c.page(rows) : rows.subList(0, Math.min(rows.size(), (int) Math.max(1, c.num("pageSize", 10))));
            List<Object> list = new ArrayList<>();
            for (Object o : page) {
                @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
                Map<String, Object> item = Store.pick(a, "title", "subtitle", "keywords", "typeFlag", "publishTime");
                item.put("articleId", str(a.get("articleId")));
                item.put("homePicture", Store.abs(s, a.get("homePicture")));
                list.add(item);
            }
            return map("dataList", list);
        });
        // 当前位置最近的小区和附近商家
        s.route("app/community/notice/getPositionInfo", c -> {
            double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
            if (lat == 0 && lng == 0) throw new BackendServer.Fail("定位失败");
            Map<String, Object> best = null;
            for (Map<String, Object> r : s.store.table("communities")) {
                if (best == null || StartRoutes.dist(r, lat, lng) < StartRoutes.dist(best, lat, lng)) best = r;
            }
            if (best == null) throw new BackendServer.Fail("当前位置暂无小区");
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> shop : s.store.table("shops")) if (StartRoutes.dist(shop, lat, lng) <= NEAR_SHOP) near.add(shop);
            near.sort((a, b) -> Double.compare(StartRoutes.dist(a, lat, lng), StartRoutes.dist(b, lat, lng)));
            List<Object> shops = new ArrayList<>();
            for (Map<String, Object> shop : near) {
                StringBuilder types = new StringBuilder();
                for (Map<String, Object> sv : s.store.where("services", "shopId", shop.get("shopId"))) {
                    if (sv.get("servType") instanceof List) {
                        for (Object t : (List<?>) sv.get("servType")) if (types.indexOf(str(t)) < 0) types.append(types.length() > 0 ? "," : "").append(t);
                    }
                }
                shops.add(map("shopId", str(shop.get("shopId")), "shopName", shop.get("shopName"), "image", Store.abs(s, shop.get("shopUrl")),
                        "servType", types.toString()));
            }
            return map("positionName", best.get("communityName"), "areaCode", best.get("areaCode"), "lat", str(best.get("lat")),
                    "lng", str(best.get("lng")), "shopList", shops, "shopNumber", shops.size(), "isRecommend", shops.isEmpty() ? 0 : 1);
        });
        // 每人每天发布一条公告
        s.route("app/community/notice/selectHasPublish", c -> map("isPublish", publishedToday(s, c.user()) ? 1 : 0));
        s.route("app/community/notice/publish", c -> {
            Map<String, Object> u = c.user();
            if (publishedToday(s, u)) throw new BackendServer.Fail("已经发布过公告");
            if (c.str("contentUrl").isEmpty()) throw new BackendServer.Fail("请选择图片");
            double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
            Map<String, Object> area = null;
            for (Map<String, Object> r : s.store.table("areas")) {
                if (num(r.get("nlevel")) == 3 && (area == null || StartRoutes.dist(r, lat, lng) < StartRoutes.dist(area, lat, lng))) area = r;
            }
            if (area == null) throw new BackendServer.Fail("当前位置暂无服务");
            String id = s.store.newId();
            s.store.table("articles").add(map("articleId", Long.valueOf(id), "typeFlag", 2, "title", "", "subtitle", "",
                    "homePicture", c.str("contentUrl"), "keywords", "", "areaCode", area.get("areaCode"), "cityCode", area.get("cityCode"),
                    "authorId", u.get("userId"), "lat", lat, "lng", lng, "publishTime", Store.now(), "readNumber", 0));
            return map("articleId", id);
        });
        s.route("app/community/notice/read", c -> {
            Map<String, Object> a = s.store.find("articles", "articleId", c.str("articleId"));
            if (a == null) throw new BackendServer.Fail("内容已删除");
            a.put("readNumber", (long) num(a.get("readNumber")) + 1);
            Map<String, Object> u = c.optUser();
            if (u != null) s.store.table("articleReads").add(map("userId", u.get("userId"), "articleId", a.get("articleId"), "time", Store.now()));
            return map("readNumber", a.get("readNumber"));
        });
        // 内容管理权限(communityPower 1)和自己文章的未读评论数
        s.route("app/community/comment/selectCommentUnreadNumber", c -> {
            Map<String, Object> u = c.optUser();
            if (u == null) return map("powerStatus", 0, "unreadNumber", 0);
            return map("powerStatus", num(u.get("communityPower")) == 1 ? 1 : 0, "unreadNumber", unreadComments(s, u));
        });
        s.route("app/community/neighbor/neighborController/unreadNeighborNumber", c -> {
            Map<String, Object> u = c.optUser();
            return map("unreadNumber", u == null ? 0 : unreadNeighbors(s, u));
        });
    }

    static int unreadComments(BackendServer s, Map<String, Object> u) {
        int n = 0;
        for (Map<String, Object> cm : s.store.table("communityComments")) {
            Map<String, Object> a = s.store.find("articles", "articleId", cm.get("articleId"));
            if (a != null && str(a.get("authorId")).equals(str(u.get("userId"))) && num(cm.get("isRead")) == 0) n++;
        }
        return n;
    }

    static int unreadNeighbors(BackendServer s, Map<String, Object> u) {
        int n = 0;
        for (Map<String, Object> m : s.store.where("neighborMessages", "toUserId", u.get("userId"))) if (num(m.get("isRead")) == 0) n++;
        return n;
    }

    private static boolean publishedToday(BackendServer s, Map<String, Object> u) {
        for (Map<String, Object> a : s.store.where("articles", "authorId", u.get("userId"))) {
            if (num(a.get("typeFlag")) == 2 && str(a.get("publishTime")).startsWith(Store.today())) return true;
        }
        return false;
    }
}
