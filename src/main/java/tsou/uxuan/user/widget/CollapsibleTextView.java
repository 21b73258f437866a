/*
 * Vertical pair of a description TextView and an expand/collapse toggle label. setDesc shows the
 * text at full height and marks it as changed. The next onLayout counts its lines and, only when
 * there are more than three, shows the toggle, collapses the text to three lines and posts another
 * layout so the new limit takes effect. Clicking the toggle flips isExpanded and reapplies the
 * line limit and the label.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可折叠的文字：超过 DEFAULT_MAX_LINES 行时先折叠显示，下方的“展开/收起”切换
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_LINES = 3;
    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView mDescView;
    private TextView mOpView;
    private boolean isExpanded;
    /**
     * 设置文字后需要在下次布局时判断行数
     */
    private boolean isChanged;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDescView = new TextView(context);
        mDescView.setTextColor(Color.parseColor("#666666"));
        mDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mDescView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mOpView = new TextView(context);
        mOpView.setTextColor(Color.parseColor("#3e8ef7"));
        mOpView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mOpView.setVisibility(GONE);
        mOpView.setOnClickListener(this);
        addView(mOpView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置文字，默认折叠
     */
    public final void setDesc(CharSequence charSequence, TextView.BufferType bufferType) {
        mDescView.setText(charSequence, bufferType);
        // The limit must be lifted before layout so getLineCount reports the full count and not an
        // earlier collapsed three.
        mDescView.setMaxLines(Integer.MAX_VALUE);
        isExpanded = false;
        isChanged = true;
        mOpView.setVisibility(GONE);
        // Triggers the layout pass in which the line check happens.
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        isExpanded = !isExpanded;
        applyState();
    }

    private void applyState() {
        mDescView.setMaxLines(isExpanded ? Integer.MAX_VALUE : DEFAULT_MAX_LINES);
        mOpView.setText(isExpanded ? TEXT_COLLAPSE : TEXT_EXPAND);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first layout after setDesc decides; later layouts, such as those after a
        // toggle, keep the current state.
        if (!isChanged) {
            return;
        }
        isChanged = false;
        // 按全部展开时的行数决定是否需要折叠
        if (mDescView.getLineCount() > DEFAULT_MAX_LINES) {
            mOpView.setVisibility(VISIBLE);
            applyState();
        } else {
            mOpView.setVisibility(GONE);
        }
        // Posted rather than called directly because this runs inside a layout pass; the follow-up
        // pass measures the new line limit and the toggle's visibility.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }
}
