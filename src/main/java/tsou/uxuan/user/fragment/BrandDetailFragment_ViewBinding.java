/*
 * Attaches nine views of a brand detail layout to fields of a BrandDetailFragment and detaches
 * them again. The constructor finds each view by resource id under source and stores it in the
 * matching target field. unbind sets every one of those fields back to null and drops the target,
 * so each binding is made once, unbound once, on the UI thread.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.view.MainMenuTabLayout;
import tsou.uxuan.user.widget.LoadingSwitcherView;
import tsou.uxuan.user.widget.YxImageView;

public class BrandDetailFragment_ViewBinding<T extends BrandDetailFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that is what the already-cleared check below
   * tests.
   */
  protected T target;

  @UiThread
  public BrandDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.brandDetailMenuTabLayout = Utils.findRequiredViewAsType(source, R.id.brandDetail_menuTabLayout, "field 'brandDetailMenuTabLayout'", MainMenuTabLayout.class);
    target.brandDetailRichEditContent = Utils.findRequiredViewAsType(source, R.id.brandDetail_richEdit_content, "field 'brandDetailRichEditContent'", RichEditor.class);
    target.brandDetailRecyclerViewNearbyShop = Utils.findRequiredViewAsType(source, R.id.brandDetail_recyclerView_nearbyShop, "field 'brandDetailRecyclerViewNearbyShop'", RecyclerView.class);
    target.brandDetailRecyclerViewAllShop = Utils.findRequiredViewAsType(source, R.id.brandDetail_recyclerView_allShop, "field 'brandDetailRecyclerViewAllShop'", RecyclerView.class);
    target.brandDetailNestedScrollContent = Utils.findRequiredViewAsType(source, R.id.brandDetail_nestedScroll_content, "field 'brandDetailNestedScrollContent'", NestedScrollView.class);
    target.brandDetailLoadingContent = Utils.findRequiredViewAsType(source, R.id.brandDetail_loadingContent, "field 'brandDetailLoadingContent'", LoadingSwitcherView.class);
    target.brandDetailTvAllShopTitle = Utils.findRequiredViewAsType(source, R.id.brandDetail_tv_allShopTitle, "field 'brandDetailTvAllShopTitle'", TextView.class);
    target.brandDetailTvNearbyShopTitle = Utils.findRequiredViewAsType(source, R.id.brandDetail_tv_nearbyShopTitle, "field 'brandDetailTvNearbyShopTitle'", TextView.class);
    target.brandDetailYxImg = Utils.findRequiredViewAsType(source, R.id.brandDetail_yxImg, "field 'brandDetailYxImg'", YxImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding on to these views after unbinding.
    target.brandDetailMenuTabLayout = null;
    target.brandDetailRichEditContent = null;
    target.brandDetailRecyclerViewNearbyShop = null;
    target.brandDetailRecyclerViewAllShop = null;
    target.brandDetailNestedScrollContent = null;
    target.brandDetailLoadingContent = null;
    target.brandDetailTvAllShopTitle = null;
    target.brandDetailTvNearbyShopTitle = null;
    target.brandDetailYxImg = null;

    this.target = null;
  }
}
