/*
 * Holds one GPS position from the home recommendation data: coordinates, a place name, an area
 * code, the shops recommended there and two integer counters. The static fill method builds it
 * from a BaseJSONObject. It creates an empty instance and copies each key only when the JSON has
 * it, so absent keys keep the Java defaults: null for the strings and list, 0 for the ints.
 * Coordinates are kept as the strings read, with no numeric parsing.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class HomeRecommendShopGpsPositionInfoBean implements Serializable {
    private String lng;
    private String lat;
    private String positionName;
    private String areaCode;
    /**
     * Stays null when the JSON has no shopList key.
     */
    private List<RecommentShopBean> shopList;
    private int shopNumber;
    private int isRecommend;


    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setShopList(List<RecommentShopBean> shopList) {
        this.shopList = shopList;
    }

    public List<RecommentShopBean> getShopList() {
        return shopList;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    /**
     * Each has check guards its read, so a partial object still yields a bean. The shopList value
     * is passed to RecommentShopBean.fillList with whatever optBaseJSONArray returns for that key.
     */
    public static HomeRecommendShopGpsPositionInfoBean fill(BaseJSONObject json){
        HomeRecommendShopGpsPositionInfoBean infoBean = new HomeRecommendShopGpsPositionInfoBean();

        if (json.has("lng")){
            infoBean.setLng(json.getString("lng"));
        }
        if (json.has("lat")){
            infoBean.setLat(json.getString("lat"));
        }
        if (json.has("positionName")){
            infoBean.setPositionName(json.getString("positionName"));
        }
        if (json.has("areaCode")){
            infoBean.setAreaCode(json.getString("areaCode"));
        }
        if (json.has("shopList")){
            infoBean.setShopList(RecommentShopBean.fillList(json.optBaseJSONArray("shopList")));
        }
        if (json.has("shopNumber")){
            infoBean.setShopNumber(json.getInt("shopNumber"));
        }
        if (json.has("isRecommend")){
            infoBean.setIsRecommend(json.getInt("isRecommend"));
        }
        return infoBean;
    }
}
