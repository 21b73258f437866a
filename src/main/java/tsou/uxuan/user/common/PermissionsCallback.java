/*
 * Receives the outcome of a permission request as one boolean.
 */
package tsou.uxuan.user.common;

/**
 * 权限申请状态回调
 */
public interface PermissionsCallback {
    void accept(boolean granted);
}
