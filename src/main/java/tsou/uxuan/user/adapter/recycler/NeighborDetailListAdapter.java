/*
 * Binds neighbour rows with the avatar, an unseen-status dot, the nickname, a sex icon and the
 * community name. Like the other neighbour list, it sizes its empty-state view to its content
 * height.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.NeighborListBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.view.MessageCountView;

public class NeighborDetailListAdapter extends BaseRecyclerAdapter<NeighborListBean, YXBaseViewHolder> {

    public NeighborDetailListAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, NeighborListBean item) {
        helper.setYxImageUrl(R.id.neighborList_img_userIcon,item.getHeadurl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        MessageCountView  messageCountView=(MessageCountView) helper.getView(R.id.neighborList_messageCountView);
        // showMessageStatus runs before visibility is decided. The dot is then shown only when
        // getIsSee is 0, and any other value hides it.
        if (messageCountView!=null) {
            messageCountView.showMessageStatus();
            if (item.getIsSee()==0) {
                messageCountView.setVisibility(View.VISIBLE);
            }else {
                messageCountView.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.neighborList_tv_userName,item.getNickName());
        // getSex goes straight to setImageResource, so the bean must already hold a drawable
        // resource id.
        helper.setImageResource(R.id.neighborList_img_userSex,item.getSex());
        // The community name is written into the view whose id says autograph.
        helper.setText(R.id.neighborList_tv_autograph,item.getCommunityName());
    }

    /**
     * Sets both the passed view and the stored empty view to WRAP_CONTENT height. The second check
     * covers a null argument.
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
