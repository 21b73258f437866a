/*
 * Connects the nine annotated view fields of GlobalSearchResultFragment to views under a given
 * root, and clears them again. The constructor looks up each id under source, and unbind sets
 * every one of those fields back to null. The fragment's reply callbacks check one of these fields
 * for null to tell whether its views are still bound.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MenuTabView;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.wrappingviewpager.WrappingViewPager;

public class GlobalSearchResultFragment_ViewBinding<T extends GlobalSearchResultFragment> implements Unbinder {
  /**
   * Holds the target until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread with the inflated root as source; each field is assigned before the
   * constructor returns.
   */
  @UiThread
  public GlobalSearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.globalSearchResultRecyclerViewTrade = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_recyclerView_trade, "field 'globalSearchResultRecyclerViewTrade'", RecyclerView.class);
    target.globalSearchResultAutoFlowLayoutServerProject = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_autoFlowLayout_serverProject, "field 'globalSearchResultAutoFlowLayoutServerProject'", AutoFlowLayout.class);
    target.globalSearchResultLlServerProject = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_ll_serverProject, "field 'globalSearchResultLlServerProject'", LinearLayout.class);
    target.globalSearchResultRecyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_recyclerView_brand, "field 'globalSearchResultRecyclerViewBrand'", RecyclerView.class);
    target.globalSearchResultMenuTabView = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_menuTabView, "field 'globalSearchResultMenuTabView'", MenuTabView.class);
    target.globalSearchResultViewPager = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_viewPager, "field 'globalSearchResultViewPager'", WrappingViewPager.class);
    target.globalSearchResultSmartRefreshLayoutContent = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_smartRefreshLayout_content, "field 'globalSearchResultSmartRefreshLayoutContent'", SmartRefreshLayout.class);
    target.globalSearchResultNestedScrollView = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_nestedScrollView, "field 'globalSearchResultNestedScrollView'", NestedScrollView.class);
    target.globalSearchResultViewLine = Utils.findRequiredViewAsType(source, R.id.globalSearchResult_view_line, "field 'globalSearchResultViewLine'", ImageView.class);
  }

  /**
   * Call exactly once: a second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to its views and makes
    // globalSearchResultRecyclerViewBrand null, which the reply callbacks test before touching
    // views.
    target.globalSearchResultRecyclerViewTrade = null;
    target.globalSearchResultAutoFlowLayoutServerProject = null;
    target.globalSearchResultLlServerProject = null;
    target.globalSearchResultRecyclerViewBrand = null;
    target.globalSearchResultMenuTabView = null;
    target.globalSearchResultViewPager = null;
    target.globalSearchResultSmartRefreshLayoutContent = null;
    target.globalSearchResultNestedScrollView = null;
    target.globalSearchResultViewLine = null;

    // Clearing the reference last is what makes a repeated unbind fail instead of silently running
    // twice.
    this.target = null;
  }
}
