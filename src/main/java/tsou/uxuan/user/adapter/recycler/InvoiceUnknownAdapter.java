/*
 * Lists orders not yet invoiced, with a radio button per row, and reads the selection back for the
 * invoice screen. Each item's own isSelect flag is the selection state. The adapter only renders
 * that flag and registers the radio button for child-click callbacks, so the host toggles the flag
 * and refreshes. buttonClickable, getTotalCheckedMoney and getCheckedOrderIds all scan the current
 * data for selected items.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.InvoiceUnknownListBean;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class InvoiceUnknownAdapter extends BaseRecyclerAdapter<InvoiceUnknownListBean, YXBaseViewHolder> {

    /**
     * Scratch list that getCheckedOrderIds refills on each call, so it reflects the selection only
     * as of the last call.
     */
    private List<InvoiceUnknownListBean> mCheckedData = new ArrayList<>();

    public InvoiceUnknownAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_selecter_invoiceunknown);
    }

    @Override
    protected void convert(final YXBaseViewHolder helper, final InvoiceUnknownListBean item) {

        // The first row gets a 12 dp top margin and all others get 0. Setting both cases matters
        // because a recycled holder may have been row 0 before.
        if(helper.getLayoutPosition()==0){
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin= DisplayUtil.dpToPx(mContext,12);;
        }else{
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin=DisplayUtil.dpToPx(mContext,0);;
        }

        RadioButton rb = helper.getView(R.id.invoiceUnknownItem_Rbt);
        helper.setText(R.id.invoiceUnknownItem_tv_title, item.getOrderTitle());
        helper.setText(R.id.invoiceUnknownItem_tv_time, DateUtil.formatTimeStampToString(item.getOrderTime()));
        helper.setText(R.id.invoiceUnknownItem_tv_price, YXStringUtils.getPriceFromatSpannyNoBold(mContext, item.getTotalMoney(),R.color.text_color_33,18,false));
        // This only mirrors the item's flag; tapping the button does not change the flag here.
        rb.setChecked(item.isSelect());

        // Taps on the button go to the adapter's child-click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.invoiceUnknownItem_Rbt);
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_detail;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_noInvoiceOrder;
    }

    /**
     * 按钮是否可点击
     *
     * @return
     */
    public boolean buttonClickable() {
        // Null or empty data gives false, and so does data with no selected item.
        if (getData() == null || getData().isEmpty()) {
            return false;
        } else {
            boolean isCheckedOrder = false;
            for (InvoiceUnknownListBean item : getData()) {
                if (item.isSelect()) {
                    isCheckedOrder = true;
                    break;
                }
            }
            return isCheckedOrder;
        }
    }

    /**
     * 获取已选择订单的总费用
     *
     * @return
     */
    public String getTotalCheckedMoney() {
        // Empty data returns the literal "0" unformatted. Data with no selection instead passes
        // "0" through priceBigDecimal.
        if (getData() == null || getData().isEmpty()) {
            return "0";
        } else {
            // BigDecimal keeps the sum exact: selected amounts of 12.50 and 3.20 add to 15.70
            // before priceBigDecimal formats the result.
            BigDecimal bigDecimal = BigDecimal.ZERO;
            for (InvoiceUnknownListBean item : getData()) {
                if (item.isSelect()) {
                    bigDecimal = bigDecimal.add(item.getTotalMoneyDecimal());
                }
            }
            return YXStringUtils.priceBigDecimal(bigDecimal.toString());
        }
    }

    /**
     * 获取已选择订单的id的字符串摞
     *
     * @return
     */
    public String getCheckedOrderIds() {

        if (getData() == null || getData().isEmpty()) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            mCheckedData.clear();
            for (InvoiceUnknownListBean item : getData()) {
                if (item.isSelect()) {
                    mCheckedData.add(item);
                }
            }
            // Ids are joined with commas and no trailing separator, so selected ids 7 and 9 give
            // "7,9". No selection gives an empty string.
            if (!mCheckedData.isEmpty()) {
                for (int i = 0; i < mCheckedData.size(); i++) {
                    if (i == mCheckedData.size() - 1) {
                        stringBuilder.append(mCheckedData.get(i).getOrderId());
                    } else {
                        stringBuilder.append(mCheckedData.get(i).getOrderId() + ",");
                    }

                }
            }
            return stringBuilder.toString();
        }
    }

}
