/*
 * Maps each payment method to the integer code returned by getPayWay, for example PAY_WAY_BALANCE
 * gives 50.
 */
package tsou.uxuan.user.config;

/**
 * 支付方式的枚举
 */

public enum PayWayEnum {
    PAY_WAY_ZFB(10),// 支付宝
    PAY_WAY_WX(20), // 微信
    PAY_WAY_BALANCE(50), // 余额
    PAY_WAY_CONSUMPTION(51);// 消费金
    private int payWay;
    PayWayEnum(int typeCode) {
        this.payWay = typeCode;
    }
    public int getPayWay() {
        return payWay;
    }
}
