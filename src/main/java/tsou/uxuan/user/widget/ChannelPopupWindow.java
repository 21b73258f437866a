/*
 * Shows a full-window popup whose bottom panel holds a titled, non-cyclic wheel of list items with
 * submit and cancel buttons, and reports the choice through MyOnClickListener. The constructor
 * builds the views and seeds the selection from the given position. Wheel scrolling keeps
 * SelectPosition and Str_select current. onClick dismisses the popup, then reports either that
 * pair or (-1, null). The dismiss listener can also report (-1, null), so one tap may produce two
 * callbacks.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.wheelview.adapter.ArrayWheelAdapter;
import tsou.uxuan.user.widget.wheelview.lib.WheelView;
import tsou.uxuan.user.widget.wheelview.listener.OnItemSelectedListener;

public class ChannelPopupWindow<T> extends PopupWindow implements View.OnClickListener {

    public final static String CANCEL = "CANCEL";
    private View mMenuView;
    private MyOnClickListener mOnClickListener;
    private Context mContext;
    private ViewFlipper viewfipper;
    TextView pickerdialogHeadTitle;
    TextView pickerdialogHeadSubmit;
    TextView pickerdialogHeadCancel;
    WheelView wheelContent;
    private ArrayList<T> list;
    private ArrayWheelAdapter mContentAdapter;
    /**
     * Index and item of the current wheel selection; both start at the constructor's position and
     * always change together.
     */
    private int SelectPosition;
    private T Str_select;


    public interface MyOnClickListener<T> {
        void onresult(int position, T data);
    }


    /**
     * position must be a valid index into list: list.get(position) throws for an empty list or an
     * out-of-range index. The list is kept by reference, not copied, and read again on each wheel
     * change.
     */
    public ChannelPopupWindow(Context contexts, String title, ArrayList list, int position, final MyOnClickListener onClickListener) {
        super(contexts);
        this.mContext = contexts;
        this.list = list;
        this.mOnClickListener = onClickListener;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_channel_selected, null);
        viewfipper = new ViewFlipper(mContext);
        pickerdialogHeadTitle = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_title);
        pickerdialogHeadSubmit = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_submit);
        pickerdialogHeadCancel = (TextView) mMenuView.findViewById(R.id.pickerdialog_head_cancel);
        wheelContent = (WheelView) mMenuView.findViewById(R.id.wheel_content);

        pickerdialogHeadSubmit.setOnClickListener(this);
        pickerdialogHeadCancel.setOnClickListener(this);

        pickerdialogHeadTitle.setText(title);
        mContentAdapter = new ArrayWheelAdapter(this.list, this.list.size());


        wheelContent.setCyclic(false);

        wheelContent.setAdapter(mContentAdapter);

        SelectPosition = position;
        wheelContent.setCurrentItem(position);

        Str_select = this.list.get(position);


        wheelContent.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SelectPosition = index;
                Str_select = ChannelPopupWindow.this.list.get(index);
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        // The menu spans the full width at the bottom of the flipper, and the flipper fills the
        // whole window, so the area above the menu shows the background drawable.
        viewfipper.addView(mMenuView, params);

        this.setContentView(viewfipper);

        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);

        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);


        Drawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.Color_bg80));
        this.setBackgroundDrawable(dw);

        // A tap that reaches the flipper outside the menu's views dismisses without reporting a
        // choice; any result then comes only from the dismiss listener.
        viewfipper.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        update();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reports a cancel only when outside touches are enabled, and the shown code never
                // enables them. When they are enabled, this also fires after submit, because
                // onClick dismisses first, so the listener sees (-1, null) before the submitted
                // pair.
                if (isOutsideTouchable()) {
                    if (mOnClickListener != null)
                        mOnClickListener.onresult(-1,null);
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        // Starts the flipper cycling; its only child is the menu.
        viewfipper.startFlipping();

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dismissal comes before the result is delivered, for both buttons.
        dismiss();
        if (v.getId() == R.id.pickerdialog_head_cancel) {
            if (mOnClickListener != null)
                mOnClickListener.onresult(-1,null);

        } else if (v.getId() == R.id.pickerdialog_head_submit) {
            if (mOnClickListener != null)
                mOnClickListener.onresult(SelectPosition, Str_select);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, limit the height to the space below the anchor
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height is the space from the anchor's visible bottom edge to the bottom of the
            // display: a 1920-pixel display with the anchor's bottom at 400 gives 1520.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);

        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }


}
