/*
 * Shows one page of demand orders, fetched from the server and filtered by a status code passed to
 * newInstance. The base list fragment drives loading and paging through the hooks overridden here:
 * the request URL, the searchStatus parameter, parsing of the "dataList" array and the adapter.
 * The status is read into mType in initData and used both as the request parameter and by the
 * adapter. Row and button clicks become OrderOperationInfo requests on OrderOperationUtils, which
 * reports back through onOrderOperationCallbakc. A cancelled order is then dropped locally; any
 * other result reloads the list.
 */
package tsou.uxuan.user.fragment.order.demand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.DemandOrderManagerListAdapter;
import tsou.uxuan.user.bean.order.DemandOrderManagerItemBean;
import tsou.uxuan.user.bean.order.IOnOrderOperationCallback;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.common.MessageCountOperationUtils;
import tsou.uxuan.user.common.OrderOperationInfo;
import tsou.uxuan.user.common.OrderOperationUtils;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YxDrawableUtils;

public class DemandOrderListFragment extends BaseSmartRefreshLayoutFragment<DemandOrderManagerItemBean> implements IOnOrderOperationCallback {
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;


    //列表状态,作为 searchStatus 请求参数
    private int mType;

    /**
     * Created in onActivityCreated, so clicks that arrive before then are ignored by the null
     * checks below.
     */
    private OrderOperationUtils mOrderOperationUtils;

    @Override
    public void onSupportVisible() {
        // Each time the page becomes visible it reloads its list and the order message count, so
        // data changed elsewhere shows up when the user returns.
        super.onSupportVisible();
        //更新列表数据
        onRefresh();
    }

    /**
     * @param type 列表状态
     * @return
     */
    public static DemandOrderListFragment newInstance(int type) {
        // The status travels in the arguments Bundle under "type", so it is kept when the fragment
        // is recreated.
        DemandOrderListFragment demandOrderListFragment = new DemandOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        demandOrderListFragment.setArguments(args);
        return demandOrderListFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds a transparent divider of 12, which leaves a gap between rows rather than a visible
        // line.
        baseRecyclerViewPullRecycler.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(12, R.color.transparent));
    }

    @Override
    protected void initData() {
        // Expects the fragment to come from newInstance; without arguments getArguments() returns
        // null and this line throws.
        mType = getArguments().getInt("type");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mOrderOperationUtils = new OrderOperationUtils(_mActivity, this);

    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    protected boolean getInitRequestNet() {
        // Returns false; the load this fragment starts itself is the onRefresh call in
        // onSupportVisible.
        return false;
    }

    @Override
    protected void bindListRequestParams(Map params, int pageIndex) {
        // Only the status is added here; pageIndex is not put into params by this method.
        params.put("searchStatus", String.valueOf(mType));
    }

    @Override
    protected String getListRequestUrl() {
        return "app/order/v3.6.0/listPageUserBespeakOrder";
    }

    @Override
    protected List<DemandOrderManagerItemBean> resolverListData(BaseJSONArray dataArray) {
        return DemandOrderManagerItemBean.fillList(dataArray);
    }


    @Override
    protected void bindResponseData(BaseJSONObject jsonObject) {
        // Rows are taken from the "dataList" key of the response object.
        bindResponseDataBase("dataList", jsonObject);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return new DemandOrderManagerListAdapter(baseRecyclerViewPullRecycler,mType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_smartrefresh_recycler;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position, DemandOrderManagerItemBean demandOrderManagerItemBean) {
        super.onItemChildClick(baseQuickAdapter, view, position, demandOrderManagerItemBean);
        Object tag = view.getTag();
        // Only child views tagged with an OrderButtonTypeEnum start an operation; the enum picks
        // the action and the row's order number picks the target.
        if (tag != null && tag instanceof OrderButtonTypeEnum) {
            if (demandOrderManagerItemBean != null && mOrderOperationUtils != null) {
                mOrderOperationUtils.requestOrderOperation(new OrderOperationInfo((OrderButtonTypeEnum) tag, demandOrderManagerItemBean.getOrderNumber(), ""));
            }
        }
    }

    /**
     * A tap on the row body always requests the demand-detail operation for that order number.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, DemandOrderManagerItemBean itemBean) {
        super.onItemClick(adapter, view, position, itemBean);
        //进入详情

        if (mOrderOperationUtils != null)
            mOrderOperationUtils.requestOrderOperation(new OrderOperationInfo(OrderButtonTypeEnum.TAG_GO_DEMAND_DETAIL, itemBean.getOrderNumber(), ""));

    }

    @Override
    public void onRefresh() {
        // Besides reloading the list, every refresh also asks for the order message count again.
        super.onRefresh();
        //刷新通知
        MessageCountOperationUtils.getOrderMessageCount();
    }




    /**
     * A cancel event refreshes the counts and removes the row at once; any other event, and also a
     * null info, falls to autoRefresh, which reloads the whole list.
     */
    @Override
    public void onOrderOperationCallbakc(OrderOperationInfo orderOperationInfo) {
        //订单操作回调--刷新此列表
        if (orderOperationInfo != null && orderOperationInfo.getEventType() == OrderButtonTypeEnum.TAG_CANCEL_DEMAND_ORDER) {
            //对消息列表进行数量处理
            MessageCountOperationUtils.getOrderMessageCount();
            //删除此条订单--无需等待数据重新加载
            removeCancelOrder(orderOperationInfo.getOrderNumber());

        } else {
            autoRefresh();
        }
    }

    /**
     * 删除取消订单
     */

    private void removeCancelOrder(String orderNumber) {
        //对当前数据源进行删除,减少服务器数据重新加载取消抖动
        if (getDataSource() != null && !getDataSource().isEmpty()) {
            //删除对应表项
            for (DemandOrderManagerItemBean demandOrderManagerItemBean : getDataSource()) {
                // TextUtils.equals also accepts null order numbers; the loop stops at the first
                // match, so a later row with the same number stays, and if nothing matches the
                // list is left unchanged.
                if (TextUtils.equals(demandOrderManagerItemBean.getOrderNumber(), orderNumber)) {
                    removeDetail(demandOrderManagerItemBean);
                    break;
                }
            }
        }
    }



}
