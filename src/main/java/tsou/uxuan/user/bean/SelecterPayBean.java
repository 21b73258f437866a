/*
 * Describes one payment option: the pay way constant, whether it is selected, and string and
 * drawable resource ids for its label and icon. All four are given to the constructor and can be
 * changed later through setters.
 */
package tsou.uxuan.user.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import tsou.uxuan.user.config.PayWayEnum;

/**
 * 选择支付方式
 */

public class SelecterPayBean {
    /**
     * 支付方式
     */
    private PayWayEnum payWay;
    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * 支付名称标题
     */
    @StringRes
    private int title;
    /**
     * 支付样式图标
     */
    @DrawableRes
    private int imgSource;

    public SelecterPayBean(PayWayEnum payWay, boolean isSelected, @StringRes int title, @DrawableRes int imgSource) {
        this.payWay = payWay;
        this.isSelected = isSelected;
        this.title = title;
        this.imgSource = imgSource;
    }

    public PayWayEnum getPayWay() {
        return payWay;
    }

    public void setPayWay(PayWayEnum payWay) {
        this.payWay = payWay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection is a plain flag on each bean; nothing here clears other options when one is set,
     * so keeping a single choice is up to whoever holds the list.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(@StringRes int title) {
        this.title = title;
    }

    public int getImgSource() {
        return imgSource;
    }

    public void setImgSource(@DrawableRes int imgSource) {
        this.imgSource = imgSource;
    }
}
