/*
 * Shows app messages as custom toasts pinned to the top of the screen through a single instance
 * built on the application context. Each showToast overload resolves its text from a string, a
 * resource or a MessageFormat pattern, sets the shared isError flag, and posts a message to a
 * Handler. handleMessage cancels the previous toast, inflates the layout, applies the normal or
 * error colours and shows the new toast. The handler takes the Looper of the thread that first
 * calls getInstance, so that thread must have one, and every toast is built there.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.text.MessageFormat;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;

public class ToastShow {
    private final Context mContext;
    private final Handler mHandler;
    private Toast mLastToast;
    /**
     * Touch-down coordinates, kept between the down and up events of the swipe-to-dismiss gesture.
     */
    private float startX;
    private float startY;
    private static ToastShow sInstance;
    /**
     * Read when the message is handled, not when it is posted, so it styles whichever toast is
     * built next.
     */
    private boolean isError = false;

    private ToastShow(Context context) {
        this.mContext = context;
        this.mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Cancels the current toast so that only one is on screen at a time.
                if (null != mLastToast) {
                    mLastToast.cancel();
                    mLastToast = null;
                }

                // Created with empty text because its view is replaced below.
                mLastToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
                initToast(mLastToast);
                View view = View.inflate(mContext, R.layout.view_layout_toast, null);

                TextView textView = (TextView) view.findViewById(R.id.toast_message);
                textView.setText((String) msg.obj);
                if (isError) {
                    view.setBackgroundColor(0xFFFFFAEB);
                    textView.setTextColor(0xFFFA6E1E);

                } else {

                    view.setBackgroundColor(0xFF282828);
                    textView.setTextColor(0xFFFFFFFF);
                }

                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        L.i("onTouch" + event.getAction());
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startX = event.getX();
                                startY = event.getY();
                                L.i("startx --- start y =" + startX + "---" + startY);
                                break;
                            case MotionEvent.ACTION_UP:
                                // Dismisses when the finger moves up more than 50 px with under 80
                                // px of sideways drift: down at (100,200) and up at (120,120)
                                // gives 80 up and 20 sideways, so the toast is cancelled.
                                float endX = event.getX();
                                float endY = event.getY();
                                L.i("endX --- endY =" + endX + "---" + endY);
                                // 由下到上滑
                                if ((endY < startY) && ((startY - endY) > 50) && (Math.abs(endX - startX) < 80)) {
                                    if (null != mLastToast) {
                                        L.i("手动滑动隐藏");
                                        mLastToast.cancel();

                                    }
                                }
                                break;
                        }
                        return false;
                    }
                });


                mLastToast.setView(view);
                //设置Toast显示的位置
                int height = 0;
                // The offset places the toast below the status bar unless the notch flag is set,
                // in which case it stays 0.
                if (!StaticConstant.isHasNotch) {
                    height = DisplayUtil.getStatusBarHeight(mContext);
                }

                mLastToast.setGravity(Gravity.TOP, 0, height);
                // Lets the toast view lay out as if the status bar were absent.
                mLastToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                mLastToast.show();

            }

        };
    }

    public static ToastShow getInstance() {
        if (sInstance == null) {
            synchronized (ToastShow.class) {
                if (sInstance == null) {
                    // Uses the application context, which outlives any activity the toast is shown
                    // over.
                    sInstance = new ToastShow(TsouApplication.getInstance());
                }
            }

        }

        return sInstance;
    }

    public void showToast(String text) {
        isError = false;
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void show(String text) {
        isError = false;
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(int id) {
        // Goes through showToast(String), so the normal style is used.
        showToast(this.mContext.getString(id));
    }

    public void showToast(String text, boolean isError) {
        this.isError = isError;
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(int id, boolean isError) {
        this.isError = isError;
        showToast(this.mContext.getString(id), Toast.LENGTH_SHORT);
    }

    public void showToast(int id, int what) {
        isError = false;
        showToast(this.mContext.getString(id), what);

    }

    /**
     * Does not set isError itself, so it keeps whatever the last caller set.
     */
    public void showToast(String text, int what) {
        Message msg = Message.obtain(this.mHandler, 0, text);
        // Durations other than LENGTH_SHORT or LENGTH_LONG fall back to short: a what of 5 gives
        // LENGTH_SHORT.
        msg.arg1 = what == Toast.LENGTH_SHORT || what == Toast.LENGTH_LONG ? what : Toast.LENGTH_SHORT;
        msg.sendToTarget();
    }

    public void showToast(int id, Object[] args) {
        // MessageFormat fills {0}, {1}… from args: "{0} new" with args {3} gives "3 new"; the
        // normal style is used.
        showToast(MessageFormat.format(this.mContext.getString(id), args));
    }

    public void showToast(int id, Object[] args, int what) {
        isError = false;
        showToast(MessageFormat.format(this.mContext.getString(id), args), what);
    }

    /**
     * Reads the toast's private fields by reflection to widen it to full width with wrapped height
     * and apply the TopToast animation. Any failure is printed, and the toast keeps its default
     * window params.
     */
    private static void initToast(Toast toast) {
        try {
            Field field = toast.getClass().getDeclaredField("mTN");
            field.setAccessible(true);
            Object mTN = field.get(toast);
            field = mTN.getClass().getDeclaredField("mParams");
            field.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) field.get(mTN);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.TopToast;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
