/*
 * Binds DemandOrderMainFragment's tab layout and ViewPager to the views with the matching ids
 * inside source, and unbind sets both fields back to null. The binding holds its target until
 * unbind, and a second unbind throws.
 */
package tsou.uxuan.user.fragment.order.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MainMenuTabLayout;

public class DemandOrderMainFragment_ViewBinding<T extends DemandOrderMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DemandOrderMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from source or points to a view of another type.
    target.demandOrderMainMenuTabLayout = Utils.findRequiredViewAsType(source, R.id.demandOrderMain_menuTabLayout, "field 'demandOrderMainMenuTabLayout'", MainMenuTabLayout.class);
    target.demandOrderMainViewPager = Utils.findRequiredViewAsType(source, R.id.demandOrderMain_viewPager, "field 'demandOrderMainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails when unbind has already run, since target was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demandOrderMainMenuTabLayout = null;
    target.demandOrderMainViewPager = null;
  }
}
