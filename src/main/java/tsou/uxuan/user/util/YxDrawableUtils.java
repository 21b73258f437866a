/*
 * Builds RecyclerView item decorations. LineDivider reserves a gap after each item in a linear
 * list and paints that gap with a color resource. GridOffsets shares a spacing evenly among grid
 * columns and rows. The public factories only fill in defaults (0.5 dp, line_bg, no line after the
 * last item, no insets) and choose vertical or horizontal orientation. Sizes are in dp and are
 * turned into pixels through toPx at layout and draw time.
 */
package tsou.uxuan.user.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tsou.uxuan.user.R;

/**
 * RecyclerView 的分割线和间距（尺寸单位均为 dp）
 */
public class YxDrawableUtils {

    /**
     * 默认分割线高度
     */
    private static final float DEFAULT_LINE_HEIGHT = 0.5f;

    //******************************竖向列表分割线*****************************************

    /**
     * 默认颜色的分割线，最后一项下面不画
     */
    public static RecyclerView.ItemDecoration getRecyclerViewDefaultLineDivider(float height) {
        // By default no line is drawn below the last item.
        return getRecyclerViewDefaultLineDivider(height, false);
    }

    public static RecyclerView.ItemDecoration getRecyclerViewDefaultLineDivider(boolean isShowLast) {
        return getRecyclerViewDefaultLineDivider(DEFAULT_LINE_HEIGHT, isShowLast);
    }

    /**
     * @param isShowLast 最后一项下面是否也画
     */
    public static RecyclerView.ItemDecoration getRecyclerViewDefaultLineDivider(float height, boolean isShowLast) {
        return getRecyclerViewLineDivider(height, R.color.line_bg, isShowLast);
    }

    public static RecyclerView.ItemDecoration getRecyclerViewLineDivider(float height, @ColorRes int color) {
        return getRecyclerViewLineDivider(height, color, false);
    }

    public static RecyclerView.ItemDecoration getRecyclerViewLineDivider(float height, @ColorRes int color, boolean isShowLast) {
        // Zero insets make the line span the parent's full inner width.
        return new LineDivider(RecyclerView.VERTICAL, height, color, isShowLast, 0, 0);
    }

    /**
     * 左右缩进的分割线
     *
     * @param left  左边缩进
     * @param right 右边缩进
     */
    public static RecyclerView.ItemDecoration getRecyclerViewLineDividerOffsets(float height, @ColorRes int color, boolean isShowLast, int left, int right) {
        // left and right are dp values converted in onDraw. They narrow only the painted line; the
        // reserved gap still spans the whole row.
        return new LineDivider(RecyclerView.VERTICAL, height, color, isShowLast, left, right);
    }

    //******************************横向列表分割线*****************************************

    public static RecyclerView.ItemDecoration getRecyclerViewHorizontalLineDivider(float width, @ColorRes int color) {
        return getRecyclerViewHorizontalLineDivider(width, color, false);
    }

    public static RecyclerView.ItemDecoration getRecyclerViewHorizontalLineDivider(float width, @ColorRes int color, boolean isShowLast) {
        // Here width becomes the gap to the right of each item, and the line fills the parent's
        // inner height. Insets are not used in this orientation.
        return new LineDivider(RecyclerView.HORIZONTAL, width, color, isShowLast, 0, 0);
    }

    //******************************网格间距*****************************************

    /**
     * 网格各项之间的间距，四周不留
     */
    public static RecyclerView.ItemDecoration getRecyclerViewGridOffsetsDivider(int space) {
        return getRecyclerViewGridOffsetsDivider(space, false, false);
    }

    /**
     * @param includeLeftRight 左右两边是否也留间距
     * @param includeTopBottom 上下两边是否也留间距
     */
    public static RecyclerView.ItemDecoration getRecyclerViewGridOffsetsDivider(int space, boolean includeLeftRight, boolean includeTopBottom) {
        return new GridOffsets(space, includeLeftRight, includeTopBottom);
    }

    /**
     * Zero or negative dp gives 0, so no gap is reserved. A positive size that DisplayUtil
     * converts to less than 1 px is raised to 1 px, so the 0.5 dp default never disappears.
     */
    private static int toPx(View view, float dp) {
        if (dp <= 0) {
            return 0;
        }
        return Math.max(1, DisplayUtil.dpToPx(view.getContext(), dp));
    }

    /**
     * 线性列表的分割线：每项后面留出 size 并画上颜色
     */
    private static class LineDivider extends RecyclerView.ItemDecoration {
        /**
         * orientation decides whether the gap sits below each child (VERTICAL) or to its right
         * (HORIZONTAL).
         */
        private final int orientation;
        private final float size;
        private final int colorRes;
        private final boolean isShowLast;
        private final int startInset;
        private final int endInset;
        /**
         * A single Paint is reused across draws, and its color is set from colorRes at each
         * onDraw.
         */
        private final Paint paint = new Paint();

        LineDivider(int orientation, float size, int colorRes, boolean isShowLast, int startInset, int endInset) {
            this.orientation = orientation;
            this.size = size;
            this.colorRes = colorRes;
            this.isShowLast = isShowLast;
            this.startInset = startInset;
            this.endInset = endInset;
        }

        private boolean hasDivider(View view, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            // A child with NO_POSITION never gets a divider. When isShowLast is false the last
            // adapter item is skipped; for example, a count of 5 gives dividers after positions 0
            // to 3.
            return position != RecyclerView.NO_POSITION && (isShowLast || position < count - 1);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (!hasDivider(view, parent)) {
                // Items without a divider reserve no space at all.
                outRect.set(0, 0, 0, 0);
                return;
            }
            int px = toPx(parent, size);
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, px);
            } else {
                outRect.set(0, 0, px, 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The color is resolved against the parent's context on every draw.
            paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
            int px = toPx(parent, size);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) {
                    continue;
                }
                // RecyclerView gives its children RecyclerView.LayoutParams, so this cast reads
                // the child's margins.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation == RecyclerView.VERTICAL) {
                    int left = parent.getPaddingLeft() + DisplayUtil.dpToPx(parent.getContext(), startInset);
                    int right = parent.getWidth() - parent.getPaddingRight() - DisplayUtil.dpToPx(parent.getContext(), endInset);
                    // The line starts just past the child's bottom margin and adds translationY,
                    // so it moves with item animations.
                    int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                    c.drawRect(left, top, right, top + px, paint);
                } else {
                    int top = parent.getPaddingTop();
                    int bottom = parent.getHeight() - parent.getPaddingBottom();
                    // This is the horizontal counterpart: the line follows the right margin and
                    // translationX.
                    int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                    c.drawRect(left, top, left + px, bottom, paint);
                }
            }
        }
    }

    /**
     * 网格间距：列间距平均分到每列，行间距加在第二行起的上方
     */
    private static class GridOffsets extends RecyclerView.ItemDecoration {
        private final int space;
        private final boolean includeLeftRight;
        private final boolean includeTopBottom;

        GridOffsets(int space, boolean includeLeftRight, boolean includeTopBottom) {
            this.space = space;
            this.includeLeftRight = includeLeftRight;
            this.includeTopBottom = includeTopBottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                // Detached views get no offsets computed here.
                return;
            }
            int spanCount = 1;
            // Any other layout manager is treated as one column, so every item is column 0.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            }
            int spacing = toPx(parent, space);
            // The column comes from position % spanCount, which assumes every item takes one span.
            int column = position % spanCount;
            if (includeLeftRight) {
                // With edges, for space 30 px and 3 columns: column 0 gets 30/10, column 1 gets
                // 20/20 and column 2 gets 10/30. Every column gives up 40 px, and each gap between
                // columns adds up to 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                // Without edges, for 30 px and 3 columns: column 0 gets 0/20, column 1 gets 10/10
                // and column 2 gets 20/0. Each column gives up 20 px, and the inner gaps still add
                // up to 30.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            if (includeTopBottom) {
                // position < spanCount marks the first row, again assuming one span per item.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else if (position >= spanCount) {
                // Without edges, vertical spacing comes only from top offsets on rows after the
                // first, so there is no gap above the first row or below the last.
                outRect.top = spacing;
            }
        }
    }
}
