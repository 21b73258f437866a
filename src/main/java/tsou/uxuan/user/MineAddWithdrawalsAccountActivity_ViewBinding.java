/*
 * Binds the tab layout and view pager of MineAddWithdrawalsAccountActivity, and sends debounced
 * clicks on yx_ok to onButterKnifeClick when that view exists. unbind nulls both fields, detaches
 * the listener if one was set, and throws on a second call.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.view.MainMenuTabLayout;
import tsou.uxuan.user.widget.YXWrapContentHeightViewPager;

public class MineAddWithdrawalsAccountActivity_ViewBinding<T extends MineAddWithdrawalsAccountActivity> implements Unbinder {
  protected T target;

  private View view2131363633;

  @UiThread
  public MineAddWithdrawalsAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addwithdraswalMenuTabLayout = Utils.findRequiredViewAsType(source, R.id.addwithdraswal_menuTabLayout, "field 'addwithdraswalMenuTabLayout'", MainMenuTabLayout.class);
    target.yxAddViewpaer = Utils.findRequiredViewAsType(source, R.id.yx_add_viewpaer, "field 'yxAddViewpaer'", YXWrapContentHeightViewPager.class);
    // yx_ok is optional: plain findViewById may return null, and then no listener is set and the
    // field stays null.
    view = source.findViewById(R.id.yx_ok);
    if (view != null) {
      view2131363633 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButterKnifeClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addwithdraswalMenuTabLayout = null;
    target.yxAddViewpaer = null;

    // The null check matches the constructor, so unbind also works for layouts without yx_ok.
    if (view2131363633 != null) {
      view2131363633.setOnClickListener(null);
      view2131363633 = null;
    }
  }
}
