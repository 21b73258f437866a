package tsou.uxuan.user.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Soft keyboard show and hide helpers.
 */
public class KeyBoardUtils {

    /**
     * 打卡软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(final EditText mEditText, final Context mContext) {
        // Each call creates a new single-thread executor that shuts down after its task. The delay unit
        // is MICROSECONDS, so 200 is 0.2 ms, not 200 ms.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        scheduledThreadPoolExecutor.schedule(new Runnable() {

            @Override
            public void run() {
                // This runs on the executor thread; the work is posted to the UI thread.
                mEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        mEditText.requestFocus();//获取焦点 光标出现
                    }
                });

            }
        }, 200, TimeUnit.MICROSECONDS);
        scheduledThreadPoolExecutor.shutdown();

    }

    /**
     * 关闭软键盘
     *
     * @param view view
     * @param mContext 上下文
     */
    public static void closeKeybord(View view, Context mContext) {
        // The hide call needs the view's window token; a view that is not attached gives a null
        // token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
