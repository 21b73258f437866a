/*
 * Binds service-project beans into single-text rows. Each row shows the project name, and the
 * row's divider is hidden on every fourth layout position, starting at zero.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeAllTradeAndPrjBean;

public class SendDemandServPrjItemAdapter extends BaseRecyclerAdapter<HomeAllTradeAndPrjBean.Servproj, YXBaseViewHolder> {
    public SendDemandServPrjItemAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeAllTradeAndPrjBean.Servproj item) {
        helper.setText(R.id.item_single_text, item.getServproj_name());
        // setGone(id, false) hides the divider. Positions 0, 4 and 8 hide it, while 1, 2 and 3
        // show it.
        if (helper.getLayoutPosition() % 4 == 0) {
            helper.setGone(R.id.item_single_line, false);
        } else {
            helper.setGone(R.id.item_single_line, true);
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
