/* Stand-in for the app's API server, which can't be had here: plain Java on the JDK's
 * com.sun.net.httpserver, state in memory (Store), seeded from seed.json. It binds 127.0.0.1 on
 * the port it is given (0 = a free port). Each app path answers the envelope
 * {status, showMessage, data}; a path that needs a user and gets no valid "ticket" header answers
 * status 401. Paths outside app/ are served as plain H5 pages; oss/ (and any PUT: the OSS SDK puts
 * the object key on the endpoint's root) stores and serves uploads. */
package tsou.uxuan.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** One app path: answers the data of the envelope, or throws Fail. */
    public interface Route {
        Object handle(Call call);
    }

    /** A refusal: status 0 with the message shown by the app. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** Thrown when a route needs a user and the ticket is missing or unknown. */
    static class NoUser extends RuntimeException {
    }

    /** The form of one request and the user its ticket names. */
    public class Call {
        public final String path;
        public final Map<String, String> form;
        final String ticket;

        Call(String path, Map<String, String> form, String ticket) {
            this.path = path;
            this.form = form;
            this.ticket = ticket;
        }

        public String str(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        public long num(String key, long def) {
            try {
                return Long.parseLong(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String key, double def) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user of the ticket; a 401 when there is none. */
        public Map<String, Object> user() {
            Map<String, Object> u = optUser();
            if (u == null) throw new NoUser();
            return u;
        }

        public Map<String, Object> optUser() {
            return ticket == null ? null : store.userByTicket(ticket);
        }

        /** The page of a list by "page" (from 1) and "pageSize". */
        public List<Object> page(List<?> all) {
            int page = (int) Math.max(1, num("page", 1));
            int size = (int) Math.max(1, num("pageSize", 10));
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)));
        }

        public int totalPage(List<?> all) {
            int size = (int) Math.max(1, num("pageSize", 10));
            return (all.size() + size - 1) / size;
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer() {
        store = new Store();
        AccountRoutes.register(this);
        StartRoutes.register(this);
        HomeRoutes.register(this);
        MineRoutes.register(this);
        CommunityRoutes.register(this);
        BrowseRoutes.register(this);
        SearchRoutes.register(this);
        OrderRoutes.register(this);
        DemandRoutes.register(this);
        WalletRoutes.register(this);
        AddressRoutes.register(this);
        SettingRoutes.register(this);
        MessageRoutes.register(this);
    }

    /** The merchant's side of orders (accept, ship, refund answers), as a test or the operator triggers it. */
    public OrderRoutes.Merchant merchant() {
        return new OrderRoutes.Merchant(this);
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The SMS gateway's stand-in: the code sent last to this phone. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    void sendSms(String phone, String code) {
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": " + code);
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public List<String> log() {
        return log;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // 按请求行取路径：OSS SDK 对 IP endpoint 发 "//key"，getPath() 会把 key 的第一段当主机
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath() == null ? "" : ex.getRequestURI().toString().replaceFirst("[?#].*$", ""), "UTF-8").replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("oss/") || "PUT".equals(ex.getRequestMethod()) || objects.containsKey(path)) {
                oss(ex, path, body);
                return;
            }
            Route r = routes.get(path);
            if (r == null && path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
                send(ex, 200, "image/png", placeholderImage(path));
                return;
            }
            if (r == null && !path.startsWith("app/")) {
                String html = "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            Map<String, Object> env = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    if (r == null) throw new Fail("接口不存在: " + path);
                    Object data = r.handle(new Call(path, form, ex.getRequestHeaders().getFirst("ticket")));
                    env.put("status", 1);
                    env.put("showMessage", "成功");
                    env.put("data", data);
                } catch (NoUser e) {
                    env.put("status", 401);
                    env.put("showMessage", "登录已失效，请重新登录");
                } catch (Fail e) {
                    env.put("status", 0);
                    env.put("showMessage", e.getMessage());
                }
            }
            log(path + " " + form + " -> " + env.get("status"));
            send(ex, 200, "application/json; charset=utf-8", Json.write(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** OSS uploads: a PUT stores the object, a GET serves it back. */
    private void oss(HttpExchange ex, String path, byte[] body) throws IOException {
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            objects.put(path, body);
            log("OSS stored " + path + " (" + body.length + " bytes)");
            // The ETag here is the hex of Arrays.hashCode of the body, unlike OSS, whose ETag for
            // an object stored by a plain PUT is the MD5 of its content, so a client that compares
            // the two will not see them match.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", String.valueOf(System.nanoTime()));
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] o = objects.get(path);
            // A key that was never stored answers 404 with an empty body, unlike OSS, which
            // answers a missing object with an XML error body whose code is NoSuchKey.
            send(ex, o == null ? 404 : 200, "application/octet-stream", o == null ? new byte[0] : o);
        }
    }

    /** The seed's pictures: a plain placeholder, one solid colour per path. */
    private static byte[] placeholderImage(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The stored upload under this path, or null. */
    public byte[] object(String path) {
        return objects.get(path.replaceFirst("^/+", ""));
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                m.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // 不是表单：忽略
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
        ex.close();
    }

    /** Runs the stand-in alone: java ... BackendServer [port] */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
