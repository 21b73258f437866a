/*
 * Holds a brand's information for the shop detail page (id, name, picture, type code with its
 * display text, description and a count) and parses it from one JSON object with fill. Every key
 * is optional: missing string keys leave null and missing numeric keys leave 0.
 */
package tsou.uxuan.user.bean.shopdetail;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShopDetailBrandInfo {


    /**
     * "id": "000000000000000000000511d4c10002",
     * "brandName": "品牌名称",
     * "brandPic": "图片",
     * "brandTypeStr": "品牌类型文字",
     * "brandType": "1品牌类型2城市特色",
     * "remark": "品牌简介",
     * "count": "5"//分值
     */

    private String id;

    private String brandName;

    private String brandPic;

    private String brandTypeStr;

    /**
     * A numeric code read with optInt. brandTypeStr carries the display text from its own key, so
     * the two are never derived from each other.
     */
    private int brandType;

    private String remark;

    /**
     * Read as an int with optInt; the sample data describes it as a score.
     */
    private int count;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandTypeStr(String brandTypeStr) {
        this.brandTypeStr = brandTypeStr;
    }

    public String getBrandTypeStr() {
        return brandTypeStr;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public int getBrandType() {
        return brandType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * ShopDetailBean.fill calls this with the "brandInfo" object. The argument must be non-null,
     * because has is called on it directly.
     */
    public static ShopDetailBrandInfo fill(BaseJSONObject jsonObject){
        ShopDetailBrandInfo brandInfo=new ShopDetailBrandInfo();
        if (jsonObject.has("id")){
            brandInfo.setId(jsonObject.optString("id"));
        }
        if (jsonObject.has("brandName")){
            brandInfo.setBrandName(jsonObject.optString("brandName"));
        }
        if (jsonObject.has("brandPic")){
            brandInfo.setBrandPic(jsonObject.optString("brandPic"));
        }
        if (jsonObject.has("brandTypeStr")){
            brandInfo.setBrandTypeStr(jsonObject.optString("brandTypeStr"));
        }
        if (jsonObject.has("brandType")){
            brandInfo.setBrandType(jsonObject.optInt("brandType"));
        }
        if (jsonObject.has("remark")){
            brandInfo.setRemark(jsonObject.optString("remark"));
        }
        if (jsonObject.has("count")){
            brandInfo.setCount(jsonObject.optInt("count"));
        }
        return brandInfo;
    }

}
