/*
 * Finds the recycler view and the screening tab bar in the inflated layout by id and stores them
 * in the fragment's fields. unbind sets those fields and the target to null.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.ScreeningSearchTabLayout;

public class GlobalSearchServerFragment_ViewBinding<T extends GlobalSearchServerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GlobalSearchServerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.globalSearchServerRecyclerView = Utils.findRequiredViewAsType(source, R.id.globalSearchServer_recyclerView, "field 'globalSearchServerRecyclerView'", RecyclerView.class);
    target.globalSearchServerScreeningSearchTabLayout = Utils.findRequiredViewAsType(source, R.id.globalSearchServer_screeningSearchTabLayout, "field 'globalSearchServerScreeningSearchTabLayout'", ScreeningSearchTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.globalSearchServerRecyclerView = null;
    target.globalSearchServerScreeningSearchTabLayout = null;

    this.target = null;
  }
}
