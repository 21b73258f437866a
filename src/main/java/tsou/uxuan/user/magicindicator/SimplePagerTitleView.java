/*
 * A pager title for the vertical navigator that adds a background color for the selected and
 * unselected states on top of the parent's text color switch. Padding is removed so the background
 * fills the whole row.
 */
package tsou.uxuan.user.magicindicator;

import android.content.Context;

/**
 * 竖向导航用的标题：选中和未选中时分别切换文字颜色和背景色
 */
public class SimplePagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {
    /**
     * 选中时的背景色
     */
    protected int mSelectedBackGroundColor;
    /**
     * 未选中时的背景色
     */
    protected int mNormalBackGroundColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        // Clears the parent's padding so the background color reaches the edges of the title.
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The parent handles the text color; only the background is added here.
        super.onSelected(index, totalCount);
        setBackgroundColor(mSelectedBackGroundColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundColor(mNormalBackGroundColor);
    }

    /**
     * Stored only. The selected background shows the next time onSelected runs.
     */
    public void setmSelectedBackGroundColor(int mSelectedBackGroundColor) {
        this.mSelectedBackGroundColor = mSelectedBackGroundColor;
    }

    public void setmNormalBackGroundColor(int mNormalBackGroundColor) {
        this.mNormalBackGroundColor = mNormalBackGroundColor;
        // Applied at once, so a title that has never been selected already shows the normal
        // background.
        setBackgroundColor(mNormalBackGroundColor);
    }
}
