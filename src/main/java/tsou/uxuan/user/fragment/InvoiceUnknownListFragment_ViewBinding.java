/*
 * Binds the unknown-invoice fragment's recycler view, refresh layout and footer container from its
 * layout, and nulls them on unbind. A missing id or a wrong view type throws during construction.
 * A second unbind throws IllegalStateException. The fields are assigned directly, so they must
 * stay at least package-visible.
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

public class InvoiceUnknownListFragment_ViewBinding<T extends InvoiceUnknownListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceUnknownListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
    // initView relies on this container already being bound when it adds the button.
    target.baseRecyclerViewPullContent = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_content, "field 'baseRecyclerViewPullContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first marks the binding as spent before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;
    target.baseRecyclerViewPullContent = null;
  }
}
