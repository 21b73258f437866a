/*
 * Binds IntegrationRuleDialogFragement's rule list, header image and cancel button from the
 * inflated layout, and sends cancel clicks to onButterKnifeClick; unbind reverses the binding.
 * ButterKnife.bind in the dialog's onCreateView creates it, and onDestroyView releases it.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;

import tsou.uxuan.user.R;

public class IntegrationRuleDialogFragement_ViewBinding<T extends IntegrationRuleDialogFragement> implements Unbinder {
  protected T target;

  /**
   * The cancel button view, kept only so unbind can remove its click listener.
   */
  private View view2131362433;

  @UiThread
  public IntegrationRuleDialogFragement_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout, and
    // castView checks the view against the expected class.
    View view = Utils.findRequiredView(source, R.id.integrationRule_recyclerView, "field 'integrationRuleRecyclerView'");
    target.integrationRuleRecyclerView = Utils.castView(view, R.id.integrationRule_recyclerView, "field 'integrationRuleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.integrationRule_img_bg, "field 'integrationRuleImgBg'");
    target.integrationRuleImgBg = Utils.castView(view, R.id.integrationRule_img_bg, "field 'integrationRuleImgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.integrationRule_RvRl_cancel, "field 'integrationRuleRvRlCalcel' and method 'onButterKnifeClick'");
    target.integrationRuleRvRlCalcel = Utils.castView(view, R.id.integrationRule_RvRl_cancel, "field 'integrationRuleRvRlCalcel'", RoundRelativeLayout.class);
    view2131362433 = view;
    // The debouncing listener drops rapid repeat taps on cancel before they reach the dialog.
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

    target.integrationRuleRecyclerView = null;
    target.integrationRuleImgBg = null;
    target.integrationRuleRvRlCalcel = null;

    // Removing the listener drops the cancel view's reference back to this binding and the dialog.
    view2131362433.setOnClickListener(null);
    view2131362433 = null;

    this.target = null;
  }
}
