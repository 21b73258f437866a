/*
 * Connects OrderDetailBottomButtonView to its inflated layout. It looks up the two buttons by id,
 * stores them in the view's fields, and sends clicks on either one to onButterKnifeClick. unbind
 * undoes all of this and may be called only once.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class OrderDetailBottomButtonView_ViewBinding<T extends OrderDetailBottomButtonView> implements Unbinder {
  protected T target;

  private View view2131362856;

  private View view2131362857;

  @UiThread
  public OrderDetailBottomButtonView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.orderdetail_bottom_roundTv_left, "field 'orderdetailBottomRoundTvLeft' and method 'onButterKnifeClick'");
    target.orderdetailBottomRoundTvLeft = Utils.castView(view, R.id.orderdetail_bottom_roundTv_left, "field 'orderdetailBottomRoundTvLeft'", RoundTextView.class);
    // The view is kept so unbind can remove its click listener later.
    view2131362856 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not trigger the
    // order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetail_bottom_roundTv_right, "field 'orderdetailBottomRoundTvRight' and method 'onButterKnifeClick'");
    target.orderdetailBottomRoundTvRight = Utils.castView(view, R.id.orderdetail_bottom_roundTv_right, "field 'orderdetailBottomRoundTvRight'", RoundTextView.class);
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderdetailBottomRoundTvLeft = null;
    target.orderdetailBottomRoundTvRight = null;

    view2131362856.setOnClickListener(null);
    view2131362856 = null;
    view2131362857.setOnClickListener(null);
    view2131362857 = null;

    this.target = null;
  }
}
