/*
 * Pages through the comments of one article with a pull-to-refresh list and lets the user toggle
 * each comment's status. The article id comes from the arguments and is added to every list
 * request. The base class drives loading and asks this class for the URL, the request params, the
 * row parser and the response key that holds the list. Tapping a row's like button posts the
 * change and flips the local status at once, without waiting for the reply.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.CommunityCommentManagerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.community.CommunityCommentItemBean;
import tsou.uxuan.user.fragment.base.backfragmentbase.BasePullListBackFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DisplayUtil;

/**
 * 留言管理
 */

public class CommentManagerFragment extends BasePullListBackFragment<CommunityCommentItemBean> {
  @BindView(R.id.basefragment_pulltorefresh_top_content)
  FrameLayout basefragmentPulltorefreshTopContent;
  @BindView(R.id.baseRecyclerViewPull_recycler)
  RecyclerView baseRecyclerViewPullRecycler;
  @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
  SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

  private String mArticleId;

  /**
   * Stores articleId under "ExtraID", the key initView reads back.
   */
  public static CommentManagerFragment newInstance(String articleId) {
    final Bundle args = new Bundle();
    final CommentManagerFragment fragment = new CommentManagerFragment();
    args.putString("ExtraID", articleId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView() {
    // Set before super.initView, so the id is already in place during the base-class setup.
    mArticleId = getArguments().getString("ExtraID");
    super.initView();
    fragmentMaintTvCenter.setText("留言管理");
    // 分割线
    View view = new View(_mActivity);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        DisplayUtil.dip2px(_mActivity, 1.0F));

    basefragmentPulltorefreshTopContent.addView(view, layoutParams);
    basefragmentPulltorefreshTopContent.setVisibility(View.VISIBLE);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayoutView() {
    return baseRecyclerViewpullSmartRefreshLayout;
  }

  @Override
  protected String getListRequestUrl() {
    return "app/community/comment/selectCommentByPage";
  }

  @Override
  protected void bindListRequestParams(Map map, int page) {
    // Only the article id is added here; the page argument is not used in this method.
    map.put("articleId", mArticleId);
  }

  @Override
  protected List<CommunityCommentItemBean> resolverListData(BaseJSONArray jsonArray) {
    return CommunityCommentItemBean.fillList(jsonArray);
  }

  @Override
  protected void bindResponseData(BaseJSONObject jsonObject) {
    // The list rows sit under the "dataList" key of the response object.
    bindResponseDataBase("dataList", jsonObject);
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
  protected BaseRecyclerAdapter<CommunityCommentItemBean, YXBaseViewHolder> getRecyclerAdapter() {
    // Each call builds a new adapter bound to the recycler and using the comment-manager row
    // layout.
    return new CommunityCommentManagerAdapter(baseRecyclerViewPullRecycler,
        R.layout.item_community_commentmanager, true);
  }


  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, CommunityCommentItemBean itemBean) {
    super.onItemChildClick(adapter, view, position, itemBean);
    // The status is flipped locally right after the request is sent: 0 becomes 1, and any other
    // value, such as 1 or 5, becomes 0, after which only that row is refreshed.
    if (view.getId() == R.id.community_commentmanager_item_like_bt) {
      upDateCommentStatus(itemBean.getId());
      if (itemBean.getStatus() == 0) {
        itemBean.setStatus(1);
      } else {
        itemBean.setStatus(0);
      }
      ((CommunityCommentManagerAdapter) adapter).noTifyItem(position, itemBean);
    }
  }

  /**
   * 点赞
   */
  public void upDateCommentStatus(String commentId) {
    // Posts only the comment id; both callbacks are empty, so neither a failure nor the reply
    // changes the list.
    OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/comment/updateCommentStatus",
        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

          @Override
          public void onError(int code, Request request) {
          }

          @Override
          public void onResponse(BaseJSONObject response) {
          }
        }, new OkHttpClientManager.Param("commentId", commentId));

  }
}
