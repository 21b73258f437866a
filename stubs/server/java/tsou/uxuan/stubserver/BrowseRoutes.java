/* Stand-in backend: browsing shops and services: shop and service detail with their lists (all
 * services, comments, qualifications, recommended shops and services), the shop's coupons and the
 * claim of one, the best coupon for a sum, the cart of a service, collections of shops and
 * services, share images, trades with their projects and the trade page, brands, and shops on a
 * map. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class BrowseRoutes {
    /** collections.collectType: 1 a shop, 2 a service (the app sends 10 and 20) */
    private static final int COLLECT_SHOP = 1;
    private static final int COLLECT_SERVER = 2;
    private static final int SERV_ON_SALE = 50;
    private static final int SHOP_OPEN = 20;

    static void register(final BackendServer s) {
        // 店铺详情
        s.route("app/qt360/v3.6.0/getShopInfoById", c -> {
            Map<String, Object> shop = shop(s, c.str("shopId"));
            Map<String, Object> d = detail(s, shop);
            List<Map<String, Object>> servs = s.store.where("services", "shopId", shop.get("shopId"));
            List<Object> servers = new ArrayList<>();
            for (Map<String, Object> sv : servs.subList(0, Math.min(3, servs.size()))) servers.add(serverItem(s, sv));
            List<Object> images = new ArrayList<>();
            for (Object img : list(d.get("images"))) images.add(map("isVr", 0, "shopImage", Store.abs(s, img), "vrUrl", ""));
            List<Object> coupons = new ArrayList<>(), couponTexts = new ArrayList<>();
            for (Map<String, Object> cp : s.store.where("coupons", "shopId", shop.get("shopId"))) {
                if (!HomeRoutes.valid(cp)) continue;
                coupons.add(coupon(cp));
                couponTexts.add(HomeRoutes.couponText(cp));
            }
            List<Map<String, Object>> evals = evaluations(s, "shopId", shop.get("shopId"));
            List<Object> evaluateList = new ArrayList<>();
            if (!evals.isEmpty()) {
                Map<String, Object> e = evals.get(0);
                evaluateList.add(map("username", e.get("username"), "createTime", e.get("createTime"), "content", e.get("content"),
                        "headUrl", Store.abs(s, e.get("headUrl")), "score", str(e.get("score"))));
            }
            Map<String, Object> area = s.store.area(str(shop.get("areaCode")));
            Map<String, Object> trade = servs.isEmpty() ? null : s.store.find("trades", "tradeId", servs.get(0).get("tradeId"));
            Map<String, Object> info = map("id", str(shop.get("shopId")), "shopName", shop.get("shopName"), "headUrl", Store.abs(s, shop.get("shopUrl")),
                    "lat", str(shop.get("lat")), "lng", str(shop.get("lng")), "address", shop.get("address"), "serverPhone", shop.get("phone"),
                    "serverCount", servs.size(), "shopType", shop.get("shopType"), "shopTypeStr", shop.get("shopTypeStr"),
                    "areaCode", (long) num(shop.get("areaCode")), "areaName", area == null ? "" : area.get("areaName"),
                    "shopIntro", str(d.get("intro")), "imIsOpen", num(d.get("imIsOpen")) == 1 ? 1 : 0, "evaluateCount", evals.size(),
                    "isCollect", collected(s, c, COLLECT_SHOP, shop.get("shopId")) ? 1 : 0,
                    "shopTime", map("weeks", d.get("weeks") == null ? new ArrayList<>() : d.get("weeks"), "weekType", "", "startTime", str(d.get("startTime")), "endTime", str(d.get("endTime"))),
                    "isAptitude", list(d.get("aptitudes")).isEmpty() ? 0 : 1, "shopStatus", SHOP_OPEN,
                    "tradeId", trade == null ? "" : str(trade.get("tradeId")), "tradeName", trade == null ? "" : trade.get("tradeName"),
                    "avgScore", avgScore(evals), "coupons", couponTexts);
            Map<String, Object> data = map("imageList", images, "serverList", servers, "shopInfo", info, "couponList", coupons, "evaluateList", evaluateList);
            Map<String, Object> brand = s.store.find("brands", "brandId", shop.get("brandId"));
            if (brand != null) data.put("brandInfo", brandInfo(s, brand));
            return data;
        });
        // 同行业的其他商家，由近到远
        s.route("app/qt360/v3.6.0/listPageRecommendShop", c -> {
            Map<String, Object> shop = shop(s, c.str("shopId"));
            List<String> trades = tradeIds(s, shop);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.store.table("shops")) {
                if (o != shop && str(o.get("cityCode")).equals(str(shop.get("cityCode"))) && !java.util.Collections.disjoint(trades, tradeIds(s, o))) rows.add(o);
            }
            sortByDistance(c, rows);
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) list.add(HomeRoutes.shopItem(s, c, cast(o)));
            return map("dataList", list);
        });
        // 店铺的全部服务、评论、资质（MainPullListActivity）
        s.route("app/qt360/v3.6.0/listPageShopServer", c -> {
            Map<String, Object> shop = shop(s, c.str("shopId"));
            List<Map<String, Object>> servs = s.store.where("services", "shopId", shop.get("shopId"));
            List<Object> list = new ArrayList<>();
            for (Object sv : c.page(servs)) list.add(serverItem(s, cast(sv)));
            return map("dataList", list);
        });
        s.route("app/qt360/v3.6.0/listPageShopEvaluate", c -> map("dataList", comments(s, c, evaluations(s, "shopId", shop(s, c.str("shopId")).get("shopId")))));
        s.route("app/qt360/v3.6.0/listPageServerEvaluate", c -> map("dataList", comments(s, c, evaluations(s, "serverId", server(s, c.str("servId")).get("serverId")))));
        s.route("app/qt360/v3.6.0/listShopAptitude", c -> {
            Map<String, Object> shop = shop(s, c.str("shopId"));
            List<Object> list = new ArrayList<>();
            for (Object img : c.page(list(detail(s, shop).get("aptitudes")))) list.add(map("url", Store.abs(s, img)));
            return map("dataList", list);
        });

        // 服务详情
        s.route("app/qt360/v3.6.0/getServerInfoById", c -> {
            Map<String, Object> sv = server(s, c.str("servId"));
            Map<String, Object> shop = shop(s, str(sv.get("shopId")));
            List<Map<String, Object>> specs = specs(sv);
            double min = -1, max = 0;
            List<Object> prices = new ArrayList<>();
            for (Map<String, Object> spec : specs) {
                double p = num(spec.get("price"));
                if (min < 0 || p < min) min = p;
                max = Math.max(max, p);
                prices.add(map("id", str(spec.get("specId")), "standName", spec.get("specName"), "price", Store.money(p),
                        "images", specImages(s, spec.get("specId"))));
            }
            Map<String, Object> trade = s.store.find("trades", "tradeId", sv.get("tradeId"));
            Map<String, Object> proj = s.store.find("servProjects", "servprojId", sv.get("servprojId"));
            List<Object> couponTexts = new ArrayList<>(), coupons = new ArrayList<>();
            for (Map<String, Object> cp : s.store.where("coupons", "shopId", shop.get("shopId"))) {
                if (!HomeRoutes.valid(cp)) continue;
                coupons.add(coupon(cp));
                couponTexts.add(HomeRoutes.couponText(cp));
            }
            List<Map<String, Object>> evals = evaluations(s, "serverId", sv.get("serverId"));
            List<Object> evaluateList = new ArrayList<>();
            for (Map<String, Object> e : evals.subList(0, Math.min(1, evals.size()))) {
                evaluateList.add(map("username", e.get("username"), "createTime", e.get("createTime"), "content", e.get("content"),
                        "headUrl", Store.abs(s, e.get("headUrl")), "score", str(e.get("score"))));
            }
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> o : s.store.where("services", "shopId", shop.get("shopId"))) if (o != sv) others.add(serverItem(s, o));
            Map<String, Object> d = detail(s, shop);
            return map("images", Arrays.asList(Store.abs(s, sv.get("serverLogo"))),
                    "serverInfo", map("id", str(sv.get("serverId")), "servName", sv.get("servName"), "servSummary", str(sv.get("summary")),
                            "minPrice", Store.money(Math.max(0, min)), "maxPrice", Store.money(max), "priceUnit", specs.size() > 1 ? "起" : "次",
                            "minusMoney", "", "servStatus", SERV_ON_SALE, "servStatusStr", "在售", "servType", sv.get("servType"),
                            "evaluateCount", evals.size(), "isCollect", collected(s, c, COLLECT_SERVER, sv.get("serverId")) ? 1 : 0,
                            "isMore", specs.size() > 1 ? 1 : 0, "tradeId", str(sv.get("tradeId")), "tradeName", trade == null ? "" : trade.get("tradeName"),
                            "servprojId", str(sv.get("servprojId")), "servprojName", proj == null ? "" : proj.get("servprojName"), "coupons", couponTexts),
                    "shopInfo", map("id", str(shop.get("shopId")), "shopName", shop.get("shopName"), "headUrl", Store.abs(s, shop.get("shopUrl")),
                            "address", shop.get("address"), "areaCode", str(shop.get("areaCode")), "lat", str(shop.get("lat")), "lng", str(shop.get("lng")),
                            "serverPhone", shop.get("phone"), "shopType", shop.get("shopType"), "shopStatus", SHOP_OPEN, "artificerNum", 1,
                            "imIsOpen", num(d.get("imIsOpen")) == 1 ? 1 : 0, "tags", new ArrayList<>()),
                    "serverPriceList", prices, "serverList", others, "couponList", coupons, "evaluateList", evaluateList);
        });
        // 同项目的其他服务（同城），由近到远
        s.route("app/qt360/v3.6.0/listPageRecommendServer", c -> {
            Map<String, Object> sv = server(s, c.str("servId"));
            Map<String, Object> shop = shop(s, str(sv.get("shopId")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.store.table("services")) {
                Map<String, Object> os = s.store.find("shops", "shopId", o.get("shopId"));
                if (o != sv && os != null && str(os.get("cityCode")).equals(str(shop.get("cityCode"))) && str(o.get("tradeId")).equals(str(sv.get("tradeId")))) rows.add(o);
            }
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) list.add(servListItem(s, c, cast(o)));
            return map("dataList", list);
        });
        // 满足金额的最大面额店铺券
        s.route("app/doubleHundred/shopcoupon/getBestShopCoupon", c -> {
            Map<String, Object> best = null;
            double sum = c.dbl("satisfyMoney", 0);
            for (Map<String, Object> cp : s.store.where("coupons", "shopId", c.str("shopId"))) {
                if (HomeRoutes.valid(cp) && num(cp.get("limitMoney")) <= sum && (best == null || num(cp.get("couponMoney")) > num(best.get("couponMoney")))) best = cp;
            }
            return best == null ? map() : coupon(best);
        });
        s.route("app/doubleHundred/shopcoupon/receiveShopCoupon", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> cp = s.store.find("coupons", "couponId", c.str("couponId"));
            if (cp == null || !HomeRoutes.valid(cp)) throw new BackendServer.Fail("优惠券已失效");
            if (HomeRoutes.received(s, u, cp.get("couponId"))) throw new BackendServer.Fail("您已领取过该优惠券");
            HomeRoutes.receive(s, u, cp);
            return map();
        });

        // 收藏：collectType 10 店铺、20 服务；keyId 为店铺或服务的 id
        s.route("app/qt/collect/saveCollect", c -> {
            Map<String, Object> u = c.user();
            int type = collectType(c);
            if (type == COLLECT_SHOP) shop(s, c.str("keyId"));
            else server(s, c.str("keyId"));
            if (collected(s, c, type, c.str("keyId"))) throw new BackendServer.Fail("已收藏");
            s.store.table("collections").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "collectType", type, "targetId", Long.valueOf(c.str("keyId"))));
            return map();
        });
        s.route("app/qt/collect/cancelCollect", c -> {
            Map<String, Object> u = c.user();
            int type = collectType(c);
            s.store.table("collections").removeIf(r -> str(r.get("userId")).equals(str(u.get("userId"))) && num(r.get("collectType")) == type
                    && str(r.get("targetId")).equals(c.str("keyId")));
            return map();
        });
        s.route("app/qt/collect/newMyCollects", c -> {
            List<Object> list = new ArrayList<>();
            for (Object r : c.page(myCollects(s, c, COLLECT_SHOP))) {
                Map<String, Object> shop = s.store.find("shops", "shopId", cast(r).get("targetId"));
                List<Map<String, Object>> evals = evaluations(s, "shopId", shop.get("shopId"));
                list.add(map("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "headUrl", Store.abs(s, shop.get("shopUrl")),
                        "shopType", shop.get("shopType"), "shopStatus", SHOP_OPEN, "shopScore", String.valueOf(avgScore(evals))));
            }
            return list;
        });
        s.route("app/qt/collect/myCollectsByServer", c -> {
            List<Object> list = new ArrayList<>();
            for (Object r : c.page(myCollects(s, c, COLLECT_SERVER))) {
                Map<String, Object> sv = s.store.find("services", "serverId", cast(r).get("targetId"));
                list.add(map("servId", sv.get("serverId"), "servName", sv.get("servName"), "servPic", Store.abs(s, sv.get("serverLogo")),
                        "price", HomeRoutes.minPrice(sv), "priceUnit", specs(sv).size() > 1 ? "起" : "次", "servStatus", SERV_ON_SALE,
                        "activityStatus", 0, "artificerNum", 1, "shopIsRest", 0));
            }
            return list;
        });

        // 全部分类：行业和它的服务项目
        s.route("app/qt/servproj/newtreeTradeServprojAndRecommend", c -> {
            List<Map<String, Object>> trades = new ArrayList<>(s.store.table("trades"));
            trades.sort((a, b) -> Double.compare(num(a.get("sort")), num(b.get("sort"))));
            List<Object> tree = new ArrayList<>();
            for (Map<String, Object> t : trades) {
                List<Object> projs = new ArrayList<>();
                for (Map<String, Object> p : s.store.where("servProjects", "tradeId", t.get("tradeId"))) {
                    projs.add(map("id", str(p.get("servprojId")), "servproj_name", p.get("servprojName"), "servproj_icon", Store.abs(s, t.get("icon")),
                            "tradeId", str(t.get("tradeId")), "tradeName", t.get("tradeName")));
                }
                tree.add(map("trade", map("id", str(t.get("tradeId")), "tradeName", t.get("tradeName"), "title", t.get("tradeName"),
                        "icon", Store.abs(s, t.get("icon")), "description", t.get("description"), "tradeAdPic", ""), "servproj", projs));
            }
            return map("tree", tree, "recommend", new ArrayList<>());
        });
        // 行业的二级分类
        s.route("app/qt/servproj/listServproj", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : s.store.where("servProjects", "tradeId", c.str("tradeId"))) {
                list.add(map("id", str(p.get("servprojId")), "servproj_name", p.get("servprojName")));
            }
            return list;
        });
        // 行业页的服务：地区、项目、店铺类型、服务方式、排序，分页
        s.route("app/qt360/v3.7.0/lisPageServerFirst", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sv : s.store.table("services")) {
                Map<String, Object> shop = s.store.find("shops", "shopId", sv.get("shopId"));
                if (shop == null || !s.store.inArea(shop, c.str("areaCode"))) continue;
                if (!c.str("tradeId").isEmpty() && !c.str("tradeId").equals(str(sv.get("tradeId")))) continue;
                if (!c.str("servprojId").isEmpty() && !c.str("servprojId").equals(str(sv.get("servprojId")))) continue;
                if (!c.str("shopType").isEmpty() && !c.str("shopType").equals(str(shop.get("shopType")))) continue;
                if (!c.str("servType").isEmpty() && !list(sv.get("servType")).contains(c.num("servType", -1))) continue;
                if (!c.str("tagId").isEmpty() && !tagged(s, "serverTags", "tagId", c.str("tagId"), "serverIds", sv.get("serverId"))) continue;
                if (!c.str("labelId").isEmpty() && !tagged(s, "shopLabels", "labelId", c.str("labelId"), "shopIds", shop.get("shopId"))) continue;
                rows.add(sv);
            }
            double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
            if ("50".equals(c.str("sortType"))) {
                rows.sort((a, b) -> Double.compare(num(HomeRoutes.minPrice(a)), num(HomeRoutes.minPrice(b))));
            } else if ("60".equals(c.str("sortType")) && (lat != 0 || lng != 0)) {
                rows.sort((a, b) -> Double.compare(StartRoutes.dist(s.store.find("shops", "shopId", a.get("shopId")), lat, lng),
                        StartRoutes.dist(s.store.find("shops", "shopId", b.get("shopId")), lat, lng)));
            } else {
                rows.sort((a, b) -> Double.compare(num(a.get("sort")), num(b.get("sort"))));
            }
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) list.add(servListItem(s, c, cast(o)));
            return map("dataList", list);
        });
        // 项目的服务标签、进行中的店铺标签
        s.route("app/qt/tag/listTagByServprojIdAndAreaCode", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : s.store.where("serverTags", "servprojId", c.str("servprojId"))) list.add(map("id", str(t.get("tagId")), "tagName", t.get("tagName")));
            return list;
        });
        s.route("app/redEnvelope/labelWarehouse/underWay", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : s.store.table("shopLabels")) list.add(map("labelId", str(l.get("labelId")), "labelName", l.get("labelName"), "labelUrl", Store.abs(s, l.get("labelUrl"))));
            return list;
        });

        // 品牌列表：行业筛选，附近品牌为该地区有门店的
        s.route("app/brand/selectAppBrandListByPage", c -> {
            List<Object> trades = new ArrayList<>(), nearby = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> b : s.store.table("brands")) {
                List<Map<String, Object>> shops = s.store.where("shops", "brandId", b.get("brandId"));
                boolean inTrade = c.str("tradeId").isEmpty();
                boolean near = false;
                for (Map<String, Object> shop : shops) {
                    inTrade |= tradeIds(s, shop).contains(c.str("tradeId"));
                    near |= s.store.inArea(shop, c.str("areaCode"));
                }
                if (inTrade) all.add(b);
                if (near) nearby.add(brandItem(s, c, b));
            }
            for (Map<String, Object> t : s.store.table("trades")) {
                boolean has = false;
                for (Map<String, Object> b : s.store.table("brands")) for (Map<String, Object> shop : s.store.where("shops", "brandId", b.get("brandId"))) has |= tradeIds(s, shop).contains(str(t.get("tradeId")));
                if (has) trades.add(map("tradeId", str(t.get("tradeId")), "tradeName", t.get("tradeName")));
            }
            List<Object> page = new ArrayList<>();
            for (Object b : c.page(all)) page.add(brandItem(s, c, cast(b)));
            return map("tradeList", trades, "nearbyBrandList", nearby, "allBrandList", page);
        });
        s.route("app/brand/selectAppBrandDetailByBrandId", c -> {
            Map<String, Object> b = s.store.find("brands", "brandId", c.str("brandId"));
            if (b == null) throw new BackendServer.Fail("品牌不存在");
            List<Object> near = new ArrayList<>(), other = new ArrayList<>();
            List<Map<String, Object>> shops = new ArrayList<>(s.store.where("shops", "brandId", b.get("brandId")));
            sortByDistance(c, shops);
            for (Map<String, Object> shop : shops) (s.store.inArea(shop, c.str("areaCode")) ? near : other).add(brandShop(s, c, shop));
            return map("brandInfo", brandItem(s, c, b), "nearbyBrandShopList", near, "otherBrandShopList", other);
        });

        // 地图上的商家：行业内、离地图中心 distance 米以内；距离以公里答（卡片显示“距您…公里”）
        s.route("app/qt/shop/list", c -> {
            double lat = c.dbl("gpsY", 0), lng = c.dbl("gpsX", 0), within = c.dbl("distance", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> shop : s.store.table("shops")) {
                double d = StartRoutes.dist(shop, lat, lng);
                if (d > within || (!c.str("tradeId").isEmpty() && !tradeIds(s, shop).contains(c.str("tradeId")))) continue;
                list.add(map("id", str(shop.get("shopId")), "name", shop.get("shopName"), "head_url", Store.abs(s, shop.get("shopUrl")),
                        "shop_type", shop.get("shopType"), "gps_x", str(shop.get("lng")), "gps_y", str(shop.get("lat")),
                        "score", String.valueOf(avgScore(evaluations(s, "shopId", shop.get("shopId")))), "distance", String.valueOf(Math.round(d / 10) / 100.0),
                        "shopInfo", shop.get("address")));
            }
            return list;
        });

        // 朋友圈分享图
        s.route("app/qt360/v3.8.0/getShopShareInfo", c -> map("shareUrl", Store.abs(s, shop(s, c.str("shopId")).get("shopUrl"))));
        s.route("app/qt360/v3.8.0/getServShareInfo", c -> map("shareUrl", Store.abs(s, server(s, c.str("servId")).get("serverLogo"))));
    }

    /** Whether the tag row of this id lists the shop or service. */
    private static boolean tagged(BackendServer s, String table, String idField, String id, String listField, Object target) {
        Map<String, Object> row = s.store.find(table, idField, id);
        if (row == null) return false;
        for (Object o : list(row.get(listField))) if (str(o).equals(str(target))) return true;
        return false;
    }

    private static Map<String, Object> brandItem(BackendServer s, BackendServer.Call c, Map<String, Object> b) {
        List<Map<String, Object>> shops = new ArrayList<>(s.store.where("shops", "brandId", b.get("brandId")));
        sortByDistance(c, shops);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> shop : shops) list.add(brandShop(s, c, shop));
        return map("brandId", str(b.get("brandId")), "brandName", b.get("brandName"), "brandPic", Store.abs(s, b.get("logo")),
                "brandImage", Store.abs(s, b.get("bgImage")), "remark", b.get("slogan"), "summary", b.get("slogan"), "website", "",
                "shopCount", shops.size(), "brandShopList", list);
    }

    private static Map<String, Object> brandShop(BackendServer s, BackendServer.Call c, Map<String, Object> shop) {
        return map("shopId", str(shop.get("shopId")), "shopName", shop.get("shopName"), "shopLogo", Store.abs(s, shop.get("shopUrl")),
                "addressDetail", shop.get("address"), "distance", HomeRoutes.distance(c, shop));
    }

    static Map<String, Object> shop(BackendServer s, String id) {
        Map<String, Object> shop = s.store.find("shops", "shopId", id);
        if (shop == null) throw new BackendServer.Fail("店铺不存在");
        return shop;
    }

    static Map<String, Object> server(BackendServer s, String id) {
        Map<String, Object> sv = s.store.find("services", "serverId", id);
        if (sv == null) throw new BackendServer.Fail("服务不存在");
        return sv;
    }

    /** The shop's detail row (seed-browse.json), or an empty one. */
    static Map<String, Object> detail(BackendServer s, Map<String, Object> shop) {
        Map<String, Object> d = s.store.find("shopDetails", "shopId", shop.get("shopId"));
        return d == null ? map() : d;
    }


    static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> specs(Map<String, Object> sv) {
        return sv.get("specs") instanceof List ? (List<Map<String, Object>>) sv.get("specs") : new ArrayList<Map<String, Object>>();
    }

    /** The pictures of a spec (seed-browse.json), if it has any. */
    private static List<Object> specImages(BackendServer s, Object specId) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> r : s.store.where("specImages", "specId", specId)) l.add(Store.abs(s, r.get("image")));
        return l;
    }

    /** One service of a shop's service list (ShopDetailServerList). */
    static Map<String, Object> serverItem(BackendServer s, Map<String, Object> sv) {
        List<Object> typeStr = new ArrayList<>();
        for (Object t : list(sv.get("servType"))) typeStr.add(num(t) == 0 ? "到店" : num(t) == 1 ? "上门" : "快递");
        return map("servId", str(sv.get("serverId")), "servName", sv.get("servName"), "price", HomeRoutes.minPrice(sv),
                "servType", sv.get("servType"), "servTypeStr", typeStr, "image", Store.abs(s, sv.get("serverLogo")));
    }

    /** One service of a list of HomeServListBean. */
    static Map<String, Object> servListItem(BackendServer s, BackendServer.Call c, Map<String, Object> sv) {
        Map<String, Object> shop = s.store.find("shops", "shopId", sv.get("shopId"));
        Map<String, Object> coupon = HomeRoutes.bestCoupon(s, shop.get("shopId"));
        return map("serverId", str(sv.get("serverId")), "servName", sv.get("servName"), "serverLogo", Store.abs(s, sv.get("serverLogo")),
                "imageWidth", sv.get("imageWidth"), "imageHeight", sv.get("imageHeight"), "servMinPrice", HomeRoutes.minPrice(sv),
                "evaluateContent", str(sv.get("evaluateContent")), "servType", sv.get("servType"), "shopId", str(shop.get("shopId")),
                "shopName", shop.get("shopName"), "shopUrl", Store.abs(s, shop.get("shopUrl")), "shopType", shop.get("shopType"),
                "distance", HomeRoutes.distance(c, shop), "maxUsageRule", coupon == null ? "" : HomeRoutes.couponText(coupon));
    }

    /** A coupon as ShopCouponInfo.fill reads it. */
    static Map<String, Object> coupon(Map<String, Object> cp) {
        return map("id", str(cp.get("couponId")), "couponName", cp.get("couponName"), "leafletQuota", Store.money(num(cp.get("couponMoney"))),
                "satisfyMoney", Store.money(num(cp.get("limitMoney"))), "remark", str(cp.get("rule")),
                "startTime", str(cp.get("startTime")), "endTime", str(cp.get("endTime")));
    }

    static Map<String, Object> brandInfo(BackendServer s, Map<String, Object> brand) {
        return map("id", str(brand.get("brandId")), "brandName", brand.get("brandName"), "brandPic", Store.abs(s, brand.get("logo")),
                "brandType", 1, "brandTypeStr", "品牌", "remark", brand.get("slogan"), "count", s.store.where("shops", "brandId", brand.get("brandId")).size());
    }

    /** The evaluations of a shop or service, newest first. */
    static List<Map<String, Object>> evaluations(BackendServer s, String field, Object id) {
        List<Map<String, Object>> rows = new ArrayList<>(s.store.where("evaluations", field, id));
        rows.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
        return rows;
    }

    private static List<Object> comments(BackendServer s, BackendServer.Call c, List<Map<String, Object>> evals) {
        List<Object> list = new ArrayList<>();
        for (Object o : c.page(evals)) {
            Map<String, Object> e = cast(o);
            StringBuilder imgs = new StringBuilder();
            for (Object img : list(e.get("images"))) imgs.append(imgs.length() > 0 ? "," : "").append(Store.abs(s, img));
            list.add(map("head_url", Store.abs(s, e.get("headUrl")), "username", e.get("username"), "score", str(e.get("score")),
                    "create_time", e.get("createTime"), "content", e.get("content"), "commentImagesStr", imgs.toString()));
        }
        return list;
    }

    static double avgScore(List<Map<String, Object>> evals) {
        double sum = 0;
        for (Map<String, Object> e : evals) sum += num(e.get("score"));
        return evals.isEmpty() ? 5.0 : Math.round(sum / evals.size() * 10) / 10.0;
    }

    static List<String> tradeIds(BackendServer s, Map<String, Object> shop) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> sv : s.store.where("services", "shopId", shop.get("shopId"))) if (!ids.contains(str(sv.get("tradeId")))) ids.add(str(sv.get("tradeId")));
        return ids;
    }

    static void sortByDistance(BackendServer.Call c, List<Map<String, Object>> shops) {
        double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
        if (lat == 0 && lng == 0) return;
        shops.sort((a, b) -> Double.compare(StartRoutes.dist(a, lat, lng), StartRoutes.dist(b, lat, lng)));
    }

    private static int collectType(BackendServer.Call c) {
        if ("10".equals(c.str("collectType"))) return COLLECT_SHOP;
        if ("20".equals(c.str("collectType"))) return COLLECT_SERVER;
        throw new BackendServer.Fail("收藏类型错误");
    }

    static boolean collected(BackendServer s, BackendServer.Call c, int type, Object id) {
        Map<String, Object> u = c.optUser();
        if (u == null) return false;
        for (Map<String, Object> r : s.store.where("collections", "userId", u.get("userId"))) {
            if (num(r.get("collectType")) == type && str(r.get("targetId")).equals(str(id))) return true;
        }
        return false;
    }

    /** The user's collections of a type, the latest first. */
    private static List<Map<String, Object>> myCollects(BackendServer s, BackendServer.Call c, int type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : s.store.where("collections", "userId", c.user().get("userId"))) {
            String table = type == COLLECT_SHOP ? "shops" : "services";
            if (num(r.get("collectType")) == type && s.store.find(table, type == COLLECT_SHOP ? "shopId" : "serverId", r.get("targetId")) != null) rows.add(0, r);
        }
        return rows;
    }
}
