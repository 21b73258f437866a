/*
 * Binds brand cards on the home page. Each bind sets a cropped background image, a rounded logo,
 * the title and description text, and a nearby tag that shows only when the item is flagged as a
 * nearby brand. The crop size is a fixed pixel width computed once in the constructor, and each
 * bind adjusts the card's margins by position.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeRecommendDataBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class HomeMainBrandAdapter extends BaseRecyclerAdapter<HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList, YXBaseViewHolder> {
    /**
     * 150dp converted to pixels once through the application context. It is used as both crop
     * width and crop height, so every background request is square.
     */
    private final int defWidth;

    public HomeMainBrandAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_homebrand);
        defWidth = DisplayUtil.dpToPx(TsouApplication.getInstance(), 150);
    }

    @Override
    public int getEmptyDrawable() {
        // Returning 0, which is never a valid resource id, gives no empty-state image;
        // getEmptyText does the same for the empty-state text.
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList item) {
        // A defWidth by defWidth crop from offset 0,0 is appended to the layout image URL before
        // loading. At density 2, for example, this asks for a 300 by 300 px region.
        helper.setYxImageUrl(R.id.item_homeBrand_bg,ImageLoaderUtil.appendImageCrop(item.getLayoutImage(), 0, 0, defWidth, defWidth, ImageLoaderUtil. ImageCropG.se)
                , ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_AUTO_SCALETYPE);
        helper.setYxImageUrl(R.id.item_homeBrand_logo, item.getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        helper.setText(R.id.item_homeBrand_title, item.getLayoutTitle());
        helper.setText(R.id.item_homeBrand_des, item.getLayoutName());
        //根据返回值显示十里有我标签
        if(item.isNearbyBrand()){
            // Passing true shows the tag and false hides it. Both branches set it, so a recycled
            // card never keeps the last item's state.
            helper.setGone(R.id.item_homeBrand_roundTv_nearbyType,true);
        }else {
            helper.setGone(R.id.item_homeBrand_roundTv_nearbyType,false);
        }
      // Only the first card gets a 12dp left margin; the else branch resets it to 0 so recycled
      // views do not keep the margin set when they last held position 0.
      if (helper.getLayoutPosition() == 0) {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).leftMargin = DisplayUtil.dpToPx(mContext,12);
        } else {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).leftMargin = DisplayUtil.dpToPx(mContext,0);
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).rightMargin = DisplayUtil.dpToPx(mContext,0);
        }
    }

}
