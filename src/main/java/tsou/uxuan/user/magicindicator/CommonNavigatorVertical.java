/*
 * A CommonNavigator laid out as a vertical column. It supplies a ScrollView container, vertical
 * orientation and full-width title rows, and scrolls the selected title toward the vertical middle
 * of the visible area.
 */
package tsou.uxuan.user.magicindicator;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 竖向的 CommonNavigator：标题从上到下排成一列（可上下滚动），指示器画在标题下面
 */
public class CommonNavigatorVertical extends CommonNavigator {

    public CommonNavigatorVertical(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout createScrollView(Context context) {
        // ScrollView extends FrameLayout, so it satisfies the return type while scrolling
        // vertically.
        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        // Turns off the overscroll glow, together with the hidden scroll bar, so the column shows
        // no scroll decoration.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        return scrollView;
    }

    @Override
    protected int getOrientation() {
        // Stacks the title views top to bottom in the content LinearLayout.
        return LinearLayout.VERTICAL;
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        // Full width and content height, so the column can grow taller than the ScrollView and
        // scroll.
        return new LayoutParams(MATCH, WRAP);
    }

    @Override
    protected LinearLayout.LayoutParams titleLayoutParams() {
        // Each title row fills the column width, and its height comes from the title view itself.
        return new LinearLayout.LayoutParams(MATCH, WRAP);
    }

    // 选中的标题滚到中间
    @Override
    protected void scrollToCenter(FrameLayout scrollView, PositionData data) {
        ((ScrollView) scrollView).smoothScrollTo(0, data.verticalCenter() - scrollView.getHeight() / 2);
    }
}
