/*
 * Binds the message center's top banner container, recycler view and refresh layout from its
 * layout, and nulls them on unbind. Each lookup throws if the id is absent or the view has another
 * type. The banner container must be bound before initView adds the notification prompt to it. A
 * second unbind throws IllegalStateException because target is already null.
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

public class MessageCenterFragment_ViewBinding<T extends MessageCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.basefragmentPulltorefreshTopContent = Utils.findRequiredViewAsType(source, R.id.basefragment_pulltorefresh_top_content, "field 'basefragmentPulltorefreshTopContent'", FrameLayout.class);
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basefragmentPulltorefreshTopContent = null;
    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;
  }
}
