/*
 * Binds community article beans into home-page rows: each row shows a picture, a keyword tag
 * group, a title and a subtitle. Every view in the row gets a transition name built from the row's
 * layout position. Items whose type flag is 2 keep only the picture visible. The empty-state hooks
 * return 0 instead of drawable and string resources.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.HomeArticleItemBean;

/**
 * @describe:首页社区整合adapter
 */

public class CommunityHomeRecyclerAdapter extends BaseRecyclerAdapter<HomeArticleItemBean,YXBaseViewHolder> {
    public CommunityHomeRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_homecommunity);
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
    protected void convert(YXBaseViewHolder helper, HomeArticleItemBean item) {
        helper.setYxImageUrl(R.id.tab_community_item_image,item.getHomePicture());//显示图片
        helper.setTagGroupTags(R.id.tab_community_item_taggroup,item.getKeywordsList());
        helper.setText(R.id.tab_community_item_tv_title,item.getTitle());
        helper.setText(R.id.tab_community_item_tv_des,item.getSubtitle());

        // Transition names are prefixed with the layout position, so row 3 gets "3_image",
        // "3_imagebg", "3_tv_title" and so on, which keeps the names distinct across rows.
        int position = helper.getLayoutPosition();
        String pos = String.valueOf(position);
        ViewCompat.setTransitionName(helper.getView(R.id.tab_community_item_image), pos + "_image");
        ViewCompat.setTransitionName(helper.getView(R.id.tab_community_item_image_bg), pos + "_imagebg");
        ViewCompat.setTransitionName(helper.getView(R.id.tab_community_item_tv_title), pos + "_tv_title");
        ViewCompat.setTransitionName(helper.getView(R.id.tab_community_item_tv_des), pos + "_tv_des");
        ViewCompat.setTransitionName(helper.getView(R.id.tab_community_item_taggroup), pos + "_taggroup");
        // Both branches set visibility because holders are recycled; a row last bound to a type-2
        // item would otherwise keep its text and tags hidden.
        if(item.getTypeFlag() == 2){
            helper.setVisible(R.id.tab_community_item_tv_title,false);
            helper.setVisible(R.id.tab_community_item_tv_des,false);
            helper.setVisible(R.id.tab_community_item_taggroup,false);
        }else{
            helper.setVisible(R.id.tab_community_item_tv_title,true);
            helper.setVisible(R.id.tab_community_item_tv_des,true);
            helper.setVisible(R.id.tab_community_item_taggroup,true);
        }
    }
}
