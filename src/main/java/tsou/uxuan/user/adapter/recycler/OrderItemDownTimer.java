/*
 * A one-second countdown tied to one list row. On each tick it disables a weakly held TextView and
 * writes the remaining whole seconds into it, then reports the row index and remaining time to an
 * optional listener. On finish it clears the text, notifies the listener and cancels itself. The
 * weak reference lets the view be collected while the timer runs, and every UI step checks for
 * that.
 */
package tsou.uxuan.user.adapter.recycler;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.StringRes;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 订单倒计时
 */

public class OrderItemDownTimer extends CountDownTimer {
    private WeakReference<TextView> tvCodeWr;
    @StringRes
    private int textFormatRes;
    private int mIndex;
    private OnTimerFinishListener mTimerFinishListener;

    public OrderItemDownTimer(TextView textView, @StringRes int textFormatRes, int index, long millisInFuture, OnTimerFinishListener listener) {
        // Ticks every 1000 ms until millisInFuture elapses.
        super(millisInFuture, 1000); // 参数依次为（总时长、间隔）

        this.tvCodeWr = new WeakReference<>(textView);
        this.mTimerFinishListener = listener;
        this.textFormatRes = textFormatRes;
        this.mIndex = index;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tvCodeWr.get() != null) {
            tvCodeWr.get().setClickable(false);
            tvCodeWr.get().setEnabled(false);
            // Integer division drops the fraction: 59999 ms shows "59s", and the last tick can
            // show "0s".
            tvCodeWr.get().setText(millisUntilFinished / 1000 + "s");
            tvCodeWr.get().setTextColor(Color.parseColor("#999999"));
        }
        if (mTimerFinishListener != null) {
            mTimerFinishListener.onTick(mIndex, millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (tvCodeWr.get() != null) {
            tvCodeWr.get().setText("");
        }
        if (mTimerFinishListener != null) {
            mTimerFinishListener.onFinish();
        }
        // Cancels once the countdown has finished, so no further callbacks follow.
        cancel();
    }

    public interface OnTimerFinishListener {
        void onFinish();

        void onTick(int index, long millisUntilFinished);
    }
}
