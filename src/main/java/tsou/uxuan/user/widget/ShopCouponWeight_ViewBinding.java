/*
 * ButterKnife binding that sets ShopCouponWeight's text view field from the view with id
 * shopCoupon_roundTv_content and clears it again on unbind.
 */
package tsou.uxuan.user.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class ShopCouponWeight_ViewBinding<T extends ShopCouponWeight> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCouponWeight_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RoundTextView, naming the field in the error.
    target.shopCouponRoundTvContent = Utils.findRequiredViewAsType(source, R.id.shopCoupon_roundTv_content, "field 'shopCouponRoundTvContent'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopCouponRoundTvContent = null;

    this.target = null;
  }
}
