/*
 * Holds one row of an order list built from JSON. fill copies each key that is present into a new
 * bean. fillList maps an array to beans element by element. A key that is absent leaves its field
 * at the Java default, null for strings and 0 for numbers, so a missing orderType makes
 * isDemandOrder false. Time is stored as a long but read back as a formatted string.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;

public class OrderListBean {

    private String orderNumber;

    private int orderStatus;
    private String orderStatusStr;

    private long orderTime;

    private String orderTitle;

    private int artificerRobCount;//报价的人数

    private String demandId;//需求单id

    private String orderPic;//商品图片url

    /**
     * Only the value 20 has meaning in this class, through isDemandOrder.
     */
    private int orderType;//20需求单

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * True only when orderType is exactly 20. A value of 0, left when the key is absent, counts as
     * not a demand order.
     */
    public boolean isDemandOrder() {
        return orderType == 20;

    }


    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getArtificerRobCount() {
        return artificerRobCount;
    }

    public void setArtificerRobCount(int artificerRobCount) {
        this.artificerRobCount = artificerRobCount;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * The setter takes a long but this getter returns text. If DateUtil throws, the raw number
     * comes back as digits, so 1500000000 becomes "1500000000" instead of a date.
     */
    public String getOrderTime() {
        try {
            return DateUtil.formatTimeStampToString(orderTime);
        } catch (Exception e) {
            return String.valueOf(orderTime);
        }
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    /**
     * Each field is set only when its key exists. orderTime, artificerRobCount and orderType use
     * opt reads, while the other fields use get reads.
     */
    public static OrderListBean fill(BaseJSONObject object) {
        OrderListBean data = new OrderListBean();

        if (object.has("orderNumber")) {
            data.setOrderNumber(object.getString("orderNumber"));
        }

        if (object.has("orderStatus")) {
            data.setOrderStatus(object.getInt("orderStatus"));
        }

        if (object.has("orderStatusStr")) {
            data.setOrderStatusStr(object.getString("orderStatusStr"));
        }

        if (object.has("orderTime")) {
            data.setOrderTime(object.optLong("orderTime"));
        }

        if (object.has("orderTitle")) {
            data.setOrderTitle(object.getString("orderTitle"));
        }

        if (object.has("artificerRobCount")) {
            data.setArtificerRobCount(object.optInt("artificerRobCount"));
        }

        if (object.has("demandId")) {
            data.setDemandId(object.getString("demandId"));
        }

        if (object.has("orderPic")) {
            data.setOrderPic(object.getString("orderPic"));
        }

        if (object.has("orderType")) {
            data.setOrderType(object.optInt("orderType"));
        }
        return data;
    }

    /**
     * Returns null, not an empty list, for a null or zero-length array, so callers must
     * null-check. Otherwise the result has one bean per element, in array order.
     */
    public static List<OrderListBean> fillList(BaseJSONArray ja) {
        if (ja == null || ja.length() == 0) {
            return null;
        }
        List<OrderListBean> result = new ArrayList<OrderListBean>();
        for (int i = 0; i < ja.length(); i++) {
            result.add(fill(ja.getJSONObject(i)));
        }

        return result;
    }
}
