/*
 * Red badge built in code from two children that are never shown together: a pill-shaped count
 * label and a small dot. setMessageCount stores the count, always hides the dot and shows the
 * label only for positive counts, capping the text at "99+". showMessageStatus switches to the dot
 * without changing the stored count, and any later setMessageCount hides the dot again.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 消息角标：数量模式显示红底白字的数量（超过99显示99+），小红点模式只显示一个红点；
 * 数量为0时两者都不显示
 */
public class MessageCountView extends FrameLayout {

    private static final int BADGE_COLOR = Color.parseColor("#ff2634");
    private static final int MAX_COUNT = 99;

    TextView messageCountTvCount;
    TextView messageCountTvStatus;
    private int mMessageCount;

    public MessageCountView(Context context) {
        this(context, null);
    }

    public MessageCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Height is 16 dp, the minimum width equals the height and the corner radius is half of
        // it, so one digit gives a circle and longer text stretches into a pill.
        int height = dp(16);
        messageCountTvCount = new TextView(getContext());
        messageCountTvCount.setGravity(Gravity.CENTER);
        messageCountTvCount.setTextColor(Color.WHITE);
        messageCountTvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        messageCountTvCount.setIncludeFontPadding(false);
        messageCountTvCount.setMinWidth(height);
        messageCountTvCount.setPadding(dp(4), 0, dp(4), 0);
        messageCountTvCount.setBackground(roundDrawable(height / 2f));
        addView(messageCountTvCount, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        int dotSize = dp(8);
        messageCountTvStatus = new TextView(getContext());
        messageCountTvStatus.setBackground(roundDrawable(dotSize / 2f));
        // The dot is a fixed 8 dp square with a 4 dp radius, which makes a circle; its text is
        // never set.
        addView(messageCountTvStatus, new LayoutParams(dotSize, dotSize, Gravity.CENTER));

        // Starting at zero leaves both children GONE until a count or dot mode is set.
        setMessageCount(0);
    }

    private GradientDrawable roundDrawable(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BADGE_COLOR);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Rounds to the nearest pixel; at density 3, dp(4) is 12.5 truncated to 12.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getMessageCount() {
        return mMessageCount;
    }

    /**
     * 显示数量，小于等于0时隐藏
     */
    public void setMessageCount(int messageCount) {
        this.mMessageCount = messageCount;
        messageCountTvStatus.setVisibility(GONE);
        // Zero and negative counts both hide the label.
        if (messageCount > 0) {
            // 5 shows "5", 99 shows "99" and 100 shows "99+", while getMessageCount still returns
            // 100.
            messageCountTvCount.setText(messageCount > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(messageCount));
            messageCountTvCount.setVisibility(VISIBLE);
        } else {
            messageCountTvCount.setVisibility(GONE);
        }
    }

    /**
     * 显示为小红点模式
     */
    public void showMessageStatus() {
        messageCountTvCount.setVisibility(GONE);
        messageCountTvStatus.setVisibility(VISIBLE);
    }
}
