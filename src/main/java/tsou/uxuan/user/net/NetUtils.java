/*
 * Declares a public class in this package that has no fields, methods or constructors of its own.
 */
package tsou.uxuan.user.net;

public class NetUtils {

}
