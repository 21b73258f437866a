/*
 * Choice popup with one button per given string plus a cancel button. Each button carries its
 * position as a string tag. A click dismisses the popup and reports that position through
 * IMySelectListener.onselect. The content sits inside a ViewFlipper that starts flipping when the
 * popup is shown with showAtLocation.
 */
package tsou.uxuan.user.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.R;
import tsou.uxuan.user.config.StaticConstant;

public class ItemDataSelectPopupWindow extends PopupWindow {

    public static final int HORIZONTAL_ITEM_COUNT = 3;
    private Activity mContext;
    private View mContentView;
    private LinearLayout ll_popup;
    private ViewFlipper viewfipper;
    private IMySelectListener mSelectListener;

    public ItemDataSelectPopupWindow(Activity mContext, IMySelectListener mSelectListener, String... items) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.pop_item_dataselect, null);
        ll_popup = (LinearLayout) mContentView.findViewById(R.id.ll_popup1);
        mContentView.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });


        // Example: items "A" and "B" give tags "0" and "1", and tapping B calls onselect(1); with
        // no items only the cancel button remains.
        for (int i = 0; i < items.length; i++) {
            View view = View.inflate(this.mContext, R.layout.item_select_pop, null);
            Button btn = view.findViewById(R.id.item_popupwindows_Photo);
            btn.setText(items[i]);
            // The tag is stored as a string and parsed back with Integer.valueOf in the click
            // handler, so both sides must stay in step.
            btn.setTag(i + "");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The popup is dismissed before the listener runs.
                    dismiss();
                    mSelectListener.onselect(Integer.valueOf((String) v.getTag()));
                }
            });

            ll_popup.addView(view);
        }
        viewfipper = new ViewFlipper(mContext);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewfipper.addView(mContentView);
        // 100 * 60000 ms is 6,000,000 ms, or 100 minutes between flips; with a single child,
        // flipping keeps showing the same content.
        viewfipper.setFlipInterval(100 * 60000);// 设置间隔时间

        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setContentView(viewfipper);

        int w = StaticConstant.screenWidth;
        mContentView.getMeasuredHeight();
        // Width is the screen width held in StaticConstant; the height follows the content.
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The transparent background leaves only the inflated layout visible.
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 更新popupwindow的状态
        update();

    }

    /**
     * Shows the popup, forwards the same arguments to VdsAgent, then starts the flipper; flipping
     * begins only when the popup is shown this way.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        viewfipper.startFlipping();
    }

    public void cancel(View v) {
        dismiss();
    }
}
