/*
 * Assembles a brand detail model from one JSON object: the brand itself through
 * BrandsListBean.fill and two shop lists through BrandShopListBean.fillList. Each part is set only
 * when its key exists, so a missing key leaves that field null.
 */
package tsou.uxuan.user.bean;

import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * @data = {
 * nearbyBrandShopList []
 * otherBrandShopList []
 * brandInfo {}
 * }
 */
public class BrandDetailBean {

    private BrandsListBean brandInfo;
    private List<BrandShopListBean> nearbyBrandShopList;
    private List<BrandShopListBean> otherBrandShopList;

    public List<BrandShopListBean> getNearbyBrandShopList() {
        return nearbyBrandShopList;
    }

    public void setNearbyBrandShopList(List<BrandShopListBean> nearbyBrandShopList) {
        this.nearbyBrandShopList = nearbyBrandShopList;
    }

    public List<BrandShopListBean> getOtherBrandShopList() {
        return otherBrandShopList;
    }

    public void setOtherBrandShopList(List<BrandShopListBean> otherBrandShopList) {
        this.otherBrandShopList = otherBrandShopList;
    }

    public BrandsListBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandsListBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    /**
     * Because fillList returns null for a null or empty array, either shop list can be null even
     * when its key is present; brandInfo always carries the CONTENT item type that
     * BrandsListBean.fill assigns.
     */
    public static BrandDetailBean fill(BaseJSONObject object) {
        BrandDetailBean brandDetailBean = new BrandDetailBean();
        if (object.has("brandInfo")) {
            brandDetailBean.setBrandInfo(BrandsListBean.fill(object.optBaseJSONObject("brandInfo")));
        }
        if (object.has("nearbyBrandShopList")) {
            brandDetailBean.setNearbyBrandShopList(BrandShopListBean.fillList(object.optBaseJSONArray("nearbyBrandShopList")));
        }
        if (object.has("otherBrandShopList")) {
            brandDetailBean.setOtherBrandShopList(BrandShopListBean.fillList(object.optBaseJSONArray("otherBrandShopList")));
        }
        return brandDetailBean;
    }

}
