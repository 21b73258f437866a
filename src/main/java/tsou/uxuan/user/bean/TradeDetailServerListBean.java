/*
 * Holds one service entry from a trade-detail list. fill copies each known JSON key through its
 * setter, passes labelNameList to LableBean.fillList, and fillList maps a whole array.
 * getServerTypeList turns the comma-separated servType string into integers and reuses one list
 * instance. Keys that are absent leave their fields at 0 or null.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class TradeDetailServerListBean {
    // 记录总数
    private String totalCount;

    // 商家名称
    private String shopName;
    // 服务名
    private String servName;
    // 单价
    private String price;
    // 单价单位
    private String priceUnit;
    // 服务类型
    private String servType;
    // 订单数量
    private int orderCount;
    // 距离
    private String distance;
    // 商家类型
    private int shopType;
    // 商家id
    private int shopId;
    // 服务id
    private int serverId;
    // 服务封面
    private String serverImage;
    // 标签
    private List<LableBean> labelNameList;
    /**
     * Reused across getServerTypeList calls: it is cleared and refilled each time, so a list
     * handed out earlier changes on the next call.
     */
    private List<Integer> mServerTypeList = new ArrayList<>();

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return this.totalCount;
    }


    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getServName() {
        return this.servName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceUnit() {
        return this.priceUnit;
    }

    public void setServType(String servType) {
        this.servType = servType;
    }

    public String getServType() {
        return this.servType;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getOrderCount() {
        return this.orderCount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopType() {
        return this.shopType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return this.shopId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getServerId() {
        return this.serverId;
    }

    public void setServerImage(String serverImage) {
        this.serverImage = serverImage;
    }

    public String getServerImage() {
        return this.serverImage;
    }

    public void setLabelNameList(List<LableBean> labelNameList) {
        this.labelNameList = labelNameList;
    }

    public List<LableBean> getLabelNameList() {
        return this.labelNameList;
    }

    public List<Integer> getServerTypeList() {
        if (mServerTypeList == null)
            mServerTypeList = new ArrayList<>();
        // Clearing first keeps earlier results from piling up; without it, two calls on "1,2"
        // would give [1, 2, 1, 2].
        mServerTypeList.clear();

        // getServTypesByString is called twice, so servType is split twice. A piece that
        // Integer.valueOf rejects is dropped, so "3,a,5" yields [3, 5].
        if (getServTypesByString() != null)
            for (String s : getServTypesByString())
                try {
                    mServerTypeList.add(Integer.valueOf(s));
                } catch (Exception e) {
                    }

        return mServerTypeList;
    }

    /**
     * Returns null rather than an empty array when servType is null or empty. split drops trailing
     * empty pieces, so "4,5," gives two pieces.
     */
    public String[] getServTypesByString() {
        if (!TextUtils.isEmpty(getServType()))
            return getServType().split(",");
        return null;
    }

    /**
     * Each setter runs only when has finds its key, so a partial object still produces a bean with
     * the remaining fields at 0 or null.
     */
    public static TradeDetailServerListBean fill(BaseJSONObject jsonObj) {
        TradeDetailServerListBean tradeDetailServer = new TradeDetailServerListBean();
        if (jsonObj.has("shopName")) {
            tradeDetailServer.setShopName(jsonObj.getString("shopName"));
        }

        if (jsonObj.has("totalCount")) {
            tradeDetailServer.setTotalCount(jsonObj.optString("totalCount"));
        }
        if (jsonObj.has("servName")) {
            tradeDetailServer.setServName(jsonObj.getString("servName"));
        }
        if (jsonObj.has("price")) {
            tradeDetailServer.setPrice(jsonObj.optString("price"));
        }
        if (jsonObj.has("priceUnit")) {
            tradeDetailServer.setPriceUnit(jsonObj.getString("priceUnit"));
        }
        // Kept as the raw comma-separated text that getServerTypeList parses on each call.
        if (jsonObj.has("servType")) {
            tradeDetailServer.setServType(jsonObj.getString("servType"));
        }
        if (jsonObj.has("orderCount")) {
            tradeDetailServer.setOrderCount(jsonObj.getInt("orderCount"));
        }
        if (jsonObj.has("distance")) {
            tradeDetailServer.setDistance(jsonObj.optString("distance"));
        }
        if (jsonObj.has("shopType")) {
            tradeDetailServer.setShopType(jsonObj.getInt("shopType"));
        }
        if (jsonObj.has("shopId")) {
            tradeDetailServer.setShopId(jsonObj.getInt("shopId"));
        }
        if (jsonObj.has("serverId")) {
            tradeDetailServer.setServerId(jsonObj.getInt("serverId"));
        }
        if (jsonObj.has("serverImage")) {
            tradeDetailServer.setServerImage(jsonObj.getString("serverImage"));
        }
        // The nested array goes straight to LableBean.fillList, and its result is stored as
        // labelNameList without further checks.
        if (jsonObj.has("labelNameList")) {
            tradeDetailServer.setLabelNameList(LableBean.fillList(jsonObj
                    .optBaseJSONArray("labelNameList")));
        }
        return tradeDetailServer;
    }

    /**
     * bean list转换
     */
    public static List<TradeDetailServerListBean> fillList(
            BaseJSONArray jsonArray) {
        // A null or empty array yields null, not an empty list, so callers must check before
        // iterating.
        if (null != jsonArray && jsonArray.length() != 0) {
            List<TradeDetailServerListBean> tradeDetailServers = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                BaseJSONObject jsonObj = jsonArray.getJSONObject(i);
                tradeDetailServers.add(TradeDetailServerListBean.fill(jsonObj));
            }
            return tradeDetailServers;
        }
        return null;
    }
}
