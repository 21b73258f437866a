/*
 * Shows qualification images in a list. Each image is sized once per holder to the screen width
 * minus side padding at a fixed aspect ratio, and padding is applied at bind time so only the last
 * row has bottom padding.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.YXHuanjing;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;

public class QualificationInfoAdapter extends BaseRecyclerAdapter<YXHuanjing,YXBaseViewHolder> {
    public QualificationInfoAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        pad = DisplayUtil.dip2px(recyclerView.getContext(), 12);
    }
    private int pad;
    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Sizing happens once per created holder rather than on each bind, and is skipped when the
        // supplied layout has no such image view.
        YXBaseViewHolder baseViewHolder = super.onCreateViewHolder(viewGroup, viewType);
        if (baseViewHolder.getView(R.id.item_qualification_yximage_info) != null){
            // Full width minus side padding, keeping a 692:488 aspect ratio
            int tempWidth = StaticConstant.screenWidth - pad * 2;
            baseViewHolder.getView(R.id.item_qualification_yximage_info).getLayoutParams().width = tempWidth;
            // With screenWidth 1080 and pad 36, the width is 1008 and the height is 1008*488/692 =
            // 710; multiplying before dividing keeps integer division from losing precision.
            baseViewHolder.getView(R.id.item_qualification_yximage_info).getLayoutParams().height = tempWidth * 488/692;
        }
        return baseViewHolder;
    }


    @Override
    protected void convert(YXBaseViewHolder helper, YXHuanjing item) {
        helper.setYxImageUrl(R.id.item_qualification_yximage_info,item.getUrl());
        // Every row gets top and side padding and only the last row adds bottom padding, so gaps
        // between rows stay one pad wide.
        if (helper.getLayoutPosition() == getItemCount() - 1){
            helper.itemView.setPadding(pad,pad,pad,pad);
        }else{
            helper.itemView.setPadding(pad,pad,pad,0);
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
