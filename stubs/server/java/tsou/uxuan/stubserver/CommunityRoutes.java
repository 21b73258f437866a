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
                if (published(a) && s.store.inArea(a, c.str("areaCode")) && (before.isEmpty() || str(a.get("publishTime")).compareTo(before) < 0)) rows.add(a);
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
            double lat0 = c.dbl("lat", 0), lng0 = c.dbl("lng", 0);
            // 选过位置就答选的小区，否则答离定位最近的小区并记下
            Map<String, Object> pos = s.store.find("userPositions", "userId", userKey(c));
            Map<String, Object> best = pos != null && num(pos.get("picked")) == 1 ? s.store.find("communities", "communityId", pos.get("communityId")) : null;
            final double lat = best != null ? num(best.get("lat")) : lat0, lng = best != null ? num(best.get("lng")) : lng0;
            if (lat == 0 && lng == 0) throw new BackendServer.Fail("定位失败");
            for (Map<String, Object> r : s.store.table("communities")) {
                if (pos != null && num(pos.get("picked")) == 1) break;
                if (best == null || StartRoutes.dist(r, lat, lng) < StartRoutes.dist(best, lat, lng)) best = r;
            }
            if (best == null) throw new BackendServer.Fail("当前位置暂无小区");
            if (pos == null) s.store.table("userPositions").add(map("userId", userKey(c), "communityId", best.get("communityId"), "picked", 0));
            else if (num(pos.get("picked")) == 0) pos.put("communityId", best.get("communityId"));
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
        registerPositions(s);
        registerArticles(s);
        registerNeighbors(s);
    }

    /** 没登录时位置记在 "" 名下(本机) */
    private static String userKey(BackendServer.Call c) {
        Map<String, Object> u = c.optUser();
        return u == null ? "" : str(u.get("userId"));
    }

    // 位置选择：定位附近的小区，选中的记下，getPositionInfo 就答它
    private static void registerPositions(final BackendServer s) {
        s.route("app/community/notice/selectCommunityList", c -> {
            double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
            List<Map<String, Object>> rows = new ArrayList<>(s.store.table("communities"));
            rows.sort((a, b) -> Double.compare(StartRoutes.dist(a, lat, lng), StartRoutes.dist(b, lat, lng)));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                boolean fav = false;
                for (Map<String, Object> f : s.store.where("communityFavorites", "userId", userKey(c))) fav |= str(f.get("communityId")).equals(str(r.get("communityId")));
                list.add(map("communityId", str(r.get("communityId")), "communityName", r.get("communityName"),
                        "communityAddress", r.get("communityAddress"), "isFavorite", fav ? 1 : 0));
            }
            return map("dataList", list);
        });
        s.route("app/community/notice/updatePosition", c -> {
            Map<String, Object> r = s.store.find("communities", "communityId", c.str("communityId"));
            if (r == null) throw new BackendServer.Fail("小区不存在");
            Map<String, Object> pos = s.store.find("userPositions", "userId", userKey(c));
            if (pos == null) s.store.table("userPositions").add(map("userId", userKey(c), "communityId", r.get("communityId"), "picked", 1));
            else {
                pos.put("communityId", r.get("communityId"));
                pos.put("picked", 1);
            }
            return map("communityId", str(r.get("communityId")));
        });
    }

    private static Map<String, Object> article(BackendServer s, String id) {
        Map<String, Object> a = s.store.find("articles", "articleId", id);
        if (a == null || num(a.get("typeFlag")) != 1) throw new BackendServer.Fail("文章不存在");
        return a;
    }

    /** 种子文章的正文和商户在 articleContents 表，新发的在文章行里 */
    private static Map<String, Object> content(BackendServer s, Map<String, Object> a) {
        Map<String, Object> c = s.store.find("articleContents", "articleId", a.get("articleId"));
        return c == null ? a : c;
    }

    private static boolean published(Map<String, Object> a) {
        return !a.containsKey("auditStatus") || num(a.get("auditStatus")) == 2;
    }

    private static boolean isAuthor(Map<String, Object> a, Map<String, Object> u) {
        return u != null && str(a.get("authorId")).equals(str(u.get("userId")));
    }

    private static long millis(Object time) {
        try {
            return java.sql.Timestamp.valueOf(str(time)).getTime();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static Map<String, Object> commentItem(BackendServer s, Map<String, Object> cm) {
        Map<String, Object> u = s.store.find("users", "userId", cm.get("userId"));
        return map("id", str(cm.get("commentId")), "comments", cm.get("content"), "userName", u == null ? "" : u.get("nickName"),
                "userImg", u == null ? "" : Store.abs(s, u.get("headImg")), "createTime", millis(cm.get("createTime")), "status", (long) num(cm.get("status")));
    }

    private static int count(BackendServer s, String table, Object articleId) {
        return s.store.where(table, "articleId", articleId).size();
    }

    private static final String[] AUDIT = {"待审核", "审核未通过", "已发布", "已下架"};

    private static void registerArticles(final BackendServer s) {
        s.route("app/community/article/selectArticleDetail", c -> {
            Map<String, Object> a = article(s, c.str("articleId"));
            Map<String, Object> u = c.optUser();
            if (!published(a) && !isAuthor(a, u)) throw new BackendServer.Fail("文章审核中");
            Map<String, Object> ct = content(s, a);
            boolean liked = u != null && s.store.where("articleLikes", "articleId", a.get("articleId")).stream()
                    .anyMatch(l -> str(l.get("userId")).equals(str(u.get("userId"))));
            int authorShop = (int) num(ct.get("authorShop"));
            Map<String, Object> data = map("articleDetail", Store.pick(a, "title", "subtitle", "keywords"), "readNumber", (long) num(a.get("readNumber")),
                    "likeNumber", count(s, "articleLikes", a.get("articleId")), "authorShop", authorShop, "shopId", (long) num(ct.get("shopId")),
                    "userLikeArticle", liked ? 1 : 0, "shareUrl", s.baseUrl() + "h5/article/share?articleId=");
            @SuppressWarnings("unchecked") Map<String, Object> detail = (Map<String, Object>) data.get("articleDetail");
            detail.put("homePicture", Store.abs(s, a.get("homePicture")));
            // 正文里种子的图片答完整地址，和 homePicture 一样
            detail.put("content", str(ct.get("content")).replace("src=\"img/", "src=\"" + s.baseUrl() + "img/"));
            if (authorShop == 1) {
                Map<String, Object> shop = s.store.find("shops", "shopId", ct.get("shopId"));
                if (shop != null) data.put("shop", map("shopName", shop.get("shopName"), "shopPhone", shop.get("phone"), "shopAddress", shop.get("address"),
                        "shopCity", str(s.store.area(str(shop.get("cityCode"))) == null ? "" : s.store.area(str(shop.get("cityCode"))).get("areaName")),
                        "shopImg", Store.abs(s, shop.get("shopUrl")), "shopScore", "5.0", "lat", str(shop.get("lat")), "lng", str(shop.get("lng"))));
            } else if (authorShop == 2) {
                data.put("shop", map("shopName", ct.get("shopName"), "shopPhone", ct.get("shopPhone"), "shopAddress", ct.get("shopAddress"),
                        "shopCity", ct.get("shopCity"), "shopImg", "", "lat", str(ct.get("shopLat")), "lng", str(ct.get("shopLng"))));
            }
            return data;
        });
        s.route("app/community/articleRecord/browseArticle", c -> {
            Map<String, Object> a = article(s, c.str("articleId"));
            a.put("readNumber", (long) num(a.get("readNumber")) + 1);
            return map("readNumber", a.get("readNumber"));
        });
        // 点赞：再点一次取消
        s.route("app/community/articleRecord/likeArticle", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> a = article(s, c.str("articleId"));
            List<Map<String, Object>> likes = s.store.table("articleLikes");
            boolean removed = likes.removeIf(l -> str(l.get("articleId")).equals(str(a.get("articleId"))) && str(l.get("userId")).equals(str(u.get("userId"))));
            if (!removed) likes.add(map("articleId", a.get("articleId"), "userId", u.get("userId"), "time", Store.now()));
            return map("userLikeArticle", removed ? 0 : 1, "likeNumber", count(s, "articleLikes", a.get("articleId")));
        });
        s.route("app/community/articleRecord/shareArticle", c -> {
            Map<String, Object> a = article(s, c.str("articleId"));
            Map<String, Object> u = c.optUser();
            s.store.table("articleShares").add(map("articleId", a.get("articleId"), "userId", u == null ? "" : u.get("userId"),
                    "shareType", c.num("shareType", 6), "time", Store.now()));
            return map("shareNumber", count(s, "articleShares", a.get("articleId")));
        });
        // 文章下的评论：精选的和自己写的
        s.route("app/community/comment/selectArticleDetailCommentByPage", c -> {
            Map<String, Object> a = article(s, c.str("articleId"));
            Map<String, Object> u = c.optUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cm : s.store.where("communityComments", "articleId", a.get("articleId"))) {
                if (num(cm.get("status")) == 1 || (u != null && str(cm.get("userId")).equals(str(u.get("userId"))))) rows.add(cm);
            }
            rows.sort((x, y) -> str(y.get("createTime")).compareTo(str(x.get("createTime"))));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                @SuppressWarnings("unchecked") Map<String, Object> cm = (Map<String, Object>) o;
                list.add(commentItem(s, cm));
            }
            return map("dataList", list);
        });
        s.route("app/community/comment/insertComment", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> a = article(s, c.str("articleId"));
            String text = c.str("comments").trim();
            if (text.isEmpty()) throw new BackendServer.Fail("请输入留言");
            if (text.length() > 300) throw new BackendServer.Fail("留言不能超过300字");
            String id = s.store.newId();
            s.store.table("communityComments").add(map("commentId", Long.valueOf(id), "articleId", a.get("articleId"), "userId", u.get("userId"),
                    "content", text, "isRead", 0, "status", 0, "createTime", Store.now()));
            return map("commentId", id);
        });
        // 内容管理：自己发的文章和审核状态
        s.route("app/community/article/selectArticleListByPage", c -> {
            Map<String, Object> u = c.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.store.where("articles", "authorId", u.get("userId"))) if (num(a.get("typeFlag")) == 1) rows.add(a);
            rows.sort((x, y) -> str(y.get("publishTime")).compareTo(str(x.get("publishTime"))));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
                int status = a.containsKey("auditStatus") ? (int) num(a.get("auditStatus")) : 2;
                int unread = 0;
                for (Map<String, Object> cm : s.store.where("communityComments", "articleId", a.get("articleId"))) if (num(cm.get("isRead")) == 0) unread++;
                list.add(map("articleId", str(a.get("articleId")), "title", a.get("title"), "auditStatus", status, "auditStatusStr", AUDIT[status],
                        "commentNumber", unread, "auditFailNumber", status == 1 ? s.store.where("articleAudits", "articleId", a.get("articleId")).size() : 0,
                        "createTime", millis(a.get("publishTime")), "isPublish", status == 2 ? 1 : 0, "likeNumber", count(s, "articleLikes", a.get("articleId")),
                        "readNumber", (long) num(a.get("readNumber")), "shareNumber", count(s, "articleShares", a.get("articleId"))));
            }
            return map("dataList", list);
        });
        // 留言管理：作者看自己文章的全部留言，看过即已读
        s.route("app/community/comment/selectCommentByPage", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> a = article(s, c.str("articleId"));
            if (!isAuthor(a, u)) throw new BackendServer.Fail("只能管理自己文章的留言");
            List<Map<String, Object>> rows = s.store.where("communityComments", "articleId", a.get("articleId"));
            rows.sort((x, y) -> str(y.get("createTime")).compareTo(str(x.get("createTime"))));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                @SuppressWarnings("unchecked") Map<String, Object> cm = (Map<String, Object>) o;
                cm.put("isRead", 1);
                list.add(commentItem(s, cm));
            }
            return map("dataList", list);
        });
        // 设为精选 / 取消精选
        s.route("app/community/comment/updateCommentStatus", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> cm = s.store.find("communityComments", "commentId", c.str("commentId"));
            if (cm == null) throw new BackendServer.Fail("留言不存在");
            if (!isAuthor(article(s, str(cm.get("articleId"))), u)) throw new BackendServer.Fail("只能管理自己文章的留言");
            cm.put("status", num(cm.get("status")) == 1 ? 0 : 1);
            return map("status", cm.get("status"));
        });
        s.route("app/community/article/insertArticleDetail", c -> {
            Map<String, Object> u = c.user();
            if (num(u.get("communityPower")) != 1) throw new BackendServer.Fail("没有发布权限");
            Map<String, Object> a = map("articleId", Long.valueOf(s.store.newId()), "typeFlag", 1, "authorId", u.get("userId"), "readNumber", 0);
            fillArticle(s, c, a);
            s.store.table("articles").add(a);
            return map("articleId", str(a.get("articleId")));
        });
        // 修改后重新待审核
        s.route("app/community/article/updateIntoCommunityArticle", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> a = article(s, c.str("id"));
            if (!isAuthor(a, u)) throw new BackendServer.Fail("只能修改自己的文章");
            fillArticle(s, c, a);
            return map("articleId", str(a.get("articleId")));
        });
        s.route("app/community/articleAudit/selectRecentlyArticleAuditRecord", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> a = article(s, c.str("articleId"));
            if (!isAuthor(a, u)) throw new BackendServer.Fail("只能查看自己的文章");
            List<Map<String, Object>> audits = s.store.where("articleAudits", "articleId", a.get("articleId"));
            if (audits.isEmpty()) return null;
            audits.sort((x, y) -> str(y.get("time")).compareTo(str(x.get("time"))));
            return map("content", audits.get(0).get("content"), "time", audits.get(0).get("time"));
        });
    }

    /** 发布和修改共用：按 app 的限制检查，商户按 shopType 存 */
    private static void fillArticle(BackendServer s, BackendServer.Call c, Map<String, Object> a) {
        String title = c.str("title").trim(), subtitle = c.str("subtitle"), keywords = c.str("keywords");
        if (title.isEmpty() || title.length() > 20) throw new BackendServer.Fail("请输入20字以内的标题");
        if (subtitle.length() > 15) throw new BackendServer.Fail("副标题不能超过15字");
        if (c.str("homePicture").isEmpty()) throw new BackendServer.Fail("请上传配图");
        if (c.str("content").isEmpty()) throw new BackendServer.Fail("请编辑内容");
        if (!keywords.isEmpty()) {
            String[] words = keywords.split(",");
            if (words.length > 3) throw new BackendServer.Fail("最多可添加3个关键字");
            for (String w : words) if (w.isEmpty() || w.length() > 5) throw new BackendServer.Fail("关键字为1到5个字");
        }
        int shopType = (int) c.num("shopType", 0);
        if (shopType == 1 && s.store.find("shops", "shopId", c.str("shopId")) == null) throw new BackendServer.Fail("商户不存在");
        Map<String, Object> area = s.store.area(c.str("areaCode"));
        a.putAll(map("title", title, "subtitle", subtitle, "keywords", keywords, "homePicture", c.str("homePicture"), "content", c.str("content"),
                "areaCode", area != null && num(area.get("nlevel")) == 3 ? area.get("areaCode") : "", "cityCode", area == null ? "" : area.get("cityCode"),
                "authorShop", shopType, "shopId", shopType == 1 ? c.num("shopId", 0) : 0, "shopName", c.str("shopName"), "shopPhone", c.str("shopPhone"),
                "shopCity", c.str("shopCity"), "shopAddress", c.str("shopAddress"), "shopLat", c.str("lat"), "shopLng", c.str("lng"),
                "auditStatus", 0, "publishTime", Store.now()));
    }

    /** 用户所在的小区(选的或定位的)，没有时 null */
    private static Map<String, Object> community(BackendServer s, Object userId) {
        Map<String, Object> pos = s.store.find("userPositions", "userId", userId);
        return pos == null ? null : s.store.find("communities", "communityId", pos.get("communityId"));
    }

    private static boolean isNeighbor(BackendServer s, Object userId, Object neighborUserId) {
        for (Map<String, Object> n : s.store.where("neighbors", "userId", userId)) if (str(n.get("neighborUserId")).equals(str(neighborUserId))) return true;
        return false;
    }

    /** 邻居卡片；viewer 看 u：未读是 u 发给 viewer 的 */
    private static Map<String, Object> neighborCard(BackendServer s, Map<String, Object> u, Map<String, Object> viewer) {
        Map<String, Object> cm = community(s, u.get("userId"));
        int unread = 0;
        for (Map<String, Object> m : s.store.where("neighborMessages", "toUserId", viewer.get("userId"))) {
            if (num(m.get("isRead")) == 0 && (u == viewer || str(m.get("fromUserId")).equals(str(u.get("userId"))))) unread++;
        }
        return map("userId", str(u.get("userId")), "nickName", u.get("nickName"), "headUrl", Store.abs(s, u.get("headImg")), "sex", str(u.get("sex")),
                "autograph", str(u.get("autograph")), "communityName", cm == null ? "" : cm.get("communityName"),
                "visitCommunityId", cm == null ? "" : str(cm.get("communityId")), "isSee", isNeighbor(s, viewer.get("userId"), u.get("userId")) ? 1 : 0,
                "unreadNumber", unread);
    }

    private static List<Object> cards(BackendServer s, BackendServer.Call c, List<Map<String, Object>> users, Map<String, Object> viewer) {
        List<Object> list = new ArrayList<>();
        for (Object o : c.page(users)) {
            @SuppressWarnings("unchecked") Map<String, Object> u = (Map<String, Object>) o;
            list.add(neighborCard(s, u, viewer));
        }
        return list;
    }

    // 邻居：同一小区里没有退出邻居模式的用户；添加的邻居记在 neighbors
    private static void registerNeighbors(final BackendServer s) {
        s.route("app/community/neighbor/neighborController/selectNeighborList", c -> {
            Map<String, Object> me = c.user();
            me.remove("neighborQuit");
            Map<String, Object> cm = community(s, me.get("userId"));
            List<Map<String, Object>> users = new ArrayList<>();
            if (cm != null) {
                for (Map<String, Object> u : s.store.table("users")) {
                    Map<String, Object> uc = community(s, u.get("userId"));
                    if (u != me && num(u.get("neighborQuit")) == 0 && uc != null && uc.get("communityId").equals(cm.get("communityId"))) users.add(u);
                }
            }
            Map<String, Object> data = map("NeighborList", map("dataList", cards(s, c, users, me)));
            if (cm != null) data.put("userDto", neighborCard(s, me, me));
            return data;
        });
        // 某人的邻居记录；看的是别人时他发来的消息算已读
        s.route("app/community/neighbor/neighborController/selectNeighborRecord", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> u = s.store.find("users", "userId", c.str("neighborUserId"));
            if (u == null) throw new BackendServer.Fail("用户不存在");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> n : s.store.where("neighbors", "userId", u.get("userId"))) {
                Map<String, Object> nu = s.store.find("users", "userId", n.get("neighborUserId"));
                if (nu != null && num(nu.get("neighborQuit")) == 0) users.add(nu);
            }
            Map<String, Object> card = neighborCard(s, u, me);
            for (Map<String, Object> m : s.store.where("neighborMessages", "toUserId", me.get("userId"))) {
                if (u == me || str(m.get("fromUserId")).equals(str(u.get("userId")))) m.put("isRead", 1);
            }
            return map("communityNeighborList", map("dataList", cards(s, c, users, me)), "userDto", card);
        });
        // 自己或已退出邻居模式的人不能添加
        s.route("app/community/neighbor/neighborController/selectNeighborIsQuit", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> u = s.store.find("users", "userId", c.str("neighborUserId"));
            return map("isQuit", u == null || u == me || num(u.get("neighborQuit")) == 1 ? 1 : 0);
        });
        // 添加，已是邻居则取消
        s.route("app/community/neighbor/neighborController/insertNeighborDetail", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> u = s.store.find("users", "userId", c.str("neighborUserId"));
            if (u == null || u == me || num(u.get("neighborQuit")) == 1) throw new BackendServer.Fail("不能添加该邻居");
            List<Map<String, Object>> rows = s.store.table("neighbors");
            boolean dropped = rows.removeIf(n -> str(n.get("userId")).equals(str(me.get("userId"))) && str(n.get("neighborUserId")).equals(str(u.get("userId"))));
            if (!dropped) {
                rows.add(map("userId", me.get("userId"), "neighborUserId", u.get("userId"), "visitCommunityId", c.str("visitCommunityId"), "time", Store.now()));
                s.store.table("neighborMessages").add(map("fromUserId", me.get("userId"), "toUserId", u.get("userId"), "content", me.get("nickName") + "添加你为邻居",
                        "isRead", 0, "time", Store.now()));
            }
            return map("isNeighbor", dropped ? 0 : 1);
        });
        s.route("app/community/neighbor/neighborController/getShareUrl", c -> {
            Map<String, Object> me = c.user();
            Map<String, Object> cm = community(s, me.get("userId"));
            return map("shreUrl", s.baseUrl() + "h5/neighbor/invite?inviteCode=" + me.get("inviteCode"),
                    "title", me.get("nickName") + "邀请你成为" + (cm == null ? "" : cm.get("communityName")) + "的邻居");
        });
        s.route("app/community/neighbor/neighborController/updateUserAutograph", c -> {
            Map<String, Object> me = c.user();
            String autograph = c.str("autograph");
            if (autograph.length() > 200) throw new BackendServer.Fail("签名不能超过200字");
            me.put("autograph", autograph);
            return map("autograph", autograph);
        });
        // 退出邻居模式：不再出现在邻居里，加过的邻居也去掉
        s.route("app/community/neighbor/neighborController/userLogout", c -> {
            Map<String, Object> me = c.user();
            me.put("neighborQuit", 1);
            s.store.table("neighbors").removeIf(n -> str(n.get("userId")).equals(str(me.get("userId"))) || str(n.get("neighborUserId")).equals(str(me.get("userId"))));
            return map();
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
