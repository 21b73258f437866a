/*
 * Models one shop banner entry that is either a plain image or a VR link, parsed from JSON by
 * fill. fillList maps an array of such objects in order. Fields keep their defaults (0 or null)
 * when their keys are missing.
 */
package tsou.uxuan.user.bean.shopdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShopDetailBannerBean {

    /**
     * "isVr": "1",
     * "shopImage": "/assets/images/20160128/02b56f4018f2b88be2a6f4eca55cc634.jpg",
     * "vrUrl": "http:www.baidu.com"
     */

    private int isVr;

    private String shopImage;

    private String vrUrl;

    public void setIsVr(int isVr) {
        this.isVr = isVr;
    }

    public int getIsVr() {
        return isVr;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public static ShopDetailBannerBean fill(BaseJSONObject jsonObject){
        ShopDetailBannerBean bannerBean=new ShopDetailBannerBean();
        if (jsonObject.has("isVr")){
            // Read as an int with optInt. ShopDetailBean's notes describe this flag as what tells
            // a plain image from a VR entry.
            bannerBean.setIsVr(jsonObject.optInt("isVr"));
        }
        if (jsonObject.has("shopImage")){
            bannerBean.setShopImage(jsonObject.optString("shopImage"));
        }
        if (jsonObject.has("vrUrl")){
            bannerBean.setVrUrl(jsonObject.optString("vrUrl"));
        }
        return bannerBean;
    }


    public static List<ShopDetailBannerBean> fillList(BaseJSONArray jsonArray){
        // Returns null rather than an empty list for a null or empty array, so ShopDetailBean can
        // hold a null banner list even when "imageList" was sent.
        if (jsonArray==null||jsonArray.length()==0){
            return null;
        }
        List<ShopDetailBannerBean> list=new ArrayList<>();
        for (int i = 0;i<jsonArray.length();i++){
            list.add(fill(jsonArray.getJSONObject(i)));
        }
        return list;
    }

}
