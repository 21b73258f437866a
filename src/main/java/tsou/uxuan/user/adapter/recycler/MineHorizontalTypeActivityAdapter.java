/*
 * Binds the profile page's horizontal activity entries. Each shows the bean's image resource,
 * title and description. Both empty-state hooks return 0, which is not a resource id.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MinePageContentTypeBean;

/**
 * 个人中心的活动页面
 */

public class MineHorizontalTypeActivityAdapter extends BaseRecyclerAdapter<MinePageContentTypeBean, YXBaseViewHolder> {
    public MineHorizontalTypeActivityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mine_horizontaltype_activity);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MinePageContentTypeBean item) {
        // getImg is handed to setImageResource, so it must hold a drawable resource id rather than
        // a URL.
        helper.setImageResource(R.id.itemMineHorizontalActivity_img_icon, item.getImg());
        helper.setText(R.id.itemMineHorizontalActivity_tv_title, item.getTitle());
        helper.setText(R.id.itemMineHorizontalActivity_tv_des, item.getDes());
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
