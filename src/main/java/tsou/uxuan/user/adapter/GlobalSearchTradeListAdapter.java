/*
 * Shows industry search results as a list of icon and name rows, with no custom empty-page image
 * or text, since both hooks return 0.
 */
package tsou.uxuan.user.adapter;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.GlobalSearchTradeListBean;
import tsou.uxuan.user.util.ImageLoaderUtil;

/**
 * 全局搜索-行业列表适配器
 */

public class GlobalSearchTradeListAdapter extends BaseRecyclerAdapter<GlobalSearchTradeListBean,YXBaseViewHolder> {
    public GlobalSearchTradeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_globalsearch_trade);
    }

    /**
     * 重写父类该方法： 隐藏空页面
     * @return
     */
    @Override
    public int getEmptyText() {
        return 0;
    }

    /**
     * 重写父类该方法： 显示自定义的空页面图片
     * @return
     */
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    protected void convert(YXBaseViewHolder baseViewHolder, GlobalSearchTradeListBean bean) {
        // The icon uses the same image style as user avatars, and the name is plain text from the
        // bean.
        baseViewHolder.setYxImageUrl(R.id.globalSearchItemTrade_yxImage_logo, bean.getIcon(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);

        baseViewHolder.setText(R.id.globalSearchItemTrade_tv_name, bean.getTradeName());
    }
}
