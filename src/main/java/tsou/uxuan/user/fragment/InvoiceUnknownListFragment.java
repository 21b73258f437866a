/*
 * Lists the orders that can still be invoiced, lets the user tick them, and offers a bottom button
 * that carries the ticked total and order ids into the invoice application page. The inherited
 * refresh fragment requests the list URL and takes the "dataList" array from the response.
 * bindList then parses it into beans for InvoiceUnknownAdapter and refreshes the button. Each tap
 * toggles a bean's select flag, redraws the list and recomputes the button from the adapter. A
 * successful result from the application page reloads the list.
 */
package tsou.uxuan.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.InvoiceUnknownAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.InvoiceUnknownListBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.view.SingleBigButtonView;

public class InvoiceUnknownListFragment extends BaseSmartRefreshLayoutFragment<InvoiceUnknownListBean> {
    @BindView(R.id.baseRecyclerViewPull_content)
    FrameLayout baseRecyclerViewPullContent;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    /**
     * Created in initView, so changeButton must not run before initView.
     */
    private SingleBigButtonView mSingleBigButtonView;
    /**
     * Tags the application-page request so onFragmentResult can recognise its reply.
     */
    private static final int REQUEST_CODE = 666;

    public static InvoiceUnknownListFragment newInstance() {
        return new InvoiceUnknownListFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Transparent divider, so items are separated by spacing only.
        mListHelper.setLineDrawable(12, R.color.transparent);
    }

    @Override
    public void initView() {
        super.initView();
        // The container is resized to its content and pinned to the bottom. The refresh layout is
        // then anchored above it, so the list ends where the button begins. Both casts assume the
        // parent is a RelativeLayout and throw ClassCastException otherwise.
        baseRecyclerViewPullContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        baseRecyclerViewPullContent.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseRecyclerViewPullContent.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) baseRecyclerViewpullSmartRefreshLayout.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.ABOVE, R.id.baseRecyclerViewPull_content);
        mSingleBigButtonView = new SingleBigButtonView(getContext());
        mSingleBigButtonView.setViewBackgroundColor(R.color.transparent);
        // Initial label with a zero total. It stays disabled until changeButton reports that
        // something is selected.
        mSingleBigButtonView.setButtonText("开票总额0元");
        mSingleBigButtonView.setButtonClickable(false);
        mSingleBigButtonView.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                Intent intent = new Intent();
                // The amount and the order ids are both read from the adapter at click time, so
                // they match the label the user last saw.
                intent.putExtra("CONTENT", ((InvoiceUnknownAdapter) mListHelper.getRecyclerAdapter()).getTotalCheckedMoney());//开票金额
                intent.putExtra("orderNumber", ((InvoiceUnknownAdapter) mListHelper.getRecyclerAdapter()).getCheckedOrderIds());//选中的订单id

                // The page opens only when the fragment is hosted by InvoiceManagerMainFragment;
                // in any other parent the click does nothing.
                if (getParentFragment() instanceof InvoiceManagerMainFragment) {
                    ((InvoiceManagerMainFragment) getParentFragment()).startForResult(ApplyInvoiceEditFragment.newInstance(intent), REQUEST_CODE);
                }
            }
        });
        baseRecyclerViewPullContent.addView(mSingleBigButtonView);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter _adapter, View view, int position, InvoiceUnknownListBean _javaBean) {
        super.onItemChildClick(_adapter, view, position, _javaBean);
        // Both a tap on the row and a tap on a child view flip the same flag, so either one ticks
        // or unticks the order.
        if (_javaBean.isSelect()) {
            _javaBean.setSelect(false);
        } else {
            _javaBean.setSelect(true);
        }

        // The whole list is redrawn, not just this row, and then the label and enabled state are
        // recomputed from the new selection.
        _adapter.notifyDataSetChanged();
        changeButton();
    }


    @Override
    public void onItemClick(BaseQuickAdapter _adapter, View view, int position, InvoiceUnknownListBean _javaBean) {
        super.onItemClick(_adapter, view, position, _javaBean);

        if (_javaBean.isSelect()) {
            _javaBean.setSelect(false);
        } else {
            _javaBean.setSelect(true);
        }

        _adapter.notifyDataSetChanged();
        changeButton();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.base_smartrefresh_recycler;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return this.baseRecyclerViewPullRecycler;
    }

    @Override
    protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
        return new InvoiceUnknownAdapter((baseRecyclerViewPullRecycler));
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return this.baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        return "app/order/v3.7.0/listPageBillOrder";
    }

    /**
     * Adds no parameters of its own, which fits the single-page loading set in
     * getPageEnableLoadMore.
     */
    @Override
    protected void bindListRequestParams(Map params, int page) {

    }

    @Override
    protected List<InvoiceUnknownListBean> resolverListData(BaseJSONArray array) {
        return InvoiceUnknownListBean.fillList(array);
    }

    @Override
    protected void bindResponseData(BaseJSONObject json) {
        bindResponseDataBase("dataList", json);
    }

    @Override
    protected void bindList(BaseJSONArray array) {
        // Rebuilding the list changes the selection set, so the button is refreshed after every
        // load as well as after every tap.
        super.bindList(array);
        changeButton();
    }

    public void changeButton() {
        // The label is assembled from the adapter's total. If that total is 0, the label reads the
        // same as the initial text set in initView.
        mSingleBigButtonView.setButtonText("开票总额" + ((InvoiceUnknownAdapter) mListHelper.getRecyclerAdapter()).getTotalCheckedMoney() + "元");
        mSingleBigButtonView.setButtonClickable(((InvoiceUnknownAdapter) mListHelper.getRecyclerAdapter()).buttonClickable());
    }

    @Override
    protected boolean getPageEnableLoadMore() {
        // Load-more is off, so the whole list comes from one request and a refresh replaces it.
        return false;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //刷新列表
            onRefresh();
        }
    }
}
