/*
 * Shows the user's system messages as a pull-to-refresh list. It follows the order-notification
 * page closely. It uses the same recycler view, refresh layout, layout resource, message-centre
 * request path and messageList parsing. The differences are its title, its own adapter, and
 * message type 30 in the page parameters. The base class receives these through the overridden
 * getters and hooks.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.SystemMessageNotificationAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class SystemMessageNotificationFragment extends BaseSmartRefreshLayoutFragment<MessageCenterListBean> {


  public static SystemMessageNotificationFragment newInstance() {
    return new SystemMessageNotificationFragment();
  }


  @Override
  public void initView() {
    super.initView();
    fragmentMaintTvCenter.setText("系统消息通知");
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Gives the list a transparent divider set up with the value 12, matching the
    // order-notification page.
    mListHelper.setLineDrawable(12, R.color.transparent);
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return baseRecyclerViewPullRecycler;
  }

  @Override
  protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
    return new SystemMessageNotificationAdapter(baseRecyclerViewPullRecycler);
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
    // 30 为系统消息
    mPageParams.put("messagType", "30");
  }

  @Override
  protected List<MessageCenterListBean> resolverListData(BaseJSONArray messageList) {
    return MessageCenterListBean.fillList(messageList);
  }

  @Override
  protected void bindResponseData(BaseJSONObject jsonObject) {
    // Passes the response to the shared base handler under the messageList key, the array that
    // resolverListData turns into beans.
    super.bindResponseDataBase("messageList", jsonObject);
  }

  //处理返回键
  @Override
  public boolean onBackPressedSupport() {
    // Always consumes back, passing it on to the hosting activity when it is a SupportActivity.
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
}
