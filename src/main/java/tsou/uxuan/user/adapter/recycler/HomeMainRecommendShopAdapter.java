/*
 * Binds recommended shops as a cell holding an icon and the shop name. Each icon is made square
 * once, when its view holder is created, rather than on every bind. The side length is four fifths
 * of a quarter of the screen width after 24dp is taken off.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.RecommentShopBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class HomeMainRecommendShopAdapter extends BaseRecyclerAdapter<RecommentShopBean, YXBaseViewHolder> {
    public HomeMainRecommendShopAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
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
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        YXBaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // Example: a screenWidth of 1080 and 24dp = 72px at density 3 give (1080 - 72) / 4 = 252,
        // then 252 * 4 / 5 = 201px per side. Integer division drops the fractions at both steps.
        int width = (StaticConstant.screenWidth - DisplayUtil.dip2px(mContext, 24f)) / 4;
        // The null check lets a layout passed to the constructor leave this image view out without
        // a crash.
        if (holder.getView(R.id.homeTrade_yxImg) != null) {
            ViewGroup.LayoutParams lp = holder.getView(R.id.homeTrade_yxImg).getLayoutParams();
            lp.width = lp.height = width * 4 / 5;
        }
        return holder;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, RecommentShopBean item) {
        helper.setYxImageUrl(R.id.homeTrade_yxImg, item.getShopHead(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        helper.setText(R.id.homeTrade_tv, item.getShopName());
    }

}
