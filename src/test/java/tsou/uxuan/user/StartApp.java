/*
 * An interactive harness. It starts the app under Robolectric against the test server, then reads
 * commands from standard input one line at a time. The first word of each line picks the action on
 * the current AppHost or on the server's merchant side. After every line, settle() lets pending
 * work run and the screen is printed again. It is written as a @Test so that it runs inside the
 * Robolectric runner, and it ends on quit or at the end of input.
 */
package tsou.uxuan.user;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command (README): the backend stand-in on 127.0.0.1, then the app as Android runs
 * it, driven by typed commands: show, click NAME|TEXT, type NAME TEXT, enter NAME (the keyboard's
 * action key), scroll NAME|TEXT (the list or scroll view named, or the one holding that view, moves
 * on by one screen: the next rows are laid out), marker N (taps the map's Nth marker where the map
 * draws it), hold NAME|TEXT (a long press), back, allow or deny (the system's permission dialog), sms PHONE (the code the
 * server sent), restart (the app's process ends and the launcher starts it again: a later run
 * with the same files and server), pick (the system's picker, camera or crop screen the app
 * opened answers with a picture), merchant accept|ship ORDER, merchant refund|platform ORDER
 * yes|no, merchant quote DEMAND ARTIFICER PRICE (the stand-in's merchant side), quit. The phone's storage is mounted and uploads go to the
 * stand-in's OSS. The screen is a phone's (360x740dp). Not a test: surefire leaves it out.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in at " + server.baseUrl());
        // Marks external storage as mounted, so pages that save or pick files do not fail on
        // missing storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Points the app's OSS endpoint at the local server's port, so uploads land on the test
        // server.
        tsou.uxuan.user.util.Utils.savePreferenceData(tsou.uxuan.user.oss.MImageService.PREFS_KEY_OSS_ENDPOINT, "http://127.0.0.1:" + server.port());
        AppHost host = AppHost.start();
        System.out.print(host.screen());
        // The input is read as UTF-8, so typed Chinese labels match the text of the views.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            // With a limit of 3, the rest of the line stays as one word. For example, "type name
            // hello world" gives ["type", "name", "hello world"], so typed text can contain
            // spaces.
            String[] words = line.trim().split("\\s+", 3);
            String cmd = words[0];
            if ("quit".equals(cmd)) {
                break;
            } else if ("click".equals(cmd) && words.length > 1) {
                // Takes everything after the six characters of "click " on the trimmed line, so a
                // label with spaces is matched whole.
                String what = line.trim().substring(6).trim();
                if (!host.click(what)) System.out.println("no view " + what);
            } else if ("type".equals(cmd) && words.length > 1) {
                if (!host.type(words[1], words.length > 2 ? words[2] : "")) System.out.println("no edit field " + words[1]);
            } else if ("enter".equals(cmd) && words.length > 1) {
                if (!host.enter(words[1])) System.out.println("no edit field " + words[1]);
            } else if ("scroll".equals(cmd) && words.length > 1) {
                // The seven characters of "scroll " are cut off, the same way click is handled.
                String what = line.trim().substring(7).trim();
                if (!host.scroll(what)) System.out.println("nothing scrolls at " + what);
            } else if ("hold".equals(cmd) && words.length > 1) {
                android.view.View v = host.find(line.trim().substring(5).trim());
                while (v != null && !v.isLongClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
                if (v == null || !v.performLongClick()) System.out.println("nothing takes a long press at " + words[1]);
            } else if ("marker".equals(cmd) && words.length > 1) {
                tapMarker(host, Integer.parseInt(words[1]));
            } else if ("allow".equals(cmd) || "deny".equals(cmd)) {
                host.answerPermissions("allow".equals(cmd));
            } else if ("restart".equals(cmd)) {
                // restart returns a new host. The old one must not be used after this.
                host = AppHost.restart();
            } else if ("pick".equals(cmd)) {
                if (!host.answerPicture()) System.out.println("no picture asked for");
            } else if ("merchant".equals(cmd) && words.length > 2) {
                // The third word holds all the remaining arguments, so it is split again here.
                merchant(words[1], words[2].split("\\s+"));
            } else if ("back".equals(cmd)) {
                host.back();
            } else if ("sms".equals(cmd) && words.length > 1) {
                System.out.println("code sent to " + words[1] + ": " + server.lastSmsCode(words[1]));
            } else if (!"show".equals(cmd) && !cmd.isEmpty()) {
                System.out.println("commands: show, click NAME|TEXT, type NAME TEXT, enter NAME, scroll NAME, marker N, hold NAME, back, allow, deny, sms PHONE, restart, pick, merchant ..., quit");
            }
            // Runs on every pass, including after a failed command, so the printed screen always
            // reflects pending work.
            host.settle();
            System.out.print(host.screen());
            System.out.print("> ");
            System.out.flush();
        }
    }

    /** Taps the Nth (from 1) marker of the map on the screen where the map draws it. */
    private static void tapMarker(AppHost host, int n) throws ReflectiveOperationException {
        // Searches the top window's view tree for a map view. With no activity on top, map stays
        // null and no markers are found.
        com.baidu.mapapi.map.MapView map = host.top() == null ? null : find(host.top().getWindow().getDecorView(), com.baidu.mapapi.map.MapView.class);
        java.util.List<com.baidu.mapapi.map.Marker> markers = new java.util.ArrayList<>();
        if (map != null) {
            // The markers are read from BaiduMap's private overlay list, in its stored order. N
            // counts only the Marker entries in that list.
            java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("mOverlays");
            overlays.setAccessible(true);
            for (Object o : (java.util.List<?>) overlays.get(map.getMap())) {
                if (o instanceof com.baidu.mapapi.map.Marker) markers.add((com.baidu.mapapi.map.Marker) o);
            }
        }
        // N counts from 1. An out-of-range N, or a screen with no map, prints how many markers
        // there are and taps nothing.
        if (n < 1 || n > markers.size()) {
            System.out.println("no marker " + n + " (the map shows " + markers.size() + ")");
            return;
        }
        // The private toScreen method converts the marker's LatLng to a pixel point, which the
        // code reads as p[0] for x and p[1] for y.
        java.lang.reflect.Method toScreen = com.baidu.mapapi.map.BaiduMap.class.getDeclaredMethod("toScreen", com.baidu.mapapi.model.LatLng.class);
        toScreen.setAccessible(true);
        float[] p = (float[]) toScreen.invoke(map.getMap(), markers.get(n - 1).getPosition());
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make a tap that the map handles as on a
        // real screen.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, p[0], p[1], 0));
    }

    /**
     * A depth-first search in child order that checks the view itself before its children, so the
     * first match nearest the root wins.
     */
    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The stand-in's merchant side, as its operator triggers it. */
    private static void merchant(String step, String[] args) {
        tsou.uxuan.stubserver.OrderRoutes.Merchant merchant = server.merchant();
        try {
            if ("accept".equals(step)) {
                merchant.accept(args[0]);
            } else if ("ship".equals(step)) {
                merchant.ship(args[0]);
            } else if ("refund".equals(step) && args.length > 1) {
                merchant.answerRefund(args[0], "yes".equals(args[1]));
            } else if ("platform".equals(step) && args.length > 1) {
                merchant.platformRefund(args[0], "yes".equals(args[1]));
            } else if ("quote".equals(step) && args.length > 2) {
                merchant.quote(args[0], args[1], Double.parseDouble(args[2]));
            } else {
                System.out.println("merchant accept|ship ORDER, merchant refund|platform ORDER yes|no, merchant quote DEMAND ARTIFICER PRICE");
            }
        } catch (RuntimeException e) {
            System.out.println(e.getMessage());
        }
    }
}
