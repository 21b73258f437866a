/*
 * Assembles a whole shop-detail response. fill looks for six keys (imageList, brandInfo,
 * serverList, shopInfo, couponList, evaluateList) and hands each value to the matching bean's fill
 * or fillList. Every section is optional, and a list section can also be null when its array is
 * present but empty, because those fillList methods return null in that case. Callers reading
 * sections through the getters therefore need to null-check each one.
 */
package tsou.uxuan.user.bean.shopdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShopDetailBean {

    private List<ShopDetailBannerBean> shopBannerBean;//轮播图列表，判定图片还是VR图片，根据isvr字段

    private ShopDetailBrandInfo shopBrandInfo;//商品的品牌信息

    private List<ShopDetailServerList> shopServerList;//商品展示列表

    private ShopDetailShopInfo shopDetailShopInfo;//商品的基本信息

    /**
     * Typed as ArrayList to match the return type of ShopCouponInfo.fillList, which is stored here
     * unchanged.
     */
    private ArrayList<ShopCouponInfo>shopCouponInfos;//商品的优惠券信息列表

    private List<ShopDetailEvaluateInfo> shopDetailEvaluateInfos;//商品评价信息

    public List<ShopDetailBannerBean> getShopBannerBean() {
        return shopBannerBean;
    }

    public void setShopBannerBean(List<ShopDetailBannerBean> shopBannerBean) {
        this.shopBannerBean = shopBannerBean;
    }

    public ShopDetailBrandInfo getShopBrandInfo() {
        return shopBrandInfo;
    }

    public void setShopBrandInfo(ShopDetailBrandInfo shopBrandInfo) {
        this.shopBrandInfo = shopBrandInfo;
    }

    public List<ShopDetailServerList> getShopServerList() {
        return shopServerList;
    }

    public void setShopServerList(List<ShopDetailServerList> shopServerList) {
        this.shopServerList = shopServerList;
    }

    public ShopDetailShopInfo getShopDetailShopInfo() {
        return shopDetailShopInfo;
    }

    public void setShopDetailShopInfo(ShopDetailShopInfo shopDetailShopInfo) {
        this.shopDetailShopInfo = shopDetailShopInfo;
    }

    public ArrayList<ShopCouponInfo> getShopCouponInfo() {
        return shopCouponInfos;
    }

    public void setShopCouponInfo(ArrayList<ShopCouponInfo> shopCouponInfos) {
        this.shopCouponInfos = shopCouponInfos;
    }

    public List<ShopDetailEvaluateInfo> getShopDetailEvaluateInfo() {
        return shopDetailEvaluateInfos;
    }

    public void setShopDetailEvaluateInfo(List<ShopDetailEvaluateInfo> shopDetailEvaluateInfos) {
        this.shopDetailEvaluateInfos = shopDetailEvaluateInfos;
    }

    /**
     * Requires a non-null jsonObject. Each section is filled independently of the others, so the
     * order of the checks does not change the result.
     */
    public static ShopDetailBean fill(BaseJSONObject jsonObject){
        ShopDetailBean detailBean=new ShopDetailBean();
        if (jsonObject.has("imageList")){
            detailBean.setShopBannerBean(ShopDetailBannerBean.fillList(jsonObject.optBaseJSONArray("imageList")));
        }
        if (jsonObject.has("brandInfo")){
            detailBean.setShopBrandInfo(ShopDetailBrandInfo.fill(jsonObject.optBaseJSONObject("brandInfo")));
        }
        if (jsonObject.has("serverList")){
            detailBean.setShopServerList(ShopDetailServerList.fillList(jsonObject.optBaseJSONArray("serverList")));
        }
        if (jsonObject.has("shopInfo")){
            detailBean.setShopDetailShopInfo(ShopDetailShopInfo.fill(jsonObject.optBaseJSONObject("shopInfo")));
        }
        if (jsonObject.has("couponList")){
            // Passing true makes every coupon go through ShopCouponInfo.fill, the shop-coupon
            // shape with satisfyMoney and remark keys, rather than the coupon-list shape.
            detailBean.setShopCouponInfo(ShopCouponInfo.fillList(jsonObject.optBaseJSONArray("couponList"),true));
        }
        if (jsonObject.has("evaluateList")){
            detailBean.setShopDetailEvaluateInfo(ShopDetailEvaluateInfo.fillList(jsonObject.optBaseJSONArray("evaluateList")));
        }


        return detailBean;
    }
}
