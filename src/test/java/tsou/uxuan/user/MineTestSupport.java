/*
 * Gives the wallet, address and settings tests a logged-in MainActivity, reached by launching it
 * directly through AppHost's private launch and keeping today's home popups from appearing. The
 * host goes into the static current field, and the @After hook destroys every activity on that
 * host's private stack, top first. Small helpers read a user row under the store's lock, encrypt a
 * pay password as the app does, read the latest toast or showing popup, and search a view tree for
 * a view of a class or with exact text.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import tsou.uxuan.stubserver.Store;
import tsou.uxuan.user.util.Utils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the wallet, address and settings tests: a logged-in user's MINE tab (the start
 * path to MainActivity is tested by StartAndMainTest), the popup pickers and the server rows.
 */
public abstract class MineTestSupport extends AppTestBase {
    /**
     * Static because mineTab and mainActivity are static. It is cleared after each test, so one
     * test never closes another's screens.
     */
    private static AppHost current;

    /** Closes the screens of the test, so that none of them still gets events in the next. */
    @After
    public void closeScreens() throws Exception {
        if (current == null) {
            return;
        }
        // AppHost keeps its activity controllers in a private stack field, read here by
        // reflection.
        Field f = AppHost.class.getDeclaredField("stack");
        f.setAccessible(true);
        List<?> stack = (List<?>) f.get(current);
        // Destroys the controllers from the top of the stack down, so the newest screen goes
        // first.
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                ((ActivityController<?>) stack.get(i)).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already past that state
            }
        }
        current = null;
    }

    /** MainActivity of a user who logged in earlier, past the privacy dialog and the system's
     *  location question, on the MINE tab. */
    protected static AppHost mineTab(String phone) throws Exception {
        AppHost host = mainActivity(phone);
        host.click("我的");
        return host;
    }

    /** MainActivity of a user who logged in earlier, on its home tab. */
    protected static AppHost mainActivity(String phone) throws Exception {
        // loggedInAs stores the login for this phone and returns the login bean, which gives the
        // server-side userId.
        Object userId = loggedInAs(phone).getUserId();
        // today's home popups were seen already: none comes up over the screens of the test
        server.store.table("popupClosed").add(Store.map("userId", userId, "kind", "shopCoupon", "key", Store.today()));
        server.store.table("popupClosed").add(Store.map("userId", userId, "kind", "redpacket", "key", "601"));
        AppHost host = new AppHost();
        // launch is private in AppHost, so it is called by reflection, with no result holder and
        // no caller activity.
        Method launch = AppHost.class.getDeclaredMethod("launch", Intent.class, ShadowActivity.IntentForResult.class, Activity.class);
        launch.setAccessible(true);
        launch.invoke(host, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), null, null);
        host.settle();
        // Set before any click, so a failing click still leaves the screens to be closed.
        current = host;
        host.click("同意并继续");
        host.answerPermissions(true);
        // a district saved by an earlier run differs from where the phone is now: switch to it
        if (host.text().contains("是否切换到定位位置")) {
            host.click("确定");
        }
        return host;
    }

    protected static Map<String, Object> user(String phone) {
        synchronized (server.store) {
            return server.store.userByPhone(phone);
        }
    }

    /** The pay password as the app sends it. */
    protected static String sent(String password) {
        // The server compares against this encrypted form, so tests check the stored or sent value
        // through this.
        return Utils.getAES128String(password);
    }

    /** The text of the last toast (the app's toasts show their own text view). */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // The app's toasts use their own layout, so the text is taken from the first TextView in
        // it. A toast with no custom view falls back to the shadow's toast text.
        android.widget.TextView v = t.getView() == null ? null : first(t.getView(), android.widget.TextView.class);
        return v != null ? String.valueOf(v.getText()) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The popup window shown last (pickers), or null when none shows. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed still comes back as the latest, so isShowing filters it out
        // and null is returned.
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** The first view of this class inside the view. */
    protected static <T extends View> T first(View v, Class<T> cls) {
        // Depth-first and pre-order: the view itself is checked first, then each child in order,
        // and the first match wins.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The view with this text inside the view. */
    protected static View withText(View v, String text) {
        // contentEquals compares against any CharSequence, spanned text included, and only an
        // exact match counts.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
