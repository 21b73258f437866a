/*
 * Connects HomeSignSuccessFragment to its layout. The constructor finds nine views in the source
 * view, each required and checked against its field type, and writes them into the fragment's
 * fields. It also sends clicks on the apply-partner button to onButterKnifeClick. unbind, meant to
 * run once, clears those nine fields, removes the click listener and drops the fragment reference.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.LoadingSwitcherView;
import tsou.uxuan.user.widget.TagGroup;

public class HomeSignSuccessFragment_ViewBinding<T extends HomeSignSuccessFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the apply-partner button itself so unbind can still clear its listener after the
   * fragment's field is nulled.
   */
  private View view2131362358;

  @UiThread
  public HomeSignSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.homesignsuccessTvCity = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_tv_city, "field 'homesignsuccessTvCity'", TextView.class);
    target.homesignsuccessProgressbar = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_progressbar, "field 'homesignsuccessProgressbar'", ProgressBar.class);
    target.homesignsuccessTvLackNumber = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_tv_lackNumber, "field 'homesignsuccessTvLackNumber'", TextView.class);
    target.homesignsuccessLlLack = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_ll_lack, "field 'homesignsuccessLlLack'", LinearLayout.class);
    target.homesignsuccessTvSignNumber = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_tv_signNumber, "field 'homesignsuccessTvSignNumber'", TextView.class);
    target.homesignsuccessTaggroup = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_taggroup, "field 'homesignsuccessTaggroup'", TagGroup.class);
    target.homesignsuccessLlContent = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_loadingSwitch_content, "field 'homesignsuccessLlContent'", LoadingSwitcherView.class);
    target.homesignsuccessTagGroupContent = Utils.findRequiredViewAsType(source, R.id.homesignsuccess_taggroup_content, "field 'homesignsuccessTagGroupContent'", LoadingSwitcherView.class);
    // The button is found as a plain View first because the listener is attached to that view; it
    // is cast only for the field.
    view = Utils.findRequiredView(source, R.id.homesignsuccess_roundTv_applyPartner, "field 'homesignsuccessRoundTvApplyPartner'");
    target.homesignsuccessRoundTvApplyPartner = Utils.castView(view, R.id.homesignsuccess_roundTv_applyPartner, "field 'homesignsuccessRoundTvApplyPartner'", RoundTextView.class);
    view2131362358 = view;
    // Debouncing drops a tap that follows too closely on another, so one press starts
    // ApplyPartnerFragment once.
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
    final T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.homesignsuccessTvCity = null;
    target.homesignsuccessProgressbar = null;
    target.homesignsuccessTvLackNumber = null;
    target.homesignsuccessLlLack = null;
    target.homesignsuccessTvSignNumber = null;
    target.homesignsuccessTaggroup = null;
    target.homesignsuccessLlContent = null;
    target.homesignsuccessTagGroupContent = null;
    target.homesignsuccessRoundTvApplyPartner = null;

    // Removing the listener stops the anonymous listener, which captured the fragment, from
    // keeping it reachable through the button.
    view2131362358.setOnClickListener(null);
    view2131362358 = null;

    this.target = null;
  }
}
