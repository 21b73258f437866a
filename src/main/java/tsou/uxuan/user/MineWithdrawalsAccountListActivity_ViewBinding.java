/*
 * Fills the recycler and refresh layout fields, which must exist, and attaches a debounced click
 * listener to layout_add_count only when that view is present, forwarding clicks to
 * onButterKnifeClick. unbind clears the fields and the listener and can run only once.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWithdrawalsAccountListActivity_ViewBinding<T extends MineWithdrawalsAccountListActivity> implements Unbinder {
  protected T target;

  private View layoutAddCountView;

  @UiThread
  public MineWithdrawalsAccountListActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
    // Plain findViewById instead of a required lookup, so a layout without this view still binds.
    view = source.findViewById(R.id.layout_add_count);
    if (view != null) {
      layoutAddCountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onButterKnifeClick(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;

    // layoutAddCountView is null when the view was absent; otherwise it is kept so its listener
    // can be removed here.
    if (layoutAddCountView != null) {
      layoutAddCountView.setOnClickListener(null);
      layoutAddCountView = null;
    }

    this.target = null;
  }
}
