/*
 * ViewPager that pages vertically. The page transformer cancels the pager's normal horizontal
 * shift and moves each page by its height instead. Touch events have their x and y swapped, scaled
 * by the view's aspect ratio, so ViewPager's horizontal drag handling responds to vertical swipes.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：页面竖向排列，手势的横纵坐标对调后交给 ViewPager 处理
 */
public class HorizontalVerticalViewPager extends ViewPager {

    public HorizontalVerticalViewPager(Context context) {
        this(context, null);
    }

    public HorizontalVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 把横向滑动的页面移到竖向位置
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1 || position > 1) {
                // Pages more than one position away are hidden.
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // At position 0.5 on a 1080x1920 page, x shifts by -540, which cancels the pager's
                // slide, and y moves 960 down.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            }
        }
    }

    /**
     * 横纵坐标对调（按宽高比例换算）
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so the event is returned unchanged to avoid dividing by
        // zero.
        if (width == 0 || height == 0) {
            return ev;
        }
        // In a 1080x1920 view, a touch at (540, 480) becomes x = 480/1920*1080 = 270 and y =
        // 540/1080*1920 = 960.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标给子View
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
