/* Stand-in backend: the app's start (splash ad, open count, version, config) and its cities:
 * locating the district, open or not, the city list and the sign-up of a city not yet open. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class StartRoutes {
    private static final int OPEN = 10;

    static void register(final BackendServer s) {
        // 启动页广告：上线的(pageStatus 1)按 sort
        s.route("app/qt/appStartPage/queryList", c -> {
            List<Map<String, Object>> rows = new ArrayList<>(s.store.table("startPages"));
            rows.sort((a, b) -> Double.compare(num(a.get("sort")), num(b.get("sort"))));
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                if (num(r.get("pageStatus")) == 1) {
                    Map<String, Object> ad = Store.pick(r, "id", "imgTitle", "pageStatus", "appType", "showTime");
                    ad.put("imgPathUrl", Store.abs(s, r.get("imgPathUrl")));
                    ad.put("imgPageUrl", Store.abs(s, r.get("imgPageUrl")));
                    ads.add(ad);
                }
            }
            return map("dataList", c.page(ads), "totalPage", c.totalPage(ads));
        });
        s.route("app/other/openApp/insertOpenNumber", c -> {
            Map<String, Object> u = c.optUser();
            s.store.table("openApps").add(map("appType", c.str("appType"), "userId", u == null ? "" : u.get("userId"), "time", Store.now()));
            return map("openNumber", s.store.table("openApps").size());
        });
        // 最新版本；是否更新由 app 比较 versionNum
        s.route("app/appcenter/appVersionInfo", c -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> r : s.store.table("appVersions")) {
                if (latest == null || num(r.get("versionNum")) > num(latest.get("versionNum"))) latest = r;
            }
            if (latest == null) return map();
            Map<String, Object> v = new java.util.LinkedHashMap<>(latest);
            v.put("downurl", Store.abs(s, latest.get("downurl")));
            return v;
        });
        s.route("app/appcenter/getConfigByKey", c -> {
            Map<String, Object> r = s.store.find("configs", "key", c.str("key"));
            return r == null ? map() : map("key", r.get("key"), "value", r.get("value"));
        });

        // 定位点所在的区
        s.route("app/other/sign/getCurrentAddressCity", c -> {
            double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
            if (lat == 0 && lng == 0) throw new BackendServer.Fail("定位失败");
            Map<String, Object> best = null;
            for (Map<String, Object> r : s.store.table("areas")) {
                if (num(r.get("nlevel")) == 3 && (best == null || dist(r, lat, lng) < dist(best, lat, lng))) best = r;
            }
            if (best == null) throw new BackendServer.Fail("当前位置暂无服务");
            return map("areaCode", best.get("areaCode"), "areaName", best.get("areaName"), "cityCode", best.get("cityCode"),
                    "cityName", best.get("cityName"), "nlevel", best.get("nlevel"), "isOpen", best.get("isOpen"),
                    "isSign", isSign(s, c, best) ? OPEN : 0);
        });
        // 城市或区是否开通；答的 cityCode/cityName 是所查的码与它的名字
        s.route("app/other/sign/checkCityIsOpen", c -> {
            Map<String, Object> r = area(s, c.str("cityCode"));
            return map("cityCode", r.get("areaCode"), "cityName", r.get("areaName"), "isOpen", r.get("isOpen"),
                    "isSign", isSign(s, c, r) ? OPEN : 0);
        });
        s.route("app/other/sign/insertSignApply", c -> {
            Map<String, Object> r = area(s, c.str("cityCode"));
            if (c.str("address").trim().isEmpty()) throw new BackendServer.Fail("请输入您的详细地址");
            Map<String, Object> u = c.optUser();
            if (!isSign(s, c, r)) {
                s.store.table("signApplies").add(map("applyId", s.store.newId(), "userId", u == null ? "" : u.get("userId"),
                        "cityCode", r.get("cityCode"), "areaCode", r.get("areaCode"), "address", c.str("address").trim(),
                        "createTime", Store.now()));
            }
            return map("signNumber", s.store.where("signApplies", "cityCode", r.get("cityCode")).size());
        });
        // 报名进度：城市的报名人数 / 开通所需人数
        s.route("app/other/sign/getCitySignApplyInfo", c -> {
            String cityCode = str(area(s, c.str("cityCode")).get("cityCode"));
            Map<String, Object> city = s.store.area(cityCode);
            int sum = city == null || num(city.get("signSumNumber")) <= 0 ? 1000 : (int) num(city.get("signSumNumber"));
            int signed = s.store.where("signApplies", "cityCode", cityCode).size();
            return map("signNumber", signed, "signSumNumber", sum, "noSignNumber", Math.max(0, sum - signed));
        });
        // 离它最近的已开通地区：别的已开通城市，和同城已开通的区
        s.route("app/other/sign/getNearbyCityList", c -> {
            Map<String, Object> from = area(s, c.str("cityCode"));
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> r : s.store.table("areas")) {
                boolean sameCity = str(r.get("cityCode")).equals(str(from.get("cityCode")));
                if (num(r.get("isOpen")) == OPEN && (num(r.get("nlevel")) == 2 ? !sameCity : sameCity)) open.add(r);
            }
            double lat = num(from.get("lat")), lng = num(from.get("lng"));
            open.sort((a, b) -> Double.compare(dist(a, lat, lng), dist(b, lat, lng)));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : open.subList(0, Math.min(8, open.size()))) list.add(cityItem(r));
            return list;
        });
        // 城市列表；带 cityCode(城市或区的码)为该城市的区，带 areaName 为名字含它的城市和区
        s.route("app/other/sign/selectSysCityList", c -> {
            Map<String, Object> of = s.store.area(c.str("cityCode"));
            String cityCode = of == null ? c.str("cityCode") : str(of.get("cityCode"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : s.store.table("areas")) {
                boolean city = num(r.get("nlevel")) == 2;
                if (!cityCode.isEmpty() ? !city && cityCode.equals(str(r.get("cityCode")))
                        : !c.str("areaName").isEmpty() ? str(r.get("areaName")).contains(c.str("areaName")) : city) {
                    list.add(cityItem(r));
                }
            }
            return list;
        });
        s.route("app/dataCenter/appPartnerEnlist/isEnlist", c -> {
            Map<String, Object> u = c.optUser();
            Map<String, Object> r = s.store.area(c.str("areaCode"));
            String city = r == null ? c.str("areaCode") : str(r.get("cityCode"));
            int enlist = 0;
            if (u != null) {
                for (Map<String, Object> e : s.store.where("partnerEnlists", "userId", u.get("userId"))) {
                    if (str(e.get("cityCode")).isEmpty() || city.equals(str(e.get("cityCode")))) enlist = 1;
                }
            }
            return map("isEnlist", enlist);
        });
        // 首页发需求弹窗：区开了预约(bespeakOpen 10)才弹；该城市有预约活动时显示活动
        s.route("app/order/BespeakAppUserController/v3.7.0/getAppHomeBespeakShowOpen", c -> {
            Map<String, Object> r = s.store.area(c.str("areaCode"));
            boolean activity = false;
            for (Map<String, Object> a : s.store.where("activities", "kind", "bespeak")) activity |= s.store.inArea(a, c.str("areaCode"));
            return map("showOpen", r != null && num(r.get("bespeakOpen")) == OPEN ? OPEN : 20, "isEquelsCity", activity ? OPEN : 20);
        });
    }

    static Map<String, Object> area(BackendServer s, String code) {
        Map<String, Object> r = s.store.area(code);
        if (r == null) throw new BackendServer.Fail("暂不支持该地区");
        return r;
    }

    /** Whether the user signed up for the city of this area. */
    private static boolean isSign(BackendServer s, BackendServer.Call c, Map<String, Object> area) {
        Map<String, Object> u = c.optUser();
        if (u == null) return false;
        for (Map<String, Object> a : s.store.where("signApplies", "cityCode", area.get("cityCode"))) {
            if (str(a.get("userId")).equals(str(u.get("userId")))) return true;
        }
        return false;
    }

    private static Map<String, Object> cityItem(Map<String, Object> r) {
        return map("cityCode", r.get("areaCode"), "cityName", r.get("areaName"), "firstSpell", r.get("firstSpell"), "isOpen", r.get("isOpen"));
    }

    static double dist(Map<String, Object> r, double lat, double lng) {
        return Store.distance(num(r.get("lat")), num(r.get("lng")), lat, lng);
    }
}
