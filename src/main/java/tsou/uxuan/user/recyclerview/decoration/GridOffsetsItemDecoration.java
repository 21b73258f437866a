/*
 * Splits the configured gaps between grid cells so that only inner edges get space. Along the
 * cross axis each cell takes a share that depends on its span index, and along the scroll axis
 * every line after the first gets the full gap above it or to its left.
 */
package tsou.uxuan.user.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目之间的间距：只加在条目之间，不加在最外一圈
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * OrientationHelper.VERTICAL(1) 或 HORIZONTAL(0)
     */
    private int mOrientation;
    /**
     * 行与行之间的间距
     */
    private int mVerticalItemOffsets;
    /**
     * 列与列之间的间距
     */
    private int mHorizontalItemOffsets;

    public GridOffsetsItemDecoration(int orientation) {
        this.mOrientation = orientation;
    }

    public void setVerticalItemOffsets(int verticalItemOffsets) {
        this.mVerticalItemOffsets = verticalItemOffsets;
    }

    public void setHorizontalItemOffsets(int horizontalItemOffsets) {
        this.mHorizontalItemOffsets = horizontalItemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // 竖向时按行排（列=position%spanCount），横向时按列排
        int line = position / spanCount;
        int span = position % spanCount;
        if (mOrientation == OrientationHelper.VERTICAL) {
            // With 3 spans and a 30px gap the left/right pairs are 0/20, 10/10 and 20/0. Each
            // adjacent pair adds up to 30, and every cell loses 20 in total, so the cells stay
            // equal in width.
            outRect.left = span * mHorizontalItemOffsets / spanCount;
            outRect.right = mHorizontalItemOffsets - (span + 1) * mHorizontalItemOffsets / spanCount;
            outRect.top = line > 0 ? mVerticalItemOffsets : 0;
        } else {
            outRect.top = span * mVerticalItemOffsets / spanCount;
            outRect.bottom = mVerticalItemOffsets - (span + 1) * mVerticalItemOffsets / spanCount;
            outRect.left = line > 0 ? mHorizontalItemOffsets : 0;
        }
    }
}
