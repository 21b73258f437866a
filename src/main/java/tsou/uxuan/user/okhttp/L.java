/*
 * Forwards info, debug and error messages to Logger at the matching level.
 */
package tsou.uxuan.user.okhttp;

import com.orhanobut.logger.Logger;

/**
 * 日志打印，交给 Logger（在 InitializeService 中初始化）
 */
public class L {

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null", so Logger never gets a null.
        Logger.i(String.valueOf(msg));
    }

    public static void d(String msg) {
        Logger.d(String.valueOf(msg));
    }

    public static void e(String msg) {
        Logger.e(String.valueOf(msg));
    }
}
