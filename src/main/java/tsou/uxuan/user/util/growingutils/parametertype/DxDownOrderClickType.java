/*
 * Button clicks on the local order form. clickDxDownOrderDetailPageType reports the string as
 * order_clickType, e.g. REDBAG sends "redBag".
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 * 同城下单详情界面的按钮点击的集合
 */

public enum DxDownOrderClickType {
   BACK("back"),             // 返回
   CHANGETYPE("changeType"), // 切换接单类型
   ADDRESS("address"),       // 切换地址
   SERVICER("servicer"),     // 切换服务员
   TOTAL("total"),           // 点击总计数量
   COUPON("coupon"),         // 切换优惠券
   REDBAG("redBag"),
   COIN("coin"),             // 切换积分
   MESSAGE("message"),       // 编辑留言
   PAY("pay"),               // 点击提交除用户。支付方式。配送方式外所有信息
   TIME("time");           // 点击时间
   /**
    * Only this string leaves the app for the event; the constant name itself is never sent.
    */
   private String type;
    DxDownOrderClickType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
