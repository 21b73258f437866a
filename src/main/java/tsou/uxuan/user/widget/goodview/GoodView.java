package tsou.uxuan.user.widget.goodview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 点赞式的飘字提示：在被点击的 View 上方显示一段文字（可带图标），向上飘起并渐隐后消失
 */
public class GoodView extends PopupWindow {

    /**
     * 上飘的距离（dp）和时长
     */
    private static final int DISTANCE = 60;
    private static final int DURATION = 800;

    private Context mContext;
    private TextView mTextView;
    private GradientDrawable mBackground = new GradientDrawable();
    private boolean isRadiusHalfHeight;
    /**
     * 图标等额外占用的宽度，计算弹窗宽度时加上
     */
    private int mDrawableWidth;
    private AnimatorSet mAnimatorSet;

    public GoodView(Context context) {
        super(context);
        this.mContext = context;
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine();
        mBackground.setColor(Color.TRANSPARENT);
        mTextView.setBackground(mBackground);
        FrameLayout root = new FrameLayout(context);
        root.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setBgBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    /**
     * 背景圆角为高度的一半
     */
    public void setBgIsRadiusHalfHeight(boolean radiusHalfHeight) {
        this.isRadiusHalfHeight = radiusHalfHeight;
    }

    public void setTvPadding(int left, int top, int right, int bottom) {
        mTextView.setPadding(left, top, right, bottom);
    }

    public void setTvCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * @param textSize 文字大小（sp）
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        mTextView.setText(text);
        mTextView.setTextColor(textColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void addDrawableWidth(int drawableWidth) {
        this.mDrawableWidth = drawableWidth;
    }

    /**
     * 在 anchor 上方显示并开始飘起动画，结束后自动消失
     */
    public void show(View anchor) {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        if (isShowing()) {
            dismiss();
        }
        int distance = (int) (DISTANCE * mContext.getResources().getDisplayMetrics().density);
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int textWidth = mTextView.getMeasuredWidth() + mDrawableWidth;
        int textHeight = mTextView.getMeasuredHeight();
        if (isRadiusHalfHeight) {
            mBackground.setCornerRadius(textHeight / 2f);
        }
        int width = Math.max(textWidth, anchor.getWidth());
        int height = textHeight + distance;
        setWidth(width);
        setHeight(height);
        mTextView.setTranslationY(0);
        mTextView.setAlpha(1f);
        // 弹窗底边对齐 anchor 顶部，水平居中
        int offsetX = (anchor.getWidth() - width) / 2;
        int offsetY = -anchor.getHeight() - height;
        showAsDropDown(anchor, offsetX, offsetY);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(ObjectAnimator.ofFloat(mTextView, "translationY", 0, -distance),
                ObjectAnimator.ofFloat(mTextView, "alpha", 1f, 0f));
        mAnimatorSet.setDuration(DURATION);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mAnimatorSet.start();
    }
}
