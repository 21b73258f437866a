/*
 * Models the service part of a service detail response and fills it from JSON through the static
 * fill method, which ServerDetailBean calls for its "serverInfo" key. fill copies each present key
 * into a new instance and leaves absent keys at Java defaults: null for strings and lists, 0 for
 * ints. Prices, money amounts and ids stay as strings, just as optString returns them. servType
 * entries are mapped from ints to ServTypeEnum, and coupon entries are wrapped as IStringContent.
 * Flag fields are stored as ints and exposed as booleans that are true only for the value 1.
 */
package tsou.uxuan.user.bean.serverdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 服务信息
 */
public class ServerDetailServerInfo {

    private String id;
    /**
     * Price bounds are kept as strings, so no numeric parsing or comparison happens in this class.
     */
    private String maxPrice;
    private String minPrice;
    private String servName;
    private String servSummary;


    private String minusMoney;
    private String tradeId;


    private String tradeName;
    private String servprojId;
    private String servprojName;
    private List<ServTypeEnum> servType;
    /**
     * Stored as the raw int; getIsMore turns it into a boolean.
     */
    private int isMore;
    /**
     * Each entry reads its text from the source JSON array only when asked; see the coupons branch
     * of fill.
     */
    private ArrayList<IStringContent> coupons;
    private int servStatus;
    private String servStatusStr;
    private String priceUnit;
    private int evaluateCount;
    /**
     * Read through IsCollect, where only 1 counts as collected; the default 0, used when the key
     * is absent, reads as false.
     */
    private int isCollect;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getServName() {
        return servName;
    }

    public void setServSummary(String servSummary) {
        this.servSummary = servSummary;
    }

    public String getServSummary() {
        return servSummary;
    }

    public void setServType(List<ServTypeEnum> servType) {
        this.servType = servType;
    }

    public List<ServTypeEnum> getServType() {
        return servType;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    /**
     * True only for exactly 1. A value of 2 or -1, or the default 0 when fill found no "isMore"
     * key, all return false.
     */
    public boolean getIsMore() {
        return isMore == 1;
    }

    public void setCoupons(ArrayList<IStringContent> coupons) {
        this.coupons = coupons;
    }

    public ArrayList<IStringContent> getCoupons() {
        return coupons;
    }

    public void setServStatus(int servStatus) {
        this.servStatus = servStatus;
    }

    public int getServStatus() {
        return servStatus;
    }

    public void setServStatusStr(String servStatusStr) {
        this.servStatusStr = servStatusStr;
    }

    public String getServStatusStr() {
        return servStatusStr;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    /**
     * Same rule as getIsMore: only the stored value 1 gives true.
     */
    public boolean IsCollect() {
        return isCollect == 1;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(String minusMoney) {
        this.minusMoney = minusMoney;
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

    public String getServprojId() {
        return servprojId;
    }

    public void setServprojId(String servprojId) {
        this.servprojId = servprojId;
    }

    public String getServprojName() {
        return servprojName;
    }

    public void setServprojName(String servprojName) {
        this.servprojName = servprojName;
    }

    public static ServerDetailServerInfo fill(BaseJSONObject obj) {

        ServerDetailServerInfo info = new ServerDetailServerInfo();

        if (obj.has("id")) {
            info.setId(obj.optString("id")); }

        if (obj.has("maxPrice")) {
            info.setMaxPrice(obj.optString("maxPrice")); }

        if (obj.has("minPrice")) {
            info.setMinPrice(obj.optString("minPrice")); }

        if (obj.has("servName")) {
            info.setServName(obj.optString("servName")); }

        if (obj.has("servSummary")) {
            info.setServSummary(obj.optString("servSummary")); }

        if (obj.has("minusMoney")) {
            info.setMinusMoney( obj.optString("minusMoney")); }

        if (obj.has("servType")) {
            BaseJSONArray arr = obj.optBaseJSONArray("servType");

            // The instance is new here, so this always creates the list. A "servType" key holding
            // a null or empty array ends up as an empty list, while a missing key leaves servType
            // null.
            if (info.getServType() == null) {
                info.setServType(new ArrayList<>());
            }

            if (arr != null) {
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        // Each int is converted with ServTypeEnum.convertIntToType in array order,
                        // so an array like [1, 3] adds one entry per element, in that order.
                        info.getServType().add(ServTypeEnum.convertIntToType(arr.optInt(i)));
                    }
                }
            }
        }

        if (obj.has("isMore")) {
            info.setIsMore( obj.optInt("isMore")); }

        if (obj.has("coupons")) {
            BaseJSONArray arr = obj.optBaseJSONArray("coupons");

            // Same rule as servType: a present "coupons" key gives at least an empty list, and a
            // missing key leaves coupons null.
            if (info.getCoupons() == null) {
                info.setCoupons(new ArrayList<>());
            }

            if (arr != null) {
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        // The array and the index are copied into final locals so the anonymous
                        // IStringContent can capture them. getContent calls optString on the array
                        // each time it runs instead of storing the string during fill, so each
                        // wrapper keeps the JSON array reachable and reflects any later change to
                        // it.
                        final BaseJSONArray typeStr = arr;
                        final int finalI = i;
                        info.getCoupons().add(new IStringContent() {
                            @Override
                            public String getContent() {
                                return typeStr.optString(finalI);
                            }
                        });
                    }
                }
            }
        }

        if (obj.has("servStatus")) {
            info.setServStatus(obj.optInt("servStatus")); }

        if (obj.has("servStatusStr")) {
            info.setServStatusStr( obj.optString("servStatusStr")); }

        if (obj.has("priceUnit")) {
            info.setPriceUnit( obj.optString("priceUnit")); }

        if (obj.has("evaluateCount")) {
            info.setEvaluateCount(obj.optInt("evaluateCount")); }

        if (obj.has("isCollect")) {
            info.setIsCollect(obj.optInt("isCollect")); }

        if (obj.has("tradeId")) {
            info.setTradeId(obj.optString("tradeId")); }

        if (obj.has("tradeName")) {
            info.setTradeName( obj.optString("tradeName")); }

        if (obj.has("servprojId")) {
            info.setServprojId( obj.optString("servprojId")); }

        if (obj.has("servprojName")) {
            info.setServprojName( obj.optString("servprojName")); }

        return info;
    }
}
