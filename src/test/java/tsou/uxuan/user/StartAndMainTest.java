/*
 * Robolectric tests that drive the app from launch through the splash, the first-run page and the
 * main tabs against the test server from AppTestBase. They check screens, toasts, saved
 * preferences and the server's request log. Before each test the process is ended and the login
 * cleared. Every AppHost opened through start() goes into a shared static list, so that @After can
 * finish its activities. The static helpers noAds and laterRun change the server's first
 * start-page row and the first-run preference, start a host and click through the opening dialogs.
 * Tests that edit server rows put them back in finally blocks, so later tests see the original
 * values.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.fragment.dialog.LoginDialogFragment;
import tsou.uxuan.user.fragment.main.MainFragment;
import tsou.uxuan.user.fragment.main.TabOrderFragmentNew;
import tsou.uxuan.user.fragment.main.TabPersonalFragment;
import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1-4 and 8 of the start: splash, first-run page, main tabs, the application, a 401. */
public class StartAndMainTest extends AppTestBase {
    /**
     * Every host started through start() during a test. closeAll finishes the activities of each
     * host and then empties the list. The list is static so that the static helpers can add to it.
     */
    private static final List<AppHost> hosts = new ArrayList<>();

    /** Each test starts logged out, as a new process (the login and the home area of an earlier
     * test are kept in memory and store). */
    @Before
    public void loggedOut() throws ReflectiveOperationException {
        // The process ends first, so the login cleared next cannot be restored in memory by a
        // process still running from the earlier test.
        AppHost.endProcess();
        logOutLocally();
    }

    /**
     * Clears both copies of the login. The in-memory bean alone is not enough, because the
     * application restores a kept login from the store when it is created (see
     * applicationRestoresLoginAndStartsInitializeService).
     */
    static void logOutLocally() {
        StaticConstant.UserLoginBean = null;
        ApplicationRealmHelper.getInstance().removeTicketLoginBean();
    }

    /** Closes the screens a test left open, so nothing of it hears the next test's events. */
    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        for (AppHost host : hosts) {
            // Finishes the top activity again and again until none is left, at most 20 times per
            // host, so a screen that opens another when finished cannot loop forever. settle()
            // lets each finish take effect before top() is read again.
            for (int i = 0; i < 20 && host.top() != null; i++) {
                host.top().finish();
                host.settle();
            }
        }
        // Emptied so that the next test's closeAll does not walk hosts that are already closed.
        hosts.clear();
    }

    /**
     * Tests start hosts through this method, not AppHost.start directly, so that the host is
     * recorded for closeAll.
     */
    static AppHost start() {
        AppHost host = AppHost.start();
        hosts.add(host);
        return host;
    }

    /** Job 1: the phone-state permission refused opens the settings dialog; its left button quits. */
    @Test
    public void refusedPermissionShowsSettingsDialogWhoseCancelQuits() {
        AppHost host = start();
        // The asked permissions are joined with commas, so the check passes whichever position the
        // phone-state permission has in the request.
        assertTrue(String.join(",", host.askedPermissions()).contains("READ_PHONE_STATE"));
        host.answerPermissions(false);
        // The screen text is the assertion message, so a failure shows what was displayed in place
        // of the dialog.
        assertTrue(host.text(), host.text().contains("权限"));
        host.click("取消");
        // A null top activity means the app has no screen left, that is, it quit.
        assertNull(host.top());
    }

    /** Job 1: the ad is fetched and cached for the next launch, the open is counted; the cached ad
     * shows with its countdown and skip, then the splash hands on to the main tabs. */
    @Test
    public void splashCachesAdCountsOpenAndShowsCachedAdWithSkip() throws Exception {
        // Edits the first start-page row in place. Its image path is kept in img so that the
        // finally block can put it back.
        Map<String, Object> ad = server.store.table("startPages").get(0);
        Object img = ad.get("imgPathUrl");
        // Uploads a generated PNG to the test server with an HTTP PUT, so the ad image the splash
        // caches can actually be fetched.
        put("oss/splash-test.png", png());
        ad.put("imgPathUrl", "oss/splash-test.png");
        // A 30-second show time keeps the countdown in two digits while the test polls, which the
        // pattern at the assertion below relies on.
        ad.put("showTime", 30);
        // Storing false here makes this a later run. noAds stores its firstRun flag under the same
        // key.
        Utils.savePreferenceData("isStartVedio", false);
        // The open count is read first, so the assertion can require exactly one new open record
        // for this launch.
        int opens = server.store.table("openApps").size();
        try {
            AppHost host = start();
            host.answerPermissions(true);
            assertNotNull(Utils.getPreferenceData("prefs_key_cachSplashAd"));
            assertEquals(opens + 1, server.store.table("openApps").size());
            assertTrue(String.valueOf(host.top()), host.top() instanceof AppStart);
            TextView downTime = host.top().findViewById(R.id.tv_down_time);
            // Polls for at most 50 × 100 ms, that is 5 seconds, idling the main looper each time,
            // until the countdown view shows any text.
            for (int i = 0; i < 50 && downTime.getText().length() == 0; i++) {
                Thread.sleep(100);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // [1-3]\d takes two digits with the first from 1 to 3. For example "30" at start or
            // "27" after a few ticks both pass, while an empty text or "3" does not.
            assertTrue(host.screen(), downTime.getText().toString().matches("[1-3]\\d"));
            host.click("跳过");
            // Tapping the skip label must hand on from the splash straight to the main tabs.
            assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
        } finally {
            // Puts the row back, so tests that use the same start-page row see a normal ad again.
            ad.put("imgPathUrl", img);
            ad.put("showTime", 3);
        }
    }

    /** Job 2 and 4: a first run shows the first-run page; its button binds the IM token of the
     * kept login and opens the main tabs. */
    @Test
    public void firstRunPageGoesOnToMainTabs() {
        // A login is stored before launch, so the first-run button has a kept login whose IM token
        // it can bind.
        loggedInAs("13900000001");
        AppHost host = noAds(true);
        assertTrue(host.top() instanceof LoginSplashVideoActivity);
        assertNotNull(host.find("loginSplash_img_bg"));
        host.click("立即体验");
        assertTrue(host.top() instanceof MainActivity);
        // Passes if the last request path names getUserToken, or if the IM token path appears
        // anywhere in the server log.
        assertTrue(lastPath().contains("getUserToken") || server.log().toString().contains("app/im/appUserIm/getUserToken"));
        // The token fetched must have been saved under the RongYunToken preference.
        assertNotNull(Utils.getPreferenceData("RongYunToken", ""));
    }

    /** Job 3: the tabs switch, event 3 switches and brings the main tabs to the front, back on a
     * tab root asks to press again, and the second press exits. */
    @Test
    public void mainTabsSwitchAndBackTwiceExits() {
        AppHost host = laterRun();
        host.click("我的");
        // While logged out, the personal tab shows the login/register label, so its text confirms
        // which tab is open.
        assertTrue(host.text().contains("登录/注册"));
        assertEquals(TabPersonalFragment.class, shownTab(host));
        host.click("personalFragment_img_setting");
        assertTrue(host.top() instanceof SettingActivity);
        // Sent while SettingActivity is on top, so the event must both switch the tab and bring
        // MainActivity back to the front.
        EventBusUtil.sendEvent(new Event<>(3, new CurrentItemEvent(MainFragment.ORDER)));
        // Lets the event delivery and the activity change finish before top() is read.
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(TabOrderFragmentNew.class, shownTab(host));
        host.back();
        // The first back on a tab root only shows the exit hint, read from the string resource,
        // and leaves the activity open.
        assertEquals(host.screen(), RuntimeEnvironment.getApplication().getString(R.string.main_exit_tips), AppHost.lastToast());
        host.back();
        // The second back finishes the last activity, so no top activity remains.
        assertNull(host.top());
    }

    /** Job 3: a result goes back to the tab that asked for it, even after a tab switch. */
    @Test
    public void resultGoesToTheTabThatAsked() {
        loggedInAs("13900000005");
        AppHost host = laterRun();
        // Opens the LOOK tab by its label, so the result request below comes from that tab's
        // context.
        host.click("看看");
        // as the LOOK tab's content-manager entry does
        mainFragment(host).startForResult(tsou.uxuan.user.fragment.community.CommunityContentManagerFragment.newInstance(), 666);
        // Lets the content-manager fragment open before the tab switch.
        host.settle();
        EventBusUtil.sendEvent(new Event<>(3, new CurrentItemEvent(MainFragment.ORDER)));
        host.settle();
        // Counts the logged notice-page requests: a split on the path gives one more piece than
        // there are matches. For example, two earlier loads give a length of 3.
        int loads = server.log().toString().split("community/notice/selectPage").length;
        host.back();
        // Closing the manager delivers its result to the LOOK tab, which reloads its notices even
        // though the ORDER tab is shown. That reload makes the count grow.
        assertTrue(server.log().toString().split("community/notice/selectPage").length > loads);
    }

    /** Job 3: notices from push: 9 reloads the message counts, 16 opens the message center. */
    @Test
    public void pushEventsReloadCountsAndOpenMessageCenter() {
        loggedInAs("13900000002");
        AppHost host = laterRun();
        // Only requests logged after this index are searched, so counts loaded at startup do not
        // satisfy the check.
        int before = server.log().size();
        EventBusUtil.sendEvent(new Event<>(9, null));
        host.settle();
        // Any request path containing "Count" after event 9 passes.
        assertTrue(server.log().subList(before, server.log().size()).toString().contains("Count"));
        EventBusUtil.sendEvent(new Event<>(16, "A001"));
        host.settle();
        // Event 16 with a code opens the message center in the single-fragment activity.
        assertTrue(String.valueOf(host.top()), host.top() instanceof SingleFragmentEmptyActivity);
    }

    /** Job 8: a 401 from any call logs out, shows the server's message and opens the login dialog. */
    @Test
    public void unauthorizedCallLogsOutAndOpensLogin() {
        String ticket = loggedInAs("13900000003").getTicket();
        AppHost host = laterRun();
        // Removing the ticket on the server makes the next call that carries it fail as
        // unauthorized.
        server.store.dropTicket(ticket);
        // Switching to the order tab makes an authenticated call, which receives the 401.
        host.click("订单");
        // The failure message carries the screen and the whole request log, to show which call did
        // or did not log out.
        assertFalse(host.screen() + server.log(), Utils.isLogin());
        // The toast must be the server's message as sent, not a fixed client text.
        assertEquals("登录已失效，请重新登录", AppHost.lastToast());
        assertNotNull(loginDialog(host));
    }

    /** Reported: event 18 was never sent. Back in the foreground logged in, the home tab asks
     * for the day's points again. */
    @Test
    public void backInForegroundLoggedInRequestsPointsAgain() {
        loggedInAs("13900000007");
        AppHost host = laterRun();
        // Counted with the same split trick as in resultGoesToTheTabThatAsked: the number of
        // pieces is one more than the number of requests.
        int asked = server.log().toString().split("receiveUserIntegral").length;
        host.leaveAndReturn();
        // Exactly one new points request is expected for a single return to the foreground.
        assertEquals(asked + 1, server.log().toString().split("receiveUserIntegral").length);
    }

    /** A later run whose first-run page was seen: the splash goes straight on to the main tabs,
     * whose terms dialog is accepted. */
    static AppHost laterRun() {
        // Calls noAds(false): a later run with no ad, so the splash goes straight to MainActivity.
        AppHost host = noAds(false);
        // Accepts the terms dialog that MainActivity shows on arrival.
        host.click("同意并继续");
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
        // Answered only if a location permission was actually asked for. askedPermissions may be
        // null, so it is checked first.
        if (host.askedPermissions() != null && String.join(",", host.askedPermissions()).contains("LOCATION")) {
            host.answerPermissions(true);
        }
        // The results of both clicks are ignored, so a run where either red-packet dialog does not
        // appear still passes.
        host.click("dialogNewUserRedpackage_img_close");
        host.click("dialogPushShopRedpackage_img_close");
        return host;
    }

    /** Starts the app with no ad online, from a first run or a later one. */
    static AppHost noAds(boolean firstRun) {
        // Setting pageStatus to 0 on the first start-page row makes the splash find no ad online.
        // The finally block sets it back to 1 even if start throws.
        Map<String, Object> ad = server.store.table("startPages").get(0);
        // The firstRun flag is stored before the start, because the splash reads this preference
        // to choose between the first-run page and the main tabs.
        Utils.savePreferenceData("isStartVedio", firstRun);
        ad.put("pageStatus", 0);
        try {
            AppHost host = start();
            // Grants every asked permission, so the splash is not held at the permission dialog.
            host.answerPermissions(true);
            return host;
        } finally {
            ad.put("pageStatus", 1);
        }
    }

    static LoginDialogFragment loginDialog(AppHost host) {
        // Assumes the top activity is a FragmentActivity. Any other type throws
        // ClassCastException.
        Fragment f = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.SHOW_DIALOG_TAG);
        // A fragment that is still registered under the tag but not added counts as no dialog.
        return f != null && f.isAdded() ? (LoginDialogFragment) f : null;
    }

    /**
     * Looks only at the top activity's first-level fragments and returns the first MainFragment
     * found, or null.
     */
    static MainFragment mainFragment(AppHost host) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        return null;
    }

    static Class<?> shownTab(AppHost host) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                // The tabs are child fragments of MainFragment that are shown and hidden, not
                // replaced, so the first child that is not hidden is the visible tab.
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (!tab.isHidden()) return tab.getClass();
                }
            }
        }
        return null;
    }

    private static String lastPath() {
        // Returns an empty string for an empty log, so callers can call contains on it without a
        // null check.
        return server.log().isEmpty() ? "" : server.log().get(server.log().size() - 1);
    }

    private static void put(String path, byte[] body) throws Exception {
        // The path is added straight onto baseUrl, so it must not begin with a slash if baseUrl
        // ends with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body);
        }
        // Reading the response code sends the request and waits for it, and the upload must be
        // answered with 200.
        assertEquals(200, c.getResponseCode());
    }

    /** A small PNG, written by the JDK's image writer. */
    private static byte[] png() throws Exception {
        // An 8x8 RGB image encoded with javax.imageio. This works on the JVM that Robolectric
        // tests run on.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Job 4: the application restores the kept login at start and starts InitializeService. */
    @Test
    public void applicationRestoresLoginAndStartsInitializeService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Creating the test application has already started a service. The next started service
        // intent is the first one recorded.
        android.content.Intent service = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        assertEquals(tsou.uxuan.user.common.InitializeService.class.getName(), service.getComponent().getClassName());
        // Runs the service's work directly, because Robolectric does not run a started service by
        // itself.
        org.robolectric.Robolectric.buildIntentService(tsou.uxuan.user.common.InitializeService.class, service).create().handleIntent();
        loggedInAs("13900000004");
        // Clearing only the in-memory bean leaves the stored login as the only source from which
        // onCreate can restore the user name.
        StaticConstant.UserLoginBean = null;
        // Calls onCreate a second time to run the restore path against the login just stored.
        app.onCreate();
        assertEquals("13900000004", Utils.getUserName());
    }

    /** Back during the splash's 1 s delay leaves the app: nothing is started afterwards. */
    @Test
    public void backDuringSplashDelayStartsNothing() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granting the permission in advance lets the splash skip its dialog and go straight to
        // its delay.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(tsou.uxuan.user.config.StaticConstant.READ_PHONE_STATE_PERMISSION);
        org.robolectric.android.controller.ActivityController<AppStart> splash = org.robolectric.Robolectric.buildActivity(AppStart.class).setup();
        splash.get().onBackPressed();
        // Takes the splash through the rest of its lifecycle, as leaving the app would.
        splash.pause().stop().destroy();
        settle();
        // Idles two seconds, past the splash's delay, so any delayed start would have been
        // recorded by now.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** Closing a page opened from the splash ad goes on once (the first-run page, not also the main tabs). */
    @Test
    public void closingSplashAdPageGoesOnOnce() {
        // The SPLASH_AD extra marks the page as opened from the splash ad. This is what makes
        // closing it continue the launch.
        android.content.Intent ad = new android.content.Intent().putExtra("ExtraWebUrl", server.baseUrl() + "h5/newuser.html")
                .putExtra("ExtraTitle", "新人专享").putExtra("SPLASH_AD", true);
        // With the first-run flag set, going on from the ad page must lead to the first-run page.
        Utils.savePreferenceData("isStartVedio", true);
        WebViewShowActivity page = org.robolectric.Robolectric.buildActivity(WebViewShowActivity.class, ad).setup().get();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Drains every activity start recorded during setup, so the checks below see only the
        // starts that onBack causes.
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) { }
        page.onBack();
        assertEquals(LoginSplashVideoActivity.class.getName(), org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second recorded start would mean the main tabs were also opened, which the test
        // forbids.
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** A notice opened while the app is in the background opens the main tabs from the
     * receiver's context, as a new task that replaces the old one. */
    @Test
    public void noticeOpenedInBackgroundOpensMainAsNewTask() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A process list with the app's own process at cached importance makes the receiver judge
        // the app to be in the background.
        android.app.ActivityManager.RunningAppProcessInfo proc = new android.app.ActivityManager.RunningAppProcessInfo();
        proc.processName = app.getPackageName();
        proc.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(proc));
        // Reached through reflection and setAccessible, because the handler is not public.
        java.lang.reflect.Method opened = tsou.uxuan.user.Receiver.AliPushNewReceiver.class.getDeclaredMethod("onNotificationOpened",
                android.content.Context.class, String.class, String.class, String.class);
        opened.setAccessible(true);
        // Passes the base context, which is not an activity, as a push receiver would have.
        // Starting an activity from it needs the new-task flag.
        opened.invoke(new tsou.uxuan.user.Receiver.AliPushNewReceiver(), app.getBaseContext(), "标题", "内容", "{\"c\":\"A001\"}");
        android.content.Intent main = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masks the two flags, so other flags on the intent do not affect the check.
        assertEquals(flags, main.getFlags() & flags);
    }
}
