/*
 * Binds the profile page's horizontal entries with an image resource, a title and a description,
 * and lets callers ask whether a given bean is already in the list. Both empty-state hooks return
 * 0, which is not a resource id.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MinePageContentTypeBean;

/**
 * 个人中心的横着界面
 */

public class MineHorizontalTypeAdapter extends BaseRecyclerAdapter<MinePageContentTypeBean, YXBaseViewHolder> {
    public MineHorizontalTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mine_horizontaltype);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MinePageContentTypeBean item) {
        helper.setImageResource(R.id.itemMineHorizontal_img_icon, item.getImg());
        helper.setText(R.id.itemMineHorizontal_tv_title, item.getTitle());
        helper.setText(R.id.itemMineHorizontal_tv_des, item.getDes());
    }

    /**
     * Null or empty data gives false without searching. Otherwise List.contains is used, which
     * matches by the bean's equals, so identity unless the bean overrides it.
     */
    public boolean hasBean(MinePageContentTypeBean bean) {
        if (getData()==null||getData().size()==0){
            return false;
        }else {
            return getData().contains(bean);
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
