/*
 * Holds an order's creation time and order number for the order detail, filled from a
 * BaseJSONObject by fill, which copies each key only when it is present.
 */
package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;

/**
 * 订单基本信息 （订单详情）
 */

public class OrderInfoBean {
    /**	创建时间	*/
    private String createTime;
    /**	订单号	*/
    private String orderNumber;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Treats createTime as a numeric timestamp string and formats it with DateUtil. If parsing or
     * formatting throws, for example on null or text like "n/a", the stored string is returned as
     * is.
     */
    public String getCreateTime() {
        try{
            return DateUtil.formatTimeStampToString(Long.valueOf(createTime).longValue());
        }catch (Exception e){
            return createTime;
        }
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public static OrderInfoBean fill(BaseJSONObject obj){
        OrderInfoBean orderInfoBean = new OrderInfoBean();
        if (obj.has("createTime")){
            orderInfoBean.setCreateTime(obj.getString("createTime"));
        }
        if (obj.has("orderNumber")){
            orderInfoBean.setOrderNumber(obj.getString("orderNumber"));
        }
        return orderInfoBean;
    }
}
