/*
 * Payment methods reported as order_payType when an order is submitted; a null pay way is sent as
 * "unknown" instead of any of these.
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 * 提交同城订单中的支付方式
 */

public enum  GrowingIoOrderPayWay {
    ACCOUNT("account"),          // 余额
    ALIPAY("alipay"),            // 支付宝
    WEPAY("wepay"),              // 微信
    COST("cost"),                 // 到店支付
    MIX("mix");                  // 混合支付
    private String type;




    GrowingIoOrderPayWay(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }



}
