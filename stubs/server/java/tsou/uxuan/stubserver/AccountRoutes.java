/* Stand-in backend: log in by SMS code or by a third-party account, log out, the user's profile,
 * phone rebinding, third-party bindings, invite code, pay password check, push device and IM token. */
package tsou.uxuan.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.str;

class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final BackendServer s) {
        BackendServer.Route sendRegCode = c -> {
            String phone = c.str("userName").isEmpty() ? c.str("username") : c.str("userName");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("请输入正确的手机号");
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            s.sendSms(phone, code);
            // "code" is the single code the app sends back with the login
            String single = s.store.newId();
            s.store.table("singleCodes").add(map("phone", phone, "code", single, "regCode", code));
            return map("code", single);
        };
        s.route("app/appUser/user/sendRegCode", sendRegCode);
        s.route("app/user/2.0/sendRegCode", sendRegCode);
        s.route("app/appUser/user/loginRegCode", c -> {
            String phone = c.str("userName");
            checkCode(s, phone, c.str("regCode"));
            Map<String, Object> u = s.store.userByPhone(phone);
            Map<String, Object> data = map("userName", u.get("phone"), "nickName", u.get("nickName"), "headImg", u.get("headImg"),
                    "userId", u.get("userId"), "ticket", s.store.newTicket(u), "isCreate", u.get("isCreate"));
            u.put("isCreate", 0);
            return data;
        });
        s.route("app/user/2.0/logout", c -> {
            c.user();
            s.store.dropTicket(c.ticket);
            return map();
        });
        s.route("app/user/2.0/checkRegCode", c -> {
            checkCode(s, c.str("username"), c.str("regCode"));
            return map();
        });
        s.route("app/user/2.0/reBind", c -> {
            Map<String, Object> u = c.user();
            String phone = c.str("phone");
            checkCode(s, phone, c.str("regCode"));
            Map<String, Object> other = s.store.find("users", "phone", phone);
            if (other != null && other != u) throw new BackendServer.Fail("该手机号已绑定其他账号");
            u.put("phone", phone);
            return map();
        });

        // 第三方登录：已绑定直接登录(status 1)，未绑定记下授权信息等绑定手机(status 0)
        s.route("app/user/2.0/checkThreeLoginInfo", c -> {
            Map<String, Object> three = s.store.find("threeAccounts", "uid", c.str("uid"));
            if (three != null) {
                Map<String, Object> data = threeLogin(s, s.store.find("users", "userId", three.get("user_id")));
                data.put("status", 1);
                return data;
            }
            s.store.table("threePending").removeIf(r -> c.str("uid").equals(r.get("uid")));
            s.store.table("threePending").add(map("uid", c.str("uid"), "three_type", c.num("type", 1),
                    "name", c.str("name"), "iconurl", c.str("iconurl"), "gender", c.str("gender")));
            return map("status", 0);
        });
        s.route("app/user/2.0/checkThreeLoginMobile", c -> {
            String phone = c.str("username");
            checkCode(s, phone, c.str("regCode"));
            Map<String, Object> pending = s.store.find("threePending", "uid", c.str("uid"));
            Map<String, Object> three = s.store.find("threeAccounts", "uid", c.str("uid"));
            if (pending == null && three == null) throw new BackendServer.Fail("授权信息已失效，请重新授权");
            Map<String, Object> u = s.store.userByPhone(phone);
            if (three == null) {
                if (Store.num(u.get("isCreate")) == 1) {
                    if (!str(pending.get("name")).isEmpty()) u.put("nickName", pending.get("name"));
                    u.put("headImg", pending.get("iconurl"));
                }
                bindThree(s, u, pending.get("three_type"), c.str("uid"), pending.get("name"));
            }
            s.store.table("threePending").remove(pending);
            Map<String, Object> data = threeLogin(s, u);
            data.put("status", 1);
            return data;
        });
        s.route("app/user/2.0/bindThreeUserList", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : s.store.where("threeAccounts", "user_id", c.user().get("userId"))) {
                list.add(Store.pick(r, "id", "user_id", "user_three_id", "three_type", "name"));
            }
            return list;
        });
        s.route("app/user/2.0/bindThreeUser", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> three = s.store.find("threeAccounts", "uid", c.str("uid"));
            if (three != null && !str(three.get("user_id")).equals(str(u.get("userId")))) {
                throw new BackendServer.Fail("该账号已绑定其他用户");
            }
            bindThree(s, u, c.num("type", 1), c.str("uid"), c.str("name"));
            return map();
        });
        s.route("app/user/2.0/unBindThreeUser", c -> {
            Map<String, Object> u = c.user();
            s.store.table("threeAccounts").removeIf(r -> str(r.get("user_id")).equals(str(u.get("userId")))
                    && str(r.get("three_type")).equals(c.str("type")));
            return map();
        });

        s.route("app/user/2.0/getUserInfo", c -> {
            Map<String, Object> u = c.user();
            return map("userInfo", map("head_img", u.get("headImg"), "name", u.get("nickName"), "sex", u.get("sex"),
                    "phone", u.get("phone"), "autograph", u.get("autograph"), "username", u.get("phone")));
        });
        s.route("app/user/2.0/editUserInfo", c -> {
            Map<String, Object> u = c.user();
            if (c.form.containsKey("name")) {
                if (c.str("name").trim().isEmpty()) throw new BackendServer.Fail("请输入姓名");
                u.put("nickName", c.str("name").trim());
            }
            if (c.form.containsKey("sex")) u.put("sex", c.str("sex"));
            if (c.form.containsKey("headUrl")) u.put("headImg", c.str("headUrl"));
            if (c.form.containsKey("autograph")) u.put("autograph", c.str("autograph"));
            return map();
        });
        s.route("app/appUser/user/updateUserInvited", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> inviter = null;
            for (Map<String, Object> r : s.store.table("users")) {
                if (str(r.get("inviteCode")).equalsIgnoreCase(c.str("inviteCode").trim())) inviter = r;
            }
            if (inviter == null) throw new BackendServer.Fail("邀请码不存在");
            if (inviter == u) throw new BackendServer.Fail("不能填写自己的邀请码");
            if (!str(u.get("invitedBy")).isEmpty()) throw new BackendServer.Fail("您已填写过邀请码");
            u.put("invitedBy", inviter.get("userId"));
            s.store.table("invites").add(map("userId", inviter.get("userId"), "inviteeId", u.get("userId"), "createTime", Store.now()));
            return map();
        });
        // 支付密码按 app 加密后的文本保存和比较
        s.route("app/PayPassword/chackPayPassword", c -> {
            Map<String, Object> u = c.user();
            if (str(u.get("payPassword")).isEmpty()) throw new BackendServer.Fail("请先设置支付密码");
            if (!str(u.get("payPassword")).trim().equals(c.str("payPassword").trim())) throw new BackendServer.Fail("支付密码错误");
            return map();
        });

        s.route("msg/push/bindDevice", c -> {
            Map<String, Object> u = c.user();
            s.store.table("devices").removeIf(r -> str(r.get("userId")).equals(str(u.get("userId"))));
            s.store.table("devices").add(map("userId", u.get("userId"), "clientId", c.str("clientId"),
                    "cidType", c.str("cidType"), "osName", c.str("osName")));
            return map();
        });
        s.route("app/im/appUserIm/getUserToken", c -> {
            Map<String, Object> u = c.user();
            if (str(u.get("imToken")).isEmpty()) u.put("imToken", "im" + u.get("userId") + "_" + java.util.UUID.randomUUID().toString().replace("-", ""));
            return map("token", u.get("imToken"), "userId", u.get("userId"));
        });
        // 用户给商家发过消息：记下会话的商家
        s.route("app/qt360/v3.7.0/getShopForSendMessage", c -> {
            Map<String, Object> u = c.optUser();
            if (u != null && s.store.find("shops", "shopId", c.str("shopId")) != null) {
                s.store.table("chatShops").removeIf(r -> str(r.get("userId")).equals(str(u.get("userId"))) && c.str("shopId").equals(str(r.get("shopId"))));
                s.store.table("chatShops").add(map("userId", u.get("userId"), "shopId", c.str("shopId"), "time", Store.now()));
            }
            return map();
        });
    }

    private static void checkCode(BackendServer s, String phone, String regCode) {
        if (regCode.isEmpty() || !regCode.equals(s.lastSmsCode(phone))) throw new BackendServer.Fail("验证码错误");
    }

    private static void bindThree(BackendServer s, Map<String, Object> u, Object type, String uid, Object name) {
        s.store.table("threeAccounts").removeIf(r -> str(r.get("user_id")).equals(str(u.get("userId")))
                && str(r.get("three_type")).equals(str(type)));
        String id = s.store.newId();
        s.store.table("threeAccounts").add(map("id", Long.valueOf(id), "user_id", Long.valueOf(str(u.get("userId"))),
                "user_three_id", Long.valueOf(id), "three_type", type, "uid", uid, "name", name));
    }

    /** The third-party login answer (its keys are lower case). */
    private static Map<String, Object> threeLogin(BackendServer s, Map<String, Object> u) {
        Map<String, Object> data = map("username", u.get("phone"), "nickname", u.get("nickName"), "headImg", u.get("headImg"),
                "userId", u.get("userId"), "ticket", s.store.newTicket(u), "isCreate", u.get("isCreate"));
        u.put("isCreate", 0);
        return data;
    }
}
