/*
 * Describes one selectable feedback type: the numeric value tied to it, whether it is selected,
 * and Android string and drawable resource ids for its label and icon. The constructor sets the
 * type, the selection and the title. imgSource stays 0 until setImgSource is called.
 */
package tsou.uxuan.user.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 意见反馈 选择类型
 */

public class SelecterFeedbackTypeBean {

    /**
     * 对应网络选择返回的数值
     */
    private int feedType;
    /**
     * 是否选中
     */
    private boolean isSelected;

    public SelecterFeedbackTypeBean(int feedType, boolean isSelected, @StringRes int title) {
        this.feedType = feedType;
        this.isSelected = isSelected;
        this.title = title;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 类型名称
     */
    @StringRes
    private int title;

    public int getTitle() {
        return title;
    }

    public void setTitle(@StringRes int title) {
        this.title = title;
    }

    /**
     * 0 is not a valid Android resource id, so it means no icon has been set yet.
     */
    @DrawableRes
    private int imgSource;

    public int getImgSource() {
        return imgSource;
    }

    public void setImgSource(@DrawableRes int imgSource) {
        this.imgSource = imgSource;
    }
}
