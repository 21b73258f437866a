/*
 * A bottom popup with three linked wheels lets the user pick a day, an hour and a minute from a
 * tree of YXDirectionalOrderDateBean items built by DateUtil, and reports the choice through
 * MyOnClickListener. setData must run before the wheels show anything. It fills the day wheel,
 * seeds the hour and minute wheels from the first day's first hour, and only then attaches the
 * selection listeners. Picking a day reloads the hours from that day's children and the minutes
 * from the first hour; picking an hour reloads only the minutes. The submit handler indexes the
 * three list fields by the wheels' current positions, so each list must match what its wheel
 * shows.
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
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.YXDirectionalOrderDateBean;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.widget.wheelview.adapter.NewArrayWheelAdapter;
import tsou.uxuan.user.widget.wheelview.lib.WheelView;
import tsou.uxuan.user.widget.wheelview.listener.OnItemSelectedListener;

public class ServiceDateDirectionalOrderPop extends PopupWindow implements View.OnClickListener {
    private final TextView btn_submit;
    private final TextView btn_cancel;
    private final TextView title;
    private View mMenuView;

    private Context mContext;

    /**
     * Sent as the date argument, with code -1, when the cancel button is tapped.
     */
    public static final String CANCEL = "CANCEL";

    private MyOnClickListener mOnClickListener;

    private WheelView date;
    private WheelView hours;
    private WheelView minutes;


    /**
     * Each adapter is created once in setData and later refilled through setItems rather than
     * replaced.
     */
    private NewArrayWheelAdapter<YXDirectionalOrderDateBean> mDateAdapter;
    private NewArrayWheelAdapter<YXDirectionalOrderDateBean> mHourAdapter;
    private NewArrayWheelAdapter<YXDirectionalOrderDateBean> mMinuteAdapter;

    /**
     * Top level of the tree: one bean per day, whose children are hour beans whose children are
     * minute beans.
     */
    private List<YXDirectionalOrderDateBean> mDataList;
    /**
     * Children of the currently selected day; hours.getCurrentItem() indexes into this list.
     */
    private List<YXDirectionalOrderDateBean> mHourList;
    /**
     * Children of the currently selected hour; minutes.getCurrentItem() indexes into this list.
     */
    private List<YXDirectionalOrderDateBean> mMinuteList;



    /**
     * Wraps the inflated layout so the full-screen content is the flipper, letting a tap on the
     * flipper itself be caught.
     */
    private ViewFlipper viewfipper;

    public ServiceDateDirectionalOrderPop(Context context, MyOnClickListener listener) {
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

        title = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_title);
        title.setText(R.string.select_service_time);


        btn_submit = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_submit);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_cancel);

        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);


        // No wheel wraps around, so scrolling stops at the first and last items of each list.
        date.setCyclic(false);
        hours.setCyclic(false);
        minutes.setCyclic(false);



        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.BOTTOM;
        viewfipper.addView(mMenuView, frameParams);
        this.setContentView(viewfipper);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.Color_bg80));

        viewfipper.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap that reaches the flipper rather than a child closes the popup without
                // calling the listener.
                dismiss();
            }
        });
        this.setBackgroundDrawable(dw);
        update();
    }

    /**
     * 设置可供选择的日期列表数据
     */
    public void setData(ArrayList<String> hourList,String strDate,String endDate){
        // Builds the day/hour/minute tree for 7 days from the given hour strings and the start and
        // end date strings.
        mDataList = DateUtil.getSendDirectionalOrderDay(7,hourList,strDate,endDate);
        // With no days the method returns before any adapter or listener exists, so the wheels
        // stay empty.
        if (mDataList==null||mDataList.size()==0) {
            return;
        }

        try {
            mDateAdapter = new NewArrayWheelAdapter<YXDirectionalOrderDateBean>(mDataList);
            date.setAdapter(mDateAdapter);

            // The hour and minute wheels start from the first day and that day's first hour,
            // matching the index 0 selections set below.
            mHourList = mDataList.get(0).getChild();
            mHourAdapter = new NewArrayWheelAdapter<YXDirectionalOrderDateBean>(mHourList);
            hours.setAdapter(mHourAdapter);

            mMinuteList = mHourList.get(0).getChild();
            mMinuteAdapter = new NewArrayWheelAdapter<YXDirectionalOrderDateBean>(mMinuteList);
            minutes.setAdapter(mMinuteAdapter);

            date.setCurrentItem(0);
            hours.setCurrentItem(0);
            minutes.setCurrentItem(0);

            // Listeners are attached only after all three adapters exist, since their callbacks
            // call setItems on the hour and minute adapters.
            addListenerToWheelPicker();
        } catch (Exception e) {
            // Any failure, such as get(0) on an empty child list, is printed and leaves the wheels
            // as far as setup got.
            e.printStackTrace();
        }
    }
    /**
     * 为滚轮控件添加选择监听
     */
    private void addListenerToWheelPicker() {

        date.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setHourAndMinuteDate(index); // 日期改变了，重新设置小时
            }
        });

        hours.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setMinuteDate(index);
            }
        });
    }
    /**
     * Runs when the day wheel changes: swaps in that day's hour children, resets the hour to its
     * first item and cascades to the minute wheel with index 0.
     */
    private void setHourAndMinuteDate(int index) {
        try {
            mHourList = mDataList.get(index).getChild();
            mHourAdapter.setItems(mHourList);
            // The adapter is set on the wheel again after setItems so the wheel rebuilds from the
            // new list.
            hours.setAdapter(mHourAdapter);
            hours.setCurrentItem(0);


            // 根据小时设置分钟列表
            setMinuteDate(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Swaps in the minute children of the hour at index within the current mHourList and resets
     * the minute wheel to its first item.
     */
    private void setMinuteDate(int index) {
        try {
            mMinuteList = mHourList.get(index).getChild();
            mMinuteAdapter.setItems(mMinuteList);
            minutes.setAdapter(mMinuteAdapter);
            minutes.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives -1 with CANCEL on cancel, or 1 with the chosen date string, an isAny flag and a
     * display title on submit.
     */
    public interface MyOnClickListener {
        public void onresult(int msg, String date, boolean isAny, String title);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        if (v.getId() == R.id.pickerdialog_head_cancel) {
            // Without a listener the cancel tap neither reports nor dismisses.
            if (this.mOnClickListener != null) {
                mOnClickListener.onresult(-1, CANCEL, false, "");
                dismiss();
            }
        } else if (v.getId() == R.id.pickerdialog_head_submit) {
          if (mOnClickListener != null) {
              YXDirectionalOrderDateBean day = null;
              YXDirectionalOrderDateBean hour = null;
              YXDirectionalOrderDateBean mine = null;
              if (mDataList != null) {
                  day = mDataList.get(date.getCurrentItem());
              }
              if (mHourList != null){
                  hour = mHourList.get(hours.getCurrentItem());
              }
              if (mMinuteList != null) {
                  mine = mMinuteList.get(minutes.getCurrentItem());
              }
              // An hour bean whose date is "-1" ends the choice at the hour level: the listener
              // gets that hour's name as the date, isAny true, and a title of day name, a space
              // and hour name, with no delay and no minute.
              if (hour != null && hour.getDate().equals("-1") ) {
                  // 小时项的日期为 "-1" 时直接返回该项名称
                  dismiss();
                  mOnClickListener.onresult(1,hour.getActivityName(),true,day.getActivityName() + " " + hour.getActivityName());
              }else {
                  // Other cases wait 200 ms and read all three wheels again, so the result
                  // reflects their positions at that moment rather than the values read above.
                  getContentView().postDelayed(new Runnable() {
                      public void run() {
                          YXDirectionalOrderDateBean day = null;
                          YXDirectionalOrderDateBean hour = null;
                          YXDirectionalOrderDateBean minute = null;
                          if (mDataList != null) {
                              day = mDataList.get(date.getCurrentItem());
                          }
                          if (mHourList != null) {
                              hour = mHourList.get(hours.getCurrentItem());
                          }
                          if (mMinuteList != null) {
                              minute = mMinuteList.get(minutes.getCurrentItem());
                          }
                          String dateTime = "";
                          String destDate = "";
                          String destTime = "";
                          String destMinte = "";
                          StringBuilder builder = new StringBuilder();
                          if (day != null) {
                              destDate = day.getDate();
                              builder.append(day.getActivityName());
                          }
                          if (hour != null) {
                              destTime = hour.getDate();
                              // The title joins the day's display name with the raw hour and
                              // minute values, e.g. day name N, hour "09" and minute "30" give "N
                              // 09:30".
                              builder.append(" " + hour.getDate() + ":");
                          }
                          if (minute != null) {
                              destMinte = minute.getDate();
                              builder.append("" + minute.getDate() + "");
                          }

                          // Joins the day's date value, a space, the hour value, a colon and the
                          // minute value, e.g. date D, "09" and "30" give "D 09:30"; a missing
                          // level leaves an empty part beside its separator.
                          dateTime = destDate + " " + destTime + ":" + destMinte;

                          mOnClickListener.onresult(1, dateTime, false, builder.toString());
                          // Here the popup closes after the callback, whereas the "-1" branch
                          // closes it before.
                          dismiss();
                      }
                  },200);

              }
          }
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Reports the show to the GrowingIO agent, then starts the flipper's automatic flipping.
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        viewfipper.startFlipping();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height becomes the distance from the anchor's bottom edge to the
        // bottom of the display, e.g. a 1920-pixel display and an anchor ending at 400 give 1520,
        // so the popup covers only the area below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);

        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }
}
