/*
 * Lays out text that flows around other children placed at the top-left of the FrameLayout. The
 * inner TextView is created in code and inserted at index 0. On every measure, the widest other
 * visible child, margins included, becomes the first-line indent. That indent is applied as a
 * LeadingMarginSpan with no margin on later lines. The span is rebuilt only when the indent
 * changes, and setText resets the cached indent to force a rebuild.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 图文混排：布局里放在左上角的子View（如活动标签）之后接着排文字，文字第一行让出子View的宽度，
 * 第二行起顶格
 */
public class MixtureTextView extends FrameLayout {

    /**
     * 读取的系统属性，须按属性id从小到大排列
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private TextView mTextView;
    private CharSequence mText = "";
    /**
     * 当前文字第一行的缩进
     */
    private int mIndent = -1;

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixtureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        // Reads textSize, textColor and text by index into ATTRS; the size is applied in px and
        // only if the attribute is present.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        ColorStateList textColor = a.getColorStateList(1);
        if (textColor != null) {
            mTextView.setTextColor(textColor);
        }
        CharSequence text = a.getText(2);
        a.recycle();
        // Index 0 keeps the TextView first in drawing order, behind children added later from the
        // layout.
        addView(mTextView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setText(text);
    }

    public void setText(CharSequence text) {
        mText = text == null ? "" : text;
        mIndent = -1;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 其它子View占用的宽度就是文字第一行的缩进
        int indent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTextView || child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured here only to learn their widths; super.onMeasure measures them
            // again.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // A 60 px tag with a 4 px right margin gives an indent of 64; with two such children
            // the larger one wins, not the sum.
            indent = Math.max(indent, lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin);
        }
        if (indent != mIndent) {
            mIndent = indent;
            // With no indent or empty text the plain text is set, so no span is attached.
            if (indent > 0 && !TextUtils.isEmpty(mText)) {
                SpannableString spannable = new SpannableString(mText);
                // The first line gets the indent and later lines get 0, so only the first line is
                // shifted.
                spannable.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTextView.setText(spannable);
            } else {
                mTextView.setText(mText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
