/* Stand-in backend: the user's addresses: list (default first), add, edit, delete (one or more
 * ids, comma-joined), set the default, and the default one for an order. */
package tsou.uxuan.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class AddressRoutes {
    private static final String[] FIELDS = {"id", "linkman", "cellphone", "address", "gpsX", "gpsY", "isdefault", "addressType"};

    static void register(final BackendServer s) {
        s.route("app/address/getUserAddressList", c -> {
            List<Map<String, Object>> rows = addresses(s, c.user());
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) list.add(Store.pick(cast(o), FIELDS));
            return map("dataList", list, "totalPage", c.totalPage(rows));
        });
        s.route("app/address/getDefaultAddress", c -> {
            for (Map<String, Object> r : addresses(s, c.user())) {
                if (num(r.get("isdefault")) == 1) return Store.pick(r, FIELDS);
            }
            return map();
        });
        s.route("app/address/addUserAddress", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> r = map("id", s.store.newId(), "userId", u.get("userId"));
            fill(c, r);
            // 第一个地址即为默认地址
            r.put("isdefault", addresses(s, u).isEmpty() ? 1 : 0);
            s.store.table("addresses").add(r);
            return map("id", r.get("id"));
        });
        s.route("app/address/upUserAddress", c -> {
            fill(c, own(s, c.user(), c.str("id")));
            return map();
        });
        s.route("app/address/delUserAddress", c -> {
            Map<String, Object> u = c.user();
            boolean hadDefault = false;
            for (String id : c.str("addressId").split(",")) {
                Map<String, Object> r = own(s, u, id.trim());
                hadDefault |= num(r.get("isdefault")) == 1;
                s.store.table("addresses").remove(r);
            }
            // 删了默认地址时，剩下的第一个成为默认
            List<Map<String, Object>> rest = addresses(s, u);
            if (hadDefault && !rest.isEmpty()) rest.get(0).put("isdefault", 1);
            return map();
        });
        s.route("app/address/setDefaultAddress", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> r = own(s, u, c.str("addressId"));
            for (Map<String, Object> a : addresses(s, u)) a.put("isdefault", 0);
            r.put("isdefault", 1);
            return map();
        });
    }

    /** The user's addresses, the default first, then the newest. */
    static List<Map<String, Object>> addresses(BackendServer s, Map<String, Object> u) {
        List<Map<String, Object>> list = s.store.where("addresses", "userId", u.get("userId"));
        list.sort((a, b) -> num(a.get("isdefault")) != num(b.get("isdefault")) ? Double.compare(num(b.get("isdefault")), num(a.get("isdefault")))
                : Double.compare(num(b.get("id")), num(a.get("id"))));
        return list;
    }

    private static Map<String, Object> own(BackendServer s, Map<String, Object> u, String id) {
        for (Map<String, Object> r : addresses(s, u)) {
            if (str(r.get("id")).equals(id)) return r;
        }
        throw new BackendServer.Fail("地址不存在");
    }

    private static void fill(BackendServer.Call c, Map<String, Object> r) {
        if (c.str("linkman").trim().isEmpty()) throw new BackendServer.Fail("请填写联系人");
        if (!c.str("cellphone").trim().matches("1\\d{10}")) throw new BackendServer.Fail("请填写正确的手机号");
        if (c.str("address").replace(",", "").trim().isEmpty()) throw new BackendServer.Fail("请填写地址");
        r.put("linkman", c.str("linkman").trim());
        r.put("cellphone", c.str("cellphone").trim());
        r.put("address", c.str("address"));
        r.put("gpsX", c.str("gpsX"));
        r.put("gpsY", c.str("gpsY"));
        r.put("addressType", c.str("addressType"));
    }

}
