/*
 * Models one service line of an order, filled from JSON by one of two parser pairs for differently
 * shaped payloads. fill and fillList read serverName, displayPicture, serverId and serverPriceId.
 * fillDxOrderServer and fillDxOrderDetailList read servName, servPic, standId and priceUnit into
 * the same fields. id and amount are ints that stay 0 when their key is absent. The price and
 * serverPriceId getters substitute "0" and "" for empty or "null" text.
 */
package tsou.uxuan.user.bean.order;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 订单服务的详细信息bean
 *
 */

public class OrderSerVerInfoBean {
    /**
     * As primitive ints, id and amount default to 0 rather than null when the JSON lacks them.
     */
    private int id;
    private int amount;
    private String price;
    private String serverPriceId;
    private String serverId;
    private String serverName;//服务名称
    private String standName;//分类名称
    private String standId;

    private String displayPicture;
    private String priceUnit;

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getDisplayPicture() {
        return displayPicture;
    }

    public void setDisplayPicture(String displayPicture) {
        this.displayPicture = displayPicture;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        // An empty, null or "null" price gives "0", so callers that format or parse it as a number
        // get a zero price instead of null.
        if(TextUtils.isEmpty(price)||"null".equals(price))
            return "0";
        return price;
    }

    public void setServerPriceId(String serverPriceId) {
        this.serverPriceId = serverPriceId;
    }

    public String getServerPriceId() {
        // A missing serverPriceId gives "". This is always the result for beans from
        // fillDxOrderServer, which never sets the field.
        if(TextUtils.isEmpty(serverPriceId)||TextUtils.equals("null",serverPriceId)){
            return "";
        }return serverPriceId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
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
     * Reads id and amount with optInt and sets eight fields. It never sets standId or priceUnit,
     * so getStandId and getPriceUnit return null for beans built here.
     */
    public static   OrderSerVerInfoBean fill(BaseJSONObject obj){
        OrderSerVerInfoBean bean=new OrderSerVerInfoBean();
        if(obj.has("id")){
            bean.setId(obj.optInt("id"));
        }

        if(obj.has("amount")){
            bean.setAmount(obj.optInt("amount"));
        }

        if(obj.has("price")){
            bean.setPrice(obj.getString("price"));
        }

        if(obj.has("serverPriceId")){
            bean.setServerPriceId(obj.optString("serverPriceId"));
        }

        if(obj.has("serverId")){
            bean.setServerId(obj.optString("serverId"));
        }

        if(obj.has("serverName")){
            bean.setServerName(obj.getString("serverName"));
        }

        if(obj.has("standName")){
            bean.setStandName(obj.getString("standName"));
        }

        if(obj.has("displayPicture")){
            bean.setDisplayPicture(obj.getString("displayPicture"));
        }
        return  bean;
    } ;

    /**
     * Returns null for a null or empty array. Otherwise it returns one bean per element, in array
     * order.
     */
    public static List<OrderSerVerInfoBean> fillList(BaseJSONArray jsonArray){
        if(jsonArray==null||jsonArray.length()==0)
            return null;
        List<OrderSerVerInfoBean> list =new ArrayList<>();
        for(int i=0;i<jsonArray.length();i++){
                    list.add(OrderSerVerInfoBean.fill(jsonArray.getJSONObject(i)));
        }
        return list;
    };

    /**
     * Reads the alternate shape, where servName fills serverName and servPic fills displayPicture.
     * Unlike fill, it reads amount with getInt. id stays 0, and serverId and serverPriceId stay
     * unset.
     */
    public static   OrderSerVerInfoBean fillDxOrderServer(BaseJSONObject obj){
        OrderSerVerInfoBean bean=new OrderSerVerInfoBean();

        if(obj.has("servName")){
            bean.setServerName(obj.getString("servName"));
        }

        if(obj.has("standId")){
            bean.setStandId(obj.optString("standId"));
        }

        if(obj.has("standName")){
            bean.setStandName(obj.getString("standName"));
        }
        if(obj.has("price")){
            bean.setPrice(obj.optString("price"));
        }

        if(obj.has("amount")){
            bean.setAmount(obj.getInt("amount"));
        }
        if(obj.has("priceUnit")){
            bean.setPriceUnit(obj.getString("priceUnit"));
        }

        if(obj.has("servPic")){
            bean.setDisplayPicture(obj.getString("servPic"));
        }

        return  bean;
    } ;

    /**
     * Matches fillList, including returning null for a null or empty array, but parses each
     * element with fillDxOrderServer.
     */
    public static List<OrderSerVerInfoBean> fillDxOrderDetailList(BaseJSONArray jsonArray){
        if(jsonArray==null||jsonArray.length()==0)
            return null;
        List<OrderSerVerInfoBean> list =new ArrayList<>();
        for(int i=0;i<jsonArray.length();i++){
            list.add(OrderSerVerInfoBean.fillDxOrderServer(jsonArray.getJSONObject(i)));
        }
        return list;
    };
}
