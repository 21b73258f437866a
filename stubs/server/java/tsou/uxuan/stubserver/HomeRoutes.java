/* Stand-in backend: the home tab: layout blocks (banners, trades, recommendations, special topics,
 * brands), recommended services and shops of the area, the daily login integral, and the popups of
 * red packet and shop coupon activities with their coupons. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class HomeRoutes {
    private static final int SHOW = 10;
    private static final int HIDE = 20;
    private static final int RECOMMEND_SIZE = 10;

    static void register(final BackendServer s) {
        s.route("app/home/getLayoutData/3.0", c -> {
            String code = c.str("areaCode");
            // 分类：一级行业按 sort，最后是"全部"
            List<Map<String, Object>> trades = new ArrayList<>(s.store.table("trades"));
            trades.sort((a, b) -> Double.compare(num(a.get("sort")), num(b.get("sort"))));
            List<Object> mapList = new ArrayList<>();
            for (Map<String, Object> t : trades) {
                mapList.add(map("id", t.get("tradeId"), "name", t.get("tradeName"), "tradeId", str(t.get("tradeId")),
                        "tradeName", t.get("tradeName"), "servprojId", "", "level", 1, "sort", t.get("sort"),
                        "icon", Store.abs(s, t.get("icon")), "newIcon", Store.abs(s, t.get("newIcon")), "description", t.get("description")));
            }
            mapList.add(map("id", 0, "name", "全部", "level", 0, "newIcon", Store.abs(s, "img/trade_all.png")));
            // 品牌：该地区有门店的为附近品牌
            List<Object> brands = new ArrayList<>();
            for (Map<String, Object> b : s.store.table("brands")) {
                boolean nearby = false;
                for (Map<String, Object> shop : s.store.where("shops", "brandId", b.get("brandId"))) nearby |= s.store.inArea(shop, code);
                brands.add(map("id", str(b.get("brandId")), "layoutCode", "brand", "layoutTitle", b.get("brandName"),
                        "layoutName", b.get("slogan"), "layoutPic", Store.abs(s, b.get("logo")), "layoutImage", Store.abs(s, b.get("bgImage")),
                        "paramMap", map("nearbyBrand", nearby ? SHOW : HIDE)));
            }
            return map("banner", block(layouts(s, code, "banner"), null, ""),
                    "category", block(new ArrayList<>(), mapList, "全部分类"),
                    "expert", block(layouts(s, code, "expert"), null, "本期推荐"),
                    "special", block(layouts(s, code, "special"), null, "推荐专题"),
                    "brand", block(brands, null, "品牌推荐"));
        });
        // 首页推荐服务：该地区商家的服务，由近到远
        s.route("app/qt360/v3.6.0/getAppHomeListRecommendServerV360", c -> {
            List<Map<String, Object>> servs = new ArrayList<>();
            for (Map<String, Object> sv : s.store.table("services")) {
                Map<String, Object> shop = s.store.find("shops", "shopId", sv.get("shopId"));
                if (shop != null && s.store.inArea(shop, c.str("areaCode"))) servs.add(sv);
            }
            servs.sort((a, b) -> Double.compare(shopDistance(s, c, a), shopDistance(s, c, b)));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> sv : servs.subList(0, Math.min(RECOMMEND_SIZE, servs.size()))) {
                Map<String, Object> shop = s.store.find("shops", "shopId", sv.get("shopId"));
                Map<String, Object> coupon = bestCoupon(s, shop.get("shopId"));
                list.add(map("serverId", str(sv.get("serverId")), "servName", sv.get("servName"),
                        "serverLogo", Store.abs(s, sv.get("serverLogo")), "imageWidth", sv.get("imageWidth"), "imageHeight", sv.get("imageHeight"),
                        "servMinPrice", minPrice(sv), "evaluateContent", str(sv.get("evaluateContent")), "servType", sv.get("servType"),
                        "shopId", str(shop.get("shopId")), "shopName", shop.get("shopName"), "shopUrl", Store.abs(s, shop.get("shopUrl")),
                        "shopType", shop.get("shopType"), "distance", distance(c, shop),
                        "maxUsageRule", coupon == null ? "" : couponText(coupon)));
            }
            return map("dataList", list, "isShowMoreShop", servs.size() > RECOMMEND_SIZE ? SHOW : HIDE);
        });
        // 首页推荐商家：该地区的商家，由近到远；"更多"列表（带 page）分页
        s.route("app/qt360/shopServer/v3.6.0/listRecommendShop", c -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : s.store.table("shops")) if (s.store.inArea(shop, c.str("areaCode"))) shops.add(shop);
            shops.sort((a, b) -> Double.compare(dist(c, a), dist(c, b)));
            List<Object> list = new ArrayList<>();
            for (Object shop : c.str("page").isEmpty() ? shops.subList(0, Math.min(RECOMMEND_SIZE, shops.size())) : c.page(shops)) list.add(shopItem(s, c, cast(shop)));
            return map("dataList", list, "isShowMoreShop", shops.size() > RECOMMEND_SIZE ? SHOW : HIDE);
        });

        // 每日首次打开领取登录积分
        s.route("app/integral/userIntegral/receiveUserIntegral", c -> {
            Map<String, Object> u = c.optUser();
            if (u == null) return map("integral", 0);
            for (Map<String, Object> r : s.store.where("integralRecords", "userId", u.get("userId"))) {
                if ("login".equals(r.get("type")) && Store.today().equals(r.get("day"))) return map("integral", 0);
            }
            long n = (long) num(s.store.config("daily_login_integral", "0"));
            if (n <= 0) return map("integral", 0);
            u.put("integral", (long) num(u.get("integral")) + n);
            s.store.table("integralRecords").add(map("id", s.store.newId(), "userId", u.get("userId"), "type", "login",
                    "changeType", 0, "actualIntegral", n, "remark", "每日登录", "day", Store.today(), "createTime", System.currentTimeMillis()));
            return map("integral", n);
        });
        // 瓜分红包活动：该地区有活动时显示入口
        s.route("app/doubleHundred/division/checkAddressParticipateDivisionRedpaper", c -> {
            Map<String, Object> a = activity(s, "division", c.str("areaCode"));
            return a == null ? map("isOpen", HIDE) : map("isOpen", SHOW, "linkUrl", Store.abs(s, a.get("linkUrl")));
        });
        // 新人红包弹窗：该地区有活动、未关过弹窗、登录用户还没领过
        s.route("app/doubleHundred/redpacket/getIsOpenRedpacketFrame", c -> {
            Map<String, Object> a = activity(s, "newUser", c.str("areaCode"));
            if (a == null || closed(s, c, "redpacket", a.get("activityId"))) return map("isOpenFrame", 0);
            Map<String, Object> u = c.optUser();
            if (u != null) {
                for (Map<String, Object> cp : s.store.where("coupons", "activityId", a.get("activityId"))) {
                    if (received(s, u, cp.get("couponId"))) return map("isOpenFrame", 0, "activityId", str(a.get("activityId")));
                }
            }
            return map("isOpenFrame", 1, "activityId", str(a.get("activityId")));
        });
        // 活动的红包；登录用户同时领取
        s.route("app/doubleHundred/redpacket/listRedpacketActivityCoupon", c -> {
            Map<String, Object> u = c.optUser();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> cp : s.store.where("coupons", "activityId", c.str("activityId"))) {
                if (!valid(cp)) continue;
                if (u != null && !received(s, u, cp.get("couponId"))) receive(s, u, cp);
                list.add(map("couponId", str(cp.get("couponId")), "couponName", cp.get("couponName"), "couponMoney", money(cp.get("couponMoney")),
                        "limitMoney", money(cp.get("limitMoney")), "couponRuleMark", cp.get("rule"),
                        "startTime", str(cp.get("startTime")), "endTime", str(cp.get("endTime"))));
            }
            return map("dataList", list);
        });
        s.route("app/doubleHundred/redpacket/updateCloseReceivesFrameApp", c -> {
            close(s, c, "redpacket", c.str("activityId"));
            return map();
        });
        // 商家券弹窗：0 弹，1 今天关过；closePopup=1 记下关闭
        s.route("app/doubleHundred/shopcoupon/selectShopCouponIsPopup", c -> {
            if ("1".equals(c.str("closePopup"))) close(s, c, "shopCoupon", Store.today());
            return map("shopCouponisPopup", closed(s, c, "shopCoupon", Store.today()) ? 1 : 0);
        });
        // 该地区商家可领的券（登录用户领过的除外）
        s.route("app/doubleHundred/shopcoupon/availableForCollection", c -> {
            Map<String, Object> u = c.optUser();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> cp : s.store.table("coupons")) {
                Map<String, Object> shop = s.store.find("shops", "shopId", cp.get("shopId"));
                if (shop == null || !valid(cp) || !s.store.inArea(shop, c.str("areaCode")) || (u != null && received(s, u, cp.get("couponId")))) continue;
                list.add(map("couponId", str(cp.get("couponId")), "shopId", shop.get("shopId"), "shopName", shop.get("shopName"),
                        "leafletQuota", money(cp.get("couponMoney")), "satisfyMoney", money(cp.get("limitMoney")), "rule", cp.get("rule"),
                        "startTime", str(cp.get("startTime")), "endTime", str(cp.get("endTime"))));
            }
            Map<String, Object> a = activity(s, "shopCoupon", c.str("areaCode"));
            return map("dataList", list, "activityUrl", a == null ? "" : Store.abs(s, a.get("linkUrl")));
        });
        // 一键领取：couponIds 为 JSON 数组
        s.route("app/doubleHundred/shopcoupon/oneKeyCollection", c -> {
            Map<String, Object> u = c.user();
            int n = 0;
            Object ids;
            try {
                ids = Json.parse(c.str("couponIds"));
            } catch (RuntimeException e) {
                throw new BackendServer.Fail("请选择优惠券");
            }
            if (!(ids instanceof List)) throw new BackendServer.Fail("请选择优惠券");
            for (Object id : (List<?>) ids) {
                Map<String, Object> cp = s.store.find("coupons", "couponId", id);
                if (cp != null && valid(cp) && !received(s, u, id)) {
                    receive(s, u, cp);
                    n++;
                }
            }
            if (n == 0) throw new BackendServer.Fail("优惠券已领取");
            return map("number", n);
        });
    }

    private static Map<String, Object> block(List<Object> detailList, List<Object> mapList, String title) {
        return map("detailList", detailList, "mapList", mapList, "showModel", !detailList.isEmpty() || mapList != null && !mapList.isEmpty(),
                "titleText", title);
    }

    /** The layout items of a block for the area, by detailSort. */
    @SuppressWarnings("unchecked")
    private static List<Object> layouts(BackendServer s, String code, String layoutCode) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : s.store.where("layouts", "layoutCode", layoutCode)) if (s.store.inArea(r, code)) rows.add(r);
        rows.sort((a, b) -> Double.compare(num(a.get("detailSort")), num(b.get("detailSort"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> item = Store.pick(r, "layoutCode", "layoutTitle", "layoutName", "detailSort", "paramExtVal");
            item.put("id", str(r.get("id")));
            item.put("detailStatus", 1);
            item.put("layoutPic", Store.abs(s, r.get("layoutPic")));
            item.put("layoutImage", Store.abs(s, r.get("layoutImage")));
            Map<String, Object> param = (Map<String, Object>) r.get("paramMap");
            if (param != null) item.put("paramMap", map("url", Store.abs(s, param.get("url"))));
            list.add(item);
        }
        return list;
    }

    /** One shop of the recommended shop list. */
    static Map<String, Object> shopItem(BackendServer s, BackendServer.Call c, Map<String, Object> shop) {
        List<Map<String, Object>> servs = s.store.where("services", "shopId", shop.get("shopId"));
        double min = -1;
        StringBuilder names = new StringBuilder();
        List<Object> trades = new ArrayList<>();
        List<String> tradeIds = new ArrayList<>();
        for (Map<String, Object> sv : servs) {
            double p = num(minPrice(sv));
            if (min < 0 || p < min) min = p;
            names.append(names.length() > 0 ? "、" : "").append(sv.get("servName"));
            Map<String, Object> t = s.store.find("trades", "tradeId", sv.get("tradeId"));
            if (t != null && !tradeIds.contains(str(t.get("tradeId")))) {
                tradeIds.add(str(t.get("tradeId")));
                trades.add(map("categoryName", t.get("tradeName")));
            }
        }
        List<Object> labels = new ArrayList<>();
        if (shop.get("labels") instanceof List) for (Object l : (List<?>) shop.get("labels")) labels.add(map("labelUrl", Store.abs(s, l)));
        Map<String, Object> coupon = bestCoupon(s, shop.get("shopId"));
        return map("shopId", str(shop.get("shopId")), "shopName", shop.get("shopName"), "shopUrl", Store.abs(s, shop.get("shopUrl")),
                "shopType", shop.get("shopType"), "imageWidth", shop.get("imageWidth"), "imageHeight", shop.get("imageHeight"),
                "price", min < 0 ? "" : Store.money(min), "serviceDisplay", names.toString(),
                "serverName", servs.isEmpty() ? "" : servs.get(0).get("servName"), "distance", distance(c, shop),
                "couponInformation", coupon == null ? "" : couponText(coupon), "labelNameList", labels, "industryCategory", trades);
    }

    /** The lowest spec price of a service. */
    @SuppressWarnings("unchecked")
    static String minPrice(Map<String, Object> serv) {
        double min = -1;
        if (serv.get("specs") instanceof List) {
            for (Map<String, Object> spec : (List<Map<String, Object>>) serv.get("specs")) {
                if (min < 0 || num(spec.get("price")) < min) min = num(spec.get("price"));
            }
        }
        return Store.money(Math.max(0, min));
    }

    /** The distance in metres from the point sent to the shop; empty when no point was sent. */
    static String distance(BackendServer.Call c, Map<String, Object> shop) {
        double d = dist(c, shop);
        return d == Double.MAX_VALUE ? "" : String.valueOf(Math.round(d));
    }

    private static double dist(BackendServer.Call c, Map<String, Object> shop) {
        double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
        if (lat == 0 && lng == 0) return Double.MAX_VALUE;
        return Store.distance(lat, lng, num(shop.get("lat")), num(shop.get("lng")));
    }

    private static double shopDistance(BackendServer s, BackendServer.Call c, Map<String, Object> serv) {
        double d = dist(c, s.store.find("shops", "shopId", serv.get("shopId")));
        return d == Double.MAX_VALUE ? num(serv.get("sort")) : d;
    }

    /** The shop's valid coupon of the largest amount, or null. */
    static Map<String, Object> bestCoupon(BackendServer s, Object shopId) {
        Map<String, Object> best = null;
        for (Map<String, Object> cp : s.store.where("coupons", "shopId", shopId)) {
            if (valid(cp) && (best == null || num(cp.get("couponMoney")) > num(best.get("couponMoney")))) best = cp;
        }
        return best;
    }

    static String couponText(Map<String, Object> cp) {
        return num(cp.get("limitMoney")) > 0 ? "满" + money(cp.get("limitMoney")) + "减" + money(cp.get("couponMoney"))
                : money(cp.get("couponMoney")) + "元无门槛";
    }

    /** An amount without trailing zeros, e.g. 10 or 12.5. */
    private static String money(Object v) {
        return new java.math.BigDecimal(Store.money(num(v))).stripTrailingZeros().toPlainString();
    }

    static boolean valid(Map<String, Object> cp) {
        long now = System.currentTimeMillis();
        return num(cp.get("startTime")) <= now && now <= num(cp.get("endTime"));
    }

    static boolean received(BackendServer s, Map<String, Object> u, Object couponId) {
        for (Map<String, Object> r : s.store.where("userCoupons", "userId", u.get("userId"))) {
            if (str(r.get("couponId")).equals(str(couponId))) return true;
        }
        return false;
    }

    static void receive(BackendServer s, Map<String, Object> u, Map<String, Object> cp) {
        s.store.table("userCoupons").add(map("id", s.store.newId(), "userId", u.get("userId"), "couponId", cp.get("couponId"),
                "status", 0, "isRead", 0, "receiveTime", Store.now()));
    }

    /** The activity of this kind for the area, or null. */
    private static Map<String, Object> activity(BackendServer s, String kind, String code) {
        for (Map<String, Object> a : s.store.where("activities", "kind", kind)) if (s.store.inArea(a, code)) return a;
        return null;
    }

    // 关闭的弹窗按用户记（未登录记为空用户）
    private static boolean closed(BackendServer s, BackendServer.Call c, String kind, Object key) {
        Map<String, Object> u = c.optUser();
        String user = u == null ? "" : str(u.get("userId"));
        for (Map<String, Object> r : s.store.where("popupClosed", "userId", user)) {
            if (kind.equals(r.get("kind")) && str(key).equals(str(r.get("key")))) return true;
        }
        return false;
    }

    private static void close(BackendServer s, BackendServer.Call c, String kind, Object key) {
        if (closed(s, c, kind, key)) return;
        Map<String, Object> u = c.optUser();
        s.store.table("popupClosed").add(map("userId", u == null ? "" : str(u.get("userId")), "kind", kind, "key", str(key)));
    }
}
