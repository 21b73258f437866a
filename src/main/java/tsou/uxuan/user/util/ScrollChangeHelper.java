/*
 * Holds one static bind method with an empty body, so calling it does nothing.
 */
package tsou.uxuan.user.util;

public class ScrollChangeHelper {
    public static void bind() {
    }
}
