/*
 * Receives the outcome of one location attempt, true on success.
 */
package tsou.uxuan.user.baidu;

public interface LocationCallBackListener {

    void onLocationCallback(Boolean success);
}
