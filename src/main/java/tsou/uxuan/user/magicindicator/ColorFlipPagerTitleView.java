/*
 * A pager title whose text color jumps between the normal and selected colors once a swipe passes
 * a threshold, instead of blending the colors. onSelected and onDeselected are left empty so only
 * scroll progress decides the color.
 */
package tsou.uxuan.user.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 滑动过半时文字颜色在选中色和普通色之间翻转的标题
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * Swipe fraction at which the color flips. At 0.5, a title that is being left keeps the
     * selected color up to the halfway point.
     */
    private float mChangePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving title: a leavePercent of 0.6 gives the normal color, and 0.3 keeps the selected
        // color.
        if (leavePercent >= mChangePercent) {
            setTextColor(mNormalColor);
        } else {
            setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Entering title: the mirror rule, so at exactly 0.5 both titles swap color at the same
        // moment.
        if (enterPercent >= mChangePercent) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    /**
     * 颜色只跟随滑动进度变化
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    /**
     * Empty so the parent's deselect coloring cannot override the scroll-driven color.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
