/*
 * Four data-free tags naming which status-view click case occurred.
 */
package tsou.uxuan.user.common;

public enum StatusClickType {
    TYPE_NO_GPS, TYPE_NO_RECOMMEND_SHOP, TYPE_RECOMMEND_SHOPED, TYPE_CHANGE_ADDRESS
}
