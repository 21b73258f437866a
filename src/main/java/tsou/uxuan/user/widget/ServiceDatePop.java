/*
 * A bottom popup with three wheels lets the user pick one of the next few days plus an hour and a
 * minute, and returns the choice as a formatted date-time string. The constructor fills the day
 * wheel from DateUtil.getSenDemandDay(6) and gives the hours and minutes numeric adapters, then
 * runs updateDays once. One shared listener on all three wheels reruns updateDays after every
 * selection. updateDays keeps the choice no earlier than 130 minutes from now by raising the
 * adapters' minimum values and moving selections. The submit tap combines the chosen day's Date
 * with the displayed hour and minute values.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.widget.wheelview.adapter.ArrayWheelAdapter;
import tsou.uxuan.user.widget.wheelview.adapter.NumericWheelAdapter;
import tsou.uxuan.user.widget.wheelview.lib.WheelView;
import tsou.uxuan.user.widget.wheelview.listener.OnItemSelectedListener;

public class ServiceDatePop extends PopupWindow implements View.OnClickListener {

    private View mMenuView;

    private Context mContext;

    public static final String CANCEL = "CANCEL";

    private MyOnClickListener mOnClickListener;

    private WheelView date;
    private WheelView hours;
    private WheelView minutes;
    private String[] dateType;
    private NumericWheelAdapter hoursAdapter;
    private NumericWheelAdapter minutesAdapter;
    /**
     * Starting values; the constructor and updateDays overwrite them before they are read.
     */
    private int mCurdate = 80;
    private int mCurHours = 5;
    private int mCurMinutes = 14;

    /**
     * Dates parallel to the names in str, so the day wheel's index picks the matching Date.
     */
    private List<Date> mdateList;

    private ViewFlipper viewfipper;
    private TextView btn_cancel;

    public ServiceDatePop(Context context, MyOnClickListener listener) {
        super(context);
        this.mContext = context;
        this.mOnClickListener = listener;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_service_date, null);

        viewfipper = new ViewFlipper(mContext);

        date = (WheelView) mMenuView.findViewById(R.id.year);
        hours = (WheelView) mMenuView.findViewById(R.id.hours);
        minutes = (WheelView) mMenuView.findViewById(R.id.minutes);

        btn_submit = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_submit);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_cancel);

        TextView title = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_title);

        title.setText(R.string.select_service_time);


        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // One listener serves all three wheels, so any change reruns updateDays against the lower
        // bound.
        final OnItemSelectedListener listeners = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                updateDays(date, hours, minutes);
            }
        };


        // The day wheel starts on its first entry.
        mCurdate = 0;
        mCurMinutes = 0;
        dateType = mContext.getResources().getStringArray(R.array.date);
        // The map carries the Date list under "date" and the display names under "name"; both are
        // read with the same index.
        Map<String, Object> map = DateUtil.getSenDemandDay(6);
        mdateList = (List<Date>) map.get("date");
        str = (ArrayList<String>) map.get("name");
        dateAdapter = new ArrayWheelAdapter<>(str, str.size());

        date.setCyclic(false);
        date.setAdapter(dateAdapter);
        date.setCurrentItem(mCurdate);

        date.setOnItemSelectedListener(listeners);
        date.setTextSize(14);

        // Hours span 0 to 23; updateDays may later raise the minimum so the first item is the
        // earliest allowed hour.
        hoursAdapter = new NumericWheelAdapter(0, 23);
        hours.setLabel(dateType[0]); // 设置文字
        hours.setAdapter(hoursAdapter);
        hours.setCyclic(false);
        hours.setTextSize(14);


        minutesAdapter = new NumericWheelAdapter(0, 5, 10);
        minutes.setAdapter(minutesAdapter);
        minutes.setLabel(dateType[1]);
        minutes.setCyclic(false);
        minutes.setTextSize(14);

        // Applies the lower bound once before any user input, so the initial selection already
        // respects it.
        updateDays(date, hours, minutes);

        // 时
        hours.setOnItemSelectedListener(listeners);
        // 分
        minutes.setOnItemSelectedListener(listeners);


        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.BOTTOM;
        viewfipper.addView(mMenuView, frameParams);
        this.setContentView(viewfipper);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.Color_bg80));

        // A tap that reaches the flipper rather than a child closes the popup without calling the
        // listener.
        viewfipper.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        this.setBackgroundDrawable(dw);
        update();
    }


    /**
     * Receives -1 with CANCEL on cancel, or 1 with the formatted date-time on submit.
     */
    public interface MyOnClickListener {
        public void onresult(int msg, String date);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        viewfipper.startFlipping();
    }

    private TextView btn_submit;
    private ArrayList<String> str;
    private ArrayWheelAdapter dateAdapter;

    /**
     * Recomputes the earliest allowed slot and clamps the wheels to it; each current value is read
     * before its adapter's minimum changes, and the index is recomputed from that value.
     */
    private void updateDays(WheelView date, WheelView hours, WheelView minutes) {
        Calendar calendar = Calendar.getInstance();
        // The earliest allowed time is 130 minutes from now; e.g. at 10:45 it is 12:55, giving
        // hour 12 and minute 55 / 10 = 5.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 1000 * 60 * 130);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE) / 10;
        // When the earliest time falls on the next day, today has no valid slot left.
        int first = calendar.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR) ? 1 : 0;
        // When today has no slot left, a selection of index 0 jumps to the next day.
        if (date.getCurrentItem() < first) {
            date.setCurrentItem(first);
        }
        L.i("hours.getCurrentItem() -- " + hours.getCurrentItem());
        mCurHours = Integer.valueOf(hoursAdapter.getItem(hours.getCurrentItem()).toString());
        L.i("mCurHours -- " + mCurHours);
        // On the earliest day the hour list starts at the earliest hour, so a kept hour of 14 with
        // an earliest hour of 12 lands on index 2, and a kept hour at or before 12 falls back to
        // index 0.
        if (date.getCurrentItem() == first) {
            hoursAdapter.setMinValue(hour);
            hours.setCurrentItem(mCurHours - hour > 0 ? mCurHours - hour : 0);
        } else {
            hoursAdapter.setMinValue(0);
            // On later days the minimum is 0, so the kept hour value is used directly as the
            // index.
            hours.setCurrentItem(mCurHours);
        }
        /************分钟单独处理****************/

        L.i("minutes.getCurrentItem() -- " + minutes.getCurrentItem());
        // The minute selection is stored as its value divided by getmMuch() and compared with
        // minute below.
        mCurMinutes = Integer.valueOf(minutesAdapter.getItem(minutes.getCurrentItem()).toString()) / minutesAdapter.getmMuch();
        L.i("mCurMinutes -- " + mCurMinutes);
        // Minutes are limited only while the earliest day and its first hour (index 0) are both
        // selected; otherwise the full minute range returns.
        if (date.getCurrentItem() == first && hours.getCurrentItem() == 0) {
            minutesAdapter.setMinValue(minute);
            minutes.setCurrentItem(mCurMinutes - minute > 0 ? mCurMinutes - minute : 0);
        } else {
            minutesAdapter.setMinValue(0);
            minutes.setCurrentItem(mCurMinutes);
        }
        Log.i("test", "date: " + mdateList.get(date.getCurrentItem()) + "----------hours: " + mCurHours + "----------minutes: " + mCurMinutes);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // The popup closes before either button reports.
        dismiss();

        if (v.getId() == R.id.pickerdialog_head_cancel) {
            if (this.mOnClickListener != null) {
                mOnClickListener.onresult(-1, CANCEL);
            }
        } else if (v.getId() == R.id.pickerdialog_head_submit) {
            if (this.mOnClickListener != null) {
                Calendar c = Calendar.getInstance();
                // Takes the Date of the selected day and overwrites its hour and minute with the
                // displayed values rather than the wheel indexes, since the adapters' minimums may
                // be shifted.
                c.setTime(mdateList.get(date.getCurrentItem()));
                c.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hoursAdapter.getItem(hours.getCurrentItem()).toString()));
                c.set(Calendar.MINUTE, Integer.valueOf(minutesAdapter.getItem(minutes.getCurrentItem()).toString()));
                String resut = DateUtil.format(c.getTime(), DateUtil.FORMAT_TYPE.FORMAT_DATE_TIME);
                mOnClickListener.onresult(1, resut);
            }
        }

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // From Android N on, the popup height is limited to the space below the anchor's
            // bottom edge.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);

        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }

}
