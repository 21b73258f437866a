/*
 * Links the submit button of EditOrderEvaluationActivity to its field and to onButterKnifeClick,
 * and undoes both on unbind.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class EditOrderEvaluationActivity_ViewBinding<T extends EditOrderEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View rvButtonView;

  @UiThread
  public EditOrderEvaluationActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.editCustomerEvaluation_Rv_button, "field 'editCustomerEvaluationRvButton' and method 'onButterKnifeClick'");
    target.editCustomerEvaluationRvButton = Utils.castView(view, R.id.editCustomerEvaluation_Rv_button, "field 'editCustomerEvaluationRvButton'", RoundTextView.class);
    rvButtonView = view;
    // Debounced, so taps in quick succession reach onButterKnifeClick only once.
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
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCustomerEvaluationRvButton = null;

    rvButtonView.setOnClickListener(null);
    rvButtonView = null;

    this.target = null;
  }
}
