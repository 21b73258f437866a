/*
 * Static helpers shared across the app, grouped by purpose. They cover preference storage, passing
 * data between pages through a shared cache, the logged-in user and home area, emoji detection and
 * AES wrappers. Network, input filter, text formatting, QR code, permission and navigation helpers
 * are also included. User and area getters read StaticConstant fields first. Some fall back to
 * records stored through ApplicationRealmHelper, and return "" when nothing is found, so callers
 * rarely see null. The preference store is created on first use from the application instance.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.common.PermissionsChecker;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.core.IYXTransferCache;
import tsou.uxuan.user.core.iml.TYXTransferCache;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

/**
 * 通用工具：偏好存储、页面间传递数据、登录用户信息、首页区域、表情判断、加解密等
 */
public class Utils {

    /**
     * Created on first use by getPreference, so TsouApplication must be set up before any
     * preference call.
     */
    private static IYXPreference mPreference;

    /**
     * 页面之间传递数据的缓存
     */
    private static final IYXTransferCache mTransferCache = new TYXTransferCache();

    //******************************偏好存储*****************************************

    private static IYXPreference getPreference() {
        if (mPreference == null) {
            mPreference = new YXPreference(TsouApplication.getInstance());
        }
        return mPreference;
    }

    public static void savePreferenceData(String key, Object value) {
        getPreference().saveValue(key, value);
    }

    /**
     * 按默认值的类型取值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPreferenceData(String key, T defValue) {
        // The cast is unchecked. It holds only if the stored value has the same type as defValue,
        // otherwise the caller gets a ClassCastException.
        return (T) getPreference().getValue(key, defValue);
    }

    /**
     * 取存储的对象，没有返回 null
     */
    public static Object getPreferenceData(String key) {
        return getPreference().getValue(key);
    }

    public static void removePreferenceData(String key) {
        getPreference().removeValue(key);
    }

    //******************************传递数据缓存*****************************************

    public static void saveTransferCache(Object key, Object data) {
        mTransferCache.putTransferData(key, data);
    }

    public static Object getTransferCache(Object key) {
        return mTransferCache.getTransferData(key);
    }

    public static Object removeTransferCache(Object key) {
        return mTransferCache.removeTransferData(key);
    }

    //******************************登录用户*****************************************

    /**
     * 是否登录：有登录用户且票据不为空
     */
    public static boolean isLogin() {
        // Both a login bean and a non-empty ticket are required, so a bean kept after logout with
        // an empty ticket does not count as logged in.
        return StaticConstant.UserLoginBean != null
                && !TextUtils.isEmpty(StaticConstant.UserLoginBean.getTicket());
    }

    public static LoginBean getUserInfo() {
        return StaticConstant.UserLoginBean;
    }

    public static String getTicket() {
        return StaticConstant.UserLoginBean == null ? "" : StaticConstant.UserLoginBean.getTicket();
    }

    /**
     * 用户名（手机号）。退出登录后返回上次登录的用户名，都没有返回 ""
     */
    public static String getUserName() {
        LoginBean bean = StaticConstant.UserLoginBean;
        // The database is checked only when no bean is in memory. An in-memory bean with a null
        // username gives "" without checking the database.
        if (bean == null) {
            bean = ApplicationRealmHelper.getInstance().queryLoginBean();
        }
        if (bean == null || bean.getUsername() == null) {
            return "";
        }
        return bean.getUsername();
    }

    public static String getUserId() {
        return StaticConstant.UserLoginBean == null ? "" : StaticConstant.UserLoginBean.getUserId();
    }

    public static String getUserNickName() {
        return StaticConstant.UserLoginBean == null ? "" : StaticConstant.UserLoginBean.getNickname();
    }

    public static String getUserHeadImg() {
        return StaticConstant.UserLoginBean == null ? "" : StaticConstant.UserLoginBean.getHeadImg();
    }

    /**
     * 加密后的用户名
     */
    public static String getAes128UserName() {
        return getAES128String(getUserName());
    }

    //******************************首页区域*****************************************

    /**
     * 首页当前的区域：内存中没有时取数据库保存的区域
     */
    private static CheckGpsToAreaBean getHomeArea() {
        // A bean in memory always takes priority over the saved area. If neither exists, the
        // getters below return "".
        if (StaticConstant.gpsToAreaBean != null) {
            return StaticConstant.gpsToAreaBean;
        }
        return ApplicationRealmHelper.getInstance().querySaveArea();
    }

    public static String getHomeAreaCode() {
        CheckGpsToAreaBean bean = getHomeArea();
        return bean == null ? "" : bean.getAreaCode();
    }

    public static String getHomeAreaName() {
        CheckGpsToAreaBean bean = getHomeArea();
        return bean == null ? "" : bean.getAreaName();
    }

    public static String getHomeCityCode() {
        CheckGpsToAreaBean bean = getHomeArea();
        return bean == null ? "" : bean.getCityCode();
    }

    public static String getHomeCityName() {
        CheckGpsToAreaBean bean = getHomeArea();
        return bean == null ? "" : bean.getCityName();
    }

    //******************************表情*****************************************

    /**
     * 表情转码：按字符处理，null 转为 ""，其余原样返回，由 containsEmoji 判断是否含表情
     */
    public static String encodeEmojiStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否含有表情符号
     */
    public static boolean containsEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int i = 0;
        // Walks by code point rather than char, so emoji outside the BMP, which are stored as
        // surrogate pairs, are checked as one value.
        while (i < str.length()) {
            int codePoint = str.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCharacter(int codePoint) {
        // These ranges also cover variation selectors, the zero-width joiner and the keycap mark,
        // so text holding only one of these also counts as containing emoji.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号、国旗等
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || codePoint == 0x200D                          // 表情连接符
                || codePoint == 0x20E3;
    }

    //******************************加解密*****************************************

    /**
     * AES 加密（支付密码等），失败返回 ""
     */
    public static String getAES128String(String content) {
        try {
            // Every failure, including null content, is caught and gives "". Callers cannot tell
            // an error apart from an empty result.
            return AES128.encryptAES(content, StaticConstant.PASSWORD_AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AES 解密，失败返回 ""
     */
    public static String decryptAES(String content) {
        try {
            return AES128.decryptAES(content, StaticConstant.PASSWORD_AES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //******************************网络*****************************************

    public static boolean isConnect(Context context) {
        // The application context is used to get the service. This returns false when the manager
        // or the active network is missing.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 网络类型：wifi、2g、3g、4g、none
     */
    public static String GetNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) TsouApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Only mobile networks get here. Listed slow types give "2g", LTE gives "4g", and every
        // other or unknown subtype gives "3g".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "3g";
        }
    }

    /**
     * 请求的 _v 字段：当前版本名
     */
    public static String getHttpRequestVfield() {
        return AppVersionUtil.getVersionName();
    }

    /**
     * 请求头的 User-Agent，去掉请求头不允许的字符
     */
    public static String getNetUserAgent() {
        // The system http.agent property, or "" when it is missing, is followed by the app tag and
        // version name.
        String agent = System.getProperty("http.agent", "") + "/YouXuan_user/" + AppVersionUtil.getVersionName();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < agent.length(); i++) {
            char c = agent.charAt(i);
            // Keeps only printable ASCII, from 0x20 to 0x7E. HTTP header values cannot contain
            // control or non-ASCII characters, and a request would be rejected if they did.
            if (c > '\u001f' && c < '\u007f') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 手机唯一标识
     */
    public static String getPhoneUniqueIdentification() {
        String androidId = Settings.Secure.getString(TsouApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 应用是否在后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing manager or process list counts as being in the background.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (TextUtils.equals(process.processName, context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts as foreground. Visible but not focused states
                // also return true, and so does the case where this package's process is not
                // listed.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    //******************************输入框*****************************************

    /**
     * 限制输入框最大字数
     */
    public static void SetEditTextContentLength(EditText editText, int length) {
        // setFilters replaces every filter on the field, so any filter set before this call is
        // dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 邀请码输入框：只能输入字母和数字，限制长度
     */
    public static void SetEditTextInviteCodeContentLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                        sb.append(c);
                    }
                }
                // Returning null accepts the input as typed. Otherwise only the letters and digits
                // are kept. For example, pasting "ab-12" inserts "ab12", and the LengthFilter that
                // follows then limits the length.
                return sb.length() == end - start ? null : sb.toString();
            }
        }, new InputFilter.LengthFilter(length)});
    }

    /**
     * 金额输入框：小数点后最多 digits 位
     */
    public static void SetEditTextMathLength(Context context, EditText editText, final int digits) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after this edit. The check is made on the whole
                // result, not only on the inserted characters.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // With digits 2, typing 5 into "12.34" would give 3 decimals, and a second "." is
                // never accepted. Returning the replaced part of dest leaves the field unchanged.
                if (dot >= 0 && (result.length() - dot - 1 > digits || result.indexOf('.', dot + 1) >= 0)) {
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        }});
    }

    /**
     * 打开软键盘
     */
    public static void openKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput hides the keyboard if it is already showing, so this opens it only
            // when it is closed.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //******************************其它*****************************************

    public static String getStringFormResources(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 手机号验证：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // Requires 1 followed by a digit from 3 to 9, then nine more digits, which makes 11 digits
        // in all. Spaces, such as those added by FormatPhoneTextWatcher, make it fail.
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 隐藏手机号中间 4 位，如 138****5678
     */
    public static String MobileFormat(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() < 11) {
            return mobile;
        }
        // For example, "13812345678" gives "138****5678". Strings longer than 11 characters keep
        // everything from index 7 onward.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 复制到剪切板并提示
     */
    public static void copy(String content, Context context, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast is shown only if the clipboard service exists and the copy was made.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
            ToastShow.getInstance().show(toast);
        }
    }

    /**
     * 逗号分隔的图片地址转为数组，空串返回 null
     */
    public static String[] getImages(String images) {
        if (TextUtils.isEmpty(images)) {
            return null;
        }
        // Empty parts stay in the result. For example, "a,,b" gives ["a", "", "b"], but trailing
        // empty parts are dropped by split.
        return images.split(",");
    }

    /**
     * 逗号分隔的图片地址转为列表，去掉空项
     */
    public static List<String> getArrayListImages(String images) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return list;
        }
        for (String image : images.split(",")) {
            // Parts are trimmed, and blank ones are dropped. For example, " a , ,b" gives ["a",
            // "b"].
            if (!TextUtils.isEmpty(image.trim())) {
                list.add(image.trim());
            }
        }
        return list;
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap Create2DCode(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // Requests a 500×500 QR matrix with UTF-8 content and a quiet zone of 1 module.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The pixel array is filled row by row, so index y × width + x matches what
                // setPixels expects with stride width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 是否缺少权限，缺少返回 true
     */
    public static boolean CheckPermissions(Context context, String[] permissions) {
        // The name says check, but the result is true when a permission is missing, not when all
        // are granted.
        return PermissionsChecker.getinstance(context).lacksPermissions(permissions);
    }

    /**
     * 缺少权限的提示框，右键去应用设置页打开权限
     */
    public static void showPermissionsDialog(final Context context, String permissionName, final UXDialogUtils.DialogOnClick dialogOnClick) {
        String msg = "当前应用缺少" + permissionName + "权限，请点击\"设置\"-\"权限\"打开所需权限";
        UXDialogUtils.createTipsAlertDialog(context, "取消", "设置", msg, new UXDialogUtils.DialogOnClick() {
            @Override
            public void onLeftClick() {
                if (dialogOnClick != null) {
                    dialogOnClick.onLeftClick();
                }
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The caller's right-click callback runs after the settings screen is opened, and
                // also if opening it failed.
                if (dialogOnClick != null) {
                    dialogOnClick.onRightClick();
                }
            }
        });
    }

    /**
     * 开启硬件加速
     */
    public static void setWindowHardWareAccelerated(Activity activity) {
        // Passing the flag as both value and mask turns on hardware acceleration and leaves the
        // other window flags unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 百度地图导航到目的地，未安装百度地图时提示
     *
     * @param lng  目的地经度
     * @param lat  目的地纬度
     * @param name 目的地名称
     */
    public static void gotoBaiDuNavigation(Activity activity, String lng, String lat, String name) {
        if (!AppVersionUtil.isAppInstalled(activity, "com.baidu.BaiduMap")) {
            ToastShow.getInstance().show("您尚未安装百度地图");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The destination is written latitude first, then longitude, in the order this URI uses,
        // so lat and lng swap places compared with the parameters. A null name becomes "".
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + (name == null ? "" : name) + "&mode=driving"));
        try {
            // If no app handles the URI, startActivity throws. The error is caught and a toast is
            // shown instead of a crash.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastShow.getInstance().show("无法打开百度地图");
        }
    }
}
