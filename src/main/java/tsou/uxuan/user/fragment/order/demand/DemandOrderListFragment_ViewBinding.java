/*
 * Binds DemandOrderListFragment's recycler view and refresh layout to the views with the matching
 * ids inside source, and unbind sets both fields back to null. The binding holds its target until
 * unbind and can be unbound only once.
 */
package tsou.uxuan.user.fragment.order.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class DemandOrderListFragment_ViewBinding<T extends DemandOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DemandOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is of another type, so the layout must
    // contain both ids.
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;
  }
}
