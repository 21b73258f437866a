/*
 * Notified when the user logs in successfully and when the user logs out.
 */
package tsou.uxuan.user.common;

public interface OnUserStatusListener {

    /**
     * 用户登录成功
     */
    public void onUserLoginSuccess();

    /**
     * 用户注销
     */
    public void onUserLogOut();
}
