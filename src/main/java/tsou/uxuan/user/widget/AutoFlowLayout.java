/*
 * Wrapping flow layout that places visible children left to right with a fixed gap. A new row
 * starts when the next child would pass the right padding edge. onMeasure and onLayout use the
 * same wrapping rule, so the rows chosen during measure match the positions set at layout, and
 * GONE children take no space. Children come from a FlowAdapter: notifyDataChanged discards all
 * views, asks the adapter for a new view per item and wires each click to report its position. The
 * layout-params overrides make every child carry MarginLayoutParams.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View从左到右排，一行放不下就换行。子View由 FlowAdapter 生成，点击时回调位置
 */
public class AutoFlowLayout extends ViewGroup {

    /**
     * 子View之间的横向、纵向间距（dp）
     */
    private static final int DEFAULT_SPACE = 10;

    private int mHorizontalSpace;
    private int mVerticalSpace;
    private FlowAdapter mAdapter;
    private OnAutoFlowItemClickListener mOnItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is 10 dp rounded and is used both horizontally and vertically; density 3 gives
        // 30 px.
        int space = (int) (DEFAULT_SPACE * getResources().getDisplayMetrics().density + 0.5f);
        mHorizontalSpace = space;
        mVerticalSpace = space;
    }

    /**
     * Package-private; FlowAdapter's constructor calls it, which links the adapter and the layout
     * to each other.
     */
    void setAdapter(FlowAdapter adapter) {
        this.mAdapter = adapter;
        notifyDataChanged();
    }

    /**
     * 按适配器的数据重新生成全部子View
     */
    void notifyDataChanged() {
        // Every child is rebuilt even when only one item was added, so any state held by the old
        // child views is lost.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // position is captured on each pass, so each listener reports its own index and not
            // the loop's final value.
            final int position = i;
            final View child = mAdapter.getView(mAdapter.getItem(i));
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onFlowItemClick(position, child);
                    }
                }
            });
            addView(child);
        }
    }

    public void setOnItemClickListener(OnAutoFlowItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every child stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean hasLine = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // hasLine keeps the first child on a row even if it alone is wider than the limit.
            // With a limit of 300, a gap of 30 and a line of 200, a child of 80 gives 310 and
            // wraps, while a child of 70 gives 300 and stays.
            if (hasLine && lineWidth + mHorizontalSpace + childWidth > maxLineWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                // Adds the finished row's height plus one vertical gap; the last row is added
                // after the loop with no trailing gap.
                totalHeight += lineHeight + mVerticalSpace;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // No gap is added before the first child of a row.
                lineWidth += hasLine ? mHorizontalSpace + childWidth : childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            hasLine = true;
        }
        // Closes the last open row; with no visible children the measured size is just the
        // padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size and caps the content size at an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in local coordinates; it matches maxLineWidth offset by the left padding
        // whenever the width was not UNSPECIFIED.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        boolean hasLine = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same test as in onMeasure, shifted by the left padding, so rows break at the same
            // children.
            if (hasLine && left + mHorizontalSpace + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mVerticalSpace;
                lineHeight = 0;
            } else if (hasLine) {
                left += mHorizontalSpace;
            }
            // Margins sit inside the child's slot, and left then advances by the full slot width.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            hasLine = true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 子View点击回调
     */
    public interface OnAutoFlowItemClickListener {
        void onFlowItemClick(int position, View view);
    }
}
