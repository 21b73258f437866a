/*
 * Reads version and package facts from the app and the package manager, and runs the update check
 * against the server. httpRequestVersion posts the current version name, then compares the
 * returned version number with the local versionCode. If the server's number is higher, it builds
 * a forced or an optional update dialog that opens the download URL with an ACTION_VIEW intent.
 * The dialog is kept in a static field so a new check while it is showing does nothing. The
 * caller's dismiss listener fires when that dialog closes, or directly when no dialog is built.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.AppVersionInfoBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.dialog.CustomDialog;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

public class AppVersionUtil {

    /**
     * Held statically so that httpRequestVersion can skip a new request while the previous update
     * dialog is still showing.
     */
    private static Dialog mVersionDialog;
    /**
     * Shared request body for the version check. It is cleared and refilled on every call, so it
     * only ever holds one request's parameters.
     */
    private static WeakHashMap mNetRequestParams = new WeakHashMap();

    public static int getVersionCode() {
        Context context = TsouApplication.getInstance();
        PackageManager manager = context.getPackageManager();
        // This is the value returned if the package lookup throws.
        int versionCode = 1;
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        Context context = TsouApplication.getInstance();
        // The empty string is returned only if the lookup throws. A package with no versionName
        // yields null instead.
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判断某个应用是否已经安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The app counts as installed when getPackageInfo succeeds. A NameNotFoundException leaves
        // packageInfo null and gives false.
        return packageInfo == null? false : true;
    }

    /**
     * 获取某个应用版本号（添加类型判断，版本不合法情况返回 0）
     * @param context
     * @param packageName
     * @return
     */
    public static int getAppVersion(Context context, String packageName) {
        if (isAppInstalled(context, packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                String version = packageInfo.versionName;
                if (version != null && version.length() > 0) {
                    // The dots are dropped and the digits joined, so "2.10.3" becomes 2103 while
                    // "2.1.3" becomes 213. Results therefore compare only between names of the
                    // same format. Letters or an overflowing number throw inside this try, are
                    // caught, and give 0.
                    String result =  version.trim().replace(".", "").trim();
                    return Integer.valueOf(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            // SDK_INT is already an int, so this returns the device API level.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A null list is treated as no match, and a pid that is not found also gives null.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static void installApk(Context context, Uri data) {
        Intent intento = new Intent();
        intento.setAction(Intent.ACTION_VIEW);
        intento.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type routes the view intent to the package installer.
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
        intento.setDataAndType(data, "application/vnd.android.package-archive");
        try {
            // Any failure to start, such as no matching activity, is silently ignored.
            context.startActivity(intento);
        } catch (Exception e) {

        }
    }

    private void removeOldApk() {
        // The path comes from the NEW_VERSION_PATH preference, and the file is deleted only if it
        // exists as a regular file.
        File oldFile = new File(Utils.getPreferenceData("NEW_VERSION_PATH", ""));
        //检查老文件是否存在，存在则删除
        if (oldFile.exists() && oldFile.isFile()) {
            oldFile.delete();
        }
    }


    /**
     * 获取Application中设置的meta-data
     *
     * @param name meta-data 的键
     * @return meta-data 的值
     */

    public static String getApplicationMetaData(String name) {
        ApplicationInfo appInfo;
        String str = null;
        try {
            appInfo = TsouApplication.getInstance().getPackageManager()
                    .getApplicationInfo(TsouApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the package lookup throws or when name has no entry in the
            // meta-data.
            str = appInfo.metaData.getString(name);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 向服务器请求最新版本号信息
     *
     * @param activity            request app version in this activity
     * @param isShowToast         已是最新版本时是否提示
     * @param onDismissListener   更新对话框关闭或无需更新时回调
     */
    public static void httpRequestVersion(final Activity activity, final boolean isShowToast, final DialogInterface.OnDismissListener onDismissListener) {
        // While the previous update dialog is still showing, the call returns without sending a
        // request and without calling onDismissListener.
        if (null != mVersionDialog && mVersionDialog.isShowing()) {
            return;
        }
        mNetRequestParams.clear();
        mNetRequestParams.put("appMdf", "YOUR_APP_MDF");
        mNetRequestParams.put("versionName", AppVersionUtil.getVersionName());

        // The call is asynchronous. Both callbacks first hide any progress shown through
        // CustomDialog, then either report completion to the caller or build a dialog.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/appcenter/appVersionInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int code, Request request) {
                CustomDialog.hideProgress();
                if (null != onDismissListener) {
                    // On a network error the listener gets a null dialog, so the caller can carry
                    // on as if no update were needed.
                    onDismissListener.onDismiss(null);
                }
            }

            @Override
            public void onResponse(BaseJSONObject res) {
                CustomDialog.hideProgress();
                final AppVersionInfoBean appVersionInfoBean = AppVersionInfoBean.fill(res);
                int currentVersionCode = AppVersionUtil.getVersionCode();
                // Only the server's numeric version is compared, and it is checked against the
                // local versionCode, not versionName. For example, a local 12 against a server 13
                // builds a dialog, while 12 against 12 does not.
                int newVersionCode = appVersionInfoBean.getVersionNum();
                //new version found
                if (newVersionCode > currentVersionCode) {
                    // Records, in epoch milliseconds, when an update was last offered.
                    Utils.savePreferenceData("APP_VERSION_UPDATATIME", Calendar.getInstance().getTimeInMillis());

                    // 是否强制更新
                    boolean isApkUpgradeDialog = false;
                    // Only a value of exactly 1 forces the update; any other value leads to the
                    // optional dialog.
                    if (1 == appVersionInfoBean.getIsforceUpgrade()) {
                        isApkUpgradeDialog = true;
                    }

                    if(isApkUpgradeDialog){
                        //must update app
                        mVersionDialog = UXDialogUtils.createNoTipsSingleButtonDialog(activity,false, "立即更新", "检测到最新版本（V" + appVersionInfoBean.getVersionName() + "），您必须更新到最新版本才能继续使用哦", new UXDialogUtils.DialogOnClick() {
                            @Override
                            public void onRightClick() {
                                // Tapping the single button opens the download URL in another app,
                                // and a failure to launch is only logged.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appVersionInfoBean.getDownurl()));
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                        // Every key event, including Back, is consumed, so the forced dialog
                        // cannot be closed by a key.
                        mVersionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return true;
                            }
                        });
                        if (null != onDismissListener) {
                            // The caller's listener is attached to the dialog, so it runs when the
                            // dialog is dismissed rather than at this point.
                            mVersionDialog.setOnDismissListener(onDismissListener);
                        }
                    }
                    else {
                        //prompt update app
                            mVersionDialog = UXDialogUtils.createNoTipsAlertDialog(activity, "以后再说", "立即更新", "检测到最新版本（V" + appVersionInfoBean.getVersionName() + "）是否立即更新？", new UXDialogUtils.DialogOnClick() {
                                @Override
                                public void onRightClick() {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appVersionInfoBean.getDownurl()));
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            });
                        if (null != onDismissListener) {
                            mVersionDialog.setOnDismissListener(onDismissListener);
                        }
                    }
                }
                else {
                    // When there is no newer version, the listener runs at once with null, and the
                    // toast appears only when isShowToast is set.
                    if (null != onDismissListener) {
                        onDismissListener.onDismiss(null);
                    }

                    if (isShowToast) {
                        ToastShow.getInstance().show("当前已是最新版本");
                    }
                }
            }
        }, mNetRequestParams);
    }
}
