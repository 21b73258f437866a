/*
 * Returns the device brand string reported by android.os.Build.
 */
package tsou.uxuan.user.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
