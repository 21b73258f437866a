/*
 * ButterKnife binding that fills SelectShopCouponWeight's two annotated fields from the given view
 * tree, and nulls them and its own target on unbind.
 */
package tsou.uxuan.user.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class SelectShopCouponWeight_ViewBinding<T extends SelectShopCouponWeight> implements Unbinder {
  protected T target;

  @UiThread
  public SelectShopCouponWeight_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks the id or the view has a different type.
    target.selectShopCouponTvDes = Utils.findRequiredViewAsType(source, R.id.selectShopCoupon_tv_des, "field 'selectShopCouponTvDes'", TextView.class);
    target.selectShopCouponAutoFlowLayout = Utils.findRequiredViewAsType(source, R.id.selectShopCoupon_autoFlowLayout, "field 'selectShopCouponAutoFlowLayout'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled below, a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectShopCouponTvDes = null;
    target.selectShopCouponAutoFlowLayout = null;

    this.target = null;
  }
}
