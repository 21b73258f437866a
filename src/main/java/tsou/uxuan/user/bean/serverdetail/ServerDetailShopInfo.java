/*
 * Models the shop part of a service detail response, built by the static fill method from the
 * object under ServerDetailBean's "shopInfo" key. fill copies each present key into a new
 * instance, so absent keys stay null for strings, lists and the enum, and 0 for ints. The shop
 * type is stored as a ShopTypeEnum resolved through YXStringUtils, and getShopTypeStr turns it
 * back into display text through the same helper class. Tags are wrapped as IStringContent objects
 * that read from the source JSON array on demand.
 */
package tsou.uxuan.user.bean.serverdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 服务详情商家信息
 */
public class ServerDetailShopInfo {

    private String id;
    private String address;
    private String areaCode;
    private String headUrl;
    /**
     * Stored as the raw int; getImIsOpen reports true only when it equals 1.
     */
    private int imIsOpen;
    /**
     * Coordinates are kept as the strings received, with no numeric parsing in this class.
     */
    private String lat;
    private String lng;
    private String serverPhone;
    private String shopName;
    private int shopStatus;
    private ShopTypeEnum shopType;
    private int artificerNum;
    private List<IStringContent> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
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
     * A value of 1 gives true. The default 0, used when "imIsOpen" is absent, gives false, as does
     * any other number.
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

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopType(ShopTypeEnum shopType) {
        this.shopType = shopType;
    }

    public ShopTypeEnum getShopType() {
        return shopType;
    }

    /**
     * Passes the current shopType to YXStringUtils.getShopDetailShopTypeStr. shopType is null if
     * fill saw no "shopType" key, and the result for null is decided in that helper.
     */
    public String getShopTypeStr() {
        return YXStringUtils.getShopDetailShopTypeStr(shopType);
    }


    public int getArtificerNum() {
        return artificerNum;
    }

    public void setArtificerNum(int artificerNum) {
        this.artificerNum = artificerNum;
    }

    public List<IStringContent> getTags() {
        return tags;
    }

    public void setTags(List<IStringContent> tags) {
        this.tags = tags;
    }

    public static ServerDetailShopInfo fill(BaseJSONObject obj) {
        ServerDetailShopInfo info = new ServerDetailShopInfo();

        if (obj.has("address")) {
            info.setAddress(obj.optString("address")); }

        if (obj.has("areaCode")) {
            info.setAreaCode(obj.optString("areaCode")); }

        if (obj.has("headUrl")) {
            info.setHeadUrl(obj.optString("headUrl")); }

        if (obj.has("imIsOpen")) {
            info.setImIsOpen( obj.optInt("imIsOpen")); }

        if (obj.has("lat")) {
            info.setLat(obj.optString("lat")); }

        if (obj.has("lng")) {
            info.setLng(obj.optString("lng")); }

        if (obj.has("serverPhone")) {
            info.setServerPhone(obj.optString("serverPhone")); }

        if (obj.has("shopName")) {
            info.setShopName(obj.optString("shopName")); }

        if (obj.has("id")) {
            info.setId(obj.optString("id")); }

        if (obj.has("shopStatus")) {
            info.setShopStatus(obj.optInt("shopStatus")); }

        if (obj.has("shopType")) {
            // Unlike the other int fields, this one is read with getInt. It is then mapped to
            // ShopTypeEnum by YXStringUtils.getShopTypEnum.
            info.setShopType(YXStringUtils.getShopTypEnum(obj.getInt("shopType"))); }

        if (obj.has("artificerNum")) {
            info.setArtificerNum(obj.optInt("artificerNum")); }

        if (obj.has("tags")) {
            BaseJSONArray arr = obj.optBaseJSONArray("tags");

            // The instance is new here, so this always creates the list. A "tags" key whose array
            // is null or empty gives an empty list, while a missing key leaves tags null.
            if (info.getTags() == null) {
                info.setTags(new ArrayList<>());
            }

            if (arr != null) {
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        // The array and index are captured for the anonymous IStringContent. Its
                        // getContent calls optString(index) on each call, so the tag text is not
                        // copied when fill runs.
                        final BaseJSONArray typeStr = arr;
                        final int finalI = i;

                        info.getTags().add(new IStringContent() {
                            @Override
                            public String getContent() {
                                return typeStr.optString(finalI);
                            }
                        });
                    }
                }
            }
        }

        return info;
    }
}
