/*
 * Lists point records grouped by month. Each row has a month title and a nested list of that
 * month's entries, shown by IntegralRecordSubItemAdapter. The nested list and its divider are set
 * up once per holder in onCreateViewHolder. convert later finds the nested adapter through the
 * nested RecyclerView and hands it that month's data.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.IntegralRecordInfoBean;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YxDrawableUtils;

public class IntegralRecordAdapter extends BaseRecyclerAdapter<IntegralRecordInfoBean, YXBaseViewHolder> {

    /**
     * 12 dp converted to pixels, computed once from the list's context and used for all row
     * padding.
     */
    private int pad;

    public IntegralRecordAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
        pad = DisplayUtil.dip2px(mRecyclerView.getContext(), 12);
    }


    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = helper.getView(R.id.integralRecord_recyclerView);
        if (recyclerView != null) {
            // Adding the divider here, not in convert, keeps each rebind from stacking one more
            // decoration on the nested list.
            recyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(0.5f));
            // The instance is not kept; convert reaches it only through recyclerView.getAdapter().
            new IntegralRecordSubItemAdapter(recyclerView, R.layout.item_integralrecord_subitem);
        }
        return helper;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, IntegralRecordInfoBean item) {
        RecyclerView recyclerView = helper.getView(R.id.integralRecord_recyclerView);
        IntegralRecordSubItemAdapter integralRecordAdapter = (IntegralRecordSubItemAdapter) recyclerView.getAdapter();
        if (integralRecordAdapter != null) {
            integralRecordAdapter.setNewData(item.getMonthList());
        }
        helper.setText(R.id.integralRecord_Tv_title, DateUtil.getStringByTimestamp(item.getMonth()));

        //空出marg
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.itemView.setPadding(pad, pad, pad, pad);
        } else {
            helper.itemView.setPadding(pad, pad, pad, 0);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }

}
