/*
 * Exercises global search and voice search as a user would, through AppHost clicks, the search
 * box's editor action and raw touch events. Assertions read the visible text under a view id and
 * the request log of the server. Every test begins with AppHost.endProcess(); the history tests
 * call it again in the middle, which is how the saved history is checked across a restart.
 * startAtHome() is the common entry: it grants permissions, opens MainActivity and dismisses the
 * home's pop-ups. search() then fills the box and fires the search action. collect() is the tree
 * walk behind textOf() and lastToast().
 */
package tsou.uxuan.user;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Global search from the home search bar, and voice search from the home's "预约" dialog. */
public class SearchTest extends AppTestBase {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Runs before every test, so each one starts from the same endProcess() call that the
        // history tests make when they restart the app.
        AppHost.endProcess();
    }

    @Test
    public void searchShowsMatchingServicesAndShopsAndKeepsTheWord() throws Exception {
        AppHost host = startAtHome();
        host.click("baseHome_titleLlSearch");
        assertTrue(textOf(host, "globalSearchHistory_autoFlowLayout_hot").contains("空调清洗"));
        // On first open there is no local history, so its section is absent.
        assertNull(host.find("globalSearchHistory_ll_local"));

        search(host, "保洁");
        String shown = host.text();
        assertTrue(shown, shown.contains("家政保洁") && shown.contains("深度保洁"));
        assertTrue(textOf(host, "globalSearchServer_recyclerView").contains("新房开荒深度保洁"));
        // The shop match is checked by its title view and text together, because the same name can
        // appear in service rows too.
        assertTrue(shown.contains("homeItemShop_tv_title \"洁净家政服务中心\""));
        assertFalse(shown.contains("苏城到家保洁"));

        host.click("新房开荒深度保洁");
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        host.back();
        host.click("homeItemShop_tv_title");
        assertEquals(ShopDetailActivity.class, host.top().getClass());
        host.back();

        // the word is kept over a restart of the app, and searches again from the history
        host.click("取消");
        // Closing every screen before endProcess() gives the app a chance to save the history the
        // way a user leaving would.
        quit(host);
        AppHost.endProcess();
        host = startAtHome();
        host.click("baseHome_titleLlSearch");
        assertEquals("保洁", textOf(host, "globalSearchHistory_autoFlowLayout_local").trim());
        ((ViewGroup) host.find("globalSearchHistory_autoFlowLayout_local")).getChildAt(0).performClick();
        host.settle();
        assertEquals("保洁", ((EditText) host.find("globalSearch_clearEt_content")).getText().toString());
        assertTrue(textOf(host, "globalSearchServer_recyclerView").contains("日常保洁 2小时起"));
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirstAndIsCleared() throws Exception {
        AppHost host = startAtHome();
        host.click("baseHome_titleLlSearch");
        search(host, "保洁");
        search(host, "空调");
        search(host, "保洁");
        host.click("取消");
        host.click("baseHome_titleLlSearch");
        // Searching 保洁, 空调 and then 保洁 again leaves one 保洁, moved to the front: newest first, each
        // word once.
        assertEquals("保洁 空调", textOf(host, "globalSearchHistory_autoFlowLayout_local").trim());

        host.click("globalSearchHistory_img_deleteLocal");
        assertNull(host.find("globalSearchHistory_ll_local"));
        host.click("取消");
        quit(host);
        AppHost.endProcess();
        host = startAtHome();
        host.click("baseHome_titleLlSearch");
        // The cleared history stays cleared after the restart, so clearing also wipes what was
        // saved.
        assertNull(host.find("globalSearchHistory_ll_local"));
    }

    /** An empty word only asks for one; a word nothing matches shows the footer to booking. */
    @Test
    public void emptyWordAndNoMatch() {
        AppHost host = startAtHome();
        host.click("baseHome_titleLlSearch");
        int calls = server.log().size();
        search(host, "");
        assertEquals("请输入搜索关键字", lastToast());
        // An unchanged log size shows the empty word sent no request.
        assertEquals(calls, server.log().size());

        search(host, "火箭");
        // No tips view is found for a word with no results, yet the footer's button is still there
        // to click.
        assertNull(host.find("globalSearchFooterView_tv_tips"));
        // The log-in happens only now, just before the footer button, which leads to the list
        // screen for a logged-in user.
        loggedInAs("13900139007");
        host.click("globalSearchFooterView_roundTv_bt");
        assertEquals(MainPullListActivity.class, host.top().getClass());
    }

    /** A second word searched while the first still loads shows its own results. */
    @Test
    public void newSearchWhileOneLoadsIsNotDropped() {
        AppHost host = startAtHome();
        host.click("baseHome_titleLlSearch");
        search(host, "保洁");
        EditText box = (EditText) host.find("globalSearch_clearEt_content");
        // Two searches are fired with no settle() between them, so the 空调 request is still pending
        // when 冰箱 is sent. Only the 冰箱 results may show.
        box.setText("空调");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.setText("冰箱");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        String services = textOf(host, "globalSearchServer_recyclerView");
        assertTrue(services, services.contains("冰箱维修上门检测"));
        assertFalse(services, services.contains("空调清洗") || services.contains("日常保洁"));
    }

    /** Results come 20 a page with the filter bar; a load-more while a new search loads waits. */
    @Test
    public void manyResultsArePagedAndSorted() {
        List<Map<String, Object>> added = new ArrayList<>();
        // Adds 25 services 钟点工 1 to 钟点工 25 at shop 102, with ids 9001 to 9025 and prices 99 down
        // to 75. That is one full page of 20 plus 5.
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> spec = new HashMap<>();
            spec.put("specId", 9100 + i);
            spec.put("price", 100 - i);
            Map<String, Object> sv = new HashMap<>();
            sv.put("serverId", 9000 + i);
            sv.put("shopId", 102);
            sv.put("servName", "钟点工 " + i);
            sv.put("servType", Collections.singletonList(1));
            sv.put("sort", 100 + i);
            sv.put("specs", Collections.singletonList(spec));
            added.add(sv);
        }
        synchronized (server.store) {
            server.store.table("services").addAll(added);
        }
        try {
            AppHost host = startAtHome();
            host.click("baseHome_titleLlSearch");
            search(host, "钟点工");
            RecyclerView list = (RecyclerView) host.find("globalSearchServer_recyclerView");
            assertEquals(20, list.getAdapter().getItemCount());
            assertTrue(textOf(host, "globalSearchServer_screeningSearchTabLayout").contains("筛选"));
            // The second page adds the remaining 5, so 20 + 5 = 25.
            loadMore(host);
            assertEquals(25, list.getAdapter().getItemCount());

            host.click("rb_distance_sort");
            // Changing the sort sends a new request with sortType=60 and starts again from a first
            // page of 20.
            assertTrue(server.log().get(server.log().size() - 1).contains("sortType=60"));
            assertEquals(20, list.getAdapter().getItemCount());

            // a new word, and a load-more before its first page is back
            EditText box = (EditText) host.find("globalSearch_clearEt_content");
            box.setText("钟点工 1");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            loadMore(host);
            // "钟点工 1" matches 钟点工 1 and 钟点工 10 to 19, which is 11 rows. A count of 11 rather than
            // more shows the early load-more did not append a page of the older word.
            assertEquals(11, list.getAdapter().getItemCount());
        } finally {
            synchronized (server.store) {
                // The added rows are removed even when an assert fails, so the other tests see the
                // store as it was.
                server.store.table("services").removeAll(added);
            }
        }
    }

    @Test
    public void voiceSearchRotatesHotWordsAndShowsNoSpeech() {
        AppHost host = startAtHome();
        host.click("预约");
        host.click("mainHome_send_tv_voice");
        assertEquals(GlobalSearchActivity.class, host.top().getClass());
        // The first three recommended words show at once. After five seconds of main-looper time
        // the list changes to the next words.
        assertEquals(host.screen(), "保洁 空调清洗 丝域", textOf(host, "globalSearchSpeech_recyclerView_recommend").trim());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.settle();
        assertEquals("精剪 冰箱维修", textOf(host, "globalSearchSpeech_recyclerView_recommend").trim());

        // no recording permission: the code asks for it
        hold(host);
        // Without RECORD_AUDIO, holding the button brings up a permission request mentioning 录音,
        // which back() closes.
        assertTrue(host.text(), host.text().contains("录音"));
        host.back();
        // with it, the recognizer stand-in answers an error
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        hold(host);
        assertEquals("未检测到语音", ((TextView) host.find("globalSearchSpeech_tv_speechStatus")).getText().toString());
        assertEquals("按住  说话", ((TextView) host.find("globalSearchSpeech_tv_BtTips")).getText().toString());
    }

    /**
     * A user at the home tab (the path from the start to it is tested by StartAndMainTest; AppStart opens
     * MainActivity), having allowed the permissions the app asks for.
     */
    private static AppHost startAtHome() {
        // Granting these first keeps the app's permission prompts off the path to the home tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost host = new AppHost();
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
        // Agrees to the dialog that the start shows before the home is usable.
        host.click("同意并继续");
        // the home's pop-ups come one after another: each is closed
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            host.settle();
            if (host.dialog() != null) {
                host.back();
            }
        }
        assertEquals(MainActivity.class, host.top().getClass());
        return host;
    }

    /** The text of the last toast (the app's toasts are views of their own). */
    private static String lastToast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        StringBuilder b = new StringBuilder();
        // shownOnly is false because the toast's view is never attached and so never reports
        // isShown(). At least one toast must have been shown, or get(-1) throws.
        collect(shown.get(shown.size() - 1).getView(), b, false);
        return b.toString().trim();
    }

    private static void search(AppHost host, String word) {
        EditText box = (EditText) host.find("globalSearch_clearEt_content");
        box.setText(word);
        // The keyboard's search action is fired on the box directly, as pressing the search key
        // would do.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** The user scrolls the results to their end and pulls up. */
    private static void loadMore(AppHost host) {
        View scroll = host.find("globalSearchResult_nestedScrollView");
        // A large scroll offset puts the scroll view at its bottom, which is where a pull-up loads
        // more.
        scroll.scrollTo(0, 1000000);
        View layout = host.find("globalSearchResult_smartRefreshLayout_content");
        long t = SystemClock.uptimeMillis();
        // The pointer goes down at y=400 and up at y=100 200 ms later: a 300-pixel upward drag on
        // the refresh layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 100, 0));
        host.settle();
    }

    /** Holds the talk button and lets it go. */
    private static void hold(AppHost host) {
        View bt = host.find("globalSearchSpeech_tv_BtTips");
        long t = SystemClock.uptimeMillis();
        // Down and up half a second apart on the same point make one press-and-release of the talk
        // button.
        bt.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        bt.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        host.settle();
    }

    /** The texts shown inside the view of this id, space-separated. */
    private static String textOf(AppHost host, String id) {
        StringBuilder b = new StringBuilder();
        collect(host.find(id), b, true);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b, boolean shownOnly) {
        // A null view adds nothing. With shownOnly, a hidden view is skipped together with
        // everything inside it.
        if (v == null || (shownOnly && !v.isShown())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Texts are added depth-first, each followed by a space, so results end with a space
            // and callers trim them.
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b, shownOnly);
            }
        }
    }

    /** The user leaves the app: every screen closes. */
    private static void quit(AppHost host) {
        // At most ten screens are finished, so a screen that keeps reopening cannot hang the test.
        for (int i = 0; i < 10 && host.top() != null; i++) {
            host.top().finish();
            host.settle();
        }
    }
}
