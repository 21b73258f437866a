/*
 * RecyclerView whose whole drawing, children and scrolled content included, is clipped to a
 * rounded rectangle with 5 dp corners. The clip path is rebuilt whenever the size changes and is
 * applied around super.draw.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 四角圆角的 RecyclerView：内容裁剪成圆角矩形
 */
public class RoundRecyclerView extends RecyclerView {

    /**
     * 圆角半径（dp）
     */
    private static final int DEFAULT_RADIUS = 5;

    private float mRadius;
    private Path mClipPath = new Path();
    private RectF mRect = new RectF();

    public RoundRecyclerView(Context context) {
        this(context, null);
    }

    public RoundRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Density 3 gives 15 px corners.
        mRadius = DEFAULT_RADIUS * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        // The path covers the full view bounds and ignores padding.
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
