/*
 * Fills the activity's RecyclerView and SmartRefreshLayout fields by view id when ButterKnife.bind
 * runs, and nulls them again on unbind.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MapSelectAddressActivity_ViewBinding<T extends MapSelectAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapSelectAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;

    this.target = null;
  }
}
