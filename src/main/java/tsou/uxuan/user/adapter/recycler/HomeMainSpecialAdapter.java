/*
 * Binds home-page recommendation entries into item_homespecial rows, each with an image loaded in
 * the IMAGE_TYPE_ID_FILLET_8 style, a title, and an optional description with a separator line.
 * All binding happens in convert, and the adapter keeps no state of its own.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeRecommendDataBean;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class HomeMainSpecialAdapter extends BaseRecyclerAdapter<HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList, YXBaseViewHolder> {

    public HomeMainSpecialAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_homespecial);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList item) {
        helper.setYxImageUrl(R.id.homeExpert_img, item.getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
        helper.setText(R.id.homeExpert_title, item.getLayoutTitle());
        // The description and its separator line are toggled with the same flag, so they appear or
        // disappear together depending on whether paramExt exists. The else branch must reset
        // both, because a recycled holder keeps the state of the row it showed before.
        if (item.getParamExt() != null) {
            helper.setGone(R.id.homeExpert_des, true);
            helper.setGone(R.id.homeExpert_textLine, true);
            helper.setText(R.id.homeExpert_des, item.getParamExt().getRemark());
        } else {
            helper.setGone(R.id.homeExpert_des, false);
            helper.setGone(R.id.homeExpert_textLine, false);
        }

    }

    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

}
