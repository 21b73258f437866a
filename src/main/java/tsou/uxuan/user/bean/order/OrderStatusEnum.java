/*
 * Maps the integer order status codes sent for an order to named constants, grouped by ranges.
 * Codes 1–6 cover the booking stages, 20–23 cancellation and acceptance, 30–32 waiting for service
 * or delivery, 50–58 payment and refund, and 60–90 evaluation, closing and removal. -1 is the
 * fallback. getOrderStatusEnum turns a raw code into its constant.
 */
package tsou.uxuan.user.bean.order;

/**
 * 发单的订单状态
 *
 */
public enum OrderStatusEnum {
    //发单的状态
    //预约
    ORDER_STATUS_RESERVE_BESPEAK_WAIT(1),//等待接单
    ORDER_STATUS_RESERVE_BESPEAK_CHANGE(2),//更换技师
    ORDER_STATUS_RESERVE_BESPEAK_NOBODY(3),//无人接单
    ORDER_STATUS_RESERVE_BESPEAK_CANCEL(4),//预约取消
    ORDER_STATUS_RESERVE_BESPEAK_OFFER(5),//技师报价
    ORDER_STATUS_RESERVE_BESPEAK_OFFLINE(6),//现金支付
    //定单状态
    ORDER_STATUS_ORIENT_ORDER_CANCEL(20),//订单取消


    ORDER_STATUS_ORDER_TAKING_SHOP(21),//接单（接单成功）
    ORDER_STATUS_ORDER_PAY_CANCEL(22),//支付已取消
    ORDER_STATUS_ORDER_ORDER_CANCEL_AUTO(23),//订单自动取消

    ORDER_STATUS_ORDER_SERVER_WAIT(30),//等待服务


    ORDER_STATUS_ORDER_WAITING_DELIVER(31),//等待发货
    ORDER_STATUS_ORDER_WAITING_RECEIPT(32),//等待收货

    ORDER_STATUS_ORDER_PAY_WAIT(50),  //**待支付
    ORDER_STATUS_ORDER_REFUNDING(51),//等待商家同意退款
    ORDER_STATUS_ORDER_REFUNDED_FAILED_SHOP(53),//商家修改退款失败
    ORDER_STATUS_ORDER_REFUNDED_SUCCESS_SHOP(54),//商家修改退款成功
    ORDER_STATUS_ORDER_REFUNDING_SHOP(55),  //**正在退款
    ORDER_STATUS_ORDER_REFUNDED_FAILED(56),//退款失败
    ORDER_STATUS_ORDER_REFUNDED_SUCCESS(57),//退款成功
    ORDER_STATUS_ORDER_REFUNDED_CANCELED(58),//退款取消


    ORDER_STATUS_ORDER_EVALUATE_WAIT(60), //**待评论
    ORDER_STATUS_ORDER_EVALUATED(70),//**已评论（订单已经评论完成）
    ORDER_STATUS_ORDER_CLOSE(80),//**已关闭（订单完结）
    ORDER_STATUS_ORDER_REMOVE(90),//订单删除

    ORDER_STATUS_UNKNOWN(-1);//未知状态
    /**
     * Holds the raw code that getOrderStatusEnum compares against.
     */
    private int status;
    private OrderStatusEnum(int status){
        this.status=status;
    }
    /**
     * Scans every constant and keeps a match. The codes are distinct, so at most one can match. An
     * unlisted code such as 52 or 0 returns ORDER_STATUS_UNKNOWN.
     */
    public static OrderStatusEnum getOrderStatusEnum(int i){
        OrderStatusEnum result=ORDER_STATUS_UNKNOWN;
        for(OrderStatusEnum  os:OrderStatusEnum.values()){
            if(i==os.status){
                result=os;
            }
        }
        return result;
    }
}
