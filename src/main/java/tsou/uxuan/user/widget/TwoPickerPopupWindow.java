/*
 * Full-screen popup with a dimmed background and a bottom panel. The panel holds a
 * cancel/title/confirm bar above two side-by-side WheelViews. The constructor builds the whole
 * view tree in code and turns null lists into empty ones, so the wheels and the result lookup
 * always have a list. Both header buttons dismiss; only confirm then reads each wheel's current
 * index and passes the items to the callback, with null for an empty column. Tapping outside the
 * panel dismisses without a result.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import tsou.uxuan.user.widget.wheelview.adapter.ArrayWheelAdapter;
import tsou.uxuan.user.widget.wheelview.lib.WheelView;

/**
 * 底部弹出的两列滚轮选择（如年、月），确定时回调两列各自选中的数据
 */
public class TwoPickerPopupWindow<T> extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private ArrayList<T> mFirstList;
    private ArrayList<T> mSecondList;
    private WheelView mFirstWheel;
    private WheelView mSecondWheel;
    private TextView mTvCancel;
    private TextView mTvSubmit;
    private MyOnClickListener<T> mOnClickListener;

    public interface MyOnClickListener<T> {
        /**
         * 列表为空时对应的数据为 null
         */
        void onresult(T first, T second);
    }

    /**
     * @param firstPosition  第一列初始选中的下标
     * @param secondPosition 第二列初始选中的下标
     */
    public TwoPickerPopupWindow(Context context, String title, ArrayList<T> firstList, ArrayList<T> secondList,
                                int firstPosition, int secondPosition, MyOnClickListener<T> onClickListener) {
        super(context);
        this.mContext = context;
        // The field holds the caller's list itself, so changes the caller makes afterwards affect
        // the result lookup.
        this.mFirstList = firstList == null ? new ArrayList<T>() : firstList;
        this.mSecondList = secondList == null ? new ArrayList<T>() : secondList;
        this.mOnClickListener = onClickListener;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // The clickable panel consumes taps, so they never reach the root's dismiss listener.
        panel.setClickable(true);

        // 标题栏：取消 标题 确定
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setBackgroundColor(Color.parseColor("#f4f4f4"));
        mTvCancel = createHeadText("取消", Color.parseColor("#666666"));
        mTvCancel.setOnClickListener(this);
        TextView tvTitle = createHeadText(title, Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        mTvSubmit = createHeadText("确定", Color.parseColor("#ff2634"));
        mTvSubmit.setOnClickListener(this);
        head.addView(mTvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // Zero width with weight 1 gives the title all the space between the two wrap-content
        // buttons.
        head.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(44), 1));
        head.addView(mTvSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        panel.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        // Initial positions are passed to setCurrentItem without a range check here.
        mFirstWheel = createWheel(mFirstList, firstPosition);
        mSecondWheel = createWheel(mSecondList, secondPosition);
        wheels.addView(mFirstWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Equal weights split the width in half.
        wheels.addView(mSecondWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 面板以外的半透明区域点击关闭
        FrameLayout root = new FrameLayout(context);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The root fills the window, so any tap the panel does not consume dismisses the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus while shown.
        setFocusable(true);
        // Half-transparent black fill behind the panel.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
    }

    /**
     * Shared style for the header items: 15 sp text, centred, with 15 dp side padding.
     */
    private TextView createHeadText(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    private WheelView createWheel(ArrayList<T> list, int position) {
        WheelView wheelView = new WheelView(mContext);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list, list.size()));
        wheelView.setCurrentItem(position);
        return wheelView;
    }

    private int dp(float value) {
        // Same rounding as elsewhere; dp(44) at density 3 gives 132 px.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first for both cancel and confirm, and the wheel indexes are still read
        // afterwards.
        dismiss();
        if (v == mTvSubmit && mOnClickListener != null) {
            // An empty column gives null; with a list ["A", "B"] and current index 1 the result is
            // "B".
            T first = mFirstList.isEmpty() ? null : mFirstList.get(mFirstWheel.getCurrentItem());
            T second = mSecondList.isEmpty() ? null : mSecondList.get(mSecondWheel.getCurrentItem());
            mOnClickListener.onresult(first, second);
        }
    }
}
