/*
 * A CountDownTimer that shows whole seconds left on a TextView and blocks clicks until it
 * finishes. The label shown at construction is restored at the end. Clicks are disabled as soon as
 * the object is created, before start is called, so it should be started right after.
 */
package tsou.uxuan.user.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class ICountDownTimer extends CountDownTimer {

    private final TextView mTextView;
    /**
     * Saved in the constructor, so onFinish restores the text from that moment, not any text set
     * later.
     */
    private final CharSequence mOriginalText;

    public ICountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mOriginalText = textView.getText();
        mTextView.setClickable(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down. For example, 59,500 ms left shows "59".
        mTextView.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(mOriginalText);
        mTextView.setClickable(true);
    }
}
