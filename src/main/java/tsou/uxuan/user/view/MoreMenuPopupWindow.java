/*
 * Shows a small dropdown menu with collect, share and report entries, built from the
 * popup_moremenu layout and sized to its content. The constructor inflates the layout, binds its
 * views into the fields below, optionally hides the report entry, and then configures the window.
 * Callers then set the collect state and a listener, and show the menu with showAsDropDown. Taps
 * on the three entries arrive in onButterKnifeClick, which maps each one to an integer flag and
 * passes it to the listener, if one is set.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundRelativeLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

import tsou.uxuan.user.R;
import tsou.uxuan.user.util.DisplayUtil;

public class MoreMenuPopupWindow extends PopupWindow {

    /**
     * Receives the flag of each tapped entry; while it is null, taps are ignored.
     */
    private OnMenuItemClicklistener mOnMenuItemClicklistener;

    @BindView(R.id.popmenu_rb_collect)
    ImageView popmenuRbCollect;

    @BindView(R.id.popmenu_roundRl_content)
    LinearLayout popmenuRbContent;

    @BindView(R.id.popmenu_roundRl_share)
    RoundRelativeLayout popmenuRoundRlShare;

    @BindView(R.id.popmenu_roundRl_report)
    RoundRelativeLayout popmenuRoundRlReport;

    @BindView(R.id.popmenu_roundRl_collect)
    RoundRelativeLayout popmenuRoundRlCollect;

    @BindView(R.id.popmenu_view_share_line)
    View popmenuViewShareLine;

    @BindView(R.id.popmenu_tv_collect)
    TextView popmenuTvCollect;

    public MoreMenuPopupWindow(Context context, boolean isShowShareAndReport) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_moremenu, null);
        // Binding must come before the visibility and corner changes below, because those fields
        // stay null until then.
        ButterKnife.bind(this, view);
        // Without share and report, the report entry is hidden and share becomes the bottom item.
        // Its bottom corners therefore get a 3 dp radius, and the divider is made invisible while
        // still keeping its space.
        if(!isShowShareAndReport){
            popmenuRoundRlReport.setVisibility(View.GONE);
            // 分享按钮 圆角
            popmenuRoundRlShare.getDelegate().setCornerRadius_BL(DisplayUtil.dpToPx(context,3));
            popmenuRoundRlShare.getDelegate().setCornerRadius_BR(DisplayUtil.dpToPx(context,3));
            popmenuViewShareLine.setVisibility(View.INVISIBLE);
        }
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        // A transparent background leaves only the inflated layout's own shapes visible around the
        // menu.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAsDropDown(View anchor) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The window is shown first, and then the same window and anchor are handed to
        // VdsAgent.showAsDropDown.
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }

    /**
     * Switches the collect icon and label between the collected and uncollected forms; it needs
     * the bound views, so call it only after construction.
     */
    public void setCollectChecked(boolean isCollect){
        if(isCollect){
            popmenuRbCollect.setImageResource(R.mipmap.img_menu_collected);
            popmenuTvCollect.setText("已收藏");
        }else{
            popmenuRbCollect.setImageResource(R.mipmap.img_menu_uncollected);
            popmenuTvCollect.setText("收藏");
        }
    }

    @OnClick({R.id.popmenu_roundRl_collect, R.id.popmenu_roundRl_share, R.id.popmenu_roundRl_report})
    @Optional
    public void onButterKnifeClick(View view) {
        // Maps the tapped container to the listener flag: collect is 0, share is 1 and report is
        // 2. Any other id does nothing.
        switch (view.getId()) {
            case R.id.popmenu_roundRl_collect:
                if (null != mOnMenuItemClicklistener) {
                    mOnMenuItemClicklistener.onMenuItemClick(0);
                }
                break;
            case R.id.popmenu_roundRl_share:
                if (null != mOnMenuItemClicklistener) {
                    mOnMenuItemClicklistener.onMenuItemClick(1);
                }
                break;
            case R.id.popmenu_roundRl_report:
                if (null != mOnMenuItemClicklistener) {
                    mOnMenuItemClicklistener.onMenuItemClick(2);
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnMenuItemClicklistener(OnMenuItemClicklistener onMenuItemClicklistener) {
        mOnMenuItemClicklistener = onMenuItemClicklistener;
    }

    public interface OnMenuItemClicklistener {

        /**
         * @param flag 0–收藏；1-分享；2-举报；
         */
        void onMenuItemClick(int flag);
    }
}
