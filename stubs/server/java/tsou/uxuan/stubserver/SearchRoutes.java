/* Stand-in backend: global search. Hot words of the area (hotWords table), brands, service
 * projects and trades whose names hold the keyword, and the services and shops of the area that
 * match it (by service, project, trade, shop or brand name), filtered, sorted and paged as sent. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class SearchRoutes {

    static void register(final BackendServer s) {
        // 热门搜索：该地区的热词，按 sort
        s.route("app/elasticsearch/v3.7.0/getSearchRecommend", c -> {
            List<Object> words = new ArrayList<>();
            for (Map<String, Object> w : hotWords(s, c.str("areaCode"))) words.add(w.get("word"));
            return map("words", words.subList(0, Math.min(words.size(), (int) Math.max(1, c.num("pageSize", 10)))));
        });
        // 语音搜索页的热词，分页
        s.route("app/qt/search/getHotSearchKeys/2.0", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> w : hotWords(s, c.str("areaCode"))) list.add(map("recomTitle", w.get("word")));
            return map("dataList", c.page(list), "totalPage", c.totalPage(list));
        });
        // 搜索联想：名称含关键词的品牌、服务项目、行业
        s.route("app/elasticsearch/v3.7.0/getSearchMatch", c -> {
            String key = c.str("searchKey").trim();
            List<Object> brands = new ArrayList<>();
            List<Object> projects = new ArrayList<>();
            List<Object> trades = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Map<String, Object> b : s.store.table("brands")) {
                    if (has(b.get("brandName"), key)) {
                        brands.add(map("brandId", str(b.get("brandId")), "brandName", b.get("brandName"),
                                "brandPic", Store.abs(s, b.get("logo")), "summary", str(b.get("slogan"))));
                    }
                }
                for (Map<String, Object> p : s.store.table("servProjects")) {
                    if (has(p.get("servprojName"), key)) {
                        Map<String, Object> t = s.store.find("trades", "tradeId", p.get("tradeId"));
                        projects.add(map("servprojId", str(p.get("servprojId")), "servprojName", p.get("servprojName"),
                                "servprojIcon", Store.abs(s, p.get("icon")), "tradeId", str(p.get("tradeId")),
                                "tradeName", t == null ? "" : t.get("tradeName")));
                    }
                }
                for (Map<String, Object> t : s.store.table("trades")) {
                    if (has(t.get("tradeName"), key)) {
                        trades.add(map("tradeId", str(t.get("tradeId")), "tradeName", t.get("tradeName"), "icon", Store.abs(s, t.get("icon"))));
                    }
                }
            }
            return map("brandList", brands, "servprojList", projects, "tradeList", trades);
        });
        // 搜索服务：关键词、地区，筛选（店铺标签、商家类型、服务标签、服务方式）与排序，分页
        s.route("app/elasticsearch/v3.7.0/listPageSearchServer", c -> {
            String key = c.str("searchKey").trim();
            List<Map<String, Object>> servs = new ArrayList<>();
            for (Map<String, Object> sv : s.store.table("services")) {
                Map<String, Object> shop = s.store.find("shops", "shopId", sv.get("shopId"));
                if (shop == null || !inArea(s, shop, c.str("areaCode")) || !matches(s, sv, shop, key)) continue;
                if (!c.str("shopType").isEmpty() && !c.str("shopType").equals(str(shop.get("shopType")))) continue;
                if (!c.str("labelId").isEmpty() && !holds(shop.get("labelIds"), c.str("labelId"))) continue;
                if (!c.str("tagId").isEmpty() && !holds(sv.get("tagIds"), c.str("tagId"))) continue;
                if (!c.str("servType").isEmpty() && !holds(sv.get("servType"), c.str("servType"))) continue;
                servs.add(sv);
            }
            servs.sort(order(s, c));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(servs)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> sv = (Map<String, Object>) o;
                Map<String, Object> shop = s.store.find("shops", "shopId", sv.get("shopId"));
                Map<String, Object> coupon = HomeRoutes.bestCoupon(s, shop.get("shopId"));
                list.add(map("serverId", str(sv.get("serverId")), "servName", sv.get("servName"),
                        "serverLogo", Store.abs(s, sv.get("serverLogo")), "imageWidth", sv.get("imageWidth"), "imageHeight", sv.get("imageHeight"),
                        "servMinPrice", HomeRoutes.minPrice(sv), "evaluateContent", str(sv.get("evaluateContent")), "servType", sv.get("servType"),
                        "shopId", str(shop.get("shopId")), "shopName", shop.get("shopName"), "shopUrl", Store.abs(s, shop.get("shopUrl")),
                        "shopType", shop.get("shopType"), "distance", HomeRoutes.distance(c, shop),
                        "maxUsageRule", coupon == null ? "" : HomeRoutes.couponText(coupon)));
            }
            return map("dataList", list, "totalPage", c.totalPage(servs));
        });
        // 搜索商家：店名、品牌或其服务含关键词，由近到远，分页
        s.route("app/elasticsearch/v3.7.0/listPageSearchShop", c -> {
            String key = c.str("searchKey").trim();
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : s.store.table("shops")) {
                if (!inArea(s, shop, c.str("areaCode"))) continue;
                boolean hit = matches(s, null, shop, key);
                for (Map<String, Object> sv : s.store.where("services", "shopId", shop.get("shopId"))) hit |= matches(s, sv, shop, key);
                if (hit) shops.add(shop);
            }
            shops.sort(Comparator.comparingDouble(shop -> dist(c, shop)));
            List<Object> list = new ArrayList<>();
            for (Object shop : c.page(shops)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) shop;
                list.add(HomeRoutes.shopItem(s, c, row));
            }
            return map("dataList", list, "totalPage", c.totalPage(shops));
        });
    }

    /** The hot words of the area (rows without an area lie everywhere), by sort. */
    private static List<Map<String, Object>> hotWords(BackendServer s, String code) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : s.store.table("hotWords")) if (s.store.inArea(w, code)) rows.add(w);
        rows.sort(Comparator.comparingDouble(w -> num(w.get("sort"))));
        return rows;
    }

    /** An empty area code (no home area chosen yet) searches every area. */
    private static boolean inArea(BackendServer s, Map<String, Object> shop, String code) {
        return code.isEmpty() || s.store.inArea(shop, code);
    }

    /** Whether the service (or, with none, the shop itself) matches the keyword by any of its names. */
    private static boolean matches(BackendServer s, Map<String, Object> sv, Map<String, Object> shop, String key) {
        if (key.isEmpty()) return false;
        Map<String, Object> brand = s.store.find("brands", "brandId", shop.get("brandId"));
        if (has(shop.get("shopName"), key) || (brand != null && has(brand.get("brandName"), key))) return true;
        if (sv == null) return false;
        Map<String, Object> p = s.store.find("servProjects", "servprojId", sv.get("servprojId"));
        Map<String, Object> t = s.store.find("trades", "tradeId", sv.get("tradeId"));
        return has(sv.get("servName"), key) || (p != null && has(p.get("servprojName"), key))
                || (t != null && has(t.get("tradeName"), key));
    }

    private static boolean has(Object name, String key) {
        return str(name).toLowerCase().contains(key.toLowerCase());
    }

    /** Whether a value or list of values holds this one (compared as text). */
    private static boolean holds(Object values, String v) {
        if (values instanceof List) {
            for (Object o : (List<?>) values) if (str(o).equals(v)) return true;
            return false;
        }
        return str(values).equals(v);
    }

    /** sortType: 10 综合（sort）, 20 人气与 40 销量（订单数）, 30 评分, 50 价格最低, 60 距离最近. */
    private static Comparator<Map<String, Object>> order(BackendServer s, BackendServer.Call c) {
        Comparator<Map<String, Object>> bySort = Comparator.comparingDouble(sv -> num(sv.get("sort")));
        switch (c.str("sortType")) {
            case "20":
            case "40":
                return Comparator.<Map<String, Object>>comparingInt(sv -> -s.store.where("orders", "servId", sv.get("serverId")).size()).thenComparing(bySort);
            case "30":
                return Comparator.<Map<String, Object>>comparingDouble(sv -> -num(sv.get("score"))).thenComparing(bySort);
            case "50":
                return Comparator.<Map<String, Object>>comparingDouble(sv -> num(HomeRoutes.minPrice(sv))).thenComparing(bySort);
            case "60":
                return Comparator.<Map<String, Object>>comparingDouble(sv -> dist(c, s.store.find("shops", "shopId", sv.get("shopId")))).thenComparing(bySort);
            default:
                return bySort;
        }
    }

    private static double dist(BackendServer.Call c, Map<String, Object> shop) {
        String d = HomeRoutes.distance(c, shop);
        return d.isEmpty() ? Double.MAX_VALUE : num(d);
    }
}
