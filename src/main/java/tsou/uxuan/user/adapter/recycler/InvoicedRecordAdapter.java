/*
 * Lists invoice records with status, order time, title, price and a failure-reason line. All
 * binding happens in convert, and the reason block is shown only for failed bills.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.InvoiceRecordListBean;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class InvoicedRecordAdapter extends BaseRecyclerAdapter<InvoiceRecordListBean, YXBaseViewHolder> {


    public InvoicedRecordAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_selecter_invoicedrecord);
    }


    @Override
    protected void convert(final YXBaseViewHolder helper, InvoiceRecordListBean item) {

        // The first row gets a 12 dp top margin and the rest get 0. This resets any margin a
        // recycled holder carried over from another position.
        if (helper.getLayoutPosition() == 0) {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin = DisplayUtil.dpToPx(mContext, 12);
            ;
        } else {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin = DisplayUtil.dpToPx(mContext, 0);
            ;
        }
        helper.setText(R.id.invoicedRecordItem_tv_status, item.getBillStatusStr());
        helper.setText(R.id.invoicedRecordItem_tv_time, DateUtil.formatTimeStampToString(item.getOrderTime()));
        helper.setText(R.id.invoicedRecordItem_tv_title, item.getOrderTitle());
        // The reason text is set on every row, even when its block is hidden below.
        helper.setText(R.id.invoicedRecordItem_tv_reason, "失败原因：" + item.getReseaon());
        helper.setText(R.id.invoicedRecordItem_tv_price, YXStringUtils.getPriceFromatSpannyNoBold(mContext, item.getTotalMoney(), R.color.text_color_33, 18, false));


        // isBillFail drives the reason block's visibility in both directions, so a recycled row
        // that showed a failed bill does not keep showing the reason.
        if (item.isBillFail()) {
            helper.setGone(R.id.invoicedRecordItem_ll_reason, true);

        } else {
            helper.setGone(R.id.invoicedRecordItem_ll_reason, false);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_detail;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_noInvoice;
    }

}
