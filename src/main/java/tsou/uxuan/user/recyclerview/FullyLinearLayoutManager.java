/*
 * Measures a vertical RecyclerView at the full height of all its items. onMeasure binds and
 * measures every adapter position, adds up the heights and keeps the widest width, then clamps the
 * result to the parent's spec. The unclamped total goes to IMeasureHeight first, so a caller can
 * compare the content height with the space it allows. Auto-measure is off so that RecyclerView
 * keeps the size set here.
 */
package tsou.uxuan.user.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 竖向的 LinearLayoutManager，测量时把全部条目的高度加起来（RecyclerView 完全展开），
 * 并通过 IMeasureHeight 告知测得的高度，由调用方决定是否限制最大高度
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Null means no height callback is made; set it before the first layout pass to get the first
     * value.
     */
    private IMeasureHeight mIMeasureHeight;
    /**
     * 上次告知的高度，高度不变时不再回调
     */
    private int mLastHeight = -1;
    private Rect mDecorRect = new Rect();

    /**
     * 高度不按行数算，而是测量全部条目得出，所以 spanCount 和 itemSpace 不参与计算
     * （间隔由 RecyclerView 的 ItemDecoration 给出，测量时已算在内）
     */
    public FullyLinearLayoutManager(Context context, int spanCount, int itemSpace) {
        super(context, VERTICAL, false);
    }

    public void setIMeasureHeight(IMeasureHeight iMeasureHeight) {
        this.mIMeasureHeight = iMeasureHeight;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView use the size that onMeasure below sets, instead of
        // sizing itself from its laid-out children.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            // Every position is bound once per measure pass, so the cost grows with the item
            // count; with zero items only the padding is left.
            View view = recycler.getViewForPosition(i);
            if (view == null) {
                continue;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, mDecorRect);
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + mDecorRect.left + mDecorRect.right, p.width);
            // The height is unspecified so each row reports its natural height rather than being
            // squeezed to the parent's limit.
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(childWidthSpec, childHeightSpec);
            height += view.getMeasuredHeight() + p.topMargin + p.bottomMargin + mDecorRect.top + mDecorRect.bottom;
            width = Math.max(width, view.getMeasuredWidth() + p.leftMargin + p.rightMargin + mDecorRect.left + mDecorRect.right);
            // The view goes back to the recycler so the later layout pass can reuse it.
            recycler.recycleView(view);
        }
        height += getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();

        // The height is reported before clamping. Three 100px rows with 10px decor tops and 8px
        // padding top and bottom give 3*110+16 = 346, and the callback gets 346 even when an
        // AT_MOST 300 spec later measures the view at 300.
        if (mIMeasureHeight != null && height != mLastHeight) {
            mLastHeight = height;
            mIMeasureHeight.onMeasureHeight(height);
        }

        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 测量完成后的高度回调
     */
    public interface IMeasureHeight {
        void onMeasureHeight(int measuredHeight);
    }
}
