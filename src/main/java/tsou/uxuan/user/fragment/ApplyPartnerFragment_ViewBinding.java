/*
 * Fills the partner-application fragment's fields with views from its inflated layout and routes
 * clicks on the intended-city row to the fragment's onButterKnifeClick. unbind reverses both
 * steps: it nulls the fields, detaches the row's click listener and drops the target. It may be
 * called only once.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;

public class ApplyPartnerFragment_ViewBinding<T extends ApplyPartnerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this exact view after the target's
   * field has already been nulled.
   */
  private View intentionCityView;

  @UiThread
  public ApplyPartnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.applyPartnerEtName = Utils.findRequiredViewAsType(source, R.id.applyPartner_et_Name, "field 'applyPartnerEtName'", EditText.class);
    target.applyPartnerEtPhone = Utils.findRequiredViewAsType(source, R.id.applyPartner_et_Phone, "field 'applyPartnerEtPhone'", EditText.class);
    // Unlike the other views, this one is looked up untyped first, because the same instance also
    // receives the click listener. castView then checks that it is a LineLayout.
    view = Utils.findRequiredView(source, R.id.applyPartner_linelayout_intentionCity, "field 'applyPartnerLinelayoutIntentionCity'");
    target.applyPartnerLinelayoutIntentionCity = Utils.castView(view, R.id.applyPartner_linelayout_intentionCity, "field 'applyPartnerLinelayoutIntentionCity'", LineLayout.class);
    intentionCityView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a single rapid
    // double tap opens the city picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    target.applyPartnerEtExplain = Utils.findRequiredViewAsType(source, R.id.applyPartner_et_Explain, "field 'applyPartnerEtExplain'", EditText.class);
    target.applyPartnerRoundTvSubmit = Utils.findRequiredViewAsType(source, R.id.applyPartner_roundTv_submit, "field 'applyPartnerRoundTvSubmit'", SingleBigButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyPartnerEtName = null;
    target.applyPartnerEtPhone = null;
    target.applyPartnerLinelayoutIntentionCity = null;
    target.applyPartnerEtExplain = null;
    target.applyPartnerRoundTvSubmit = null;

    // Removing the listener also drops the listener's reference to the target captured by the
    // anonymous class.
    intentionCityView.setOnClickListener(null);
    intentionCityView = null;

    this.target = null;
  }
}
