/*
 * Holds a selectable title for the selection adapters, tagged with either a shop type or a service
 * type depending on which constructor is used; the other type stays null until a setter assigns
 * it. The selected flag starts false and changes only through setSelect.
 */
package tsou.uxuan.user.adapter.autoflow;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;

public class SelectedServerTypeData implements ISelectedData {
    private String title;
    private boolean isSelect;
    private ShopTypeEnum shopTypeEnum;
    private ServTypeEnum servTypeEnum;

    /**
     * Being private, this constructor means instances come only from the two public constructors.
     */
    private SelectedServerTypeData() {

    }

    public SelectedServerTypeData(String title, ShopTypeEnum type) {
        this.title = title;
        shopTypeEnum = type;
    }

    public SelectedServerTypeData(String title, ServTypeEnum servTypeEnum) {
        this.title = title;
        this.servTypeEnum = servTypeEnum;
    }

    @Override
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * 获取此时是否是选中状态
     */
    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public String getContent() {
        return title;
    }

    public ShopTypeEnum getShopTypeEnum() {
        return shopTypeEnum;
    }

    public void setShopTypeEnum(ShopTypeEnum shopTypeEnum) {
        this.shopTypeEnum = shopTypeEnum;
    }

    public ServTypeEnum getServTypeEnum() {
        return servTypeEnum;
    }

    public void setServTypeEnum(ServTypeEnum servTypeEnum) {
        this.servTypeEnum = servTypeEnum;
    }
}
