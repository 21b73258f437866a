/*
 * Wires MineWithdrawalsActivity to its layout. The constructor looks up each bound view under
 * source, casts it to the field's type and stores it on the target. It also attaches debouncing
 * click listeners to the account row and the OK button, and both forward to onButterKnifeClick.
 * unbind reverses all of this and may run only once.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.widget.YxImageView;

public class MineWithdrawalsActivity_ViewBinding<T extends MineWithdrawalsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the account row's listener; view2131363633 does the same for the OK
   * button.
   */
  private View view2131362631;

  private View view2131363633;

  @UiThread
  public MineWithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If a required view is missing from source, Utils.findRequiredViewAsType throws, naming the
    // field in its message.
    target.ivTixianBankicon = Utils.findRequiredViewAsType(source, R.id.iv_tixian_bankicon, "field 'ivTixianBankicon'", YxImageView.class);
    target.tvTixianBankname = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bankname, "field 'tvTixianBankname'", TextView.class);
    target.tvTixianBankid = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bankid, "field 'tvTixianBankid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tixian_count, "field 'layoutTixianCount'");
    target.layoutTixianCount = Utils.castView(view, R.id.layout_tixian_count, "field 'layoutTixianCount'", LinearLayout.class);
    view2131362631 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // fast double tap reaches onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.yxTixianEdit = Utils.findRequiredViewAsType(source, R.id.yx_tixian_edit, "field 'yxTixianEdit'", EditText.class);
    target.tvTixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_tixian_money, "field 'tvTixianMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yx_ok, "field 'yxOk'");
    target.yxOk = Utils.castView(view, R.id.yx_ok, "field 'yxOk'", TextView.class);
    view2131363633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.tvTixianTips = Utils.findRequiredViewAsType(source, R.id.tv_tixian_tips, "field 'tvTixianTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTixianBankicon = null;
    target.tvTixianBankname = null;
    target.tvTixianBankid = null;
    target.layoutTixianCount = null;
    target.yxTixianEdit = null;
    target.tvTixianMoney = null;
    target.yxOk = null;
    target.tvTixianTips = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131362631.setOnClickListener(null);
    view2131362631 = null;
    view2131363633.setOnClickListener(null);
    view2131363633 = null;

    this.target = null;
  }
}
