/*
 * Binds GetShopCouponFragmentDialog's RecyclerView and submit button from the inflated layout and
 * forwards submit clicks to onButterKnifeClick; unbind undoes all of this. The constructor runs
 * from ButterKnife.bind in the dialog's onCreateView, and unbind runs from its onDestroyView.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class GetShopCouponFragmentDialog_ViewBinding<T extends GetShopCouponFragmentDialog> implements Unbinder {
  protected T target;

  /**
   * The submit button view, kept only so unbind can remove its click listener.
   */
  private View view2131362103;

  @UiThread
  public GetShopCouponFragmentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the id is missing from the layout;
    // castView then checks the view's class.
    View view = Utils.findRequiredView(source, R.id.dialogGetShopCoupon_recyclerView, "field 'dialogGetShopCouponRecyclerView'");
    target.dialogGetShopCouponRecyclerView = Utils.castView(view, R.id.dialogGetShopCoupon_recyclerView, "field 'dialogGetShopCouponRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialogGetShopCoupon_roundTv_submit, "field 'dialogGetShopCouponRoundTvSubmit' and method 'onButterKnifeClick'");
    target.dialogGetShopCouponRoundTvSubmit = Utils.castView(view, R.id.dialogGetShopCoupon_roundTv_submit, "field 'dialogGetShopCouponRoundTvSubmit'", RoundTextView.class);
    view2131362103 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogGetShopCouponRecyclerView = null;
    target.dialogGetShopCouponRoundTvSubmit = null;

    view2131362103.setOnClickListener(null);
    view2131362103 = null;

    this.target = null;
  }
}
