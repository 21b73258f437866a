/*
 * Adapter for choosing an order's service type from items that track their own selected flag.
 * getItemCount also switches visibility: with exactly one option the list is hidden and the two
 * status labels are shown, otherwise the reverse. changeSelectorByPosition marks a single item as
 * selected, updates the local status label for that item's service type, then rebinds so the
 * selected item's highlight moves.
 */
package tsou.uxuan.user.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.autoflow.ISelectedData;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.order.DxDownOrderDetail;

public class DownOrderChangeServerTypeAdapter<T extends ISelectedData> extends BaseRecyclerAdapter<T, YXBaseViewHolder> {
    private TextView mTvLocalStatus;
    private TextView mTvShopStatus;

    public DownOrderChangeServerTypeAdapter(RecyclerView recyclerView, TextView mTvShopStatus, TextView tvLocalStatus) {
        super(recyclerView, R.layout.item_downorder_change_servertype);
        this.mTvLocalStatus = tvLocalStatus;
        this.mTvShopStatus = mTvShopStatus;
    }

    @Override
    public int getItemCount() {
        // This runs on every count query. With zero items the list stays visible and the labels
        // hidden.
        int itemCount = super.getItemCount();
        if (itemCount == 1) {
            getRecyclerView().setVisibility(View.GONE);
            if (mTvShopStatus != null) {
                mTvShopStatus.setVisibility(View.VISIBLE);
            }
            if (mTvLocalStatus != null) {
                mTvLocalStatus.setVisibility(View.VISIBLE);
            }
        } else {
            getRecyclerView().setVisibility(View.VISIBLE);
            if (mTvShopStatus != null) {
                mTvShopStatus.setVisibility(View.GONE);
            }
            if (mTvLocalStatus != null) {
                mTvLocalStatus.setVisibility(View.GONE);
            }
        }
        return itemCount;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, T item) {
        RoundTextView roundTextView = helper.getView(R.id.itemChangeServerType_roundTv);
        roundTextView.setText(item.getContent());
        // The selected item shows the current-marker view on a white background; all other items
        // use #ebecf1.
        if (item.isSelected()) {
            helper.setGone(R.id.itemChangeServerType_view_current, true);
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setGone(R.id.itemChangeServerType_view_current, false);
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#ebecf1"));
        }
    }

    public void changeSelectorByPosition(int index) {
        T t = null;
        // For example, index 1 in a 3-item list selects item 1 and clears items 0 and 2. An index
        // at or past the count changes nothing but still rebinds.
        if (index < getItemCount()) {
            for (int i = 0; i < getItemCount(); i++) {
                if (index == i) {
                    t = (T) getItem(i);
                    t.setSelect(true);
                } else {
                    ((T) getItem(i)).setSelect(false);
                }
            }
        }
        if (t != null && mTvLocalStatus != null) {
            // The cast requires items to be DxDownOrderServTypeList whenever the local label
            // exists. Service types other than PEISONG and GOHOME leave the text unchanged.
            switch (((DxDownOrderDetail.DxDownOrderServTypeList) t).getServType()) {
                case PEISONG:
                    mTvLocalStatus.setText("订单将配送至");
                    break;
                case GOHOME:
                    mTvLocalStatus.setText("服务师将上门至");
                    break;
            }
        }
        notifyDataSetChanged();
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
