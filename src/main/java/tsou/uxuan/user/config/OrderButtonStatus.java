package tsou.uxuan.user.config;

/**
 * Actions an order view may offer; the declaration order gives each constant its ordinal.
 */
public enum OrderButtonStatus {
    AdditionalPayMoney,// 补充支付金额
    SelectArtificer, // 选择技师
    DeleteOrder, // 删除订单
    ConfirmCompletion, // 确认已完成
    CancleOrder, // 取消订单
    GoEvaluate, // 去评价
    RefundDetail, // 退款详情
    ApplyCustomerService, // 申请客服
    ApplyRefund,    // 申请退款

}
