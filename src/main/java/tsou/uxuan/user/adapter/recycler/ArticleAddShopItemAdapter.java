/*
 * Binds shop entries into a recycler list, showing each shop's name and address. The empty view is
 * made to wrap its content, and zero is returned for both the empty image and the empty text
 * resources.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.community.ArticleShopBean;

public class ArticleAddShopItemAdapter extends BaseRecyclerAdapter<ArticleShopBean, YXBaseViewHolder> {

    public ArticleAddShopItemAdapter(RecyclerView recyclerView, int itemViewId) {
        super(recyclerView, itemViewId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, ArticleShopBean item) {
        helper.setText(R.id.articleaddshop_item_title, item.getShopName());
        helper.setText(R.id.articleaddshop_item_des, item.getShopAddress());
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        // Both the passed view and the one the base class keeps are set to wrap content, so the
        // placeholder takes only its own height; a null view is skipped.
        if (emptyView != null) {
            emptyView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getEmptyView() != null) {
            getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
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
