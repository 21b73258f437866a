/*
 * Connects the preview fragment's annotated fields to views in its inflated layout and sends
 * clicks on the cover image to onButterKnifeClick. The constructor looks up every view by id, and
 * ButterKnife's lookup helpers throw if a view is missing or has the wrong type. unbind reverses
 * this: it clears the fields, detaches the listener and can run only once.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.TagGroup;
import tsou.uxuan.user.widget.YxImageView;

public class ArticleContentPreViewFragment_ViewBinding<T extends ArticleContentPreViewFragment> implements Unbinder {
  protected T target;

  /**
   * Separate reference to the clicked view, so unbind can remove its listener after the target's
   * fields have been set to null.
   */
  private View tabCommunityItemImageClickView;

  @UiThread
  public ArticleContentPreViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the listener can be attached to it, then cast for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.tab_community_item_image, "field 'tabCommunityItemImage'");
    target.tabCommunityItemImage = Utils.castView(view, R.id.tab_community_item_image, "field 'tabCommunityItemImage'", YxImageView.class);
    tabCommunityItemImageClickView = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap does not start two
    // detail pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.tabCommunityItemImagebg = Utils.findRequiredViewAsType(source, R.id.tab_community_item_image_bg, "field 'tabCommunityItemImagebg'", ImageView.class);
    target.tabCommunityItemTvTitle = Utils.findRequiredViewAsType(source, R.id.tab_community_item_tv_title, "field 'tabCommunityItemTvTitle'", TextView.class);
    target.tabCommunityItemTvDes = Utils.findRequiredViewAsType(source, R.id.tab_community_item_tv_des, "field 'tabCommunityItemTvDes'", TextView.class);
    target.tabCommunityItemTaggroup = Utils.findRequiredViewAsType(source, R.id.tab_community_item_taggroup, "field 'tabCommunityItemTaggroup'", TagGroup.class);
    target.articlecontentpreviewItemContent = Utils.findRequiredViewAsType(source, R.id.articlecontentpreview_item_content, "field 'articlecontentpreviewItemContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently, because target is set to null at
    // the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabCommunityItemImage = null;
    target.tabCommunityItemImagebg = null;
    target.tabCommunityItemTvTitle = null;
    target.tabCommunityItemTvDes = null;
    target.tabCommunityItemTaggroup = null;
    target.articlecontentpreviewItemContent = null;

    // The listener is removed through the held reference, because target.tabCommunityItemImage has
    // already been set to null above.
    tabCommunityItemImageClickView.setOnClickListener(null);
    tabCommunityItemImageClickView = null;

    this.target = null;
  }
}
