/*
 * Holds the filter choice of a listing screen: service category, shop area type, sort order and
 * two label ids. The string getters turn a null enum into an empty string. isHasScreen,
 * equalsChangeScreen, cloneScreen and resetInit cover only the four filter fields. They leave the
 * sort order alone, which starts as SORT_TYPE_SYNTHESIZE.
 */
package tsou.uxuan.user.common;

import android.text.TextUtils;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;

public class ScreenSelectedBean {
    private ServTypeEnum serverType = null; //服务分类
    private ShopTypeEnum shopType = null; //商圈类型
    private SortTypeEnum sortType = SortTypeEnum.SORT_TYPE_SYNTHESIZE; //排序类型
    private String serverLabel = ""; //服务标签id
    private String shopLabel = "";  //商圈标签id

    public ServTypeEnum getServerType() {
        return serverType;
    }

    public String getServerTypeToString() {
        return serverType == null ? "" : serverType.getTypeToString();
    }

    public void setServerType(ServTypeEnum servType) {
        this.serverType = servType;
    }

    public ShopTypeEnum getShopType() {
        return shopType;
    }

    public String getShopTypeToString() {
        return shopType == null ? "" : shopType.getTypeToString();
    }

    public void setShopType(ShopTypeEnum shopType) {
        this.shopType = shopType;
    }

    public String getServerLabel() {
        // A null label reads back as an empty string here, unlike getShopLabel, which returns the
        // field as stored.
        return serverLabel == null ? "" : serverLabel;
    }

    public void setServerLabel(String serverLabel) {
        this.serverLabel = serverLabel;
    }

    public String getShopLabel() {
        return shopLabel;
    }

    public void setShopLabel(String shopLabel) {
        this.shopLabel = shopLabel;
    }

    public SortTypeEnum getSortType() {
        return sortType;
    }

    public String getSortTypeToString() {
        return sortType == null ? "" : sortType.getType();
    }

    public void setSortType(SortTypeEnum sortType) {
        this.sortType = sortType;
    }

    public boolean isDistanceSort() {
        return sortType == SortTypeEnum.SORT_TYPE_DISTANCE;
    }

    /***
     * 判断筛选中有没有其他筛选
     *
     * @return
     */
    public boolean isHasScreen() {
        // Sort order is not counted, so a bean with only SORT_TYPE_DISTANCE selected gives false.
        return serverType != null || shopType != null || !TextUtils.isEmpty(serverLabel) || !TextUtils.isEmpty(shopLabel);
    }

    /**
     * Despite the name, true means the filters differ: either enum differs by identity or either
     * label does not match. Null input gives false, and two beans that differ only in sort order
     * also give false.
     */
    public boolean equalsChangeScreen(ScreenSelectedBean screenSelected) {
        if (screenSelected == null) {
            return false;
        }

        return  serverType != screenSelected.getServerType()
                || shopType != screenSelected.getShopType()
                || !TextUtils.equals(serverLabel, screenSelected.getServerLabel())
                || !TextUtils.equals(shopLabel, screenSelected.getShopLabel());
    }

    public void cloneScreen(ScreenSelectedBean screenSelected) {
        if (screenSelected == null) {
            return;
        }

        this.serverType = screenSelected.getServerType();
        this.shopType = screenSelected.getShopType();
        // serverLabel is read through getServerLabel, so a null label arrives here as an empty
        // string.
        this.serverLabel = screenSelected.getServerLabel();
        this.shopLabel = screenSelected.getShopLabel();
    }

    public void resetInit() {
        this.serverLabel = "";
        this.serverType = null;
        shopType = null;
        this.shopLabel = "";
    }
}
