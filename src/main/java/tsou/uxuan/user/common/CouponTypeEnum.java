/*
 * Three bare constants with no fields or methods.
 */
package tsou.uxuan.user.common;

/**
 * 优惠券的类型  领取的，红包，商店优惠券
 */
public enum CouponTypeEnum {
    COUPON_TYPE_GET,
    COUPON_TYPE_RED_PACKAGE,
    COUPON_TYPE_SHOP_COUPON
}
