/*
 * Models one service entry in a home list: shop and service ids, names, logo, price, distance,
 * image size, evaluation text and a list of service types, all parsed from JSON. fill reads one
 * BaseJSONObject and copies each key only if it is present. fillList applies fill to every element
 * of a BaseJSONArray. Service types arrive as an int array and are mapped one by one to
 * ServTypeEnum values through ServTypeEnum.convertIntToType. getEvaluateContent is the one getter
 * that reshapes its field, wrapping the text in curly double quotes for display.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class HomeServListBean {

    private String distance;
    private String maxUsageRule;
    private String servMinPrice;
    private String servName;
    private String evaluateContent;
    private String serverLogo;
    private String shopName;
    private String shopId;
    private String serverId;
    private String shopUrl;
    private int shopType;
    /**
     * Image width and height stay 0 when the JSON omits them.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Null until fill sees a servType key; after that it is a list, possibly empty.
     */
    private List<ServTypeEnum> servType;

    /**
     * Null or empty text returns an empty string rather than a pair of bare quotes. For example,
     * stored text abc is returned as “abc”.
     */
    public String getEvaluateContent() {
        if (TextUtils.isEmpty(evaluateContent)){
            return "";
        }
        return "“" + evaluateContent + "”";
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMaxUsageRule() {
        return maxUsageRule;
    }

    public void setMaxUsageRule(String maxUsageRule) {
        this.maxUsageRule = maxUsageRule;
    }

    public String getServMinPrice() {
        return servMinPrice;
    }

    public void setServMinPrice(String servMinPrice) {
        this.servMinPrice = servMinPrice;
    }

    public String getServName() {
        return servName;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getServerLogo() {
        return serverLogo;
    }

    public void setServerLogo(String serverLogo) {
        this.serverLogo = serverLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public List<ServTypeEnum> getServType() {
        return servType;
    }

    public void setServType(List<ServTypeEnum> servType) {
        this.servType = servType;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Strings are read with a mix of getString and optString, but every read is guarded by has, so
     * only keys present in the JSON are set.
     */
    public static HomeServListBean fill(BaseJSONObject json){
        HomeServListBean bean = new HomeServListBean();

        if (json.has("distance")){
            bean.setDistance(json.getString("distance"));
        }
        if (json.has("maxUsageRule")){
            bean.setMaxUsageRule(json.optString("maxUsageRule"));
        }
        if (json.has("servMinPrice")){
            bean.setServMinPrice(json.getString("servMinPrice"));
        }
        if (json.has("servName")){
            bean.setServName(json.optString("servName"));
        }
        if (json.has("evaluateContent")){
            bean.setEvaluateContent(json.optString("evaluateContent"));
        }
        if (json.has("serverLogo")){
            bean.setServerLogo(json.optString("serverLogo"));
        }
        if (json.has("shopName")){
            bean.setShopName(json.getString("shopName"));
        }
        if (json.has("shopUrl")){
            bean.setShopUrl(json.getString("shopUrl"));
        }
        if (json.has("shopType")){
            bean.setShopType(json.optInt("shopType"));
        }
        if (json.has("imageHeight")){
            bean.setImageHeight(json.optInt("imageHeight"));
        }
        if (json.has("imageWidth")){
            bean.setImageWidth(json.optInt("imageWidth"));
        }
        if (json.has("shopId")){
            bean.setShopId(json.optString("shopId"));
        }
        if (json.has("serverId")){
            bean.setServerId(json.optString("serverId"));
        }
        // The list is created whenever the key exists, even if the array is null or empty, so
        // callers then see an empty list instead of null.
        if (json.has("servType")){
            BaseJSONArray jsonArray = json.optBaseJSONArray("servType");
            // On the freshly made bean getServType is still null here, so this check always
            // creates the list.
            if (bean.getServType() == null){
                bean.setServType(new ArrayList<ServTypeEnum>());
            }
            if (jsonArray != null && jsonArray.length() > 0){
                // Each int is converted in array order; for [1, 2] the list gets
                // convertIntToType(1) and then convertIntToType(2).
                for (int i=0;i<jsonArray.length();i++){
                    bean.getServType().add(ServTypeEnum.convertIntToType(jsonArray.optInt(i)));
                }
            }
        }

        return bean;
    }

    /**
     * Returns null, not an empty list, for a null or zero-length array; otherwise it returns one
     * bean per element in the same order.
     */
    public static List<HomeServListBean> fillList(BaseJSONArray jsonArray){
        if (jsonArray == null || jsonArray.length() == 0){
            return null;
        }
        List<HomeServListBean> list = new ArrayList<>();

        for (int i=0; i< jsonArray.length(); i++){
            list.add(fill(jsonArray.getJSONObject(i)));
        }

        return list;
    }
}
