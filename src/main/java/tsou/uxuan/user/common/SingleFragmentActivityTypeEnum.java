/*
 * Maps each single-fragment screen type to a string code from "1" to "8". stringToType turns a
 * code back into its constant.
 */
package tsou.uxuan.user.common;

import android.text.TextUtils;

public enum SingleFragmentActivityTypeEnum {
    TYPE_BRAND_LIST("1"),
    TYPE_BRAND_DETAIL("2"),
    TYPE_DEMAND_ORDER_MAIN("3"),
    TYPE_COUPON_DETAIL_MAIN("4"),
    TYPE_APPLY_INVOICE("5"),
    TYPE_INVOICE_MANAGER("6"),
    TYPE_MESSAGE_CENTER("7"),
    TYPE_SHOPCOUPON_NOUSABLE_LIST("8");

    private String type;

    SingleFragmentActivityTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static SingleFragmentActivityTypeEnum stringToType(String type) {
        for (SingleFragmentActivityTypeEnum sfatte : SingleFragmentActivityTypeEnum.values()) {
            // This is a linear scan, and an unknown code or null input returns null.
            if (TextUtils.equals(sfatte.type, type)) {
                return sfatte;
            }
        }

        return null;
    }
}
