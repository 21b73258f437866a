/*
 * Lists two payment methods as single-choice rows and reports the choice to an OnResult callback.
 * Row taps and radio-button taps both run onItemClick. onItemClick clears every selection, marks
 * the tapped row, redraws the list and then reports getSelectedPayWay.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.SelecterPayBean;
import tsou.uxuan.user.config.PayWayEnum;

public class SelecterPayWayAdapter extends BaseRecyclerAdapter<SelecterPayBean, YXBaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{


    private OnResult onResult;
    public SelecterPayWayAdapter(RecyclerView recyclerView,OnResult result) {
        super(recyclerView, R.layout.item_selecter_payway);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
        onResult = result;
        // Seeded in the constructor, so the list starts with the WX entry unselected and the ZFB
        // entry selected.
        addData(new SelecterPayBean(PayWayEnum.PAY_WAY_WX,false, R.string.wx_pay, R.mipmap.img_icon_pay_weixin));
        addData(new SelecterPayBean(PayWayEnum.PAY_WAY_ZFB,true, R.string.zfb_pay, R.mipmap.img_icon_pay_alipay));
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        return yxBaseViewHolder;
    }
    @Override
    protected void convert(YXBaseViewHolder helper, SelecterPayBean item) {
        helper.setImageResource(R.id.itemSelectorPayway_img_icon, item.getImgSource());
        helper.setText(R.id.itemSelectorPayway_tv_title, item.getTitle());
        // The radio button mirrors the bean's flag, and its click is routed to onItemChildClick.
        helper.setChecked(R.id.itemSelectorPayway_radioButton, item.isSelected());
        helper.addOnClickListener(R.id.itemSelectorPayway_radioButton);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Radio taps behave exactly like row taps.
        onItemClick(adapter, view, position);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every bean first keeps at most one selected; the full redraw then unticks the
        // previously chosen row.
        for(SelecterPayBean selecterPayBean: getData()){
            selecterPayBean.setSelected(false);
        }

        SelecterPayBean payBean = getItem(position);
        payBean.setSelected(true);
        notifyDataSetChanged();

        // The callback may be null; the selection still changes.
        if(onResult!=null){
            onResult.onPayWayResult(getSelectedPayWay());
        }
    }

    /**
     * Falls back to ZFB when nothing is selected; if several were selected, the last in list order
     * would win.
     */
    public PayWayEnum getSelectedPayWay(){
        PayWayEnum payWayEnum = PayWayEnum.PAY_WAY_ZFB;
        for(SelecterPayBean selecterPayBean: getData()){
            if(selecterPayBean.isSelected()){
                payWayEnum = selecterPayBean.getPayWay();
            }
        }
        return payWayEnum;
    }
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

    public interface OnResult{
        void onPayWayResult(PayWayEnum payWayEnum);
    }
}
