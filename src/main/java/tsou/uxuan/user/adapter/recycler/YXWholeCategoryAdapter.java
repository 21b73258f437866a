/*
 * Shows service projects as a name and an icon loaded from a URL. When each view holder is
 * created, its icon is sized as a square scaled to the screen width.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeAllTradeAndPrjBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;

public class YXWholeCategoryAdapter extends BaseQuickAdapter<HomeAllTradeAndPrjBean.Servproj, YXBaseViewHolder> {
    public YXWholeCategoryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
        // The null check lets a layout without this image view skip the sizing.
        if (vh.getView(R.id.homeTrade_yxImg) != null) {
            ViewGroup.LayoutParams layoutParams = vh.getView(R.id.homeTrade_yxImg).getLayoutParams();
            // Width and height are both set to one fifth of the screen width minus 56 dp. For
            // example, a 1080 px screen at density 3 gives (1080 - 168) / 5 = 182 px. This runs
            // once per holder, not on every bind.
            layoutParams.width = layoutParams.height = (StaticConstant.screenWidth - DisplayUtil.dpToPx(parent.getContext(), 56)) / 5;
        }
        return vh;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeAllTradeAndPrjBean.Servproj item) {
        helper.setText(R.id.homeTrade_tv, item.getServproj_name());
        helper.setYxImageUrl(R.id.homeTrade_yxImg, item.getServproj_icon());

    }
}
