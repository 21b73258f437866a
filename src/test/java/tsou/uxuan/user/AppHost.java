package tsou.uxuan.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: launches what the screens start (with the
 * manifest's launch modes and the intent's task flags), hands results back to the screen that
 * asked, and resumes the screen below when the top one finishes. The start command and the
 * tests drive the app through it.
 */
public class AppHost {
    /** The hosts of the running test, closed when it ends. */
    static final List<AppHost> LIVE = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final java.util.Set<Intent> launched = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Intent, Boolean>());
    private int toasts;
    /** The permission request the system dialog asks about now, and who asked. */
    private ShadowActivity.IntentForResult permissionRequest;
    private Activity permissionCaller;
    /** The last request for a result that nothing in the app handles (the system's picker, camera or crop), and who asked. */
    private ShadowActivity.IntentForResult outside;
    private Activity outsideCaller;

    /** Starts the LAUNCHER activity, as the launcher does. */
    public AppHost() {
        LIVE.add(this);
        toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    /** Closes every screen, top first. */
    void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            try {
                if (!c.get().isDestroyed()) {
                    c.get().finish();
                    c.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // already past that state
            }
        }
        stack.clear();
        requests.clear();
        callers.clear();
    }

    public static AppHost start() {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        host.launch(launch != null ? launch : new Intent(app, AppStart.class), null, null);
        host.settle();
        return host;
    }

    /**
     * The app's process ends and the launcher starts it again: every screen closes and what the
     * process held in memory goes; the app's files and preferences and the server's state stay.
     */
    public static AppHost restart() throws ReflectiveOperationException {
        for (AppHost host : LIVE) {
            host.close();
        }
        endProcess();
        return start();
    }

    /**
     * What a process death drops: Realm's open files and the app's helper on them, the logged-in
     * user, the event bus and the windows still shown. The new process's TsouApplication restores
     * the kept login, as its onCreate does.
     */
    static void endProcess() throws ReflectiveOperationException {
        ShadowDialog.reset();
        java.lang.reflect.Field helper = ApplicationRealmHelper.class.getDeclaredField("mRealmHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        java.lang.reflect.Field realms = Realm.class.getDeclaredField("sInstances");
        realms.setAccessible(true);
        ((java.util.Map<?, ?>) realms.get(null)).clear();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        StaticConstant.UserLoginBean = ApplicationRealmHelper.getInstance().queryLoginBean();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper, the network calls and the screens they start settle. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            AppTestBase.settle();
            if (!step()) {
                return;
            }
        }
    }

    /** One pass over started and finished screens; true if anything changed. */
    private boolean step() {
        boolean changed = false;
        // Robolectric logs each start twice, in one list for all activities (with its request
        // code) and in the application's: launch each intent once, in the order they were
        // started; the screen on top asked
        java.util.Map<Intent, ShadowActivity.IntentForResult> asked = new java.util.IdentityHashMap<>();
        java.util.Map<Intent, Activity> askers = new java.util.IdentityHashMap<>();
        while (true) {
            ShadowActivity.IntentForResult r;
            while (top() != null && (r = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                asked.put(r.intent, r);
                askers.put(r.intent, top());
            }
            // Robolectric hands out the latest start first
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            if (started.isEmpty()) {
                break;
            }
            for (Intent intent : started) {
                if (launched.add(intent)) {
                    launch(intent, asked.get(intent), askers.get(intent));
                    changed = true;
                }
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                finish(i);
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent, ShadowActivity.IntentForResult request, Activity caller) {
        Application app = RuntimeEnvironment.getApplication();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            if (request != null) {
                // the system's dialog comes on top: the screen below pauses
                permissionRequest = request;
                permissionCaller = caller;
                controller(caller).pause();
            }
            return;
        }
        if (request != null && request.requestCode < 0) {
            request = null;
        }
        ComponentName cn = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if (cn == null) {
            System.out.println("(nothing handles " + intent + ")");
            if (request != null) {
                outside = request;
                outsideCaller = caller;
            }
            return;
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // not ours: launched as a plain activity
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            boolean same = a.getClass().getName().equals(cn.getClassName()) && !a.isFinishing();
            if (same && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).get().finish();
                    finish(j);
                }
                stack.get(i).newIntent(intent);
                return;
            }
        }
        try {
            Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && !below.get().isFinishing()) {
                below.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (below != null && !below.get().isFinishing()) {
                below.stop();
            }
            stack.add(c);
            requests.add(request);
            callers.add(caller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finish(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        ShadowActivity.IntentForResult request = requests.remove(i);
        Activity caller = callers.remove(i);
        Activity a = c.get();
        boolean wasTop = i == stack.size();
        try {
            if (!a.isDestroyed()) {
                c.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            // already past that state
        }
        if (request != null && caller != null && !caller.isDestroyed()) {
            shadowOf(caller).receiveResult(request.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> now = stack.get(stack.size() - 1);
            if (!now.get().isFinishing()) {
                now.restart().resume();
            }
        }
    }

    /**
     * The system screen the app asked for a picture (picker, camera, crop) answers with one: a
     * plain picture, written where the request's output points if it gives one.
     */
    public boolean answerPicture() throws java.io.IOException {
        if (outside == null || outsideCaller.isDestroyed()) {
            return false;
        }
        android.net.Uri output = outside.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File f = output != null ? new java.io.File(output.getPath())
                : new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
        f.getParentFile().mkdirs();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3F7FBF);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(outsideCaller).receiveResult(outside.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        outside = null;
        settle();
        return true;
    }

    /** The user goes to the launcher (the screen on top stops) and comes back to the app. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> c = controller(top());
        c.pause().stop();
        settle();
        c.restart().resume();
        settle();
    }

    private ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new IllegalStateException(a + " is not on the stack");
    }

    /** The permissions the system dialog asks for now, or null. */
    public String[] askedPermissions() {
        return permissionRequest == null ? null
                : permissionRequest.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    /** The user answers the system's permission dialog. */
    public void answerPermissions(boolean allow) {
        String[] names = askedPermissions();
        if (names == null) {
            return;
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        Activity caller = permissionCaller;
        int requestCode = permissionRequest.requestCode;
        permissionRequest = null;
        permissionCaller = null;
        try {
            // as Android's dispatch does: the activity may ask again
            java.lang.reflect.Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            pending.setAccessible(true);
            pending.setBoolean(caller, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        caller.onRequestPermissionsResult(requestCode, names, results);
        controller(caller).resume();
        settle();
    }

    /** The dialog on top, if one shows (a dialog of a screen below stays under the top screen). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(c instanceof Activity) || c == top())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The popup window on top (pickers), if one shows. */
    private static View popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView() != null ? p.getContentView().getRootView() : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup());
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The visible view whose id name or text is this (first in the dialog, then the screen). */
    public View find(String nameOrText) {
        for (View root : roots()) {
            View v = find(root, nameOrText, true);
            if (v == null) {
                v = find(root, nameOrText, false);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View find(View v, String s, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        String name = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (s.equals(name) || (text != null && (exact ? s.contentEquals(text) : text.toString().contains(s)))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), s, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Clicks the view (or the nearest clickable parent) named by id or text. */
    public boolean click(String nameOrText) {
        View found = find(nameOrText);
        View v = found;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            // a row of a list view: the list takes the tap for its row
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            // a row of a recycler view that takes taps by touch (item touch listeners): tapped where it shows
            if (v.getParent() instanceof android.support.v7.widget.RecyclerView) {
                return tap(found);
            }
            v = (View) v.getParent();
        }
        if (v == null) {
            return false;
        }
        // no listener takes the click: the recycler view holding it gets a tap where it shows
        if (!v.hasOnClickListeners() && !(v instanceof android.widget.Checkable) && tap(found)) {
            return true;
        }
        v.performClick();
        settle();
        return true;
    }

    /**
     * Scrolls the scrollable view named by id or text (or the one holding that view) on by one
     * screen, down or, if it only scrolls sideways, across; false if nothing there scrolls on.
     */
    public boolean scroll(String nameOrText) {
        View v = find(nameOrText);
        while (v != null && !v.canScrollVertically(1) && !v.canScrollHorizontally(1)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            return false;
        }
        if (v instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) v).scrollListBy(v.getHeight());
        } else if (v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight());
        } else {
            v.scrollBy(v.getWidth(), 0);
        }
        settle();
        return true;
    }

    /** A tap on the middle of this view, given to the recycler view holding it; false if none holds it. */
    private boolean tap(View v) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        View list = v;
        while (!(list instanceof android.support.v7.widget.RecyclerView)) {
            if (!(list.getParent() instanceof View)) {
                return false;
            }
            View parent = (View) list.getParent();
            x += list.getLeft() + list.getTranslationX() - parent.getScrollX();
            y += list.getTop() + list.getTranslationY() - parent.getScrollY();
            list = parent;
        }
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        return true;
    }

    /** Types into the edit field named by id (or the first edit field inside that view). */
    public boolean type(String name, String text) {
        View v = find(name);
        EditText edit = v == null ? null : firstEdit(v);
        if (edit == null) {
            return false;
        }
        edit.requestFocus();
        edit.setText(text);
        settle();
        return true;
    }

    /** Presses the keyboard's action key (search, done, …) in the edit field named by id. */
    public boolean enter(String name) {
        View v = find(name);
        EditText edit = v == null ? null : firstEdit(v);
        if (edit == null) {
            return false;
        }
        int action = edit.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        edit.onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_SEARCH : action);
        settle();
        return true;
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Back: the dialog on top, else the screen on top. */
    public void back() {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** The screen on top: the activity, a dialog if one shows, each visible view's id and text. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        b.append("== ").append(top() == null ? "(no screen)" : top().getClass().getSimpleName()).append('\n');
        if (askedPermissions() != null) {
            b.append("-- system asks for ").append(String.join(", ", askedPermissions())).append(": allow / deny\n");
        }
        if (popup() != null) {
            b.append("-- popup\n");
            print(popup(), b, 1);
            b.append("-- screen below\n");
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            b.append("-- dialog\n");
            print(d.getWindow().getDecorView(), b, 1);
            b.append("-- screen below\n");
        }
        if (top() != null) {
            print(top().getWindow().getDecorView(), b, 1);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toasts; i < shown.size(); i++) {
            b.append("toast: ").append(toastText(shown.get(i))).append('\n');
        }
        toasts = shown.size();
        return b.toString();
    }

    /** The text of the last toast shown, or null. */
    public static String lastToast() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return shown.isEmpty() ? null : toastText(shown.get(shown.size() - 1));
    }

    private static String toastText(Toast t) {
        if (t.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        // a toast's own view is never attached here, so its texts are read without the shown check
        StringBuilder b = new StringBuilder();
        texts(t.getView(), b);
        return b.toString().trim();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Everything the screen shows as text, for tests. */
    public String text() {
        StringBuilder b = new StringBuilder();
        for (View root : roots()) {
            print(root, b, 0);
        }
        return b.toString();
    }

    private static void print(View v, StringBuilder b, int depth) {
        if (!v.isShown()) {
            return;
        }
        String name = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (name != null && !name.startsWith("action_") || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) {
                b.append("  ");
            }
            b.append(name == null ? "-" : name);
            if (text != null && text.length() > 0) {
                b.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            b.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), b, depth + (name != null ? 1 : 0));
            }
        }
    }
}
