/* Stand-in for iFlytek speech (com.iflytek.cloud.Setting): the engine's settings (no engine here). */
package com.iflytek.cloud;

public class Setting {

    public static void setShowLog(boolean showLog) {
    }
}
