/*
 * Shows the user's order notifications as a pull-to-refresh list. It opens the matching order when
 * a notification's action view is tapped. The getters and hooks give the base class the recycler
 * view, an adapter, the refresh layout, the message-centre request path and the page parameters
 * with message type 20. They also supply a parser that turns the response's messageList array into
 * beans. A tap reads the order number and order type from the message's extParams JSON and sends
 * the user to either the product-order or the demand-order page.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.OrderMessageNotificationAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;

public class OrderMessageNotificationFragment extends BaseSmartRefreshLayoutFragment<MessageCenterListBean> {


  public static OrderMessageNotificationFragment newInstance() {
    return new OrderMessageNotificationFragment();
  }


  @Override
  public void initView() {
    super.initView();
    fragmentMaintTvCenter.setText("订单通知");
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Sets up the list helper's item divider with the value 12 and a transparent colour.
    mListHelper.setLineDrawable(12, R.color.transparent);
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return baseRecyclerViewPullRecycler;
  }

  @Override
  protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
    return new OrderMessageNotificationAdapter(baseRecyclerViewPullRecycler);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayoutView() {
    return baseRecyclerViewpullSmartRefreshLayout;
  }


  @Override
  protected String getListRequestUrl() {
    return "app/msg/msgCenter/searchUserMessageList";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pulllist;
  }


  @Override
  protected void bindListRequestParams(Map mPageParams, int mPageNum) {
    // Message type 20 picks order notifications from the shared message-centre endpoint; mPageNum
    // is not used here.
    mPageParams.put("messagType", "20");

  }

  @Override
  protected List<MessageCenterListBean> resolverListData(BaseJSONArray messageList) {
    return MessageCenterListBean.fillList(messageList);
  }

  @Override
  protected void bindResponseData(BaseJSONObject jsonObject) {
    // Hands the response to the shared base handler under the key messageList, the same array that
    // resolverListData turns into beans.
    super.bindResponseDataBase("messageList", jsonObject);
  }

  //处理返回键
  @Override
  public boolean onBackPressedSupport() {
    // Back is always reported as handled. The press is passed to the hosting activity's own back
    // handling when that activity is a SupportActivity; otherwise nothing happens.
    if (_mActivity instanceof SupportActivity) {
      ((SupportActivity) _mActivity).onBackPressedSupport();
    }
    return true;
  }

  //=============binding===============
  @BindView(R.id.baseRecyclerViewPull_recycler)
  RecyclerView baseRecyclerViewPullRecycler;
  @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
  SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;


  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, MessageCenterListBean data) {
    super.onItemChildClick(adapter, view, position, data);
    // Only taps on the notification's click view are handled; taps on other child views stop after
    // the base handling.
    int id = view.getId();
    if (id == R.id.orderMessageNotification_tv_click) {
      try {
        String tempExtParms = data.getExtParams();
        BaseJSONObject jsonObject = new BaseJSONObject(tempExtParms);
        // Missing keys fall back to an empty order number and order type 10. For example, params
        // holding only orderType 20 open the demand detail with an empty order number.
        String orderNumber = "";
        if (jsonObject.has("orderNumber")) {
          orderNumber = jsonObject.optString("orderNumber");
        }
        int orderType = 10;
        if (jsonObject.has("orderType")){
          orderType = jsonObject.optInt("orderType");
        }
        // Only type 10 opens the product order detail; every other value, such as 20, opens the
        // demand detail.
        if (orderType == 10){
          //商品订单
          IntentUtils.gotoOrderDetail(_mActivity,orderNumber,false);
        }else {
          //需求订单
          IntentUtils.gotoDemandDetailAndCheckStatus(_mActivity,orderNumber);
        }
      } catch (Exception e) {
        // If extParams is not valid JSON, the parse throws. The error is only printed and no page
        // opens.
        e.printStackTrace();
      }
    }
  }
}
