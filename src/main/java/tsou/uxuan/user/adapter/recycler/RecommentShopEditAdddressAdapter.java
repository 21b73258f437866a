/*
 * Lists recommended-shop addresses with community name, address and a favourite icon whose image
 * follows getIsFavorite. Taps on that icon are registered as child clicks, and the divider line is
 * hidden on the last row.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeRecommendShopAddressListBean;

public class RecommentShopEditAdddressAdapter extends BaseRecyclerAdapter<HomeRecommendShopAddressListBean,YXBaseViewHolder> {
    public RecommentShopEditAdddressAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper,HomeRecommendShopAddressListBean item) {
        helper.setText(R.id.itemSelectRecommentShopAddress_tv_title,item.getCommunityName());
        helper.setText(R.id.itemSelectRecommentShopAddress_tv_des,item.getCommunityAddress());
        if(item.getIsFavorite()){
            helper.setImageResource(R.id.itemSelectRecommentShopAddress_icon,R.mipmap.img_location_collectioned);
        }else{
            helper.setImageResource(R.id.itemSelectRecommentShopAddress_icon,R.mipmap.img_location_collection);
        }
        // Only the icon is registered, and its image changes only when the item is rebound after
        // its favourite flag changes.
        helper.addOnClickListener(R.id.itemSelectRecommentShopAddress_icon);
        if (helper.getLayoutPosition() == getItemCount()-1){
            helper.setVisible(R.id.itemSelectRecommentShopAddress_line,false);
        }else{
            helper.setVisible(R.id.itemSelectRecommentShopAddress_line,true);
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
