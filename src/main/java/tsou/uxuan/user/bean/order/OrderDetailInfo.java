/*
 * Assembles an order detail from one JSON response by handing each section to that section type's
 * own parser: order, services, shop, user and, for demand orders, booking info. Each section is
 * parsed only when its key is present. A missing section stays null, so callers must check before
 * use.
 */
package tsou.uxuan.user.bean.order;

import java.util.List;

import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailBespeakInfo;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 订单详情
 */
public class OrderDetailInfo {

    /**
     * Filled from the "orderInfo" key; the field names differ from the response keys.
     */
    private OrderDetailOrderInfo orderDetailOrderInfo; // 订单信息
    private List<OrderDetailServInfo> orderDetailServInfo; // 服务信息
    private OrderDetailShopInfo orderDetailShopInfo; // 商铺信息
    private OrderDetailUserInfo orderDetailUserInfo; // 用户信息
    private DemandOrderDetailBespeakInfo bespeakInfo; // 需求单预约信息 供需求单使用

    public OrderDetailOrderInfo getOrderDetailOrderInfo() {
        return orderDetailOrderInfo;
    }

    public void setOrderDetailOrderInfo(OrderDetailOrderInfo orderDetailOrderInfo) {
        this.orderDetailOrderInfo = orderDetailOrderInfo;
    }

    public List<OrderDetailServInfo> getOrderDetailServInfo() {
        return orderDetailServInfo;
    }

    public void setOrderDetailServInfo(List<OrderDetailServInfo> orderDetailServInfo) {
        this.orderDetailServInfo = orderDetailServInfo;
    }

    public OrderDetailShopInfo getOrderDetailShopInfo() {
        return orderDetailShopInfo;
    }

    public void setOrderDetailShopInfo(OrderDetailShopInfo orderDetailShopInfo) {
        this.orderDetailShopInfo = orderDetailShopInfo;
    }

    public OrderDetailUserInfo getOrderDetailUserInfo() {
        return orderDetailUserInfo;
    }

    public void setOrderDetailUserInfo(OrderDetailUserInfo orderDetailUserInfo) {
        this.orderDetailUserInfo = orderDetailUserInfo;
    }

    public DemandOrderDetailBespeakInfo getBespeakInfo() {
        return bespeakInfo;
    }

    public void setBespeakInfo(DemandOrderDetailBespeakInfo bespeakInfo) {
        this.bespeakInfo = bespeakInfo;
    }

    /**
     * Response keys are shorter than the field names: orderInfo, servInfo, shopInfo, userInfo and
     * bespeakInfo map to the five sections in that order.
     */
    public static OrderDetailInfo fill(BaseJSONObject json) {
        OrderDetailInfo data = new OrderDetailInfo();
        if (json.has("orderInfo")) {
            data.setOrderDetailOrderInfo(OrderDetailOrderInfo.fill(json
                    .optBaseJSONObject("orderInfo")));
        }

        if (json.has("servInfo")) {
            // servInfo is an array, so it goes through OrderDetailServInfo.fillList and yields a
            // list; the other sections are single objects.
            data.setOrderDetailServInfo(OrderDetailServInfo.fillList(json
                    .optBaseJSONArray("servInfo")));
        }

        if (json.has("shopInfo")) {
            data.setOrderDetailShopInfo(OrderDetailShopInfo.fill(json
                    .optBaseJSONObject("shopInfo")));
        }

        if (json.has("userInfo")) {
            data.setOrderDetailUserInfo(OrderDetailUserInfo.fill(json
                    .optBaseJSONObject("userInfo")));
        }

        // This braceless if covers only the setBespeakInfo call below it.
        if (json.has("bespeakInfo"))
            data.setBespeakInfo(DemandOrderDetailBespeakInfo.fill(json.optBaseJSONObject("bespeakInfo")));

        return data;
    }
}
