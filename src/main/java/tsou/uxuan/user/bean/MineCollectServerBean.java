/*
 * Represents one collected service entry parsed from server JSON; fill builds a single entry and
 * fillList builds the list. Each key is read only when present, so absent keys leave ints at 0 and
 * strings at null. Two getters turn stored ints into booleans rather than returning them.
 * isLongShow is a client-side flag that fill never touches; it changes only through setLongShow.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 我的收藏里面的所有收藏的服务列表
 */
public class MineCollectServerBean {

    /**
     * servId : int	服务id
     * shopId : int	商店id
     * servPic : string	服务图片
     * servName : string	服务名
     * price : float	价格
     * priceUnit : string 	价格单位
     * servStatus : int	服务状态 0异常 1通过 2未审核
     * artificerNum : int	服务技师数量
     * shopIsRest : bool	收藏服务所在店铺是否休息
     * activityStatus : int 活动状态 0不是 1是
     */

    private int activityStatus;

    int servId;


    String servPic;

    String servName;

    /**
     * Price is kept as a string, and fill reads it with optString, unlike the other text keys.
     */
    String price;

    String priceUnit;

    int servStatus;

    private boolean isLongShow; //判断加载标志

    int artificerNum;

    int shopIsRest;

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getServId() {
        return servId;
    }

    public void setServId(int servId) {
        this.servId = servId;
    }

    public String getServPic() {
        return servPic;
    }

    public void setServPic(String servPic) {
        this.servPic = servPic;
    }

    public String getServName() {
        return servName;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public boolean isLongShow() {
        return isLongShow;
    }

    public void setLongShow(boolean longShow) {
        isLongShow = longShow;
    }

    public int getServStatus() {
        return servStatus;
    }

    public void setServStatus(int servStatus) {
        this.servStatus = servStatus;
    }

    /**
     * Returns true when the stored shopIsRest value is 0, and false for any other value such as 1.
     */
    public boolean getShopIsRest() {
        return 0 == shopIsRest;
    }

    public void setShopIsRest(int shopIsRest) {
        this.shopIsRest = shopIsRest;
    }

    /**
     * Reports whether the technician count is zero instead of returning the count: a stored 0
     * gives true, and a stored 3 gives false.
     */
    public boolean getArtificerNum() {
        return 0 == artificerNum;
    }

    public void setArtificerNum(int artificerNum) {
        this.artificerNum = artificerNum;
    }


    /**
     * Builds an entry from one JSON object, which must be non-null. servId, servStatus,
     * artificerNum, shopIsRest and activityStatus are read with getInt, and the text keys with
     * getString or optString.
     */
    public static MineCollectServerBean fill(BaseJSONObject jsonObject) {
        MineCollectServerBean mineCollectServerBean = new MineCollectServerBean();

        if (jsonObject.has("servId")) {

            mineCollectServerBean.setServId(jsonObject.getInt("servId"));
        }

        if (jsonObject.has("shopId")) {
        }

        if (jsonObject.has("servPic")) {
            mineCollectServerBean.setServPic(jsonObject.getString("servPic"));
        }

        if (jsonObject.has("servName")) {
            mineCollectServerBean.setServName(jsonObject.getString("servName"));
        }

        if (jsonObject.has("price")) {
            mineCollectServerBean.setPrice(jsonObject.optString("price"));
        }

        if (jsonObject.has("priceUnit")) {
            mineCollectServerBean.setPriceUnit(jsonObject.getString("priceUnit"));
        }

        if (jsonObject.has("servStatus")) {
            mineCollectServerBean.setServStatus(jsonObject.getInt("servStatus"));
        }

        if (jsonObject.has("artificerNum")) {
            mineCollectServerBean.setArtificerNum(jsonObject.getInt("artificerNum"));
        }

        // shopIsRest arrives as an int and is stored raw; getShopIsRest does the conversion to
        // boolean.
        if (jsonObject.has("shopIsRest")) {
            mineCollectServerBean.setShopIsRest(jsonObject.getInt("shopIsRest"));
        }

        if (jsonObject.has("activityStatus")) {
            mineCollectServerBean.setActivityStatus(jsonObject.getInt("activityStatus"));
        }

        return mineCollectServerBean;

    }


    public static List<MineCollectServerBean> fillList(BaseJSONArray jsonArray) {
        // A null or empty array returns null rather than an empty list, so callers must handle
        // null.
        if (jsonArray == null || 0 == jsonArray.length()) {
            return null;
        }

        List<MineCollectServerBean> beens = new ArrayList<MineCollectServerBean>();

        // One entry per element, in array order.
        for (int index = 0; index < jsonArray.length(); ++index) {
            beens.add(MineCollectServerBean.fill(jsonArray.getJSONObject(index)));
        }

        return beens;

    }


}
