/*
 * Popup that lists IStringContent items as a column of RadioButtons, each followed by a one-pixel
 * divider. Tapping a button hands the item stored in its tag to IMySelectListener.onDataselect and
 * dismisses the popup. The list sits in a ScrollView capped at half the screen height when more
 * than eight items are given. The whole layout is wrapped in a ViewFlipper that showAtLocation
 * starts. On Android N and later, showAsDropDown resizes the popup so it fills the space under the
 * anchor.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.util.DisplayUtil;

public class ItemSelectPopupWindow extends PopupWindow implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private Context mContext;
    private ViewFlipper viewfipper;
    private IMySelectListener mSelectListener;
    private RadioGroup mRadioGroup;


    public <T extends IStringContent> ItemSelectPopupWindow(Context context, List<T> list, IMySelectListener selectListener) {
        super(context);
        mSelectListener = selectListener;
        mContext = context;
        viewfipper = new ViewFlipper(context);
        View rootView = View.inflate(context, R.layout.yx_layout_itemselectpopupwindow, null);
        mRadioGroup = rootView.findViewById(R.id.radioGroup);
        ScrollView scrollView = rootView.findViewById(R.id.scrollView);
        // Tapping the view with this id closes the popup.
        rootView.findViewById(R.id.gv_normal_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // For a null or empty list the constructor returns before any content, size or background
        // is set.
        if (list == null || list.size() == 0) {
            dismiss();
            return;
        }
        // One pixel padding value shared by every button.
        int padding = DisplayUtil.dip2px(mContext, 12);
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setPadding(padding, padding, padding, padding);
            radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.screen_text_color));
            radioButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_yx_color));
            radioButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.yx_selected_item_checked), null, null, null);
            // An empty BitmapDrawable replaces the standard radio circle, so the checked marker is
            // the left compound drawable instead.
            radioButton.setButtonDrawable(new BitmapDrawable());
            radioButton.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 5));
            radioButton.setText(list.get(i).getContent());
            radioButton.setTextSize(12);
            // The tag holds the list element itself, and that element is what onDataselect
            // receives.
            radioButton.setTag(list.get(i));
            // Ids are the list indexes 0 to n-1, so check(0) below selects the first item; the
            // dividers get no id.
            radioButton.setId(i);
            radioButton.setOnClickListener(this);
            mRadioGroup.addView(radioButton);
            ImageView lineView = new ImageView(mContext);
            lineView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 1));
            lineView.setBackgroundColor(mContext.getResources().getColor(R.color.line_bg));
            mRadioGroup.addView(lineView);
        }

        // Marks the first item as checked when the popup opens; only clicks report a selection.
        mRadioGroup.check(0);

        // Example: 10 items on a screen 1920 pixels high cap the list at 960 and let it scroll,
        // while 8 or fewer items size it to its content.
        if (list.size() > 8) {
            scrollView.getLayoutParams().height = StaticConstant.screenHeight / 2;
        } else {
            scrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        viewfipper.addView(rootView);
        setOutsideTouchable(true);
        setContentView(viewfipper);
        setWidth(StaticConstant.screenWidth);
        // The full-height popup with the Color_bg80 background covers the screen area around the
        // list.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.Color_bg80)));
        update();

    }

    /**
     * Clears every check, so no item appears selected.
     */
    public void initUnSelectAll() {
        if (mRadioGroup != null)
            mRadioGroup.clearCheck();

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
        viewfipper.startFlipping();
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if (isChecked) {
            if (mSelectListener != null) {
                mSelectListener.onDataselect(buttonView.getTag());
                dismiss();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without a listener a tap neither reports a selection nor dismisses the popup.
        if (mSelectListener != null) {
            mSelectListener.onDataselect(v.getTag());
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            // Example: a display 1920 high with the anchor's bottom at 300 gives a height of 1620,
            // filling the space below the anchor; below N the MATCH_PARENT height from the
            // constructor is kept.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }
}
