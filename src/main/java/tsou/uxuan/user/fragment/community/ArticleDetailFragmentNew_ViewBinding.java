/*
 * Looks up 21 views of the article detail layout, assigns them to fields of
 * ArticleDetailFragmentNew, and attaches click listeners to six of them. All six listeners call
 * the same target.onButterKnifeClick, so that method must tell the WeChat, QQ, WeChat Moments,
 * Sina, write-comment and like taps apart by view id. A reference to each clickable view is kept
 * so unbind can detach its listener after it has set all 21 target fields to null.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.widget.ArticleShopInfoLayout;
import tsou.uxuan.user.widget.LoadingSwitcherView;
import tsou.uxuan.user.widget.TagGroup;
import tsou.uxuan.user.widget.YxImageView;

public class ArticleDetailFragmentNew_ViewBinding<T extends ArticleDetailFragmentNew> implements Unbinder {
  protected T target;

  /**
   * One saved view per click listener; these six are the only views whose listeners unbind
   * removes.
   */
  private View wxShareClickView;
  private View qqShareClickView;
  private View wxCircleShareClickView;
  private View sinaShareClickView;
  private View editCommentClickView;
  private View likeCountClickView;

  @UiThread
  public ArticleDetailFragmentNew_ViewBinding(final T target, View source) {
    // Every view is required: ButterKnife's findRequired helpers throw as soon as an id is missing
    // from the layout or the view has the wrong class, so the layout must hold all 21 ids.
    this.target = target;

    View view;
    // Views with no listener are looked up and cast in a single step.
    target.articledetailImgHomeTop = Utils.findRequiredViewAsType(source, R.id.articledetail_img_home_top, "field 'articledetailImgHomeTop'", YxImageView.class);
    target.articledetailImgHomeTopBg = Utils.findRequiredViewAsType(source, R.id.articledetail_img_home_top_bg, "field 'articledetailImgHomeTopBg'", ImageView.class);
    target.articledetailTvContentTitle = Utils.findRequiredViewAsType(source, R.id.articledetail_tv_content_title, "field 'articledetailTvContentTitle'", TextView.class);
    target.articledetailTvContentSubtitle = Utils.findRequiredViewAsType(source, R.id.articledetail_tv_content_subtitle, "field 'articledetailTvContentSubtitle'", TextView.class);
    target.articledetailTaggroupKeyword = Utils.findRequiredViewAsType(source, R.id.articledetail_taggroup_keyword, "field 'articledetailTaggroupKeyword'", TagGroup.class);
    target.articledetailRicheditor = Utils.findRequiredViewAsType(source, R.id.articledetail_richeditor, "field 'articledetailRicheditor'", RichEditor.class);
    target.articledetailArticleshopinfolayout = Utils.findRequiredViewAsType(source, R.id.articledetail_articleshopinfolayout, "field 'articledetailArticleshopinfolayout'", ArticleShopInfoLayout.class);
    // Each clickable view is fetched as a plain View, cast into its typed field, saved in its
    // click-view field, then given a debouncing listener; all four steps are repeated for each of
    // the six.
    view = Utils.findRequiredView(source, R.id.articledetail_tv_wx_share, "field 'articledetailTvWxShare'");
    target.articledetailTvWxShare = Utils.castView(view, R.id.articledetail_tv_wx_share, "field 'articledetailTvWxShare'", TextView.class);
    wxShareClickView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a fast double
    // tap on a share button sends only one click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articledetail_tv_qq_share, "field 'articledetailTvQqShare'");
    target.articledetailTvQqShare = Utils.castView(view, R.id.articledetail_tv_qq_share, "field 'articledetailTvQqShare'", TextView.class);
    qqShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articledetail_tv_wx_circle_share, "field 'articledetailTvWxCircleShare'");
    target.articledetailTvWxCircleShare = Utils.castView(view, R.id.articledetail_tv_wx_circle_share, "field 'articledetailTvWxCircleShare'", TextView.class);
    wxCircleShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articledetail_tv_sina_share, "field 'articledetailTvSinaShare'");
    target.articledetailTvSinaShare = Utils.castView(view, R.id.articledetail_tv_sina_share, "field 'articledetailTvSinaShare'", TextView.class);
    sinaShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The ids and field names here spell the prefix as "articleedetail"; they must match the
    // layout and the fragment field exactly as written.
    view = Utils.findRequiredView(source, R.id.articleedetail_tv_edit_comment, "field 'articleedetailTvEditComment'");
    target.articleedetailTvEditComment = Utils.castView(view, R.id.articleedetail_tv_edit_comment, "field 'articleedetailTvEditComment'", TextView.class);
    editCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The read count is display-only and gets no listener, while the like count next to it is
    // clickable.
    target.articledetailTvReadCount = Utils.findRequiredViewAsType(source, R.id.articledetail_tv_read_count, "field 'articledetailTvReadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.articledetail_tv_like_count, "field 'articledetailTvLikeCount'");
    target.articledetailTvLikeCount = Utils.castView(view, R.id.articledetail_tv_like_count, "field 'articledetailTvLikeCount'", TextView.class);
    likeCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // This divider is kept as a plain View, so no type check or cast is made.
    target.articleedetailNoscrolllistviewTopLine = Utils.findRequiredView(source, R.id.articleedetail_noscrolllistview_top_line, "field 'articleedetailNoscrolllistviewTopLine'");
    target.articledetailBelowContent = Utils.findRequiredViewAsType(source, R.id.articledetail_below_content, "field 'articledetailBelowContent'", LinearLayout.class);
    target.articledetailXloadingContent = Utils.findRequiredViewAsType(source, R.id.articledetail_xloading_content, "field 'articledetailXloadingContent'", LoadingSwitcherView.class);
    target.articledetailItemContent = Utils.findRequiredViewAsType(source, R.id.articledetail_item_content, "field 'articledetailItemContent'", FrameLayout.class);
    // The recycler and refresh-layout ids come from a shared base naming scheme
    // ("baseRecyclerViewPull", "baseRecyclerViewpull") and must match the layout as spelled.
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
    target.articledetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.articledetail_nestedScrollView, "field 'articledetailNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a first call throws IllegalStateException, because target is null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 21 fields set in the constructor are set to null here, so the fragment drops its
    // references to the views.
    target.articledetailImgHomeTop = null;
    target.articledetailImgHomeTopBg = null;
    target.articledetailTvContentTitle = null;
    target.articledetailTvContentSubtitle = null;
    target.articledetailTaggroupKeyword = null;
    target.articledetailRicheditor = null;
    target.articledetailArticleshopinfolayout = null;
    target.articledetailTvWxShare = null;
    target.articledetailTvQqShare = null;
    target.articledetailTvWxCircleShare = null;
    target.articledetailTvSinaShare = null;
    target.articleedetailTvEditComment = null;
    target.articledetailTvReadCount = null;
    target.articledetailTvLikeCount = null;
    target.articleedetailNoscrolllistviewTopLine = null;
    target.articledetailBelowContent = null;
    target.articledetailXloadingContent = null;
    target.articledetailItemContent = null;
    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;
    target.articledetailNestedScrollView = null;

    // Listeners are removed through the saved click views, not through the target fields, which
    // are already null at this point.
    wxShareClickView.setOnClickListener(null);
    wxShareClickView = null;
    qqShareClickView.setOnClickListener(null);
    qqShareClickView = null;
    wxCircleShareClickView.setOnClickListener(null);
    wxCircleShareClickView = null;
    sinaShareClickView.setOnClickListener(null);
    sinaShareClickView = null;
    editCommentClickView.setOnClickListener(null);
    editCommentClickView = null;
    likeCountClickView.setOnClickListener(null);
    likeCountClickView = null;

    // Setting target to null last is what makes the check at the top of unbind fail on a repeat
    // call.
    this.target = null;
  }
}
