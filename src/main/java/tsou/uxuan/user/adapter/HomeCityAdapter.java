/*
 * Builds the cells of a home city picker; each cell is a single centred TextView created in code,
 * and its holder is stored in its own tag. On bind, closed cities are drawn in light grey on a
 * non-selectable background. Open cities are dark and use the highlighted background only when
 * their code matches the current home area code.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.SelectCityArrayListBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.Utils;

public class HomeCityAdapter extends BaseListAdapter<SelectCityArrayListBean> {

    public HomeCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(LayoutInflater inflater, SelectCityArrayListBean homePopWind, int position) {

        HolderView holderView = new HolderView();
        holderView.tvView1 = new TextView(mContext);
        holderView.tvView1.setTextColor(mContext.getResources().getColor(R.color.text_color_5B));
        holderView.tvView1.setTextSize(16);
        holderView.tvView1.setSingleLine(true);
        holderView.tvView1.setEllipsize(TextUtils.TruncateAt.END);
        holderView.tvView1.setGravity(Gravity.CENTER);
        // The cell size is a 176 by 66 design size scaled by the width ratio and truncated by the
        // int cast; for example, a ratio of 1.5 gives 264 by 99 pixels.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams((int) (176.0 * StaticConstant.scaleRate_W), (int) (66.0 * StaticConstant.scaleRate_W));
        holderView.tvView1.setLayoutParams(params);

        // The TextView is both the cell and the holder's only view, so bindView gets the holder
        // back from this tag.
        holderView.tvView1.setTag(holderView);
        return holderView.tvView1;
    }

    @Override
    protected void bindView(View view, SelectCityArrayListBean homePopWind, int position) {

        HolderView holderView = (HolderView) view.getTag();
        holderView.tvView1.setText(homePopWind.getCityName());
        if (homePopWind.getIsOpen()) {
            holderView.tvView1.setTextColor(mContext.getResources().getColor(R.color.text_color_33));
            // TextUtils.equals treats two nulls as equal, so a null home code also matches a city
            // whose code is null.
            if (TextUtils.equals(Utils.getHomeAreaCode(), homePopWind.getCityCode())) {
                holderView.tvView1.setBackgroundResource(R.drawable.home_city_pop_item_selectored_bg);
            } else {
                holderView.tvView1.setBackgroundResource(R.drawable.home_city_pop_item_selector_bg);
            }
        } else {
            holderView.tvView1.setTextColor(mContext.getResources().getColor(R.color.text_color_d2));
            holderView.tvView1.setBackgroundResource(R.drawable.home_city_pop_item_noselector_bg);
        }
    }

    class HolderView {
        TextView tvView1;
    }

}
