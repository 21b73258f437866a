/*
 * Holds one shop's profile fields (location, counts, flags, rating, opening hours and coupons) and
 * builds them from a JSON object. The static fill method is the entry point. It copies each known
 * key when it is present, turns the shopType code into an enum through YXStringUtils, and hands
 * the nested shopTime object to ShopBusinessTimeBean. It also wraps each coupon string as an
 * IStringContent. Everything else is getters and setters, except that three int flags are read
 * back as booleans and getShopTypeStr derives a label from the enum.
 */
package tsou.uxuan.user.bean.shopdetail;

import java.util.ArrayList;

import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

public class ShopDetailShopInfo {
    private String address;
    private String id;
    private int serverCount;
    private ShopTypeEnum shopType;
    private String shopTypeStr;
    /**
     * Coordinates are kept as the strings read from JSON; nothing here parses them into numbers.
     */
    private String lng;
    private String lat;
    private int areaCode;
    private int evaluateCount;

    /**
     * Stored as the raw int from JSON. getImIsOpen, getIsCollect and getIsAptitude report true
     * only for exactly 1, so 0, 2 or -1 all read as false.
     */
    private int imIsOpen;
    private String shopIntro;
    private double avgScore;
    private int isCollect;
    private String areaName;

    public void setLng(String lng) {
        this.lng = lng;
    }

    private int isAptitude;

    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    private String serverPhone;

    private ShopBusinessTimeBean shopTime;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    private String shopName;
    private int shopStatus;

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    /**
     * Stays null unless fill saw a coupons key; once that key is seen it is a list, possibly
     * empty.
     */
    private ArrayList<IStringContent> coupons;

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }
    public int getServerCount() {
        return serverCount;
    }

    public void setShopType(ShopTypeEnum shopType) {
        this.shopType = shopType;
    }

    /**
     * The label is computed from shopType alone. BRAND yields the brand-certification text and
     * COMPANY the enterprise-certification text. A null shopType, or any other constant, falls
     * through to the empty string.
     */
    public String getShopTypeStr(){
        String result ="";
        if (shopType == null)
            return result;
        switch (shopType){
            case BRAND:
                result = "品牌认证";
                break;
            case COMPANY:
                result = "企业认证";
                break;
        }
        return  result;
    }


    public ShopTypeEnum getShopType() {
        return shopType;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }
    public int getAreaCode() {
        return areaCode;
    }

    public void setShopIntro(String shopIntro) {
        this.shopIntro = shopIntro;
    }
    public String getShopIntro() {
        return shopIntro;
    }

    public void setImIsOpen(int imIsOpen) {
        this.imIsOpen = imIsOpen;
    }
    public boolean getImIsOpen() {
        if (imIsOpen == 1)
            return true;
        return false;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
    public boolean getIsCollect() {
        if (isCollect == 1)
            return true;
        return false;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }
    public String getServerPhone() {
        return serverPhone;
    }

    public void setShopTime(ShopBusinessTimeBean shopTime) {
        this.shopTime = shopTime;
    }
    public ShopBusinessTimeBean getShopTime() {
        return shopTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public String getShopName() {
        return shopName;
    }

    public void setIsAptitude(int isAptitude) {
        this.isAptitude = isAptitude;
    }
    public boolean getIsAptitude() {
        if (isAptitude == 1)
            return true;
        return false;
    }

    public void setShopTypeStr(String shopTypeStr) {
        this.shopTypeStr = shopTypeStr;
    }

    private String headUrl;

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public String getHeadUrl() {
        return headUrl;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public ArrayList<IStringContent> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<IStringContent> coupons) {
        this.coupons = coupons;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    private String tradeId;
    private String tradeName;


    public String getAreaName() {
        return areaName;
    }
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    /**
     * Builds a fresh instance from one shop JSON object. Each key is copied only when has() finds
     * it, so a missing key leaves the Java default: null for strings, 0 for ints and 0.0 for
     * avgScore. Integer fields are read with getInt and string fields with optString.
     */
    public static ShopDetailShopInfo fill(BaseJSONObject object){
        ShopDetailShopInfo shopInfo = new ShopDetailShopInfo();
        if (object.has("lng"))
            shopInfo.setLng(object.optString("lng"));
        if (object.has("lat"))
            shopInfo.setLat(object.optString("lat"));
        if (object.has("id"))
            shopInfo.setId(object.optString("id"));
        if (object.has("address"))
            shopInfo.setAddress(object.optString("address"));
        if (object.has("serverCount"))
            shopInfo.setServerCount(object.getInt("serverCount"));
        if (object.has("shopType")) {
            // The raw int code is mapped to a ShopTypeEnum by YXStringUtils.getShopTypEnum.
            // getShopTypeStr later builds its label from this enum.
            shopInfo.setShopType(YXStringUtils.getShopTypEnum(object.getInt("shopType")));
        }
        if (object.has("areaCode"))
            shopInfo.setAreaCode(object.getInt("areaCode"));
        if (object.has("shopIntro"))
            shopInfo.setShopIntro(object.optString("shopIntro"));
        if (object.has("imIsOpen"))
            shopInfo.setImIsOpen(object.getInt("imIsOpen"));
        if (object.has("evaluateCount"))
            shopInfo.setEvaluateCount(object.getInt("evaluateCount"));
        if (object.has("isCollect"))
            shopInfo.setIsCollect(object.getInt("isCollect"));
        if (object.has("serverPhone"))
            shopInfo.setServerPhone(object.optString("serverPhone"));

        if (object.has("shopTime"))
            shopInfo.setShopTime(ShopBusinessTimeBean.fill(object.optBaseJSONObject("shopTime")));
        if (object.has("shopName"))
            shopInfo.setShopName(object.optString("shopName"));
        if (object.has("isAptitude"))
            shopInfo.setIsAptitude(object.getInt("isAptitude"));
        if (object.has("shopStatus"))
            shopInfo.setShopStatus(object.getInt("shopStatus"));
        if (object.has("shopTypeStr"))
            shopInfo.setShopTypeStr(object.optString("shopTypeStr"));
        if (object.has("headUrl"))
            shopInfo.setHeadUrl(object.optString("headUrl"));

        if (object.has("tradeName"))
            shopInfo.setTradeName(object.optString("tradeName"));
        if (object.has("tradeId"))
            shopInfo.setTradeId(object.optString("tradeId"));
        if (object.has("areaName"))
            shopInfo.setAreaName(object.optString("areaName"));
        // The 0.0 argument is the fallback optDouble returns when the value cannot be read as a
        // number.
        if (object.has("avgScore"))
            shopInfo.setAvgScore(object.optDouble("avgScore",0.0));

        if (object.has("coupons")) {
            final BaseJSONArray couponsArray = object.optBaseJSONArray("coupons");
            // The list is created as soon as the key exists, even if the array is null or empty.
            // Callers can therefore tell an absent coupons field (null) from an empty one (empty
            // list).
            if (shopInfo.getCoupons() == null)
                shopInfo.setCoupons(new ArrayList<>());
            if (couponsArray != null && couponsArray.length() > 0) {
                for (int i = 0; i < couponsArray.length(); i++) {
                    // The loop counter keeps changing, and the anonymous class below can only
                    // capture an effectively final variable, so the index is copied here.
                    final int finalI = i;
                    // Each entry reads its text lazily: getContent calls
                    // couponsArray.optString(finalI) on every call, so the entry keeps the JSON
                    // array reachable. For ["A","B"], entry 0 returns "A" and entry 1 returns "B".
                    shopInfo.getCoupons().add(new IStringContent() {
                        @Override
                        public String getContent() {
                            return couponsArray.optString(finalI);
                        }
                    });
                }
            }
        }
        return shopInfo;
    }
}
