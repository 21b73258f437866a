/*
 * Holds the shop block of an order detail, filled from a BaseJSONObject by fill, which sets each
 * field only when its key is present. Coordinates stay as the strings received, and the chat flag
 * imIsOpen is stored as an int but exposed as a boolean. Absent keys leave null strings and 0 for
 * imIsOpen and shopType.
 */
package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class OrderDetailShopInfo {

    private  String		address;
    private  String 	headUrl;
    /**
     * Raw flag from the JSON; only the value 1 counts as open, as getImIsOpen shows.
     */
    private  int 		imIsOpen;
    /**
     * lat and lng are kept as the strings read with getString, so any numeric use must parse them
     * and handle null.
     */
    private  String		lat;
    private  String 	lng;
    private  String		serverPhone;
    private  String 	shopName;
    private  String     shopId;
    private  int        shopType;
    /**
     * Label text kept exactly as received, next to the numeric shopType; nothing in this class
     * derives one from the other.
     */
    private  String		shopTypeStr;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setImIsOpen(int imIsOpen) {
        this.imIsOpen = imIsOpen;
    }

    /**
     * True only for exactly 1, so 0, 2 or an absent key (default 0) all read as closed.
     */
    public boolean getImIsOpen() {
        return imIsOpen == 1;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopTypeStr(String shopTypeStr) {
        this.shopTypeStr = shopTypeStr;
    }

    public String getShopTypeStr() {
        return shopTypeStr;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * obj must be non-null. shopId is read as a string and shopType as an int; each key is checked
     * with has first, so a missing key is skipped and its field keeps its default.
     */
    public static OrderDetailShopInfo fill(BaseJSONObject obj){
        OrderDetailShopInfo orderDetailShopInfo = new OrderDetailShopInfo();

        if (obj.has("address")){
            orderDetailShopInfo.setAddress(obj.getString("address"));
        }

        if (obj.has("headUrl")){
            orderDetailShopInfo.setHeadUrl(obj.getString("headUrl"));
        }

        if (obj.has("imIsOpen")){
            orderDetailShopInfo.setImIsOpen(obj.getInt("imIsOpen"));
        }

        if (obj.has("lat")){
            orderDetailShopInfo.setLat(obj.getString("lat"));
        }

        if (obj.has("lng")){
            orderDetailShopInfo.setLng(obj.getString("lng"));
        }

        if (obj.has("serverPhone")){
            orderDetailShopInfo.setServerPhone(obj.getString("serverPhone"));
        }

        if (obj.has("shopName")){
            orderDetailShopInfo.setShopName(obj.getString("shopName"));
        }

        if (obj.has("shopId")){
            orderDetailShopInfo.setShopId(obj.getString("shopId"));
        }

        if (obj.has("shopType")){
            orderDetailShopInfo.setShopType(obj.getInt("shopType"));
        }

        if (obj.has("shopTypeStr")){
            orderDetailShopInfo.setShopTypeStr(obj.getString("shopTypeStr"));
        }

        return orderDetailShopInfo;
    }
}
