/*
 * Holds one order-button action as passed around in `OrderOperationUtils`: the button type that
 * drives dispatch, the order number sent to the server and the artisan ID. The same instance goes
 * back unchanged through the completion callback.
 */
package tsou.uxuan.user.common;

import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;

public class OrderOperationInfo {
    private OrderButtonTypeEnum eventType;   // 操作的类型
    private String orderNumber;              // 对应的订单号
    private String artificerId;              // 匠人ID

    public OrderButtonTypeEnum getEventType() {
        return eventType;
    }

    public void setEventType(OrderButtonTypeEnum eventType) {
        this.eventType = eventType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getArtificerId() {
        return artificerId;
    }

    public void setArtificerId(String artificerId) {
        this.artificerId = artificerId;
    }

    /**
     * `artificerId` is sent only by `requestDemandNet`; the other paths read just the type and
     * order number.
     */
    public OrderOperationInfo(OrderButtonTypeEnum eventType, String orderNumber, String artificerId) {
        this.eventType = eventType;
        this.orderNumber = orderNumber;
        this.artificerId = artificerId;
    }
}
