/*
 * Lists two feedback types as single-choice rows in a caller-chosen layout and reports the chosen
 * type code to an OnFeedTypeResultListener. Row and radio-button taps both go through onItemClick.
 * onItemClick clears all selections, marks the tapped row, redraws and reports getSelectedPayWay.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.SelecterFeedbackTypeBean;

public class SelectorFeedbackTypeAdapter extends BaseRecyclerAdapter<SelecterFeedbackTypeBean, YXBaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{


    private OnFeedTypeResultListener onResult;
    public SelectorFeedbackTypeAdapter(RecyclerView recyclerView, int layoutResId, OnFeedTypeResultListener result) {
        super(recyclerView, layoutResId);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
        onResult = result;
        // Codes 20 and 10 are the values reported; both start unselected, so nothing is chosen
        // until the first tap.
        addData(new SelecterFeedbackTypeBean(20,false, R.string.project_proposal));
        addData(new SelecterFeedbackTypeBean(10,false, R.string.project_error));
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        return yxBaseViewHolder;
    }
    @Override
    protected void convert(YXBaseViewHolder helper, SelecterFeedbackTypeBean item) {
        // The caller's layout must hold a RadioButton with this id, since it is cast and used
        // without a null check.
        RadioButton radioButton = (RadioButton) helper.getView(R.id.itemSelectorFeedType_radioButton);
        helper.setText(R.id.itemSelectorFeedType_tv_title, item.getTitle());
        radioButton.setChecked(item.isSelected());
        helper.addOnClickListener(R.id.itemSelectorFeedType_radioButton);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Radio taps act exactly like row taps.
        onItemClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing first keeps a single selection; the tapped bean is marked afterwards.
        for(SelecterFeedbackTypeBean selecterPayBean: getData()){
            selecterPayBean.setSelected(false);
        }

        SelecterFeedbackTypeBean payBean = getItem(position);
        payBean.setSelected(true);
        notifyDataSetChanged();

        if(onResult!=null){
            onResult.onFeedTypeResult(getSelectedPayWay());
        }
    }

    /**
     * Returns the selected bean's feed type, or 0 when none is selected, which is the state right
     * after construction.
     */
    public int getSelectedPayWay(){
        int feedType = 0;
        for(SelecterFeedbackTypeBean selecterPayBean: getData()){
            if(selecterPayBean.isSelected()){
                feedType = selecterPayBean.getFeedType();
            }
        }
        return feedType;
    }
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

    public interface OnFeedTypeResultListener {
        void onFeedTypeResult(int feedType);
    }
}
