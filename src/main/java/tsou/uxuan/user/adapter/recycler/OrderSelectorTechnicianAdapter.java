/*
 * Binds technician choices into rows in one of two modes fixed at construction. DX rows show a
 * selection ring that is highlighted when the row's artificer id matches the id given to
 * setArtificerId. DEMAND rows swap the ring for an arrow and a formatted price. Both modes then
 * fill name, service and evaluation counts, rating and avatar. Since convert reads the stored id
 * only while binding, a new id shows on rows bound after it is set, for example after
 * notifyDataSetChanged.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.OrderSelectArtificerBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class OrderSelectorTechnicianAdapter extends BaseRecyclerAdapter<OrderSelectArtificerBean, YXBaseViewHolder> {
    /**
     * Chooses which set of views convert fills, and nothing else in this adapter branches on it.
     */
    public enum ITEM_TYPE {
        DX, DEMAND
    }
    private ITEM_TYPE mItemType;
    /**
     * Compared as text against String.valueOf of each item's id, so id 17 matches only "17", and a
     * null here leaves every row unhighlighted.
     */
    private String mArtificerId;
    public OrderSelectorTechnicianAdapter(RecyclerView recyclerView, int layoutResId, ITEM_TYPE itemType) {
        super(recyclerView, layoutResId);
        this.mItemType = itemType;
    }


    @Override
    protected void convert(YXBaseViewHolder helper, OrderSelectArtificerBean item) {
        switch (mItemType){
            case DX:
                helper.setGone(R.id.itemSelectorTechnician_roundRl_bt,true);
                helper.setGone(R.id.itemSelectorTechnician_img_arrow,false);
                helper.setGone(R.id.itemSelectorTechnician_tv_price,false);
                RoundRelativeLayout rrl = helper.getView(R.id.itemSelectorTechnician_roundRl_bt);
                RoundTextView roundTextView =  helper.getView(R.id.itemSelectorTechnician_roundTv_bt_center);
                // Each branch sets both the stroke color and the center mark, because row views
                // are reused and would otherwise keep another row's selected look.
                if (TextUtils.equals(mArtificerId,String.valueOf(item.getArtificerId()))){
                    rrl.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red));
                    roundTextView.setVisibility(View.VISIBLE);
                }else{
                    rrl.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.cfcfcf));
                    roundTextView.setVisibility(View.GONE);
                }
                break;
            case DEMAND:
                helper.setGone(R.id.itemSelectorTechnician_roundRl_bt,false);
                helper.setGone(R.id.itemSelectorTechnician_img_arrow,true);
                helper.setGone(R.id.itemSelectorTechnician_tv_price,true);
                helper.setText(R.id.itemSelectorTechnician_tv_price,mContext.getString(R.string.RMBFM, YXStringUtils.priceBigDecimal(item.getPrice())));
                break;
        }
        helper.setText(R.id.itemSelectorTechnician_tv_title,item.getArtificerName());
        helper.setText(R.id.itemSelectorTechnician_tv_des,mContext.getString(R.string.artificer_item_desFromat,item.getServiceNumber(),item.getEvaluateNumber()));
        // getRatingScore is applied to the same average for the bar and the label, so both always
        // show the same converted score.
        helper.setRating(R.id.itemSelectorTechnician_ratingbar, YXStringUtils.getRatingScore(item.getAvgScore()));
        helper.setText(R.id.itemSelectorTechnician_tv_rating,YXStringUtils.getRatingScore(item.getAvgScore())+"");

        helper.setYxImageUrl(R.id.itemSelectorTechnician_yximage_icon,item.getArtificerImg(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
    }

    public void setArtificerId(String artificerId) {
        this.mArtificerId = artificerId;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }
}
