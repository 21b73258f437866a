/*
 * Connects a PayFragmentDialog's layout to its fields with Butter Knife. The constructor resolves
 * ten views from the source view and stores each on the target. It also attaches debounced click
 * listeners to the submit text and the title-bar image, and both forward to onButterKnifeClick.
 * unbind reverses this by nulling the fields, detaching the two listeners and dropping the target,
 * so it works only once.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.SwitchButton;

public class PayFragmentDialog_ViewBinding<T extends PayFragmentDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the submit view's listener; view2131362408 plays the same role
   * for the title-bar image.
   */
  private View view2131362113;

  private View view2131362408;

  @UiThread
  public PayFragmentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the layout lacks the id or holds a view of a
    // different class, such as a plain view where SwitchButton or LineLayout is expected.
    target.dialogPayRecyclerViewPayWay = Utils.findRequiredViewAsType(source, R.id.dialogPay_recyclerView_payWay, "field 'dialogPayRecyclerViewPayWay'", RecyclerView.class);
    target.dialogPayTvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.dialogPay_tv_needPayMoney, "field 'dialogPayTvNeedPayMoney'", TextView.class);
    target.dialogPayLinelayoutConsumption = Utils.findRequiredViewAsType(source, R.id.dialogPay_linelayout_consumption, "field 'dialogPayLinelayoutConsumption'", LineLayout.class);
    target.dialogPayTvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.dialogPay_tv_balanceTitle, "field 'dialogPayTvBalanceTitle'", TextView.class);
    target.dialogPayTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.dialogPay_tv_balanceMoney, "field 'dialogPayTvBalanceMoney'", TextView.class);
    target.dialogPaySwitchButtonBalance = Utils.findRequiredViewAsType(source, R.id.dialogPay_switchButton_balance, "field 'dialogPaySwitchButtonBalance'", SwitchButton.class);
    // The two-step find then castView keeps the raw View, so a listener can be attached after the
    // typed field is set.
    view = Utils.findRequiredView(source, R.id.dialogPay_roundTv_submit, "field 'dialogPayRoundTvSubmit' and method 'onButterKnifeClick'");
    target.dialogPayRoundTvSubmit = Utils.castView(view, R.id.dialogPay_roundTv_submit, "field 'dialogPayRoundTvSubmit'", RoundTextView.class);
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    // Both clickable views share one handler, so onButterKnifeClick has to branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.includeMainTitle_Tv_leftFinish, "field 'includeMainTitleTvLiftFinish' and method 'onButterKnifeClick'");
    target.includeMainTitleTvLiftFinish = Utils.castView(view, R.id.includeMainTitle_Tv_leftFinish, "field 'includeMainTitleTvLiftFinish'", ImageView.class);
    view2131362408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    // These last two lookups get no listener, so they need no saved reference for unbind.
    target.dialogPayLineLayoutTotalMoney = Utils.findRequiredViewAsType(source, R.id.dialogPay_lineLayout_totalMoney, "field 'dialogPayLineLayoutTotalMoney'", LineLayout.class);
    target.dialogPayRlBalanceContent = Utils.findRequiredViewAsType(source, R.id.dialogPay_rl_balanceContent, "field 'dialogPayRlBalanceContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogPayRecyclerViewPayWay = null;
    target.dialogPayTvNeedPayMoney = null;
    target.dialogPayLinelayoutConsumption = null;
    target.dialogPayTvBalanceTitle = null;
    target.dialogPayTvBalanceMoney = null;
    target.dialogPaySwitchButtonBalance = null;
    target.dialogPayRoundTvSubmit = null;
    target.includeMainTitleTvLiftFinish = null;
    target.dialogPayLineLayoutTotalMoney = null;
    target.dialogPayRlBalanceContent = null;

    // Listeners are removed before the references are dropped, so the views keep no path back to
    // the dialog through the anonymous listeners, which capture target.
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131362408.setOnClickListener(null);
    view2131362408 = null;

    this.target = null;
  }
}
