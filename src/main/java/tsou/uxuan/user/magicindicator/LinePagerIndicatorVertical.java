/*
 * Draws the indicator for a vertical navigator: a filled bar of mLineWidth at the left edge, whose
 * top and bottom are interpolated between two titles as the pager scrolls. Title positions come
 * from onPositionDataProvide. The mode decides whether the bar spans the whole title, only its
 * text, or a fixed height centred on the title. onPageScrolled computes the rectangle and onDraw
 * only paints it.
 */
package tsou.uxuan.user.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * 竖向导航的指示器：选中标题左侧的一条竖线，随页面滑动上下移动
 */
public class LinePagerIndicatorVertical extends View implements IPagerIndicator {
    /**
     * 竖线和标题一样高
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * 竖线和标题文字一样高
     */
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * 竖线高度为 mLineHeight，在标题中居中
     */
    public static final int MODE_EXACTLY = 2;

    /**
     * Default mode: the bar covers each title's full height.
     */
    private int mMode = MODE_MATCH_EDGE;
    /**
     * 竖线宽度
     */
    private float mLineWidth;
    /**
     * MODE_EXACTLY 时竖线的高度
     */
    private float mLineHeight;
    /**
     * Bar colors chosen by page index. When null or empty, the paint keeps its current color.
     */
    private List<Integer> mColors;
    /**
     * Title positions given by the navigator. Until they arrive, scrolling draws nothing new.
     */
    private List<PositionData> mPositionDataList;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every frame; it stays empty until the first scroll callback fills it.
     */
    private RectF mLineRect = new RectF();

    public LinePagerIndicatorVertical(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are 3dp wide and 20dp tall, converted to pixels for this context's density.
        mLineWidth = UIUtil.dip2px(context, 3);
        mLineHeight = UIUtil.dip2px(context, 20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints the rectangle computed in onPageScrolled, so mode and color changes appear only
        // after the next scroll callback.
        canvas.drawRect(mLineRect, mPaint);
    }

    /**
     * In MODE_EXACTLY, a title with top 100 and height 60 and a bar height of 20 gives top 100 +
     * (60 - 20) / 2 = 120.
     */
    private float lineTop(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentTop;
        } else if (mMode == MODE_EXACTLY) {
            return data.mTop + (data.height() - mLineHeight) / 2;
        }
        return data.mTop;
    }

    /**
     * Same example for the bottom: 100 + (60 + 20) / 2 = 140, so the bar is 20px tall and centred.
     */
    private float lineBottom(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentBottom;
        } else if (mMode == MODE_EXACTLY) {
            return data.mTop + (data.height() + mLineHeight) / 2;
        }
        return data.mBottom;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to position before positions are provided or when there are no titles.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // Cycles through the colors by page. For example, with 2 colors, page 3 uses
            // colors[1]. Math.abs keeps the index non-negative.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped into the list. On the last page, next equals current and the
        // bar does not move.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float currentTop = lineTop(current);
        float nextTop = lineTop(next);
        float currentBottom = lineBottom(current);
        float nextBottom = lineBottom(next);
        // Linear interpolation. For example, current top 0, next top 60 and an offset of 0.5 give
        // a top of 30.
        mLineRect.top = currentTop + (nextTop - currentTop) * positionOffset;
        mLineRect.bottom = currentBottom + (nextBottom - currentBottom) * positionOffset;
        // The bar is always at the left edge, mLineWidth wide, whatever the title width.
        mLineRect.left = 0;
        mLineRect.right = mLineWidth;
        // Requests a redraw so onDraw paints the updated rectangle.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the caller's list reference. Later changes to that list are seen on the next
        // scroll.
        mPositionDataList = dataList;
    }

    /**
     * Expects one of the MODE_ constants. Any other value falls back to the MODE_MATCH_EDGE edges.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        // A fixed-size list over the varargs array. Calling it with no arguments gives an empty
        // list, which leaves the paint color unchanged.
        mColors = Arrays.asList(colors);
    }
}
