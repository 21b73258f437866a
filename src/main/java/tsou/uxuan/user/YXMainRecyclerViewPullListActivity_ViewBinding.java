/*
 * Looks up the recycler view and the refresh layout by id in the given root and assigns them to
 * the activity's fields. It throws if either view is missing or has the wrong type. unbind nulls
 * both fields and the target, so calling it a second time throws IllegalStateException. No click
 * listeners are bound here.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YXMainRecyclerViewPullListActivity_ViewBinding<T extends YXMainRecyclerViewPullListActivity> implements Unbinder {

  protected T target;


  @UiThread
  public YXMainRecyclerViewPullListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;

    this.target = null;
  }
}
