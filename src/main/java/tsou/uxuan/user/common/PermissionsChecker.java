/*
 * Checks whether the app holds runtime permissions. selfPermissionGranted does the real check and
 * chooses the API by device level and by the app's own target SDK. lacksPermissions loops over it,
 * while hasAllPermissionsGranted only reads the result array a permission request has already
 * returned. A lazily created shared instance keeps the application context.
 */
package tsou.uxuan.user.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;

public class PermissionsChecker {
    private final Context mContext;
    private static PermissionsChecker mPermissionsChecker;

    public PermissionsChecker(Context mContext) {
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * The first caller's context is kept, and contexts passed on later calls are ignored.
     */
    public static PermissionsChecker getinstance(Context mContext) {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        // Returns true when any permission is missing. The loop never stops early, and an empty
        // argument list gives false.
        boolean flag = false;
        for (String permission : permissions) {
            if (!selfPermissionGranted(permission)) {
                flag = true;
            }
        }
        return flag;
    }

    public boolean selfPermissionGranted(String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;

        // This value is used only if the package lookup throws. Since 17 is below M, the check
        // then goes through PermissionChecker.
        int targetSdkVersion = 17;
        try {
            final PackageInfo info = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Below M the result stays true. An M device with a target of 22 takes the
        // PermissionChecker branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >=  Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = mContext.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(mContext, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return result;
    }

    /**
     * 判断是否打开了权限
     *
     * @param grantResults
     * @return
     */
    public boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty array gives true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
