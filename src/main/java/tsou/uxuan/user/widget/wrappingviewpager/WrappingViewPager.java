/*
 * Sizes a ViewPager's height to the current page, which the adapter reports through onPageChanged.
 * Storing a new page requests layout, and onMeasure then measures again at that page's height plus
 * padding.
 */
package tsou.uxuan.user.widget.wrappingviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度等于当前页内容高度的 ViewPager。适配器在 setPrimaryItem 里调用 onPageChanged 告知当前页
 */
public class WrappingViewPager extends ViewPager {

    private View mCurrentView;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super 先排好页面（setPrimaryItem 可能在此时才给出当前页），再按当前页的高度测量一次
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An EXACTLY height from the parent wins, and with no current page the first measure
        // stands.
        if (mCurrentView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mCurrentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 当前页变化后按新页面的高度重新测量
     */
    public void onPageChanged(View currentView) {
        // Reporting the same page again skips a needless layout pass.
        if (mCurrentView == currentView) {
            return;
        }
        mCurrentView = currentView;
        requestLayout();
    }
}
