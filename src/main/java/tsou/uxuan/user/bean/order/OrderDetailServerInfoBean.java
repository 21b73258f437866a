/*
 * Holds the service-delivery part of an order detail: address, contact name and phone, service
 * time and a 0/1 service type, filled from a BaseJSONObject by fill. Two getters reshape fields
 * for display: serviceTime goes from a numeric timestamp string to formatted text, and serviceType
 * becomes a short label.
 */
package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;

/**
 * 订单服务信息
 */

public class OrderDetailServerInfoBean {

    /**	到店或者到家地址	*/
    private String addressStr;
    /**	联系人	*/
    private String linkMan;
    /**	联系电话	*/
    private String linkPhone;
    /**	到店或者到家时间	*/
    private String serviceTime;
    /**	订单类型：0，到店；1，到家	*/
    private int serviceType;

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Parses the stored string as a long and formats it with DateUtil. Any exception, such as for
     * null or for text like "soon", returns the stored string unchanged, so this returns null when
     * no time was set.
     */
    public String getServiceTime() {
        try{
            return DateUtil.formatTimeStampToString(Long.valueOf(serviceTime).longValue());
        }catch (Exception e){
            return serviceTime;
        }
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * Maps 0 to the at-store label and 1 to the at-home label; any other code gives an empty
     * string.
     */
    public String getServiceTypeStr(){
        switch (serviceType){
            case 0:
                return "到店";
            case 1:
                return "到家";
        }
        return "";
    }

    /**
     * Copies only the keys present in obj. An absent serviceType leaves 0, which getServiceTypeStr
     * then reads as at-store.
     */
    public static OrderDetailServerInfoBean fill(BaseJSONObject obj){
        OrderDetailServerInfoBean orderDetailServerInfoBean = new OrderDetailServerInfoBean();
        if (obj.has("addressStr")){
            orderDetailServerInfoBean.setAddressStr(obj.getString("addressStr"));
        }
        if (obj.has("linkMan")){
            orderDetailServerInfoBean.setLinkMan(obj.getString("linkMan"));
        }
        if (obj.has("linkPhone")){
            orderDetailServerInfoBean.setLinkPhone(obj.getString("linkPhone"));
        }
        if (obj.has("serviceTime")){
            orderDetailServerInfoBean.setServiceTime(obj.getString("serviceTime"));
        }
        if (obj.has("serviceType")){
            orderDetailServerInfoBean.setServiceType(obj.getInt("serviceType"));
        }
        return orderDetailServerInfoBean;
    }
}
