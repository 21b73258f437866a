/*
 * Binds one point-record entry per row: its remark, its formatted creation time, and its point
 * amount, colored by which way the points changed.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.IntegralRecordInfoBean;
import tsou.uxuan.user.util.DateUtil;

public class IntegralRecordSubItemAdapter extends BaseRecyclerAdapter<IntegralRecordInfoBean.IntegralRecordItem, YXBaseViewHolder> {

    public IntegralRecordSubItemAdapter(RecyclerView mRecyclerView, int layoutResId) {
        super(mRecyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, IntegralRecordInfoBean.IntegralRecordItem item) {
        helper.setText(R.id.integralrecordSubitem_Tv_title, item.getRemark());
        helper.setText(R.id.integralrecordSubitem_Tv_des, DateUtil.formatTimeStampToString(item.getCreateTime()));
        helper.setText(R.id.integralrecordSubitem_Tv_price, item.getActualIntegral());
        // Change type 0 turns the amount red, and every other value uses text_color_33. Both
        // branches set a color so a recycled row never keeps the previous row's color.
        if (item.getChangeType() == 0) {//获得积分
            helper.setTextColor(R.id.integralrecordSubitem_Tv_price, ContextCompat.getColor(mContext, R.color.red));
        } else {
            helper.setTextColor(R.id.integralrecordSubitem_Tv_price, ContextCompat.getColor(mContext, R.color.text_color_33));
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
