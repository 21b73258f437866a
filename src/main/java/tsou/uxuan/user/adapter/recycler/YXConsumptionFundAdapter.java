/*
 * Binds consumption-fund change records to list rows: title, time, description, and a signed,
 * coloured amount. It also sets the divider lines from the row's position in the list. The base
 * adapter calls convert for each bound row and uses the two empty-state methods when there is no
 * data.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.YXConsumptionFundListDetailBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class YXConsumptionFundAdapter extends BaseRecyclerAdapter<YXConsumptionFundListDetailBean, YXBaseViewHolder> {


    public YXConsumptionFundAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, YXConsumptionFundListDetailBean item) {
        helper.setText(R.id.income_value_text1,item.getChangeTitle());
        helper.setText(R.id.income_value_text3,item.getCreateTime());
        helper.setText(R.id.income_value_text2,item.getChangeDesc());
        // String.valueOf turns the amount into the text form that the price formatter takes.
        String value= String.valueOf(item.getChangeMoney());

        // A change type of 0 shows green with a minus sign, and any other type shows red with a
        // plus sign. The sign is prefixed to the formatted amount rather than read from its value.
        if(item.getChangeType()==0){
            helper.setTextColor(R.id.income_value_text4, ContextCompat.getColor(mContext,R.color.yx_green));
            helper.setText(R.id.income_value_text4, "-"+YXStringUtils.priceBigDecimal(value));
        }else {
            helper.setTextColor(R.id.income_value_text4, ContextCompat.getColor(mContext,R.color.red));
            helper.setText(R.id.income_value_text4,"+"+ YXStringUtils.priceBigDecimal(value));
        }

        // Both branches run because holders are recycled, so a row reused away from position 0
        // gets its top line state set again.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.v_top_line, true);
        } else {
            helper.setGone(R.id.v_top_line, false);
        }

        // Only the bottom divider's left margin changes. For example, with 5 items, position 4
        // gets 0 and positions 0 to 3 get 12 dp.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.getView(R.id.v_bottom_line).getLayoutParams();

        //最后一条分割线通栏显示
        if (helper.getLayoutPosition() == getItemCount() - 1) {

            lp.leftMargin = 0;
        } else {
            //左边留出间距
            lp.leftMargin = DisplayUtil.dip2px(mContext, 12);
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
