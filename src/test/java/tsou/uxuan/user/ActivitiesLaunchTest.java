/*
 * Launches every activity the app's package declares in its manifest and checks that each one
 * either finishes itself or puts a view into its content frame. Missing layouts and thrown errors
 * are gathered into one list and reported in a single assertion, so one run shows every broken
 * screen.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each activity of the app in the manifest, launched as the app launches it, shows its layout. */
public class ActivitiesLaunchTest extends AppTestBase {

    @Test
    public void everyActivityShowsItsLayout() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("tsou.uxuan.user", PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Activities from other packages, such as libraries, are skipped.
            if (!info.name.startsWith("tsou.uxuan.user.")) {
                continue;
            }
            try {
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        intentFor(info.name)).setup().get();
                // Lets posted work run, since a layout or a finish may come after setup.
                settle();
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (!activity.isFinishing() && content.getChildCount() == 0) {
                    failed.add(info.name + ": no layout");
                }
            } catch (Throwable e) {
                // Walks down to the innermost cause and its top frame, so the report names where
                // the failure began, not a wrapping exception.
                Throwable root = e;
                while (root.getCause() != null) root = root.getCause();
                StackTraceElement at = root.getStackTrace().length > 0 ? root.getStackTrace()[0] : null;
                failed.add(info.name + ": " + root + " at " + at);
            }
        }
        // The message lists every failure, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** The intent each screen is opened with by the screen before it. */
    private static Intent intentFor(String name) {
        // The bank card detail screen reads these extras: type, id, name, card number and bank
        // name.
        if (name.endsWith(".MineBindCardDetailActivity")) {
            return new Intent().putExtra("type", "1").putExtra("id", "1").putExtra("name", "张三")
                    .putExtra("carnumber", "6222020000001234").putExtra("bankName", "工商银行");
        }
        // openActivity is run from a plain throwaway Activity and the intent it starts is
        // captured, so the screen gets exactly the extras openActivity adds.
        if (name.endsWith(".YXMainRecyclerViewPullListActivity")) {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            YXMainRecyclerViewPullListActivity.openActivity(from, new Intent(from, YXMainRecyclerViewPullListActivity.class)
                    .putExtra("shopId", "1").putExtra("ExtraID", ""), 1005,
                    YXMainRecyclerViewPullListActivity.VIEW_TYPE.DX_DOWNORDER_SELECTOR_TECHNICIAN);
            return shadowOf(from).getNextStartedActivity();
        }
        // Every other screen starts with an empty intent.
        return new Intent();
    }
}
