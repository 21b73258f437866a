/*
 * Represents an order open for invoicing, with its time, title, money text and order id. It also
 * carries two client-side fields: a selection flag and the money parsed to a BigDecimal. The
 * public constructor and fill both end by calling setTotalMoneyDecimal, so the decimal is derived
 * from whatever totalMoney holds at that moment. Calling setTotalMoney later does not refresh it;
 * setTotalMoneyDecimal must be called again.
 */
package tsou.uxuan.user.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class InvoiceUnknownListBean {

    private String orderTime;
    private String orderTitle;
    private String totalMoney;
    private String orderId;

    /*自定义属性*/
    private boolean isSelect;
    private BigDecimal totalMoneyDecimal;

    private InvoiceUnknownListBean() {
    }

    public InvoiceUnknownListBean(String orderTime, String orderTitle, String totalMoney, String orderId) {
        this.orderTime = orderTime;
        this.orderTitle = orderTitle;
        this.totalMoney = totalMoney;
        this.orderId = orderId;
        setTotalMoneyDecimal();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Parses totalMoney and rounds it to two places, half up, so 12.345 becomes 12.35 and 7
     * becomes 7.00. A null or non-numeric string falls into the catch and yields zero.
     */
    public void setTotalMoneyDecimal() {
        try {
            this.totalMoneyDecimal = new BigDecimal(this.totalMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
            this.totalMoneyDecimal = BigDecimal.ZERO;
        }
    }

    public BigDecimal getTotalMoneyDecimal() {
        return totalMoneyDecimal;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public static InvoiceUnknownListBean fill(BaseJSONObject json) {
        InvoiceUnknownListBean orderTitle = new InvoiceUnknownListBean();

        if (json.has("orderTime")) {
            orderTitle.setOrderTime(json.optString("orderTime"));
        }
        if (json.has("orderTitle")) {
            orderTitle.setOrderTitle(json.optString("orderTitle"));
        }
        if (json.has("totalMoney")) {
            orderTitle.setTotalMoney(json.optString("totalMoney"));
        }
        // The order id comes from the billOrderId key.
        if (json.has("billOrderId")) {
            orderTitle.setOrderId(json.optString("billOrderId"));
        }

        // Runs after all keys are read, so the decimal reflects the parsed totalMoney, or zero
        // when that key was absent.
        orderTitle.setTotalMoneyDecimal();

        return orderTitle;
    }

    /**
     * Null or empty input gives null; otherwise one bean per element, each with isSelect false.
     */
    public static List<InvoiceUnknownListBean> fillList(BaseJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<InvoiceUnknownListBean> orderList = new ArrayList<InvoiceUnknownListBean>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            orderList.add(InvoiceUnknownListBean.fill(jsonArray.getJSONObject(i)));
        }
        return orderList;
    }
}
