/*
 * Shows a full-screen picker for a service appointment time, with three wheels: a date, an hour
 * and a ten-minute step. The constructor fills the date wheel from DateUtil.getSenDemandDay(6) and
 * then builds the hour list, and each hour build posts a minute build. Picking a date rebuilds the
 * hours, and picking an hour rebuilds the minutes. Both builds measure from now plus 2 hours 10
 * minutes, and on the first date the hour list starts with an instant-service entry whose data is
 * -1. When a listener is set, submit and cancel report through MyOnClickListener.onresult and
 * close the popup.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import tsou.uxuan.user.widget.wheelview.adapter.NewArrayWheelAdapter;
import tsou.uxuan.user.widget.wheelview.lib.WheelView;
import tsou.uxuan.user.widget.wheelview.listener.OnItemSelectedListener;
import tsou.uxuan.user.widget.wheelview.model.IPickerViewData;

/**
 * des :   选择预约时间窗
 */
public class ServiceDatePopNew extends PopupWindow implements View.OnClickListener {

    /**
     * Root content view holding the inflated layout; touches that no child consumes reach it and
     * dismiss the popup.
     */
    private ViewFlipper viewfipper;
    private View mMenuView;
    private MyOnClickListener mOnClickListener;
    private TextView btn_submit, btn_cancel;
    private WheelView date, hours, minutes;
    /**
     * Parallel to dateNames: the date wheel's current index selects both the Date and its label,
     * so the two lists must line up.
     */
    private List<Date> mdateList;
    private ArrayList<String> dateNames;
    private NewArrayWheelAdapter dateAdapter;

    private Context mContext;
    /**
     * Value passed to onresult when the user cancels.
     */
    public static final String CANCEL = "CANCEL";
    /**
     * Indexes the wheels are reset to after each rebuild. mCurHours and mCurMinutes never change
     * from 0, so every rebuilt hour or minute list starts on its first item.
     */
    private int mCurdate = 0;
    private int mCurHours = 0;
    private int mCurMinutes = 0;

    public ServiceDatePopNew(Context context, MyOnClickListener listener) {
        super(context);
        this.mContext = context;
        this.mOnClickListener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_service_date, null);

        viewfipper = new ViewFlipper(context);

        date = (WheelView) mMenuView.findViewById(R.id.year);
        hours = (WheelView) mMenuView.findViewById(R.id.hours);
        minutes = (WheelView) mMenuView.findViewById(R.id.minutes);
        btn_submit = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_submit);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_cancel);

        TextView title_tv = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_title);
        title_tv.setText(R.string.select_service_time);

        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        mCurdate = 0;
        mCurMinutes = 0;

        // The map holds the Date list under "date" and the labels under "name"; both casts are
        // unchecked.
        Map<String, Object> map = DateUtil.getSenDemandDay(6);
        mdateList = (List<Date>) map.get("date");
        dateNames = (ArrayList<String>) map.get("name");
        dateAdapter = new NewArrayWheelAdapter(dateNames);
        date.setAdapter(dateAdapter);
        date.setCurrentItem(mCurdate);
        date.setCyclic(false);
        date.setOnItemSelectedListener(mDatalistener);

        hours.setCyclic(false);
        minutes.setCyclic(false);
        // The hour list must exist before the minute build reads the hour wheel's current item.
        updateHoursData();
        updateMinutesData();
        hours.setOnItemSelectedListener(mHourslistener);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.BOTTOM;
        viewfipper.addView(mMenuView, flp);
        this.setContentView(viewfipper);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(this.mContext.getResources().getColor(R.color.Color_bg80));

        // Dismissing here does not call the listener.
        viewfipper.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        this.setBackgroundDrawable(dw);
        this.update();
    }

    /**
     * An hour rebuild also posts a minute rebuild, so a date change refreshes both wheels.
     */
    OnItemSelectedListener mDatalistener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            updateHoursData();
        }
    };

    OnItemSelectedListener mHourslistener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            updateMinutesData();
        }
    };


    /**
     * Rebuilds the hours from the shifted time. On date index 0, the list is the instant entry
     * plus the shifted hour to 23 if the shift stays within today. For example, 14:30 shifts to
     * 16:40 and gives instant, 16点 … 23点, while 22:00 shifts to 00:10 and leaves only the instant
     * entry. Other indexes get 0–23 if the shift stays within today, otherwise the shifted hour to
     * 23.
     */
    public void updateHoursData() {
        List<Object> list = new ArrayList<>();

        //获取当前时间+2小时10分钟
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 2 * 60 * 60 * 1000 + 10 * 60 * 1000);
        int pickeDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int currentHours = calendar.get(Calendar.HOUR_OF_DAY);
        L.i("当前时间后延两小时的时 = " + currentHours);
        int position = 0;
        if (date.getCurrentItem() == 0) {
            list.add(new ItemData(ServiceDatePopNew.this.mContext.getString(R.string.quickly_service), 0, -1));
            if (pickeDay <= currentDay) {
                for (int i = currentHours; i < 24; i++) {
                    // Positions count from 1 because the instant entry holds slot 0.
                    position++;
                    list.add(new ItemData(i + "点", position, i));
                }
            }
        } else if (pickeDay <= currentDay) {
            for (int i = 0; i < 24; i++) {
                list.add(new ItemData(i + "点", i, i));
            }
        } else if (pickeDay > currentDay) {  //不是当天 则是明天之后
            for (int i = currentHours; i < 24; i++) {
                list.add(new ItemData(i + "点", i, i));
            }
        }
        NewArrayWheelAdapter mHoursAdater = new NewArrayWheelAdapter(list);
        hours.setAdapter(mHoursAdater);
        hours.setCurrentItem(mCurHours);

        // Deferred by 100 ms so the minute build reads the hour wheel after this adapter and
        // selection are applied.
        hours.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateMinutesData();
            }
        }, 100);
    }

    /**
     * Rebuilds the minutes in ten-minute steps. The instant entry (hour data -1) gets an empty
     * list. Otherwise the stored Date with the picked hour is compared with the shifted time: if
     * it is later, all six steps 0–50 appear; if not, the steps start at the shifted time's
     * bucket.
     */
    public void updateMinutesData() {
        List<Object> list = new ArrayList<>();
        //获取当前时间+2小时10分钟
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTimeInMillis(nowDate.getTimeInMillis() + 2 * 60 * 60 * 1000 + 10 * 60 * 1000);
        nowDate.get(Calendar.DAY_OF_YEAR);
        // Ten-minute bucket, 0–5; for example, 16:47 gives 4, so the list would start at 40分.
        int currentminutes = nowDate.get(Calendar.MINUTE) / 10;

        Calendar pickCal = Calendar.getInstance();
        // Only the hour is replaced below, so the stored Date's minutes and seconds still affect
        // after(). With the shift at 16:40 and a midnight Date, hour 16 gives 16:00, which is not
        // after 16:40, leaving 40分 and 50分; hour 17 gives all six.
        pickCal.setTime(mdateList.get(date.getCurrentItem()));

        int currentHours = 0;
        // A non-ItemData hour item falls back to hour 0.
        if (hours.getAdapter().getItem(hours.getCurrentItem()) instanceof ItemData) {
            ItemData itemHours = (ItemData) hours.getAdapter().getItem(hours.getCurrentItem());
            currentHours = itemHours.getData();
        }
        if (currentHours == -1) {
            minutes.setAdapter(new NewArrayWheelAdapter(list));
            minutes.setCurrentItem(mCurMinutes);
        } else {
            pickCal.set(Calendar.HOUR_OF_DAY, currentHours);
            if (pickCal.after(nowDate)) {  //所选时间晚于最早可约时间，显示全部分钟
                for (int i = 0; i <= 5; i++) {
                    list.add(new ItemData(i * 10 + "分", i, i * 10));
                }
            } else {
                int itemPos = 0;
                for (int i = currentminutes; i <= 5; i++) {
                    // itemPos renumbers the trimmed list from 0, while data keeps the real minute.
                    list.add(new ItemData(i * 10 + "分", itemPos, i * 10));
                    itemPos++;
                }
            }

            NewArrayWheelAdapter mMinutesAdater = new NewArrayWheelAdapter(list);
            minutes.setAdapter(mMinutesAdater);
            minutes.setCurrentItem(mCurMinutes);
        }
    }

    /**
     * Cancel reports -1 with CANCEL; submit reports 1. Both act only with a listener. An instant
     * choice (date 0, hour 0) closes at once and reports the instant label as value, "date label +
     * instant label" as text, and isInstant true.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.pickerdialog_head_cancel) {
            if (mOnClickListener != null) {
                mOnClickListener.onresult(-1, CANCEL, "", false);
                dismiss();
            }
        } else if (v.getId() == R.id.pickerdialog_head_submit) {
            if (mOnClickListener != null) {
                if (date.getCurrentItem() == 0 && hours.getCurrentItem() == 0) {
                    dismiss();
                    String date_str = (String) date.getAdapter().getItem(date.getCurrentItem());
                    String hour_str = ((ItemData) hours.getAdapter().getItem(hours.getCurrentItem())).getPickerViewText();
                    String dateTime = date_str + " " + hour_str;
                    mOnClickListener.onresult(1, hour_str, dateTime, true);
                } else {
                    // The 200 ms delay lets the wheels settle on their final items before they are
                    // read. If they settle on the instant choice, whose minute list is empty, it
                    // is reported as above.
                    hours.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (date.getCurrentItem() == 0 && hours.getCurrentItem() == 0) {
                                dismiss();
                                String date_str = (String) date.getAdapter().getItem(date.getCurrentItem());
                                String hour_str = ((ItemData) hours.getAdapter().getItem(hours.getCurrentItem())).getPickerViewText();
                                mOnClickListener.onresult(1, hour_str, date_str + " " + hour_str, true);
                                return;
                            }
                            // Sets the stored Date to the picked hour and minute data (e.g. 17 and
                            // 30 give 17:30) and formats it with FORMAT_DATE_TIME as value. The
                            // text joins the three wheel labels with spaces.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(mdateList.get(date.getCurrentItem()));
                            int currentHours = 0;
                            if (hours.getAdapter().getItem(hours.getCurrentItem()) instanceof ItemData) {
                                ItemData itemHours = (ItemData) hours.getAdapter().getItem(hours.getCurrentItem());
                                currentHours = itemHours.getData();
                            }
                            int currentminutes = 0;
                            // A non-ItemData minute item falls back to minute 0.
                            if (minutes.getAdapter().getItem(minutes.getCurrentItem()) instanceof ItemData) {
                                ItemData itemHours = (ItemData) minutes.getAdapter().getItem(minutes.getCurrentItem());
                                currentminutes = itemHours.getData();
                            }
                            calendar.set(Calendar.HOUR_OF_DAY, currentHours);
                            calendar.set(Calendar.MINUTE, currentminutes);
                            String value = DateUtil.format(calendar.getTime(), DateUtil.FORMAT_TYPE.FORMAT_DATE_TIME);
                            String date_str = (String) date.getAdapter().getItem(date.getCurrentItem());
                            String hour_str = ((ItemData) hours.getAdapter().getItem(hours.getCurrentItem())).getPickerViewText();
                            String minute_str = ((ItemData) minutes.getAdapter().getItem(minutes.getCurrentItem())).getPickerViewText();
                            mOnClickListener.onresult(1, value, date_str + " " + hour_str + " " + minute_str, false);
                            // On this path the popup closes after the callback; the instant path
                            // closes first.
                            dismiss();
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * Also starts flipping the flipper, which holds only the inflated layout.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        viewfipper.startFlipping();
    }

    /**
     * On API 24 and above, the height becomes the space from the anchor's visible bottom to the
     * screen bottom, so the popup fits below the anchor. For example, a 1920 px screen and an
     * anchor ending at 400 px give 1520 px; older versions keep MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }

    /**
     * result is -1 on cancel and 1 on submit. value is CANCEL, the instant label or the formatted
     * date-time. Str_value is the shown text, and isInstant marks the instant choice.
     */
    public interface MyOnClickListener { //回调接口
        void onresult(int result, String value, String Str_value, boolean isInstant);
    }

    /**
     * Wheel item: content is the shown label, position is its slot, and data is the hour or minute
     * it stands for, or -1 for the instant entry.
     */
    public class ItemData implements IPickerViewData {
        private String content;
        private int position;
        private int data;

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

        public ItemData(String content, int position, int data) {
            this.content = content;
            this.position = position;
            this.data = data;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public String getPickerViewText() {
            return this.content;
        }
    }

}
