/*
 * Holds shop details parsed from JSON by two parsers for different payloads. fill reads address,
 * type, id, brand flags, head image and distance. fillGlobalSearchShopInfo reads search-result
 * data, taking sales and evaluation counts from orderCount and evaluateTotalCount. getShopTypeEnum
 * classifies the shop, checking the brand flag before the type code. Unset int fields stay 0 and
 * unset strings stay null; neither parser sets score or shopServicePhone.
 */
package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 商家信息bean
 *
 */

public class ShopInfoBean {
    private String shopAddress;
    private String shopName;
    /**
     * In getShopTypeEnum, the value 10 maps to COMPANY and every other value maps to PERSONAGE,
     * unless the brand flag is set.
     */
    private int shopType;//店铺类型，10：企业
    private int shopId;
    /**
     * Kept as received, separately from the int isBrand. Only the int feeds getIsBrand and
     * getShopTypeEnum.
     */
    private String isBrandStr;
    private String distance;

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    private String salesNum;

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    private String evaluateNumber;

    public String getShopServicePhone() {
        return shopServicePhone;
    }

    public void setShopServicePhone(String shopServicePhone) {
        this.shopServicePhone = shopServicePhone;
    }

    private String shopServicePhone;

    public void setIsBrand(int isBrand) {
        this.isBrand = isBrand;
    }

    /**
     * Only exactly 1 counts as a brand. Both 0, which is the value when the key is absent, and any
     * other number give false.
     */
    public boolean getIsBrand() {

        return isBrand==1;
    }

    private int isBrand;

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    private String headUrl;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private String score;

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }


    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setIsBrandStr(String isBrandStr) {
        this.isBrandStr = isBrandStr;
    }

    public String getIsBrandStr() {
        return isBrandStr;
    }

    /**
     * The brand flag takes priority. isBrand 1 with shopType 10 gives BRAND. isBrand 0 with
     * shopType 10 gives COMPANY. isBrand 0 with shopType 3, or with 0 when the key was absent,
     * gives PERSONAGE.
     */
    public ShopTypeEnum getShopTypeEnum() {
        if(getIsBrand()){
            return  ShopTypeEnum.BRAND;
        }else{
            if(getShopType() ==10){
                return  ShopTypeEnum.COMPANY;
            }else{
                return  ShopTypeEnum.PERSONAGE;
            }
        }
    }

    /**
     * Copies only the keys that are present and reads the numeric ones with getInt. salesNum,
     * evaluateNumber, score and shopServicePhone are not set here, so their getters return null.
     */
    public static ShopInfoBean fill(BaseJSONObject obj) {
        ShopInfoBean bean = new ShopInfoBean();
        if (obj.has("shopAddress")) {
            bean.setShopAddress(obj.getString("shopAddress"));
        }
        if (obj.has("shopType")) {
            bean.setShopType(obj.getInt("shopType"));
        }
        if (obj.has("shopName")) {
            bean.setShopName(obj.getString("shopName"));
        }
        if (obj.has("shopId")) {
            bean.setShopId(obj.getInt("shopId"));
        }
        if (obj.has("isBrandStr")) {
            bean.setIsBrandStr(obj.getString("isBrandStr"));
        }
        if (obj.has("isBrand")) {
            bean.setIsBrand(obj.getInt("isBrand"));
        }
        if (obj.has("headUrl")) {
            bean.setHeadUrl(obj.getString("headUrl"));
        }
        if (obj.has("distance")) {
            bean.setDistance(obj.getString("distance"));
        }
        return bean;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
    /**
     * Search results carry no address, headUrl or isBrandStr, so those stay null. Unlike fill,
     * this parser reads distance with optString.
     */
    public static ShopInfoBean fillGlobalSearchShopInfo(BaseJSONObject obj) {
        ShopInfoBean bean = new ShopInfoBean();
        if (obj.has("shopId")) {
            bean.setShopId(obj.getInt("shopId"));
        }
        if (obj.has("shopName")) {
            bean.setShopName(obj.getString("shopName"));
        }
        if (obj.has("shopType")) {
            bean.setShopType(obj.getInt("shopType"));
        }
        if (obj.has("orderCount")) {
            bean.setSalesNum(obj.optString("orderCount"));
        }
        if(obj.has("evaluateTotalCount")){
            bean.setEvaluateNumber(obj.optString("evaluateTotalCount"));
        }
        if (obj.has("isBrand")) {
            bean.setIsBrand(obj.getInt("isBrand"));
        }
        if (obj.has("distance")) {
            bean.setDistance(obj.optString("distance"));
        }
        return bean;
    }
}
