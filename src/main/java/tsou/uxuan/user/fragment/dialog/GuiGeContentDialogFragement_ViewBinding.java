/*
 * Binds GuiGeContentDialogFragement's image pager, page counter, option text and option row from
 * the inflated layout, and forwards clicks on the option row to onButterKnifeClick. unbind clears
 * all four fields and removes that listener. ButterKnife.bind in the dialog's onCreateView creates
 * this binding, and the dialog's onDestroyView calls unbind.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.zhongjiang.dyn.imageselector.view.ImageSelectorPreViewPager;

import tsou.uxuan.user.R;

public class GuiGeContentDialogFragement_ViewBinding<T extends GuiGeContentDialogFragement> implements Unbinder {
  protected T target;

  /**
   * The option row view, kept only so unbind can detach its click listener.
   */
  private View view2131362417;

  @UiThread
  public GuiGeContentDialogFragement_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout, and
    // castView checks the view against the expected class.
    View view = Utils.findRequiredView(source, R.id.guigeContent_viewPager, "field 'guigeContentViewPager'");
    target.guigeContentViewPager = Utils.castView(view, R.id.guigeContent_viewPager, "field 'guigeContentViewPager'", ImageSelectorPreViewPager.class);
    view = Utils.findRequiredView(source, R.id.guigeContent_roundTv_position, "field 'guigeContentRoundTvPosition'");
    target.guigeContentRoundTvPosition = Utils.castView(view, R.id.guigeContent_roundTv_position, "field 'guigeContentRoundTvPosition'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.flowGuige_textView, "field 'flowGuigeTextView'");
    target.flowGuigeTextView = Utils.castView(view, R.id.flowGuige_textView, "field 'flowGuigeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_ll_flowGuige, "field 'includeLlFlowGuige'");
    target.includeLlFlowGuige = Utils.castView(view, R.id.include_ll_flowGuige, "field 'includeLlFlowGuige'", LinearLayout.class);
    view2131362417 = view;
    // The debouncing listener drops rapid repeat taps on the option row before they reach the
    // dialog.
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
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guigeContentViewPager = null;
    target.guigeContentRoundTvPosition = null;
    target.flowGuigeTextView = null;
    target.includeLlFlowGuige = null;

    // Detaching the listener removes the row's reference back to this binding and its target.
    view2131362417.setOnClickListener(null);
    view2131362417 = null;

    this.target = null;
  }
}
