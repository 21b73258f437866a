/*
 * Lists invoice records using the shared smart-refresh list base. This class supplies the layout,
 * views, adapter, request URL and JSON parsing, and turns off load-more so only the first page is
 * requested. The list reloads whenever the fragment becomes visible again, and when the parent
 * forwards request code 666 with RESULT_OK.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.InvoicedRecordAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.InvoiceRecordListBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 类描述：开票记录列表
 */
public class InvoiceRecordListFragment extends BaseSmartRefreshLayoutFragment<InvoiceRecordListBean> {


    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.base_smartrefresh_recycler;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again after being hidden, it reloads from the server.
        if (!hidden) {
            onRefresh();
        }
    }


    public static InvoiceRecordListFragment newInstance() {

        InvoiceRecordListFragment baseSmartRefreshLayoutFragment = new InvoiceRecordListFragment();

        return baseSmartRefreshLayoutFragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives the base list helper a spacing of 12 with a transparent color between rows.
        mListHelper.setLineDrawable(12, R.color.transparent);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
        // Returns a new adapter bound to this recycler each time it is called.
        return new InvoicedRecordAdapter(baseRecyclerViewPullRecycler);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        return "app/order/v3.7.0/listPageBillRecord";
    }

    /**
     * 不支持加载更多
     */
    @Override
    protected boolean getPageEnableLoadMore() {
        // With load-more off, only the first page is ever requested.
        return false;
    }

    @Override
    protected List<InvoiceRecordListBean> resolverListData(BaseJSONArray response) {
        return InvoiceRecordListBean.fillList(response);
    }

    @Override
    protected void bindResponseData(BaseJSONObject response) {
        // Rows are read from the response's "dataList" array and parsed by resolverListData.
        bindResponseDataBase("dataList", response);
    }

    @Override
    protected void bindListRequestParams(Map map, int pager) {

    }


    /**
     * 请求码666且结果成功时刷新列表
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Bundle数据
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The parent forwards every result here, but only request code 666 with RESULT_OK reloads;
        // any other pair is ignored.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
