/*
 * Shows cities or areas as rounded text chips. Each chip is colored by whether its area is open
 * and whether its code matches the area currently chosen on the home page (Utils.getHomeAreaCode).
 * An 8 dp padding is converted to pixels once in the constructor and applied as each holder is
 * created, while the colors and corner radius are set on every bind.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.SelectCityArrayListBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.Utils;

/**
 * @describe:显示当前全部区域
 */

public class HomeCityAreaAdapter extends BaseRecyclerAdapter<SelectCityArrayListBean,YXBaseViewHolder> {
    private int pad;
    public HomeCityAreaAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        pad = DisplayUtil.dip2px(recyclerView.getContext(),8);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The layout id comes from the caller, so the padding is applied only when the layout
        // holds a roundTextView.
        if(holder.getView(R.id.roundTextView) != null){
            View view = holder.getView(R.id.roundTextView);
            view.setPadding(pad,pad,pad,pad);
        }
        return  holder;
    }
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, SelectCityArrayListBean item) {
        RoundTextView tv_area = helper.getView(R.id.roundTextView);
        tv_area.setText(item.getCityName());
        RoundViewDelegate viewDelegate = tv_area.getDelegate();
        // Disables half-height rounding and uses a fixed 1 dp corner instead.
        viewDelegate.setIsRadiusHalfHeight(false);
        viewDelegate.setCornerRadius(DisplayUtil.dpToPx(mContext,1));
        if (item.getIsOpen()) {//如果开通
            tv_area.setTextColor(mContext.getResources().getColor(R.color.text_color_33));
            // The selected open area is filled and stroked with f4f4f4 in both normal and pressed
            // states. Other open areas get a white fill, an e8e8e8 stroke and white_click when
            // pressed.
            if (TextUtils.equals(Utils.getHomeAreaCode(), item.getCityCode())) { //比较当前选择的城市
                viewDelegate.setStrokeColor(mContext.getResources().getColor(R.color.f4f4f4));
                viewDelegate.setBackgroundColor(mContext.getResources().getColor(R.color.f4f4f4));
                viewDelegate.setStrokePressColor(mContext.getResources().getColor(R.color.f4f4f4));
                viewDelegate.setBackgroundPressColor(mContext.getResources().getColor(R.color.f4f4f4));
            } else {
                viewDelegate.setStrokeColor(mContext.getResources().getColor(R.color.e8e8e8));
                viewDelegate.setStrokePressColor( mContext.getResources().getColor(R.color.white_click));
                viewDelegate.setBackgroundColor( mContext.getResources().getColor(R.color.white));
                viewDelegate.setBackgroundPressColor( mContext.getResources().getColor(R.color.white_click));

            }
        } else {
            // Areas that are not open get light text_color_d2 text on white with an e8e8e8 stroke.
            // Pressed colors are not set here, so a recycled chip keeps the ones from its last
            // binding.
            tv_area.setTextColor( mContext.getResources().getColor(R.color.text_color_d2));
            viewDelegate.setStrokeColor( mContext.getResources().getColor(R.color.e8e8e8));
            viewDelegate.setBackgroundColor( mContext.getResources().getColor(R.color.white));
        }
    }
}
