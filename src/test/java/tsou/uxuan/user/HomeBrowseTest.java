package tsou.uxuan.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and browsing shops and services (issue 6), from the app's start. */
public class HomeBrowseTest extends AppTestBase {

    /** The app started as by the launcher at this point (location allowed), the intro seen on an
     *  earlier run; the splash (the start issue's) hands on to the home screen. */
    private static AppHost start(boolean termsAgreed, double lat, double lng) {
        Utils.savePreferenceData("prefs_key_show_user_argument", !termsAgreed);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Utils.savePreferenceData("isStartVedio", false);
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", Context.MODE_PRIVATE).edit()
                .putString("lat", String.valueOf(lat)).putString("lng", String.valueOf(lng)).commit();
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        return AppHost.start();
    }

    /** The home tab in Jianggan after the terms were agreed on an earlier run, its pop-ups closed. */
    private static AppHost home() {
        AppHost host = start(true, 30.2966, 120.2192);
        while (host.dialog() != null) host.back();
        return host;
    }

    /** Clicks the text shown in the view of this id name (a list row's field). */
    private static void click(AppHost host, String idName, String text) {
        View v = find(host.dialog() != null ? host.dialog().getWindow().getDecorView() : host.top().getWindow().getDecorView(), idName, text);
        assertNotNull(idName + " " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle();
    }

    private static View find(View v, String idName, String text) {
        if (!v.isShown()) return null;
        if (idName.equals(AppHost.idName(v)) && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), idName, text);
            if (f != null) return f;
        }
        return null;
    }

    /** Whether the app called this path of the server since the log had this many lines. */
    private static boolean calledSince(int from, String path) {
        for (String line : server.log().subList(from, server.log().size())) if (line.startsWith(path + " ")) return true;
        return false;
    }

    private static int count(String table, String field, Object value) {
        synchronized (server.store) {
            return server.store.where(table, field, value).size();
        }
    }

    // 1, 2: a new user agrees to the terms; the located area's home and its pop-up chain
    @Test
    public void homeTabOfTheLocatedArea() {
        synchronized (server.store) {
            // pop-ups closed by earlier runs without a login were closed on another phone
            server.store.table("popupClosed").removeIf(r -> "".equals(r.get("userId")));
        }
        AppHost host = start(false, 30.2966, 120.2192);
        assertNotNull(host.find("同意并继续"));
        host.click("同意并继续");
        // the new-user red packet of the area; closing it by back is reported and the chain goes on
        assertTrue(host.text(), host.text().contains("新人通用券"));
        int from = server.log().size();
        host.back();
        assertTrue(calledSince(from, "app/doubleHundred/redpacket/updateCloseReceivesFrameApp"));
        assertTrue(host.text(), host.text().contains("本店服务满200元可用"));
        host.back();
        assertNull(host.dialog());
        String text = host.text();
        assertTrue(text, text.contains("江干区") && text.contains("家政保洁") && text.contains("洁净到家"));
        assertTrue(text, text.contains("日常保洁 2小时起") && text.contains("丝域养发馆(万象城店)"));
        assertFalse(text, text.contains("苏城到家保洁"));
    }

    @Test
    public void disagreeingToTheTermsLeaves() {
        AppHost host = start(false, 30.2966, 120.2192);
        host.click("不同意");
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    // 6: a shop from the home list, its comments and qualifications
    @Test
    public void shopDetailAndItsLists() {
        AppHost host = home();
        click(host, "homeItemShop_tv_title", "洁净家政服务中心");
        assertEquals(ShopDetailActivity.class, host.top().getClass());
        String text = host.text();
        assertTrue(text, text.contains("杭州市江干区天城路88号") && text.contains("用户评论(2)") && text.contains("阿姨很细心"));
        host.click("shopDetail_lineLayout_shopComment");
        assertEquals(MainPullListActivity.class, host.top().getClass());
        text = host.text();
        assertTrue(text, text.contains("全部评论") && text.contains("阿姨很细心，打扫得很干净") && text.contains("开荒保洁很到位"));
        host.back();
        host.click("shopDetail_lineLayout_qualification");
        assertTrue(host.text(), host.text().contains("资质许可"));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) host.find("mainPullList_recyclerView")).getAdapter().getItemCount());
    }
}
