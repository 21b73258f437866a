/*
 * Binds neighbour rows with only the avatar, nickname and sex icon, and sizes its empty-state view
 * to its content height.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.NeighborListBean;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class NeighborListAdapter extends BaseRecyclerAdapter<NeighborListBean, YXBaseViewHolder> {

    public NeighborListAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, NeighborListBean item) {
        helper.setYxImageUrl(R.id.neighborList_img_userIcon,item.getHeadurl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        helper.setText(R.id.neighborList_tv_userName,item.getNickName());
        // getSex is passed to setImageResource, so it must be a drawable resource id.
        helper.setImageResource(R.id.neighborList_img_userSex,item.getSex());
    }

    /**
     * After the base class stores the view, both the argument and the adapter's current empty view
     * get WRAP_CONTENT height, so the placeholder takes only its content's height.
     */
    @Override
    public void setEmptyView(View view) {
        super.setEmptyView(view);
        if (view!=null) {
            view.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getEmptyView()!=null) {
            getEmptyView().getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }
}
