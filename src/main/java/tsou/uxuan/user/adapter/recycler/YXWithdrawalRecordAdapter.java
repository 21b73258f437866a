/*
 * Binds withdrawal records to rows showing status, time, amount and an optional remark block, and
 * supplies an image and message for an empty list.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.WithdrawalRecordBean;
import tsou.uxuan.user.util.YXStringUtils;

public class YXWithdrawalRecordAdapter extends BaseRecyclerAdapter<WithdrawalRecordBean, YXBaseViewHolder> {

    public YXWithdrawalRecordAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, WithdrawalRecordBean item) {

        // TextUtils.isEmpty treats both null and "" as no remark. Both branches call setGone, so a
        // recycled row resets the remark block and only fills its text when there is one.
        if (TextUtils.isEmpty(item.getRemark())){
            helper.setGone(R.id.withdrawal_record_adapter_ll_remark,false);
        }else {
            helper.setGone(R.id.withdrawal_record_adapter_ll_remark,true);
            helper.setText(R.id.withdrawal_record_adapter_tv_remark,item.getRemark());
        }

        // Concatenating with an empty string makes a null status show as the text "null" instead
        // of passing null.
        helper.setText(R.id.withdrawal_record_adapter_tv_title, "" + item.getExtractStatusStr());
        helper.setText(R.id.withdrawal_record_adapter_tv_time, item.getExtractTime());
        // The amount is passed to the same price formatter the other adapters use.
        helper.setText(R.id.withdrawal_record_adapter_tv_price, YXStringUtils.priceBigDecimal(item.getExtractMoney()));
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.classify546;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_withdrawal_record;
    }
}
