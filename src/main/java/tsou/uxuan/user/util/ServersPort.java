/*
 * Lazily creates and returns one shared instance of a class that has no fields or behaviour of its
 * own.
 */
package tsou.uxuan.user.util;

public class ServersPort {
    private static ServersPort mServersPort;

    public static ServersPort getInstance() {
        if (mServersPort == null) {
            mServersPort = new ServersPort();
        }
        return mServersPort;
    }
}
