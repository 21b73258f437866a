/*
 * Checked exception whose constructor message is returned by getMessage.
 */
package tsou.uxuan.user.exception;

public class EmoJiException extends Exception {

    public EmoJiException(String message) {
        super(message);//将msg写入Exception,通过getMessage()返回
    }
}
