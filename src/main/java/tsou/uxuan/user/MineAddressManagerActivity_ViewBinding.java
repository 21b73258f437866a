/*
 * Binds the four view fields of MineAddressManagerActivity from the layout and clears them again
 * on unbind. The constructor looks each id up in source and casts it, failing if a view is missing
 * or of another type. unbind must run only once; after it the target reference is dropped.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.view.SingleBigButtonView;

public class MineAddressManagerActivity_ViewBinding<T extends MineAddressManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineAddressManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'addAddress'", LinearLayout.class);
    target.addressManagerSingleBt = Utils.findRequiredViewAsType(source, R.id.addressManager_singleBt, "field 'addressManagerSingleBt'", SingleBigButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;
    target.addAddress = null;
    target.addressManagerSingleBt = null;

    // Dropping the reference is what marks the binding as cleared.
    this.target = null;
  }
}
