/*
 * Starts the whole app as the launcher would, then walks the home tab and the shop, service,
 * brand, category, filter and area screens against the stub server. start seeds the preferences,
 * the saved area, the permissions and a stored location, then launches MainActivity with a cleared
 * task and keeps the resulting AppHost in mHost. Tests find views by id name and shown text, save
 * the server log size before an action and read only the lines after it, and check store rows
 * under the store's lock. The @After hook finishes every activity, so requests in flight and
 * EventBus listeners end within the test that made them.
 */
package tsou.uxuan.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and browsing shops and services, from the app's start. */
public class HomeBrowseTest extends AppTestBase {

    /**
     * Host of the latest start, settled once more after the app exits. It is null when a test
     * never started the app.
     */
    private AppHost mHost;

    /** The app is closed at the end: calls in flight and app-wide listeners (event bus) of its
     *  screens end in this test, not in the next one's. */
    @After
    public void closeApp() {
        // Settling first lets pending work finish before appExit closes the screens. The host is
        // settled again afterwards so that the teardown the exit starts also runs within this
        // test.
        settle();
        tsou.uxuan.user.util.ActivityManagerUtil.getInstance().appExit(null);
        if (mHost != null) mHost.settle();
    }

    /** The app started as by the launcher at this point (location allowed), the intro seen on an
     *  earlier run; the splash (tested by StartAndMainTest) hands on to the home screen. */
    private AppHost start(boolean termsAgreed, double lat, double lng) {
        // Uses the same district the coordinates locate to, so these starts see no offer to switch
        // area, unlike offerToSwitchToTheLocatedArea.
        return start(termsAgreed, "江干区", "330104", lat, lng);
    }

    /** As above, the home area of an earlier run being this district of Hangzhou. */
    private AppHost start(boolean termsAgreed, String areaName, String areaCode, double lat, double lng) {
        // The preference says whether the terms dialog should show, hence the negation of
        // termsAgreed.
        Utils.savePreferenceData("prefs_key_show_user_argument", !termsAgreed);
        // Saved through the app's database helper as the home area of an earlier run.
        tsou.uxuan.user.database.ApplicationRealmHelper.getInstance().saveGpsArea(
                new tsou.uxuan.user.bean.CheckGpsToAreaBean(0, 10, areaName, areaCode, "杭州市", "330100", 3));
        // Location permissions are granted up front so no permission prompt interrupts the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // false here matches the documented state that the intro was seen on an earlier run.
        Utils.savePreferenceData("isStartVedio", false);
        // The coordinates are stored as strings; commit writes them synchronously, so they are in
        // place before the launch below.
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", Context.MODE_PRIVATE).edit()
                .putString("lat", String.valueOf(lat)).putString("lng", String.valueOf(lng)).commit();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // drops any activity left by an earlier start in the same test.
        app.startActivity(new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Also kept in mHost so closeApp can settle this host after the exit.
        return mHost = AppHost.start();
    }

    /** The home tab in Jianggan after the terms were agreed on an earlier run, its pop-ups closed. */
    private AppHost home() {
        AppHost host = start(true, 30.2966, 120.2192);
        // Backs out of at most five startup dialogs; the cap ends the loop even if a dialog
        // ignores back.
        for (int i = 0; i < 5 && host.dialog() != null; i++) host.back();
        return host;
    }

    /** Clicks the text shown in the view of this id name (a list row's field). */
    private static void click(AppHost host, String idName, String text) {
        // Searches the dialog's window while one is showing, otherwise the top activity's, so a
        // row hidden behind a dialog is never clicked.
        View v = find(host.dialog() != null ? host.dialog().getWindow().getDecorView() : host.top().getWindow().getDecorView(), idName, text);
        assertNotNull(idName + " " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle();
    }

    private static void tapAt(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart form a tap, so the view's own touch
        // handling decides which child is hit, unlike performClick on one chosen child.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View find(View v, String idName, String text) {
        // Hidden views and their whole subtrees are skipped, so only what a user could see is
        // matched. The search is depth-first and returns the first match in child order;
        // contentEquals compares the text's characters, so styled text matches too.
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
        // A path that contains a space is matched as given, together with its argument part. A
        // bare path gets a trailing space added, so "app/other/sign/insertSignApply" matches its
        // own calls but not a longer path that starts with it.
        for (String line : server.log().subList(from, server.log().size())) if (line.startsWith(path.contains(" ") ? path : path + " ")) return true;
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
        // a new user: no login from an earlier test of the same run
        tsou.uxuan.user.config.StaticConstant.UserLoginBean = null;
        // The store is shared by every test in the run, so the changes are made under its lock and
        // bespeakOpen is put back in finally.
        synchronized (server.store) {
            // pop-ups closed by earlier runs without a login were closed on another phone
            server.store.table("popupClosed").removeIf(r -> "".equals(r.get("userId")));
            // here the district takes bookings
            server.store.area("330104").put("bespeakOpen", 10);
        }
        try {
            AppHost host = start(false, 30.2966, 120.2192);
            assertNotNull(host.find("同意并继续"));
            host.click("同意并继续");
            // the new-user red packet of the area; closing it by back is reported and the chain goes on
            assertTrue(host.text(), host.text().contains("新人通用券"));
            // Saving the log size before each back lets calledSince look only at the requests
            // caused by that back.
            int from = server.log().size();
            host.back();
            assertTrue(calledSince(from, "app/doubleHundred/redpacket/updateCloseReceivesFrameApp"));
            assertTrue(host.text(), host.text().contains("本店服务满200元可用"));
            from = server.log().size();
            host.back();
            // The expected line includes the start of the argument map, so the parameter sent with
            // this close is checked as well.
            assertTrue(calledSince(from, "app/doubleHundred/shopcoupon/selectShopCouponIsPopup {closePopup=1"));
            // the district's bookings: the demand dialog ends the chain
            assertNotNull(host.find("mainHome_send_ll_demand"));
            host.back();
            // No dialog left means the chain of startup pop-ups has ended.
            assertNull(host.dialog());
            // the city's share-out red packet activity has its icon
            assertNotNull(host.find("homeMain_redPackageLevel"));
            String text = host.text();
            assertTrue(text, text.contains("江干区") && text.contains("家政保洁") && text.contains("洁净到家"));
            assertTrue(text, text.contains("日常保洁 2小时起") && text.contains("丝域养发馆(万象城店)"));
            assertFalse(text, text.contains("苏城到家保洁"));
            // 专题推荐: the seeded topic is drawn and opens its page
            host.click("夏日清凉专题");
            // The topic opens in WebViewShowActivity.
            assertEquals(WebViewShowActivity.class, host.top().getClass());
        } finally {
            synchronized (server.store) {
                // Restored whether the test passed or failed, because later tests read the same
                // area row.
                server.store.area("330104").put("bespeakOpen", 20);
            }
        }
    }

    // 2: a logged-in user's start: an update offered and put off, the day's gold, the area's shop
    // coupons taken at one tap; a forced update can't be put off
    @Test
    public void startUpChainOfALoggedInUser() {
        // The user id is kept to count this user's coupon rows below.
        String userId = loggedInAs("13900139002").getUserId();
        // A release of versionNum 60 that the app must offer as newer; isforceUpgrade 0 lets it be
        // put off. The map is kept so it can be changed later in the test and removed in finally.
        Map<String, Object> release = tsou.uxuan.stubserver.Store.map("id", 2, "appMdf", "YOUR_APP_MDF", "type", "android",
                "downurl", "download/app.apk", "versionNum", 60, "versionName", "4.0.0", "upgradeDetail", "", "isforceUpgrade", 0);
        synchronized (server.store) {
            server.store.table("appVersions").add(release);
        }
        try {
            AppHost host = start(true, 30.2966, 120.2192);
            // The day's check-in toast is the last one shown once the start has settled.
            assertEquals("签到成功，获得10金币", AppHost.lastToast());
            assertTrue(host.text(), host.text().contains("检测到最新版本（V4.0.0）是否立即更新？"));
            host.click("以后再说");
            // the new-user red packet (taken by this user as it shows), then the shop coupons
            assertTrue(host.text(), host.text().contains("新人通用券"));
            host.back();
            // One tap takes the area's shop coupons, and the same button then changes to the
            // shop-list action.
            host.click("dialogPushShopRedpackage_roundTv_submit");
            assertEquals("查看活动店铺", ((TextView) host.find("dialogPushShopRedpackage_roundTv_submit")).getText().toString());
            // Four rows for this user after the red packet was taken and the single tap.
            assertEquals(4, count("userCoupons", "userId", userId));
            // The app is closed and started again. release is the same map that sits in the table,
            // so the put below changes the stored row that the next start reads.
            closeApp();
            release.put("isforceUpgrade", 1);
            host = start(true, 30.2966, 120.2192);
            host.back();
            // The forced update gives no way to put it off, only this message.
            assertTrue(host.text(), host.text().contains("您必须更新到最新版本才能继续使用哦"));
            // the version dialog is kept app-wide: closed here for the next tests
            host.dialog().dismiss();
        } finally {
            synchronized (server.store) {
                // Removed even on failure so the release is not offered in later tests.
                server.store.table("appVersions").remove(release);
            }
        }
    }

    // 1: the home layout of the last run shows while the server can't be reached
    @Test
    public void homeLayoutOfTheLastRunWhenOffline() {
        // A first start while the server is reachable gives the app a home layout to keep.
        home();
        closeApp();
        // Points the base URL at a local port the test expects to be unreachable, so every request
        // of the next start fails.
        Utils.savePreferenceData(tsou.uxuan.user.util.YXPreference.Key_BASE_URL, "http://127.0.0.1:9/");
        AppHost host = start(true, 30.2966, 120.2192);
        // The trade row must still be drawn from what the first start kept.
        assertNotNull(host.text(), find(host.top().getWindow().getDecorView(), "homeTrade_tv", "家政保洁"));
    }

    // 1: located away from the home area of the last run: the offer to switch to it
    @Test
    public void offerToSwitchToTheLocatedArea() {
        // The saved home area is a different district from the located one, which is what makes
        // the app offer the switch.
        AppHost host = start(true, "上城区", "330102", 30.2966, 120.2192);
        assertTrue(host.text(), host.text().contains("系统定位到您在江干区,是否切换到定位位置?"));
        // bt_right accepts, and the title then shows the located district.
        host.click("bt_right");
        assertEquals("江干区", ((TextView) host.find("baseHome_titleTvCicy")).getText().toString());
    }

    // 1: the drawn title on a phone: the city, the search bar with its hint and the bell side by
    // side; a tap on the search bar opens the search, not the messages
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void homeTitleShowsCitySearchAndBell() {
        AppHost host = home();
        View city = host.find("baseHome_titleTvCicy"), search = host.find("baseHome_titleLlSearch"), bell = host.find("baseHome_rl_message");
        View hint = ((ViewGroup) search).getChildAt(0);
        // The city has text and ends before the search bar, the hint fits inside the bar's width,
        // and the bar ends before the bell. On failure the message shows the four edges.
        assertTrue(city.getRight() + " " + search.getLeft() + " " + search.getRight() + " " + bell.getLeft(), ((TextView) city).length() > 0
                && city.getRight() <= search.getLeft() && hint.getRight() <= search.getWidth() && search.getRight() <= bell.getLeft());
        // The tap goes to the title layout at the bar's centre, worked out from its left, top,
        // width and height, so whichever view the title hands the touch to decides what opens.
        tapAt(host.find("baseHome_title_Rl"), search.getLeft() + search.getWidth() / 2f, search.getTop() + search.getHeight() / 2f);
        host.settle();
        assertEquals(GlobalSearchActivity.class, host.top().getClass());
    }

    @Test
    public void disagreeingToTheTermsLeaves() {
        AppHost host = start(false, 30.2966, 120.2192);
        host.click("不同意");
        // After the refusal the app may already be gone or be finishing.
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    // 6: a shop from the home list, its comments and qualifications
    @Test
    public void shopDetailAndItsLists() {
        AppHost host = home();
        // The shop is opened from its title in the home list.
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
        // Two qualification items are expected in the list.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) host.find("mainPullList_recyclerView")).getAdapter().getItemCount());
    }

    // 1, 6: another district with more shops than the home lists: the "more" list of nearby
    // shops, paged, reaches the farthest one; the nearest one's services go past the three its
    // page shows
    @Test
    public void moreNearbyShopsAndAllServicesOfAShop() {
        AppHost host = home();
        // The district is switched through the city title.
        host.click("baseHome_titleTvCicy");
        host.click("下城区");
        // The district's nearest shop is on the home list, and the farthest one is not.
        assertNotNull(find(host.top().getWindow().getDecorView(), "homeItemShop_tv_title", "武林搬家"));
        assertFalse(host.text(), host.text().contains("胜利河搬家"));
        host.click("查看更多商家");
        assertEquals(MainPullListActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("附近商家") && host.text().contains("武林搬家"));
        // a page of fifteen; pulled up at its end, the next page: the sixteenth, farthest shop
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) host.find("mainPullList_recyclerView");
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolls to the last item of the first page so that the pull below starts from the end of
        // the list.
        list.scrollToPosition(14);
        host.settle();
        View pull = host.find("mainPullList_smartRefreshLayout");
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from y 400 up to y 100 over 200 ms pulls the list up past its end, which loads
        // the next page.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        host.settle();
        // Sixteen rows: the second page adds the one remaining shop.
        assertEquals(16, list.getAdapter().getItemCount());
        list.scrollToPosition(15);
        host.settle();
        assertTrue(host.text(), host.text().contains("胜利河搬家"));
        // back home, where the district's pop-ups came meanwhile
        host.top().onBackPressed();
        host.settle();
        // Same dialog loop as in home: pop-ups of the new district may be waiting on the home tab.
        for (int i = 0; i < 5 && host.dialog() != null; i++) host.back();
        click(host, "homeItemShop_tv_title", "武林搬家");
        assertEquals(ShopDetailActivity.class, host.top().getClass());
        // The shop page counts four services but leaves this one out, so it can only be reached
        // through the full list.
        assertTrue(host.text(), host.text().contains("服务项目(4)") && !host.text().contains("空调拆装搬运"));
        host.click("shopDetail_lineLayout_service");
        assertEquals(MainPullListActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("全部服务") && host.text().contains("居民搬家 面包车"));
        list = (android.support.v7.widget.RecyclerView) host.find("mainPullList_recyclerView");
        // Scrolls to the fourth row so that it is laid out and can be found.
        list.scrollToPosition(3);
        host.settle();
        click(host, "item_server_title", "空调拆装搬运");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("柜机"));
    }

    /** The screen the app asked Android to open last, left unopened (no app of this machine takes it). */
    private static Intent clickAndTakeStarted(AppHost host, String idName) {
        // Runs settle after the click, then peekNextStartedActivity reads the intent Robolectric
        // recorded without removing it. If nothing was started, it gives null and the callers'
        // reads throw.
        host.find(idName).performClick();
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps the banner's page on show; the picture viewer it opens. */
    private static android.widget.PopupWindow tapBanner(AppHost host, String idName) {
        android.support.v4.view.ViewPager pager = firstPager(host.find(idName));
        // Taking the current item modulo the child count keeps the index within the children the
        // pager holds, since a looping banner's item index may run past them.
        pager.getChildAt(pager.getCurrentItem() % pager.getChildCount()).performClick();
        host.settle();
        // The picture viewer is taken to be the latest popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static android.support.v4.view.ViewPager firstPager(View v) {
        // Depth-first search that returns the first pager found, or null.
        if (v instanceof android.support.v4.view.ViewPager) return (android.support.v4.view.ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.support.v4.view.ViewPager p = firstPager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    // 6, 7: the shop's and its service's entries: pictures, call, navigation, chat where the shop has it open
    @Test
    public void shopAndServiceEntries() {
        loggedInAs("13900139001");
        AppHost host = home();
        // a shop without chat shows no chat entry
        click(host, "homeItemShop_tv_title", "快修家电");
        // find gives null when the chat entry is absent.
        assertNull(host.find("shopDetail_img_Im"));
        host.back();
        click(host, "homeItemShop_tv_title", "洁净家政服务中心");
        android.widget.PopupWindow viewer = tapBanner(host, "shopDetail_banner");
        assertTrue(viewer.isShowing());
        // The viewer opens on the first of the shop's two pictures.
        assertEquals("1/2", ((TextView) viewer.getContentView().findViewById(R.id.img_browse_numb)).getText().toString());
        viewer.dismiss();
        Intent dial = clickAndTakeStarted(host, "shopDetail_img_callPhone");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-86000101", dial.getDataString());
        // navigation goes to the map app, if there is one
        host.click("shopDetail_img_shopAddress");
        // Without the map app installed, only a toast is shown.
        assertEquals("您尚未安装百度地图", AppHost.lastToast());
        android.content.pm.PackageInfo map = new android.content.pm.PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Installing a package info that carries only the package name is enough for the package
        // manager to report the map app as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        Intent nav = clickAndTakeStarted(host, "shopDetail_img_shopAddress");
        // The navigation link carries the shop's coordinates and its name.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("baidumap://map/direction?destination=latlng:30.2952,120.2175|name:洁净家政服务中心"));
        host.click("shopDetail_img_Im");
        assertEquals(ConversationActivity.class, host.top().getClass());
        // The conversation is addressed by the shop id in the targetId query parameter of the
        // intent's data.
        assertEquals("101", host.top().getIntent().getData().getQueryParameter("targetId"));
        host.back();
        // the service page's own entries
        click(host, "item_server_title", "日常保洁 2小时起");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        assertTrue(tapBanner(host, "serverdetail_banner").isShowing());
        // The service page dials the same shop number.
        assertEquals("tel:0571-86000101", clickAndTakeStarted(host, "serverdetail_img_callPhone").getDataString());
        host.click("serverdetail_tv_im");
        assertEquals("101", host.top().getIntent().getData().getQueryParameter("targetId"));
    }

    /** A link into the app opened from outside it (a web page, a message). */
    private static void openLink(AppHost host, String uri) {
        // Started from the application context the way another app would send it, so NEW_TASK is
        // required; the app's own link handling picks the page.
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
    }

    // 6, 7: links to a shop, then to another over it; to a service with a spec, then to another
    // over it, with the best coupon for its spec
    @Test
    public void linksToShopsAndServices() {
        String userId = loggedInAs("13900139003").getUserId();
        AppHost host = home();
        openLink(host, "yxuanuser://shopdetail?shopId=101");
        assertTrue(host.text(), host.text().contains("杭州市江干区天城路88号"));
        // A second link over the first must switch the page that is shown.
        openLink(host, "yxuanuser://shopdetail?shopId=102");
        assertTrue(host.text(), host.text().contains("杭州市江干区新业路20号"));
        openLink(host, "yxuanuser://serverdetail?serverId=303&standIds=406");
        assertTrue(host.text(), host.text().contains("空调清洗"));
        openLink(host, "yxuanuser://serverdetail?serverId=302&standIds=403");
        assertTrue(host.text(), host.text().contains("新房开荒深度保洁"));
        // the spec's ¥399 reaches the shop's best coupon
        assertEquals("领券减  ¥20", ((TextView) host.find("selectShopCoupon_tv_des")).getText().toString());
        host.back();
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
        // Each linked spec was added to the cart, in link order: 406 first, then 403.
        synchronized (server.store) {
            List<String> specs = new java.util.ArrayList<>();
            for (Map<String, Object> r : server.store.where("carts", "userId", userId)) specs.add(String.valueOf(r.get("specId")));
            assertEquals(java.util.Arrays.asList("406", "403"), specs);
        }
    }

    // 7, 13: a service from the home list: a spec goes to the cart, all comments, the report
    @Test
    public void serviceDetailCartCommentsAndReport() {
        String userId = loggedInAs("13800138000").getUserId();
        synchronized (server.store) {
            // a spec left in the cart on an earlier visit: the page clears it when it opens
            server.store.table("carts").add(tsou.uxuan.stubserver.Store.map("id", 9601L, "userId", userId, "shopId", 101, "serverId", 301, "specId", "402", "amount", 1));
        }
        AppHost host = home();
        click(host, "homeItemService_tv_title", "日常保洁 2小时起");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        String text = host.text();
        assertTrue(text, text.contains("洁净家政服务中心") && text.contains("2小时") && text.contains("3小时"));
        // Picking a spec replaces the seeded cart row: one row is left, and it holds the picked
        // spec.
        click(host, "flowGuige_textView", "2小时  ¥80");
        synchronized (server.store) {
            assertEquals(1, server.store.where("carts", "userId", userId).size());
            Map<String, Object> cart = server.store.find("carts", "userId", userId);
            assertEquals("401", String.valueOf(cart.get("specId")));
        }
        // a spec with pictures shows them first
        click(host, "flowGuige_textView", "3小时  ¥115");
        // This spec's pictures appear in a dialog, and back closes it.
        assertNotNull(host.dialog());
        host.back();
        host.click("serverdetail_linelayout_comment");
        assertEquals(MainPullListActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("阿姨很细心，打扫得很干净"));
        // The service's comment list must leave out the shop's other comment.
        assertFalse(host.text(), host.text().contains("开荒保洁很到位"));
        host.back();
        host.click("serverdetail_imgLineLayout_report");
        assertEquals(YXReportActivity.class, host.top().getClass());
        // Leaves the report page and returns to the service.
        host.click("ture_clear");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        host.click("serverdetail_roundRl_downorder");
        assertEquals(DirectionalOrderActivity.class, host.top().getClass());
    }

    // 8: collect a shop and a service; my collections list them, delete drops one
    @Test
    public void collectAndUncollect() {
        String userId = loggedInAs("13900139000").getUserId();
        AppHost host = home();
        click(host, "homeItemShop_tv_title", "丝域养发馆(万象城店)");
        host.click("shopserverHeader_img_collect");
        host.back();
        click(host, "homeItemService_tv_title", "空调清洗");
        // The service is tapped three times (collect, uncollect, collect) and ends collected; with
        // the shop, that makes two rows.
        host.click("shopserverHeader_img_collect");
        host.click("shopserverHeader_img_collect");
        host.click("shopserverHeader_img_collect");
        synchronized (server.store) {
            assertEquals(2, server.store.where("collections", "userId", userId).size());
        }
        host.back();
        host.click("我的");
        host.click("收藏");
        assertEquals(MineCollectActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("空调清洗"));
        // 服务行：取消/删除只在长按后出现，取消再收起；点名字打开服务
        assertNull(host.find("btn_mycollect_cancel_left"));
        View name = host.find("空调清洗");
        while (!name.isLongClickable()) name = (View) name.getParent();
        name.performLongClick();
        host.settle();
        assertNotNull(host.find("btn_mycollect_delete_left"));
        host.click("取消");
        assertNull(host.find("btn_mycollect_cancel_left"));
        host.click("空调清洗");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        host.back();
        int from = server.log().size();
        host.click("店铺");
        assertTrue(host.text(), host.text().contains("丝域养发馆(万象城店)"));
        // Switching to the shop tab must fetch the collection list exactly once.
        assertEquals(1, server.log().subList(from, server.log().size()).stream().filter(l -> l.startsWith("app/qt/collect/newMyCollects ")).count());
        View row = host.find("丝域养发馆(万象城店)");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        host.settle();
        // bt_right confirms the delete, so the shop leaves the list and one collection row is
        // left.
        host.click("bt_right");
        assertFalse(host.text(), host.text().contains("丝域养发馆(万象城店)"));
        assertEquals(1, count("collections", "userId", userId));
    }

    // 9: claim the shop's coupon; a second claim is refused
    @Test
    public void claimShopCoupon() {
        String userId = loggedInAs("13900139000").getUserId();
        AppHost host = home();
        click(host, "homeItemShop_tv_title", "洁净家政服务中心");
        host.click("shopDetail_selectShopCouponWeight");
        host.click("itemGetShopCoupon_roundTv_get");
        assertEquals("领取成功", AppHost.lastToast());
        synchronized (server.store) {
            boolean claimed = false;
            // The |= over all of the user's rows is true if any row holds that coupon.
            for (Map<String, Object> r : server.store.where("userCoupons", "userId", userId)) claimed |= "711".equals(String.valueOf(r.get("couponId")));
            assertTrue(claimed);
        }
        int from = server.log().size();
        host.click("itemGetShopCoupon_roundTv_get");
        // server.log().get(from) is the first request made by the second tap; its line must end
        // with "-> 0", which the test pairs with the refusal toast.
        assertTrue(server.log().get(from).endsWith("-> 0"));
        assertEquals("您已领取过该优惠券", AppHost.lastToast());
    }

    // 10: share a shop: the share stand-in answers cancelled; the Moments picture comes from the server
    @Test
    public void shareShop() {
        AppHost host = home();
        click(host, "homeItemShop_tv_title", "洁净家政服务中心");
        host.click("shopserverHeader_img_share");
        int from = server.log().size();
        host.click("朋友圈");
        // Picking the Moments target must fetch the shop's share info from the server.
        assertTrue(calledSince(from, "app/qt360/v3.8.0/getShopShareInfo"));
        // No dialog remains after the share.
        assertNull(host.dialog());
    }

    // 4, 5, 12: all categories, a project's trade page with its filter, the trade's shops on a map
    @Test
    public void categoriesTradePageAndMap() throws Exception {
        AppHost host = home();
        // the trade grid's columns are as wide as their icons: the six trades show at once
        click(host, "homeTrade_tv", "全部");
        assertEquals(TradeWholeCategoryActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("洗衣洗鞋") && host.text().contains("空调清洗"));
        host.click("日常保洁");
        assertEquals(TradeDetailActivity.class, host.top().getClass());
        String text = host.text();
        assertTrue(text, text.contains("日常保洁 2小时起") && text.contains("洁净家政服务中心"));
        // The project page lists only this project's services and shops.
        assertFalse(text, text.contains("新房开荒深度保洁") || text.contains("苏城到家保洁"));
        host.click("深度保洁");
        // Switching to the other project chip swaps the list.
        assertTrue(host.text(), host.text().contains("新房开荒深度保洁") && !host.text().contains("日常保洁 2小时起"));
        host.click("includeMainTitle_Tv_rightRight");
        assertEquals(MapShowShopActivity.class, host.top().getClass());
        // the marker of the trade's nearest shop: tapped where the map draws it
        com.baidu.mapapi.map.MapView map = (com.baidu.mapapi.map.MapView) host.find("shopaddress_mapview");
        // toScreen is reached by reflection with setAccessible, and converts the shop's
        // coordinates into the map view's pixel position for the tap.
        java.lang.reflect.Method toScreen = com.baidu.mapapi.map.BaiduMap.class.getDeclaredMethod("toScreen", com.baidu.mapapi.model.LatLng.class);
        toScreen.setAccessible(true);
        float[] p = (float[]) toScreen.invoke(map.getMap(), new com.baidu.mapapi.model.LatLng(30.2952, 120.2175));
        tapAt(map, p[0], p[1]);
        host.settle();
        // The distance must be formatted into the text, with no unfilled %1$s placeholder left.
        assertTrue(host.text(), host.text().contains("杭州市江干区天城路88号") && host.text().contains("距您0.23公里") && !host.text().contains("%1$s"));
        host.click("shopaddress_rl_shopInfo");
        assertEquals(ShopDetailActivity.class, host.top().getClass());
    }

    /** Picks the chip of this text in the filter pop-up, then submits it; the trade page's list request. */
    private static String filter(AppHost host, String... chips) {
        // Opens the filter popup, which is then read as the latest popup window.
        host.click("rb_screen_score");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String chip : chips) {
            View v = find(popup, "selectorRoundTextView", chip);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
        }
        // from is taken just before submit, so only the list request of this submit is returned,
        // or null if none was made.
        int from = server.log().size();
        popup.findViewById(R.id.screeningPopupView_roundTv_submit).performClick();
        host.settle();
        for (String line : server.log().subList(from, server.log().size())) if (line.startsWith("app/qt360/v3.7.0/lisPageServerFirst ")) return line;
        return null;
    }

    // 5: the trade page's filter: the project's service tags and the running shop labels come
    // from the server; what is picked narrows the list
    @Test
    public void tradePageFilter() {
        AppHost host = home();
        click(host, "homeTrade_tv", "家政保洁");
        assertEquals(TradeDetailActivity.class, host.top().getClass());
        host.click("日常保洁");
        String sent = filter(host, "自带工具", "平台认证");
        // The list request must carry the ids of the picked tag and label.
        assertTrue(sent, sent.contains("tagId=91") && sent.contains("labelId=81"));
        assertTrue(host.text(), host.text().contains("日常保洁 2小时起") && host.text().contains("已筛选"));
        // A further filter leaves the service out of the list.
        filter(host, "到店");
        assertFalse(host.text(), host.text().contains("日常保洁 2小时起"));
        // the title's search icon
        host.click("includeMainTitle_Tv_rightLeft");
        assertEquals(GlobalSearchActivity.class, host.top().getClass());
    }

    // 11: brands from the home tab, by trade, and a brand's shops
    @Test
    public void brands() {
        AppHost host = home();
        host.click("homeMainProgram_tv_rightMore");
        assertEquals(SingleFragmentEmptyActivity.class, host.top().getClass());
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) host.find("baseRecyclerViewPull_recycler");
        // The brand count before any trade chip is picked.
        int all = list.getAdapter().getItemCount();
        // a brand's nearest shop shows; a tap shows the rest
        assertTrue(host.text(), host.text().contains("家政保洁") && host.text().contains("洁净家政服务中心") && !host.text().contains("苏城到家保洁"));
        host.click("附近还有 1家门店");
        assertTrue(host.text(), host.text().contains("苏城到家保洁") && host.text().contains("收起 1家门店"));
        // a trade chip keeps the brands with shops of that trade
        host.click("美容美发");
        // The trade chip removes exactly one brand from the list.
        assertEquals(all - 1, list.getAdapter().getItemCount());
        // Scrolls the brand list so that later rows are drawn.
        host.scroll("baseRecyclerViewPull_recycler");
        assertTrue(host.text(), host.text().contains("丝域养发馆(万象城店)"));
        host.back();
        // Opens the brand's page from its title and expects both of its shops there.
        click(host, "item_homeBrand_title", "洁净到家");
        String text = host.text();
        assertTrue(text, text.contains("门店列表(2)") && text.contains("洁净家政服务中心") && text.contains("苏城到家保洁"));
    }

    // 3, 1: another district of the city, then a city not yet open found by name: its sign-up
    @Test
    public void switchAreaAndSignUpAClosedCity() {
        AppHost host = home();
        host.click("baseHome_titleTvCicy");
        assertEquals(ChangeCityAreaActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("滨江区") && host.text().contains("杭州市"));
        int from = server.log().size();
        host.click("上城区");
        assertEquals(MainActivity.class, host.top().getClass());
        // The open-city check is sent with the chosen district's code.
        assertTrue(calledSince(from, "app/other/sign/checkCityIsOpen {cityCode=330102"));
        assertEquals("上城区", ((TextView) host.find("baseHome_titleTvCicy")).getText().toString());
        host.click("baseHome_titleTvCicy");
        host.type("mainhome_seach", "无锡");
        ((TextView) host.find("mainhome_seach")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        // the found city, a row of the list
        host.click("无锡市");
        assertEquals(MainActivity.class, host.top().getClass());
        assertNotNull(host.find("homesign_bt_submit"));
        host.type("homesign_edit_address", "梁溪区解放西路9号");
        from = server.log().size();
        host.click("homesign_bt_submit");
        assertTrue(calledSince(from, "app/other/sign/insertSignApply"));
        synchronized (server.store) {
            // The submitted address must be stored as a sign-up row.
            assertNotNull(server.store.find("signApplies", "address", "梁溪区解放西路9号"));
        }
        // once signed: the city's sign-ups so far, the nearest open cities
        assertEquals(count("signApplies", "cityCode", "320200") + "人", ((TextView) host.find("homesignsuccess_tv_signNumber")).getText().toString());
        assertTrue(host.text(), host.text().contains("苏州市") && host.text().contains("申请成为合伙人"));
    }
}
