/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by a status type given at
 * creation. The base list class runs the requests, and this class supplies the URL, the status
 * parameter, the JSON parsing and the adapter. Taps on items and on order buttons become
 * OrderOperationInfo requests for OrderOperationUtils. Its callback either drops the order from
 * the list in place or reloads the list. The adapter's timer is started and stopped as the page is
 * shown, hidden or paused. A logged-out user sees an empty list with refresh gestures turned off.
 */
package tsou.uxuan.user.fragment.order;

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
import tsou.uxuan.user.adapter.recycler.OrderManagerListAdapter;
import tsou.uxuan.user.bean.order.IOnOrderOperationCallback;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderManagerItemBean;
import tsou.uxuan.user.common.MessageCountOperationUtils;
import tsou.uxuan.user.common.OrderOperationInfo;
import tsou.uxuan.user.common.OrderOperationUtils;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;

public class OrderListFragment extends BaseSmartRefreshLayoutFragment<OrderManagerItemBean> implements IOnOrderOperationCallback {
  @BindView(R.id.baseRecyclerViewPull_recycler)
  RecyclerView baseRecyclerViewPullRecycler;
  @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
  SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
  private OrderOperationUtils mOrderOperationUtils;
  /**
   * Status filter read from the arguments; it is sent as searchStatus, given to the adapter, and
   * when it equals 20 it switches the callback to remove orders in place.
   */
  private int mType;

  @Override
  public void onStart() {
    super.onStart();
    //禁掉左滑手势
    setSwipeBackEnable(false);
  }

  /**
   * 可见时刷新
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Reloads on every show; through onRefresh this also refreshes the order message count.
    onRefresh();
  }

  /**
   * The type travels in the arguments under "type", so it is still there when the system recreates
   * the fragment.
   */
  public static OrderListFragment newInstance(int type) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView() {
    super.initView();
    // Requires creation through newInstance; without arguments getArguments() returns null and
    // this line throws.
    mType = getArguments().getInt("type");
    mOrderOperationUtils = new OrderOperationUtils(_mActivity, this);
    // A transparent divider of size 12 serves only as spacing between order cards.
    baseRecyclerViewPullRecycler.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(12, R.color.transparent));

  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    //刷新订单消息数量
    MessageCountOperationUtils.getOrderMessageCount();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayoutView() {
    return baseRecyclerViewpullSmartRefreshLayout;
  }


  @Override
  protected void bindListRequestParams(Map params, int pageSize) {
    //设置请求的type
    params.put("searchStatus", String.valueOf(mType));
  }

  @Override
  protected List<OrderManagerItemBean> resolverListData(BaseJSONArray jsonArray) {
    return OrderManagerItemBean.fillList(jsonArray);
  }

  @Override
  protected void bindResponseData(BaseJSONObject jsonObject) {
    // Order entries are read from the response's "dataList" key and then parsed by
    // resolverListData.
    bindResponseDataBase("dataList", jsonObject);
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return baseRecyclerViewPullRecycler;
  }

  @Override
  protected BaseRecyclerAdapter getRecyclerAdapter() {
    // Each new adapter gets the status type so it can lay out items for that list.
    return new OrderManagerListAdapter(baseRecyclerViewPullRecycler, mType);
  }

  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
    L.i("mType = " + mType + "setUserVisibleHint = " + visible + "------isVisible = " + isVisible());
    // Starts the adapter's timer when the page becomes visible and removes it when hidden; the
    // null checks cover calls made before the list helper or its adapter exists.
    if (visible) {
        if (mListHelper != null && mListHelper.getRecyclerAdapter() != null) {
          ((OrderManagerListAdapter) mListHelper.getRecyclerAdapter()).postTimer();
        }
    } else {
      if (mListHelper != null && mListHelper.getRecyclerAdapter() != null) {
        ((OrderManagerListAdapter) mListHelper.getRecyclerAdapter()).removeTimer();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing also removes the timer, so it does not keep running while the fragment is off
    // screen.
    if (mListHelper != null && mListHelper.getRecyclerAdapter() != null) {
      ((OrderManagerListAdapter) mListHelper.getRecyclerAdapter()).removeTimer();
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, OrderManagerItemBean itemData) {
    super.onItemChildClick(adapter, view, position, itemData);
    Object tag = view.getTag();
    // Only child views tagged with an OrderButtonTypeEnum are order buttons; instanceof is already
    // false for a null tag.
    if (tag != null && tag instanceof OrderButtonTypeEnum) {
      if (itemData != null) {
        // Any exception from building or sending the request is caught and dropped, leaving the
        // list unchanged.
        try {
          OrderOperationInfo info = new OrderOperationInfo((OrderButtonTypeEnum) tag, itemData.getOrderNumber(), "");
          mOrderOperationUtils.requestOrderOperation(info);
        } catch (Exception e) {

        }
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position, OrderManagerItemBean itemData) {
    super.onItemClick(adapter, view, position, itemData);
    try {
      // A tap anywhere on the item opens the order detail; a null item throws here and is caught
      // below.
      OrderOperationInfo info = new OrderOperationInfo(OrderButtonTypeEnum.TAG_GO_DETAIL, itemData.getOrderNumber(), "");
      mOrderOperationUtils.requestOrderOperation(info);
    } catch (Exception e) {

    }

  }


  /**
   * 订单操作回调
   */
  @Override
  public void onOrderOperationCallbakc(OrderOperationInfo info) {
    // In the type-20 list, cancelling, confirming consumption or confirming receipt removes that
    // order locally and updates the badge count without a reload; every other action or list type
    // reloads through autoRefresh.
    if (mType == 20 && info != null && (info.getEventType() == OrderButtonTypeEnum.TAG_CANCEL_ORDER ||
        info.getEventType() == OrderButtonTypeEnum.TAG_QUE_REN_XIAOFEI || info.getEventType() == OrderButtonTypeEnum.TAG_QUE_REN_SHOUHUO)) {
      //该类型列表中的订单操作后直接从列表中移除,并刷新消息红点
      MessageCountOperationUtils.getOrderMessageCount();
      removeCancelOrder(info.getOrderNumber());
    } else {
      autoRefresh();
    }
  }

  /**
   * Removes only the first item whose order number matches; if nothing matches or the list is
   * empty, nothing changes.
   */
  private void removeCancelOrder(String orderNumber) {
    if (getDataSource() != null && !getDataSource().isEmpty()) {
      for (OrderManagerItemBean bean : getDataSource()) {
        if (TextUtils.equals(bean.getOrderNumber(), orderNumber)) {
          removeDetail(bean);
          break;
        }
      }
    }
  }

  @Override
  protected void netWorkRequest() {
    // When logged out, no request is made: pull-to-refresh and load-more are turned off and the
    // list is cleared to its empty view.
    if (Utils.isLogin()) {
      super.netWorkRequest();
    } else {
      baseRecyclerViewpullSmartRefreshLayout.setEnableRefresh(false);
      baseRecyclerViewpullSmartRefreshLayout.setEnableLoadMore(false);
      mListHelper.clearAndbindEmpty();
    }
  }

  @Override
  public void onUserLogOut() {
    // Logging out reruns the login check, which clears the list.
    netWorkRequest();
  }

  @Override
  protected boolean getInitRequestNet() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.base_smartrefresh_recycler;
  }

  /**
   * 不处理左滑手势
   */
  @Override
  protected boolean isSwipeBackFragment() {
    return false;
  }

  @Override
  protected String getListRequestUrl() {
    return "app/order/v3.6.0/listPageUserOrder";
  }
}
