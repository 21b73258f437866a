/*
 * Holds one invoice record for a list: bill status code and text, order time and title, a reason
 * and the total money. It is built either through the public all-fields constructor or from JSON
 * by fill. The private no-arg constructor serves fill, which then sets each field whose key is
 * present. fillList maps an array through fill, and isBillFail reads the status code.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class InvoiceRecordListBean {

    private int billStatus;
    private String billStatusStr;
    private String orderTime;
    private String orderTitle;
    private String reseaon;
    /**
     * Money is kept as the raw string; no numeric parsing is done.
     */
    private String totalMoney;

    /**
     * Leaves every field at its default so fill can set only the keys the JSON contains.
     */
    private InvoiceRecordListBean() {
    }

    public InvoiceRecordListBean(int billStatus, String billStatusStr, String orderTime, String orderTitle, String reseaon, String totalMoney) {
        this.billStatus = billStatus;
        this.billStatusStr = billStatusStr;
        this.orderTime = orderTime;
        this.orderTitle = orderTitle;
        this.reseaon = reseaon;
        this.totalMoney = totalMoney;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public int getBillStatus() {
        return billStatus;
    }

    /**
     * 是否失败
     */
    public boolean isBillFail() {
        // Only status 30 counts as failed; the 0 left by a missing billStatus key does not.
        return billStatus == 30;
    }

    public void setBillStatusStr(String billStatusStr) {
        this.billStatusStr = billStatusStr;
    }

    public String getBillStatusStr() {
        return billStatusStr;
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

    public void setReseaon(String reseaon) {
        this.reseaon = reseaon;
    }

    public String getReseaon() {
        return reseaon;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public static InvoiceRecordListBean fill(BaseJSONObject json) {
        InvoiceRecordListBean order = new InvoiceRecordListBean();

        if (json.has("billStatus")) {
            order.setBillStatus(json.optInt("billStatus"));
        }
        if (json.has("billStatusStr")) {
            order.setBillStatusStr(json.optString("billStatusStr"));
        }
        // The order time is read from the createTime key, not orderTime.
        if (json.has("createTime")) {
            order.setOrderTime(json.optString("createTime"));
        }
        if (json.has("orderTitle")) {
            order.setOrderTitle(json.optString("orderTitle"));
        }
        // Reads the key spelled reseaon, matching the field name; any other spelling in the JSON
        // is ignored.
        if (json.has("reseaon")) {
            order.setReseaon(json.optString("reseaon"));
        }
        if (json.has("totalMoney")) {
            order.setTotalMoney(json.optString("totalMoney"));
        }


        return order;
    }

    /**
     * Returns null for a null or empty array; otherwise the records keep the array order.
     */
    public static List<InvoiceRecordListBean> fillList(BaseJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<InvoiceRecordListBean> orderList = new ArrayList<InvoiceRecordListBean>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            orderList.add(InvoiceRecordListBean.fill(jsonArray.getJSONObject(i)));
        }
        return orderList;
    }
}
