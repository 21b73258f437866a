/*
 * Binds the fragment's RecyclerView field to the view with that id in the given root view, and
 * clears the field again on unbind.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

/**
 * Binds the list of SubHomeServerShopFragment; unbind may be called only once.
 */
public class SubHomeServerShopFragment_ViewBinding<T extends SubHomeServerShopFragment> implements Unbinder {
  /**
   * Bound fragment. It is set to null by unbind, which marks the binding as released.
   */
  protected T target;

  @UiThread
  public SubHomeServerShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // initView uses the list right away, so a layout without it fails here at bind time.
    target.subHomeFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.subHomeFragment_RecyclerView, "field 'subHomeFragmentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's reference to the list view so it does not point at a view from a
    // destroyed layout.
    target.subHomeFragmentRecyclerView = null;

    // Clearing target here is what makes any later unbind call throw.
    this.target = null;
  }
}
