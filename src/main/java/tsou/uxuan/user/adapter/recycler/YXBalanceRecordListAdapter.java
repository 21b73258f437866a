/*
 * Binds balance-change records into rows of remark, signed amount, title and time. The tag given
 * at construction picks both the amount sign and the empty-state text.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.YXAccountIncomeInfo;
import tsou.uxuan.user.util.YXStringUtils;

public class YXBalanceRecordListAdapter extends BaseRecyclerAdapter<YXAccountIncomeInfo, YXBaseViewHolder> {
    /**
     * A value of 0 selects the expense empty text, and any other value selects the income one.
     * Only 1 produces a plus sign, so every other value, including 0, shows a minus.
     */
    private int mTag;

    public YXBalanceRecordListAdapter(RecyclerView recyclerView, int layoutResId,int tag) {
        super(recyclerView, layoutResId);
        this.mTag=tag;
    }

    @Override
    public int getEmptyText() {
        if (mTag==0){
            return R.string.string_error_no_expend_record;
        }else {
            return R.string.string_error_no_income_record;
        }
    }

    @Override
    protected void convert(YXBaseViewHolder helper, YXAccountIncomeInfo item) {
        helper.setText(R.id.tv_order_id, item.getRemark()==null?"":item.getRemark());
        helper.setText(R.id.tv_right_count,(mTag==1?"+":"-") +YXStringUtils.priceBigDecimal(item.getChangeMoney()));
        helper.setText(R.id.tv_title,item.getChangeTitle());
        helper.setText(R.id.tv_time,item.getCreateTime());
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.classify546;
    }
}
