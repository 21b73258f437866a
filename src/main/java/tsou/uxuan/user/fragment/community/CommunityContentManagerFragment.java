/*
 * Lists articles with pull-to-refresh and sends each row tap to a detail, comment-management or
 * edit screen, chosen by the article's audit status. The list reloads each time the fragment
 * becomes visible, when the publish or edit screen returns result -1 for request code 10, and when
 * a code-8 event carries one of three push codes while the fragment is visible. The right-hand
 * title action opens the publish screen. Pressing back sets result -1 for the caller.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.CommunityContentManagerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.PushMessageBaseBean;
import tsou.uxuan.user.bean.community.CommunityContentManagerBean;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.fragment.base.backfragmentbase.BasePullListBackFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 内容管理
 */
public class CommunityContentManagerFragment extends BasePullListBackFragment<CommunityContentManagerBean> {

  /**
   * No arguments are needed; the empty Bundle only gives getArguments a non-null value.
   */
  public static CommunityContentManagerFragment newInstance() {
    final Bundle args = new Bundle();
    final CommunityContentManagerFragment fragment = new CommunityContentManagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.baseRecyclerViewPull_recycler)
  RecyclerView baseRecyclerViewPullRecycler;
  @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
  SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

  @Override
  protected void initView() {
    super.initView();
    fragmentMaintTvCenter.setText("内容管理");
    fragmentMaintTvRight.setVisibility(View.VISIBLE);
    fragmentMaintTvRight.setText("发布");
  }

  /**
   * Because getInitRequestNet returns false, the list is loaded here, on every visible transition,
   * including a return from a started screen.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    onRefresh();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected boolean getInitRequestNet() {
    return false;
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayoutView() {
    return baseRecyclerViewpullSmartRefreshLayout;
  }

  @Override
  protected String getListRequestUrl() {
    return "app/community/article/selectArticleListByPage";
  }

  /**
   * Adds nothing, so this fragment puts no filter of its own into the list request.
   */
  @Override
  protected void bindListRequestParams(Map map, int page) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pulllist;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return baseRecyclerViewPullRecycler;
  }

  @Override
  protected BaseRecyclerAdapter<CommunityContentManagerBean, YXBaseViewHolder> getRecyclerAdapter() {
    return new CommunityContentManagerAdapter(baseRecyclerViewPullRecycler, R.layout.item_communitycontentmanager);
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void receiveEvent(Event event) {
    super.receiveEvent(event);
    // Only code 8 events are handled; a null payload is ignored, and a matching push code
    // refreshes only while visible, since onSupportVisible reloads on return anyway.
    if (event.getCode() == 8) {
      PushMessageBaseBean baseBean = (PushMessageBaseBean) event.getData();
      if (baseBean == null) {
        return;
      }
      if (YXStringUtils.isEqual(baseBean.getC(), "A020",
          "A021", "A022")) {
        if (isVisible())
          onRefresh();
      }
    }
  }

  @Override
  protected List<CommunityContentManagerBean> resolverListData(BaseJSONArray jsonArray) {
    return CommunityContentManagerBean.fillList(jsonArray);
  }


  @Override
  protected void bindResponseData(BaseJSONObject jsonObject) {
    bindResponseDataBase("dataList", jsonObject);
  }

  @Override
  protected void onFragmentMainTvRightClick() {
    super.onFragmentMainTvRightClick();
    // Passes an empty id, whereas editing passes the article's id; both use request code 10, so
    // one result handler covers both.
    startForResult(SendArticleFragment.newInstance(""), 10);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Reloads only for request 10 with result -1; any other result leaves the list as it is.
    if (requestCode == 10) {
      if (resultCode == -1) {
        onRefresh();
      }
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, CommunityContentManagerBean itemBean) {
    super.onItemChildClick(adapter, view, position, itemBean);

    int auditStatus = itemBean.getAuditStatus();
    contentSkip(view.getId(), auditStatus, itemBean);

  }

  /**
   * Routing by auditStatus: 0 and 3 open the detail with its second flag true, while 2 and any
   * other value open it with false; in each of these the comment row opens comment management.
   * Status 1 ignores which view was tapped and opens the edit screen for a result, so a tap
   * anywhere on such a row starts editing.
   */
  public void contentSkip(long viewId, int auditStatus, CommunityContentManagerBean itemBean) {
    switch (auditStatus) {
    case 0:
    case 3:
      if (viewId == R.id.contentmanager_item_ll_content) {
        start(ArticleDetailFragmentNew.newInstance(true, true, itemBean.getArticleId(), null));
      } else if (viewId == R.id.contentmanager_item_linelayout) {
        start(CommentManagerFragment.newInstance(itemBean.getArticleId()));
        // The comment count is zeroed locally and the whole list redrawn, so the row shows zero
        // without a server round trip.
        itemBean.setCommentNumber(0);
        mListHelper.getRecyclerAdapter().notifyDataSetChanged();
      }

      break;
    case 1:
      startForResult(SendArticleFragment.newInstance(itemBean.getArticleId()), 10);
      break;
    case 2:
      if (viewId == R.id.contentmanager_item_ll_content) {
        start(ArticleDetailFragmentNew.newInstance(true, false, itemBean.getArticleId(), null));
      } else if (viewId == R.id.contentmanager_item_linelayout) {
        start(CommentManagerFragment.newInstance(itemBean.getArticleId()));
        itemBean.setCommentNumber(0);
        mListHelper.getRecyclerAdapter().notifyDataSetChanged();
      }
      break;
    default:
      if (viewId == R.id.contentmanager_item_ll_content) {
        start(ArticleDetailFragmentNew.newInstance(true, false, itemBean.getArticleId(), null));
      } else if (viewId == R.id.contentmanager_item_linelayout) {
        start(CommentManagerFragment.newInstance(itemBean.getArticleId()));
        itemBean.setCommentNumber(0);
        mListHelper.getRecyclerAdapter().notifyDataSetChanged();
      }
      break;


    }
  }

  @Override
  public boolean onBackPressedSupport() {
    // Sets result -1 with no data before the normal back handling, so the caller sees -1 whether
    // or not anything changed.
    setFragmentResult(-1, null);
    return super.onBackPressedSupport();
  }
}
