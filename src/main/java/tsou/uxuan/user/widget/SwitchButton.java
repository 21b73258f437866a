/*
 * Custom-drawn toggle switch that implements Checkable. A click calls toggle. setChecked updates
 * the state, starts a 200 ms animation of mProgress toward 0 or 1, and notifies the listener right
 * away. Each animation frame redraws the view, and onDraw derives the track colour and the thumb
 * position from mProgress alone.
 */
package tsou.uxuan.user.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：点击切换开/关，滑块带动画，状态变化时回调
 */
public class SwitchButton extends View implements Checkable, View.OnClickListener {

    private static final int COLOR_ON = Color.parseColor("#4cd964");
    private static final int COLOR_OFF = Color.parseColor("#e5e5e5");
    /**
     * 默认宽高（dp）
     */
    private static final int DEFAULT_WIDTH = 50;
    private static final int DEFAULT_HEIGHT = 30;

    /**
     * Starts unchecked with a progress of 0.
     */
    private boolean isChecked;
    /**
     * 滑块位置，0 关，1 开
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 50x30 dp plus padding, truncated; density 3 gives 150x90 px before padding.
        int width = (int) (DEFAULT_WIDTH * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (DEFAULT_HEIGHT * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track radius is half the height, so both ends are semicircles.
        float radius = height / 2;
        // 底色
        mPaint.setColor(blendColor(COLOR_OFF, COLOR_ON, mProgress));
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 滑块
        float thumbRadius = radius - height / 15;
        // The thumb centre travels width minus height; at 150x90 it moves from 45 to 105.
        float cx = left + radius + (width - height) * mProgress;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private static int blendColor(int from, int to, float ratio) {
        // Mixes each channel linearly; a ratio of 0.5 averages the off and on colours.
        float inverse = 1 - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: no animation and no callback.
        if (isChecked == checked) {
            return;
        }
        isChecked = checked;
        animateTo(checked ? 1f : 0f);
        if (mOnCheckedChangeListener != null) {
            // The listener fires when the state changes, before the animation finishes.
            mOnCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    private void animateTo(float target) {
        // Cancelling the old animator and starting from the current mProgress lets rapid taps
        // reverse the thumb mid-way.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
