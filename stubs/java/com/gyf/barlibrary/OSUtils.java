/* Stand-in for ImmersionBar (com.gyf.barlibrary): which vendor ROM the device runs, read from the system properties. */
package com.gyf.barlibrary;

public class OSUtils {

    /** Huawei EMUI 3.0 / 3.1. */
    public static boolean isEMUI3_x() {
        String version = getSystemProperty("ro.build.version.emui");
        return version.contains("EmotionUI_3.0") || version.contains("EmotionUI 3") || version.contains("EmotionUI_3.1");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Object value = clz.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
