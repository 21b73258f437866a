/*
 * Converts dp and sp to pixels and reads screen properties such as width, status bar height and
 * display cutout support. Conversions multiply by the display density and add 0.5 before casting
 * to int, which rounds to the nearest pixel. The cutout helpers branch on API level, and do
 * nothing or return false below Android P.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 尺寸换算和屏幕相关
 */
public class DisplayUtil {

    /**
     * 页面默认的边距 12dp
     */
    private static final float DEFAULT_PADDING_DP = 12;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel instead of cutting down. For example, 5 dp at
        // density 2.75 is 13.75, then 14.25, then 14 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return dpToPx(context, dipValue);
    }

    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity, so the user's font size setting is included.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 默认边距（像素）
     */
    public static int getDefaultPadding() {
        // Uses Resources.getSystem, which needs no Context but reflects the system display metrics
        // rather than an activity's configuration. For example, density 3.0 gives 12 × 3 + 0.5,
        // which is 36 px.
        return (int) (DEFAULT_PADDING_DP * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getDisplayPxWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimen by name. If the resource is not found, the identifier is 0
        // and the method returns 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 是否是刘海屏（Android Q 以上按屏幕的刘海信息，P 按已显示窗口的刘海信息判断）
     */
    public static boolean isHasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return activity.getWindowManager().getDefaultDisplay().getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = activity.getWindow().peekDecorView();
            // peekDecorView returns null before the content view exists, and getRootWindowInsets
            // is null until the view is attached. In both cases this returns false, so call it
            // after the window is shown.
            WindowInsets insets = decorView == null ? null : decorView.getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /**
     * 全屏页面适配刘海屏：内容延伸到刘海区域
     */
    public static void adaptiveNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // SHORT_EDGES lets the window draw into the cutout on the short edges. The attributes
            // are read, changed, then written back so the change takes effect.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
