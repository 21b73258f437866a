/*
 * Binds collected-shop rows. Each row shows a rating from the shop score, the avatar, a name label
 * built from the shop type and name, and an expired label for certain statuses.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MyCollectShopBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class MyCollectShopAdapter extends BaseRecyclerAdapter<MyCollectShopBean, YXBaseViewHolder> {
    public MyCollectShopAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder holder, MyCollectShopBean item) {
        holder.setRating(R.id.room_ratingbar, YXStringUtils.getRatingScore(item.getShop_score()));
        holder.setYxImageUrl(R.id.grildview_item_image, item.getHead_url(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        TextView labelTextView = holder.getView(R.id.main_listview_itme_message);
        YXStringUtils.setShopLableTitle(false, item.getShop_type(), item.getShop_name(), labelTextView);
        // Status 70 or 30 shows the Expired string, and every other status hides the label. The
        // label is reset on each bind because holders are reused.
        if (item.getShopStatus() == 70 || item.getShopStatus() == 30) {
            holder.setGone(R.id.collect_shop_adapter_shopstatus, true);
            holder.setText(R.id.collect_shop_adapter_shopstatus, R.string.Expired);
        } else {
            holder.setGone(R.id.collect_shop_adapter_shopstatus, false);
        }
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_collected_shop;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_collected_server_shop;
    }
}
