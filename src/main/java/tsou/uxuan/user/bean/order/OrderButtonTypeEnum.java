package tsou.uxuan.user.bean.order;

/**
 * 订单按钮点击类型
 */
public enum OrderButtonTypeEnum {
    TAG_APPLY_PLATFORM_IN,  /** 申请平台介入 */
    TAG_APPLY_REFUND,       /** 申请退款 */
    TAG_QUE_REN_XIAOFEI,    /** 确认消费 */
    TAG_QUE_REN_SHOUHUO,    /** 确认收货 */
    TAG_UNDO_REFUND_APPLY,  /** 撤销退款 */
    TAG_LOOK_LOGISTICS,     /** 查看物流 */
    TAG_CANCEL_DEMAND_ORDER, /** 取消订单 */
    TAG_GO_EVALUATE,        /** 立即评价 */
    TAG_GO_DETAIL,          /** 订单详情 */
    TAG_GO_EXPRESS_DETAIL,  /** 订单详情，不过是有快递 */
    TAG_GO_DEMAND_DETAIL,   /** 需求单跳转详情 */
    TAG_GO_DETAIL_PAY,      /** 订单详情支付 */
    TAG_GO_PAY,             /** 立即付款 */
    TAG_CANCEL_ORDER,       /** 已失效的取消订单 */
    TAG_AGAIN_DOWN,         /** 再次下单 */
    TAG_SIMILARITY_SERVER,         /** 类似推荐 */
    /**
     * This value is used when the remaining time drops below one second, to show the order as
     * timed out.
     */
    TAG_TIMER_OVER,         /** 时间小于1秒的时候，显示已超时 */
    TAG_SELECTED_ARTIFICER,         /** 点击选择艺匠 */
    TAG_ORDER_HELP,         /** 查看帮助 */
    TAG_EXPEDITE_ORDER,         /** 催单 */
    TAG_CANCEL_NOTIFICATION; /** 取消催单  */

}
