/*
 * Holds one service line of an order detail (amount, head image URL, service name, service type
 * code and text, price and its unit, stand name and id), parsed from a BaseJSONObject. fill builds
 * one instance and copies each key that is present through its setter, and fillList applies fill
 * to every element of a BaseJSONArray in index order. Keys missing from the JSON leave Java
 * defaults: null for the strings and 0 for amount and servType. servType is kept as a raw int and
 * is only turned into a ServTypeEnum when it is read.
 */
package tsou.uxuan.user.bean.order;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

public class OrderDetailServInfo {

    /**
     * Quantity of this service line; it stays 0 when the JSON has no amount key.
     */
    private  int 		amount;
    private  String 	headUrl;
    private  String 	servName;
    private  int        servType;
    private  String		servTypeStr;
    private  String 	price;
    private  String		priceUnit;
    private  String     standName;
    private  String     standId;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getServName() {
        return servName;
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    /**
     * Converts the stored int code through YXStringUtils.getServTypEnum on every call, so the
     * result always follows that lookup and is never cached; setServType takes the raw code.
     */
    public ServTypeEnum getServType() {
        return YXStringUtils.getServTypEnum(servType);
    }

    public void setServTypeStr(String servTypeStr) {
        this.servTypeStr = servTypeStr;
    }

    public String getServTypeStr() {
        return servTypeStr;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }

    public String getStandName() {
        return standName;
    }

    public String getStandId() {
        return standId;
    }

    public void setStandId(String standId) {
        this.standId = standId;
    }

    /**
     * obj must be non-null, since obj.has is called on it first. Each key is guarded by has, so a
     * partial object gives a partly filled bean rather than no bean.
     */
    public static OrderDetailServInfo fill(BaseJSONObject obj){
        OrderDetailServInfo orderDetailServInfo = new OrderDetailServInfo();

        if (obj.has("amount")){
            orderDetailServInfo.setAmount(obj.getInt("amount"));
        }

        if (obj.has("headUrl")){
            orderDetailServInfo.setHeadUrl(obj.getString("headUrl"));
        }

        if (obj.has("servName")){
            orderDetailServInfo.setServName(obj.getString("servName"));
        }

        if (obj.has("servType")){
            orderDetailServInfo.setServType(obj.getInt("servType"));
        }

        if (obj.has("servTypeStr")){
            orderDetailServInfo.setServTypeStr(obj.getString("servTypeStr"));
        }

        // price alone is read with optString, while the other string keys here use getString.
        if (obj.has("price")){
            orderDetailServInfo.setPrice(obj.optString("price"));
        }

        if (obj.has("priceUnit")){
            orderDetailServInfo.setPriceUnit(obj.getString("priceUnit"));
        }

        if (obj.has("standName")){
            orderDetailServInfo.setStandName(obj.getString("standName"));
        }

        if (obj.has("standId")){
            orderDetailServInfo.setStandId(obj.getString("standId"));
        }

        return orderDetailServInfo;
    }

    /**
     * Returns null, not an empty list, when objs is null or has length 0, so callers must
     * null-check; for three elements it returns a new ArrayList of three beans in the same order.
     */
    public static List<OrderDetailServInfo> fillList(BaseJSONArray objs){
        if (objs == null || objs.length() == 0){
            return null;
        }

        List<OrderDetailServInfo> list = new ArrayList<>();
        for (int i = 0; i < objs.length(); i++) {
            BaseJSONObject obj = objs.getJSONObject(i);
            list.add(OrderDetailServInfo.fill(obj));
        }
        return list;
    }
}
