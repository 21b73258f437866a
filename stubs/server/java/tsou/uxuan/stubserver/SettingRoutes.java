/* Stand-in backend: feedback (kept with its images) and the partner application. */
package tsou.uxuan.stubserver;

import java.util.Map;

import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.str;

class SettingRoutes {

    static void register(final BackendServer s) {
        s.route("app/other/SelectAppFeedback/insertAppFeedback", c -> {
            Map<String, Object> u = c.optUser();
            String content = c.str("content").trim();
            if (content.isEmpty()) throw new BackendServer.Fail("请填写反馈内容");
            if (content.length() > 100) throw new BackendServer.Fail("反馈内容不能超过100字");
            s.store.table("feedbacks").add(map("id", s.store.newId(), "userId", u == null ? "" : u.get("userId"),
                    "feedbackType", c.str("feedbackType"), "content", content, "images", c.str("images"),
                    "phoneType", c.str("phoneType"), "phoneSysVersion", c.str("phoneSysVersion"), "createTime", Store.now()));
            return map();
        });
        // 合伙人报名：记在首页所在城市下(isEnlist 按它查)，并记下意向城市
        s.route("app/dataCenter/appPartnerEnlist/partnerEnlist", c -> {
            Map<String, Object> u = c.user();
            if (c.str("partnerName").trim().isEmpty()) throw new BackendServer.Fail("请填写姓名");
            if (!c.str("phone").trim().matches("1\\d{10}")) throw new BackendServer.Fail("请填写正确的手机号");
            Map<String, Object> city = s.store.area(c.str("intentionCityCode"));
            if (city == null) throw new BackendServer.Fail("请选择意向城市");
            Map<String, Object> home = s.store.area(c.str("areaCode"));
            s.store.table("partnerEnlists").add(map("id", s.store.newId(), "userId", u.get("userId"),
                    "cityCode", home == null ? c.str("areaCode") : str(home.get("cityCode")), "intentionCityCode", city.get("cityCode"),
                    "partnerName", c.str("partnerName").trim(), "phone", c.str("phone").trim(), "content", c.str("content"), "createTime", Store.now()));
            return map();
        });
    }
}
