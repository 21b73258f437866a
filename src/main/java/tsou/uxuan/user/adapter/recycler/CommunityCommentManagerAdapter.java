/*
 * Lists comments with avatar, nickname, text and a formatted time, plus a button whose label
 * toggles between set-as-featured and already-featured based on status 1. The isManager flag,
 * fixed at construction, sets that button's visibility when each holder is created and, when
 * false, makes placeholders only as tall as their content. The button's taps go to the adapter's
 * child-click listener. After a status change, noTifyItem relabels just the on-screen button
 * without rebinding the row.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.CommunityCommentItemBean;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class CommunityCommentManagerAdapter extends BaseRecyclerAdapter<CommunityCommentItemBean, YXBaseViewHolder> {

    /**
     * Fixed at construction; it drives button visibility per holder and placeholder height.
     */
    private boolean isManager;

    public CommunityCommentManagerAdapter(RecyclerView recyclerView, int layoutid, boolean isManager) {
        super(recyclerView, layoutid);
        this.isManager = isManager;
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The null check covers item layouts without the featured button. Visibility is set once
        // per new holder from isManager, so convert never changes it.
        if (holder.getView(R.id.community_commentmanager_item_like_bt) != null){
            if (isManager) {
                holder.setGone(R.id.community_commentmanager_item_like_bt, true);
            }else {
                holder.setGone(R.id.community_commentmanager_item_like_bt, false);
            }
        }
        return holder;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, CommunityCommentItemBean item) {
        // Routes taps on the featured button to the adapter's child-click listener.
        helper.addOnClickListener(R.id.community_commentmanager_item_like_bt);
        helper.setText(R.id.community_commentmanager_item_commentcontent, item.getComments());
        helper.setText(R.id.community_commentmanager_item_usernickname, item.getUserName());
        helper.setYxImageUrl(R.id.community_commentmanager_item_usericon, item.getUserImg(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        helper.setText(R.id.community_commentmanager_item_commenttime, DateUtil.getArticleCommentDateTimeFor(item.getCreateTime()));
        // Status 1 shows the grey already-featured label; every other status shows the black
        // set-as-featured prompt.
        if (item.getStatus() == 1){
            helper.setTextColor(R.id.community_commentmanager_item_like_bt, mContext.getResources().getColor(R.color.text_color_99));
            helper.setText(R.id.community_commentmanager_item_like_bt, "已设为精选");
        }else {
            helper.setTextColor(R.id.community_commentmanager_item_like_bt, mContext.getResources().getColor(R.color.black_1e));
            helper.setText(R.id.community_commentmanager_item_like_bt, "设为精选");
        }
        // Only the last row gets false for its divider, and all others get true. With 5 items,
        // position 4 equals getItemCount() - 1.
        if (helper.getLayoutPosition() == getItemCount() - 1){
            helper.setGone(R.id.community_commentmanager_item_bottom_line, false);
        }else {
            helper.setGone(R.id.community_commentmanager_item_bottom_line, true);
        }

    }

    public void noTifyItem(int pos, CommunityCommentItemBean item){
        // Returns null when row pos is not laid out, in which case nothing is updated here.
        TextView textView = (TextView) getViewByPosition(pos, R.id.community_commentmanager_item_like_bt);
        if (textView == null){
            return;
        }
        // Must use the same status rule and styling as convert, or a later rebind would show a
        // different label.
        if (item.getStatus() == 1){
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_99));
            textView.setText("已设为精选");
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_1e));
            textView.setText("设为精选");
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        // super runs first; the heights below then replace whatever it left, so a non-manager
        // placeholder takes only its content height.
        super.setEmptyView(emptyView);
        if (!isManager){
            if (emptyView != null) {
                emptyView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (getEmptyView() != null) {
                // getEmptyView() is the container the base adapter holds, so it is sized as well
                // as the passed view.
                getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_commented_icon;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_article_message;
    }
}
