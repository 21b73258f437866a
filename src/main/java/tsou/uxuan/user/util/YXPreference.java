/*
 * Persists app settings and objects in a private SharedPreferences file named by USER_NAME_PRE,
 * with keys given by the constants below. saveValue writes String, Boolean, Integer, Long and
 * Float values natively. Any other value goes through saveObject, which uses Java serialization
 * and stores the bytes as an uppercase hex string. readObject reverses that path through
 * StringToBytes and an ObjectInputStream. getValue(key, defValue) reads only the native types,
 * chosen by the runtime type of the default, so stored objects must be read back with
 * getValue(key).
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Every write builds its own Editor and calls commit, so each saveValue or removeValue call is
 * written synchronously on the calling thread.
 */
public class YXPreference implements IYXPreference {
    private SharedPreferences preferences;

    public static final String USER_NAME_PRE = "UXUAN";

    // 存储同意显示用户协议
    public static final String PREFS_KEY_SHOW_USER_ARGUMENT = "prefs_key_show_user_argument";

    // 版本更新时间
    public static final String PREFS_KEY_APP_VERSION_UPDATETIME = "APP_VERSION_UPDATATIME";

    // 下载新版APK_ID
    public static final String SHARDPREFERENCES_DOWNLOAD_NEW_VERSION_DOWN_LOAD_ID = "NEW_VERSION_DOWN_LOAD_ID";

    // 下载新版APK路径
    public static final String SHARDPREFERENCES_DOWNLOAD_NEW_VERSION_PATH = "NEW_VERSION_PATH";

    // 基础路径 带版本号区分
    public static final String Key_BASE_URL = "BASE_URL_" + AppVersionUtil.getVersionCode();
    /**
     * These base-URL keys take the version code as a suffix when the class is loaded, so each
     * installed version reads and writes its own entries and ignores URLs saved by other versions.
     */
    public static final String Key_BASE_H5_URL = "BASE_H5_URL_"
            + AppVersionUtil.getVersionCode();

    public static final String Key_BASE_WAP_H5_URL = "BASE_WAP_H5_URL_"
            + AppVersionUtil.getVersionCode();

    // 拍照文件名储存key
    public static final String PREFS_KEY_CAMERAFILENAME = "prefs_key_cameraFileName";

    // 缓存启动页广告
    public static final String PREFS_KEY_CACH_SPLASH_AD = "prefs_key_cachSplashAd";

    // 是否开启启动视频
    public static final String PREFS_KEY_START_VEDIO = "isStartVedio";
    // 缓存的首页数据
    public static final String PREFS_KEY_HOME_CACHE_DATA = "HOME_CACHE_DATA";
    // 网络请求失败次数
    public static final String PREFS_KEY_NET_ERROR_NUMBER = "network_error_number";
    // 通知状态
    public static final String PREFS_KEY_NOTIFICATION = "notiFicationStatus";
    // 融云Token
    public static final String PREFS_KEY_RONG_TOKEN = "RongYunToken";

    // 补丁版本号
    public static final String PREFS_KEY_LOCAL_PATCHCODE = AppVersionUtil.getVersionName() + "Local_PatchCode";
    /**
     * Both patch keys start with the version name, so patch codes recorded under one version name
     * are not seen under another.
     */
    public static final String PREFS_KEY_NET_PATCHCODE = AppVersionUtil.getVersionName() + "NET_PatchCode";


    /**
     * 构造函数 初始化
     *
     */
    public YXPreference(Context context) {
        preferences = context.getSharedPreferences(USER_NAME_PRE,
                Context.MODE_PRIVATE);
    }

    /**
     * 存储值
     */
    @Override
    public void saveValue(String key, Object value) {
        // The type checks run in order and the first match wins. A value of any other type,
        // including null, falls to saveObject.
        Editor editor = preferences.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {// 是对象
            // If serialization fails, saveObject stores nothing for the key, and the commit below
            // still runs for an otherwise empty edit.
            saveObject(editor, key, value);
        }

        editor.commit();

    }

    /*
     * 通过key得出相应的值
     */
    @Override
    public Object getValue(String key, Object defValue) {

        // The branch depends on the runtime type of defValue, not on what is stored. A null
        // default or any other type skips the store and returns defValue unchanged, and that
        // includes serialized objects.
        if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Float) {
			return preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        }

        return defValue;
    }

    /**
     * 删除数据
     *
     */
    @Override
    public void removeValue(String key) {
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /*
     * 获取本地对象
     */
    @Override
    public Object getValue(String key) {
        // Only keys written through saveObject or as a hex string can be decoded here. Anything
        // that fails to decode gives null.
        return readObject(key);
    }

    /**
     * 存储对象
     *
     * @param editor
     * @param object
     * @param key
     */
    public void saveObject(Editor editor, String key, Object object) {
        try {
            // 保存对象
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // 然后将得到的字符数据装载到ObjectOutputStream
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
            oos.writeObject(object);

            // 将byte[]转为十六进制字符串
            String string = bytesToHexString(bos.toByteArray());
            // The hex text is put on the caller's editor, so it is persisted only when that editor
            // is later committed, as saveValue does.
            editor.putString(key, string);

        } catch (IOException e) {
            // The value must be Serializable; otherwise writeObject throws an IOException, which
            // is caught here, and the key is left unset.
            e.printStackTrace();
        }
    }

    /**
     * 将byte[]转为十六进制字符串
     *
     * @param bytes byte[]
     * @return 转换后的字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        // Null input gives null and an empty array gives an empty string. Otherwise each byte
        // becomes exactly two characters, so the result length is twice the byte count.
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer(bytes.length);
        String sTemp;

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255. For example, -1 gives "ff",
            // which is uppercased to "FF", and 10 gives "a", which is padded to "0A".
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }

        return sb.toString();
    }

    /*
     * 读取十六进制字符串，变为对象
     */
    public Object readObject(String key) {
        try {
            // A missing key skips the decoding and reaches the final return null. The key must
            // hold a String value for getString to read it.
            if (preferences.contains(key)) {
                String string = preferences.getString(key, "");
                // The empty-string check also keeps StringToBytes from getting input it would turn
                // into an empty array.
                if (TextUtils.isEmpty(string)) {
                    return null;
                } else {
                    // 将十六进制字符串还原成byte数组
                    byte[] bytes = StringToBytes(string);
                    // StringToBytes returns null for odd-length or non-hex text, and that is
                    // treated the same as a missing value.
                    if (bytes == null) {
                        return null;
                    }
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    // 将byte数组转换成对象
                    Object obj = ois.readObject();
                    return obj;
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A corrupt stream, an I/O error or a class that can no longer be found each end here with
        // null after the trace is printed.
        return null;
    }

    /**
     * 将String转为序列化的byte[] 输入字符串必须长度是偶数长度，否则返回null
     *
     * @param hexString
     *            字符串
     * @return byte[]
     */
    public static byte[] StringToBytes(String hexString) {
        // The input is uppercased and trimmed before the length check. Lowercase hex therefore
        // decodes, and surrounding spaces are not counted. A null argument fails at this call.
        hexString = hexString.toUpperCase().trim();
        int length = hexString.length() / 2;
        // 如果是奇数位的，返回空
        if (hexString.length() % 2 != 0)
            return null;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            int h = 0;
            if (hexChars[pos] >= '0' && hexChars[pos] <= '9') {
                // Subtracting 48 maps '0'..'9' to 0..9, and subtracting 55 maps 'A'..'F' to
                // 10..15. The high digit is then scaled by 16.
                h = (hexChars[pos] - 48) * 16;
            } else if (hexChars[pos] >= 'A' && hexChars[pos] <= 'F') {
                h = (hexChars[pos] - 55) * 16;
            } else {
                return null;
            }
            pos++;
            int l = 0;
            if (hexChars[pos] >= '0' && hexChars[pos] <= '9') {
                l = hexChars[pos] - 48;
            } else if (hexChars[pos] >= 'A' && hexChars[pos] <= 'F') {
                l = hexChars[pos] - 55;
            } else {
                return null;
            }
            // For example, "7F" gives h = 7*16 = 112 and l = 15, so the byte is 127. "FF" gives
            // 255, which the cast stores as -1.
            d[i] = (byte) (h + l);
        }
        return d;
    }
}
