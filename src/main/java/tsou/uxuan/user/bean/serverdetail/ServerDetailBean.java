/*
 * Builds one aggregate for a service detail screen from a JSON object. The static fill method
 * checks each known key and hands the nested object or array to the matching bean's fill or
 * fillList, and the getters and setters hold the results. Each section is parsed on its own, so
 * their order inside fill does not change the outcome. Any key missing from the input leaves its
 * field null.
 */
package tsou.uxuan.user.bean.serverdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.bean.ServerPriceList;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailEvaluateInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailServerList;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * Holds references only: setters store the lists they are given and getters return those same
 * lists, so callers share them with this bean.
 */
public class ServerDetailBean {

    private ServerDetailServerInfo serverInfo;
    private ServerDetailShopInfo shopInfo;
    private ArrayList<ShopCouponInfo> couponInfos;
    private List<ShopDetailEvaluateInfo> evaluateInfos;
    private List<String> bannerInfos;
    private List<ShopDetailServerList> serverList;
    /**
     * Filled from the "serverPriceList" key; stays null when that key is absent.
     */
    private List<ServerPriceList> serverPriceLists;//sku列表

    public ArrayList<ShopCouponInfo> getCouponInfos() {
        return couponInfos;
    }

    public void setCouponInfos(ArrayList<ShopCouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public List<ShopDetailEvaluateInfo> getEvaluateInfos() {
        return evaluateInfos;
    }

    public void setEvaluateInfos(List<ShopDetailEvaluateInfo> evaluateInfos) {
        this.evaluateInfos = evaluateInfos;
    }

    public List<String> getBannerInfos() {
        return bannerInfos;
    }

    public void setBannerInfos(List<String> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }

    public ServerDetailServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerDetailServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public List<ShopDetailServerList> getServerList() {
        return serverList;
    }

    public void setServerList(List<ShopDetailServerList> serverList) {
        this.serverList = serverList;
    }

    public ServerDetailShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ServerDetailShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public List<ServerPriceList> getServerPriceLists() {
        return serverPriceLists;
    }

    public void setServerPriceLists(List<ServerPriceList> serverPriceLists) {
        this.serverPriceLists = serverPriceLists;
    }

    /**
     * @param obj 服务详情信息
     */
    public static ServerDetailBean fill(BaseJSONObject obj) {
        ServerDetailBean bean = new ServerDetailBean();

        // Every section is guarded by has(), so a response without a key leaves that field null
        // rather than holding an empty result.
        if (obj.has("serverPriceList")) {
            bean.setServerPriceLists(ServerPriceList.fillList(obj.optBaseJSONArray("serverPriceList")));
        }

        if (obj.has("serverList")) {
            bean.setServerList(ShopDetailServerList.fillList(obj.optBaseJSONArray("serverList")));
        }

        if (obj.has("shopInfo")) {
            bean.setShopInfo(ServerDetailShopInfo.fill(obj.optBaseJSONObject("shopInfo")));
        }

        if (obj.has("evaluateList")) {
            bean.setEvaluateInfos(ShopDetailEvaluateInfo.fillList(obj.optBaseJSONArray("evaluateList")));
        }

        if (obj.has("couponList")) {
            // The extra true argument is passed straight to ShopCouponInfo.fillList, and its
            // effect is decided there.
            bean.setCouponInfos(ShopCouponInfo.fillList(obj.optBaseJSONArray("couponList"), true));
        }

        if (obj.has("images")) {
            BaseJSONArray arr = obj.optBaseJSONArray("images");

            // The bean is new here, so this always creates the list. An "images" key whose array
            // is null or empty therefore gives an empty list, while a missing key leaves
            // bannerInfos null.
            if (bean.getBannerInfos() == null) {
                bean.setBannerInfos(new ArrayList<>());
            }

            if (arr != null) {
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        // Each entry is read with optString in array order, so the banner order
                        // matches the response.
                        bean.getBannerInfos().add(arr.optString(i));
                    }
                }
            }
        }

        if (obj.has("serverInfo")) {
            bean.setServerInfo(ServerDetailServerInfo.fill(obj.optBaseJSONObject("serverInfo")));
        }

        return bean;

    }
}
