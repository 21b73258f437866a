/*
 * Holds the data for placing a direct in-store order, parsed from one JSON response by fill:
 * service method options, shop, default address, cart items, artificer details, artificer count
 * and a points status. fill hands each nested object or array to that type's own fill or fillList.
 * The nested DxDownOrderServTypeList class exposes each service method as selectable content
 * through ISelectedData. Its selection state lives only in memory and is never read from JSON.
 */
package tsou.uxuan.user.bean.order;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.adapter.autoflow.ISelectedData;
import tsou.uxuan.user.bean.AddressDetailBean;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 到店直接下单-订单详情
 */
public class DxDownOrderDetail {

    private OrderSelectArtificerBean artificerInfo; // 4.3.6艺匠详细
    private ArrayList<DxDownOrderServTypeList> servTypeList; // 4.3.1服务方式列表
    private ShopInfoBean shopInfo; // 4.3.1门店信息
    private AddressDetailBean defaultAddress; // 4.3.1默认地址信息
    private List<OrderSerVerInfoBean> shoppingCartInfo; // 4.3.1购物车信息
    private int artificerNumber; //工匠个数
    /**
     * The raw int is returned unchanged by its getter, so callers compare against 0 and 1
     * themselves.
     */
    private int integralStatus; //0:不足，1：足额

    public int getIntegralStatus() {
        return integralStatus;
    }

    public void setIntegralStatus(int integralStatus) {
        this.integralStatus = integralStatus;
    }

    public OrderSelectArtificerBean getArtificerInfo() {
        return artificerInfo;
    }

    public void setArtificerInfo(OrderSelectArtificerBean artificerInfo) {
        this.artificerInfo = artificerInfo;
    }

    public void setServTypeList(ArrayList<DxDownOrderServTypeList> servTypeList) {
        this.servTypeList = servTypeList;
    }

    public ArrayList<DxDownOrderServTypeList> getServTypeList() {
        return servTypeList;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setDefaultAddress(AddressDetailBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public AddressDetailBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setShoppingCartInfo(List<OrderSerVerInfoBean> shoppingCartInfo) {
        this.shoppingCartInfo = shoppingCartInfo;
    }

    public List<OrderSerVerInfoBean> getShoppingCartInfo() {
        return shoppingCartInfo;
    }

    public void setArtificerNumber(int artificerNumber) {
        this.artificerNumber = artificerNumber;
    }

    public int getArtificerNumber() {
        return artificerNumber;
    }

    public static DxDownOrderDetail fill(BaseJSONObject json) {
        DxDownOrderDetail data = new DxDownOrderDetail();
        // Without braces, this if governs only the setServTypeList statement that follows.
        if (json.has("servTypeList"))
            data.setServTypeList(DxDownOrderServTypeList
                    .fillList(json.optBaseJSONArray("servTypeList")));

        if (json.has("shopInfo")) {
            data.setShopInfo(ShopInfoBean
                    .fill(json.optBaseJSONObject("shopInfo")));
        }

        // The default address is kept only when the nested object itself has an id key. An address
        // object sent without an id leaves defaultAddress null.
        if (json.has("defaultAddress") && json.optBaseJSONObject("defaultAddress").has("id")) {
            data.setDefaultAddress(AddressDetailBean.fill(json
                    .optBaseJSONObject("defaultAddress")));
        }

        if (json.has("shoppingCartInfo")) {
            data.setShoppingCartInfo(OrderSerVerInfoBean
                    .fillList(json.optBaseJSONArray("shoppingCartInfo")));
        }
        if (json.has("artificerNumber")) {
            // Reads with getInt, unlike the optInt reads used elsewhere in this method.
            data.setArtificerNumber(json.getInt("artificerNumber"));
        }

        if (json.has("artificerInfo")) {
            data.setArtificerInfo(OrderSelectArtificerBean.fill(json.optBaseJSONObject("artificerInfo")));
        }
        if (json.has("integralStatus")) {
            data.setIntegralStatus(json.optInt("integralStatus"));
        }
        return data;
    }

    /**
     * One service method entry, such as store, home or delivery service, usable as a selectable
     * tag. getContent supplies the label text, and isSelected/setSelect track the user's choice,
     * which starts false.
     */
    public static class DxDownOrderServTypeList implements ISelectedData{
        // 是否选中
        private boolean isSelected;
        // 服务类型，INTRODUCETION：到店服务    HOMESERVICE：到家服务    DISTRIBUTION：配送服务
        private int servType;
        // 服务类型文案
        private String servTypeStr;

        public void setServTypeStr(String servTypeStr) {
            this.servTypeStr = servTypeStr;
        }

        public String getServTypeStr() {
            return servTypeStr;
        }

        public void setServType(int servType) {
            this.servType = servType;
        }

        /**
         * The raw int is stored and converted on every call through YXStringUtils.getServTypEnum,
         * so the int-to-enum mapping is decided there.
         */
        public ServTypeEnum getServType() {
            return YXStringUtils.getServTypEnum(servType);
        }

        public static DxDownOrderServTypeList fill(BaseJSONObject json) {
            DxDownOrderServTypeList data = new DxDownOrderServTypeList();
            if (json.has("servTypeStr")) {
                data.setServTypeStr(json.getString("servTypeStr"));
            }
            if (json.has("servType")) {
                data.setServType(json.getInt("servType"));
            }
            return data;
        }

        public static ArrayList<DxDownOrderServTypeList> fillList(BaseJSONArray array) {
            // Returns null for a null or empty array instead of an empty list. Otherwise it
            // returns one entry per element in array order, each starting unselected.
            if (array==null || array.length() == 0) {
                return null;
            }
            ArrayList<DxDownOrderServTypeList> list = new ArrayList<DxDownOrderServTypeList>();
            for (int i = 0, length = array.length(); i < length; i++) {
                list.add(fill(array.getJSONObject(i)));
            }
            return list;
        }

        @Override
        public String getContent() {
            // The displayed text is the server-provided servTypeStr, which stays null if that key
            // was absent.
            return servTypeStr;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setSelect(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
