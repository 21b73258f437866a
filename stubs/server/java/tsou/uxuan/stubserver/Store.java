/* Stand-in backend: the in-memory state of the API server's stand-in, seeded at start from
 * seed.json and seed-*.json (tables of rows), with the users and their tickets. */
package tsou.uxuan.stubserver;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private long nextId = 1000;

    /** Seeds from seed.json and every seed-*.json beside it (one file per area of the app). */
    @SuppressWarnings("unchecked")
    Store() {
        try {
            File dir = new File(Store.class.getResource("seed.json").toURI()).getParentFile();
            File[] files = dir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
            Arrays.sort(files);
            for (File f : files) {
                Map<String, Object> seed = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                for (Map.Entry<String, Object> e : seed.entrySet()) {
                    for (Object o : (List<Object>) e.getValue()) table(e.getKey()).add((Map<String, Object>) o);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table; an absent table is created empty. */
    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) return row;
        }
        return null;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public Map<String, Object> userByTicket(String ticket) {
        String id = tickets.get(ticket);
        return id == null ? null : find("users", "userId", id);
    }

    /** The user of this phone, created on first login. */
    public Map<String, Object> userByPhone(String phone) {
        Map<String, Object> u = find("users", "phone", phone);
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("userId", newId());
            u.put("phone", phone);
            u.put("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.put("headImg", "");
            u.put("sex", "");
            u.put("autograph", "");
            u.put("inviteCode", Long.toString(Long.parseLong((String) u.get("userId")) * 7919 + 100000, 36).toUpperCase());
            u.put("usable", 0.0);
            u.put("integral", 0L);
            u.put("isCreate", 1);
            table("users").add(u);
        }
        return u;
    }

    public String newTicket(Map<String, Object> user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tickets.put(t, String.valueOf(user.get("userId")));
        return t;
    }

    public void dropTicket(String ticket) {
        tickets.remove(ticket);
    }

    /** The rows whose field equals the value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) list.add(row);
        }
        return list;
    }

    /** The row of the areas table (a city or a district) with this code, or null. */
    public Map<String, Object> area(String code) {
        return find("areas", "areaCode", code);
    }

    /** Whether a row (shop, layout, activity...) lies in the district or city of this code; rows
     *  without an areaCode and cityCode lie everywhere. */
    public boolean inArea(Map<String, Object> row, String code) {
        String a = str(row.get("areaCode")), c = str(row.get("cityCode"));
        if (a.isEmpty() && c.isEmpty()) return true;
        // a row of a district lies in that district and in its city; a row of a city in the city
        // and in each of its districts
        if (!a.isEmpty()) return a.equals(code) || c.equals(code);
        Map<String, Object> area = area(code);
        return c.equals(area == null ? code : str(area.get("cityCode")));
    }

    /** The value of a row of the configs table, or the default. */
    public String config(String key, String def) {
        Map<String, Object> row = find("configs", "key", key);
        return row == null ? def : String.valueOf(row.get("value"));
    }

    public static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money amount as text with two decimals. */
    public static String money(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Distance in metres between two points (degrees). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    /** A seed path such as "img/a.png" made absolute on this server; absolute URLs stay. */
    public static String abs(BackendServer s, Object path) {
        String p = str(path);
        return p.isEmpty() || p.startsWith("http") ? p : s.baseUrl() + p;
    }

    public static String today() {
        return java.time.LocalDate.now().toString();
    }

    public static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** A new map with these keys of the row (absent keys left out). */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (row.containsKey(k)) m.put(k, row.get(k));
        return m;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
