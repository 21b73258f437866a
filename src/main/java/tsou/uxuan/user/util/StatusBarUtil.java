/*
 * Shows or hides the status bar by adding or clearing FLAG_FULLSCREEN on the activity's window.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏相关
 */
public class StatusBarUtil {

    /**
     * 隐藏或显示状态栏（全屏）
     */
    public static void hideStatusBar(Activity activity, boolean hide) {
        if (hide) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
