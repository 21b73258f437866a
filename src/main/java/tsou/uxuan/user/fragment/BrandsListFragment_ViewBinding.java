/*
 * Attaches the smart refresh layout, recycler view and content frame of the brand list layout to
 * BrandsListFragment's fields, and clears them again in unbind. Each lookup throws if its id is
 * missing under source or the view has another type. unbind nulls the three fields and the target,
 * so a second call throws.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class BrandsListFragment_ViewBinding<T extends BrandsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrandsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
    target.baseRecyclerViewPullContent = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_content, "field 'baseRecyclerViewPullContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind left target null, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;
    target.baseRecyclerViewPullContent = null;

    this.target = null;
  }
}
