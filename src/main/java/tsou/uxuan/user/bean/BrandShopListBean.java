/*
 * Describes one shop belonging to a brand, built from a JSON object by fill. fillList turns a JSON
 * array into a list of them and is what BrandDetailBean and BrandsListBean call for their shop
 * arrays. Every value, including distance, is kept as a string.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * brandShopList : [{"addressDetail":"","shopId":"1","shopLogo":"","shopName":""}]
 */
public class BrandShopListBean {
    /**
     * addressDetail :
     * shopId : 1
     * shopLogo :
     * shopName :
     */

    private String addressDetail;
    /**
     * distance is stored as the text optString returns; it is neither parsed nor formatted here.
     */
    private String distance;
    private String shopId;
    private String shopLogo;
    private String shopName;

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Keys are copied only when has finds them, so absent ones stay null; distance is read with
     * optString and the other four with getString, each reached only after its has check.
     */
    public static BrandShopListBean fill(BaseJSONObject object) {
        BrandShopListBean brandShopListBean = new BrandShopListBean();
        if (object.has("addressDetail"))
            brandShopListBean.setAddressDetail(object.getString("addressDetail"));
        if (object.has("distance"))
            brandShopListBean.setDistance(object.optString("distance"));
        if (object.has("shopId"))
            brandShopListBean.setShopId(object.getString("shopId"));
        if (object.has("shopLogo"))
            brandShopListBean.setShopLogo(object.getString("shopLogo"));
        if (object.has("shopName"))
            brandShopListBean.setShopName(object.getString("shopName"));
        return brandShopListBean;
    }

    public static List<BrandShopListBean> fillList(BaseJSONArray object){
        // A null or empty array returns null, not an empty list, which is why callers such as
        // BrandDetailBean may end up holding null lists.
        if (object == null || object.length() == 0) {
            return null;
        }
        List<BrandShopListBean> brandShopListBeans = new ArrayList<>();
        for (int i = 0; i < object.length(); i++) {
            brandShopListBeans.add(fill(object.getJSONObject(i)));
        }
        return brandShopListBeans;
    }
}
