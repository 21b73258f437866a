/*
 * Connects EditAddressActivity's annotated fields to views in its layout and routes clicks on
 * rl_address and rl_delete to the activity's onButterKnifeClick. The constructor looks up each
 * view by id, and ButterKnife's helpers throw, naming the quoted field, when a required view is
 * missing or has the wrong type. unbind may run only once: it clears the fields, detaches both
 * click listeners and drops the target.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.view.SingleBigButtonView;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the rl_address view so unbind can remove its click listener.
   */
  private View view2131363187;

  /**
   * Keeps the rl_delete view for the same reason.
   */
  private View view2131363190;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtRealname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mEtRealname'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mEtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    view2131363187 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another, so
    // a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'mEtDetailAddress'", EditText.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.rl_label = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rl_label'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete'");
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    view2131363190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.editAddressSingleBt = Utils.findRequiredViewAsType(source, R.id.editAddress_singleBt, "field 'editAddressSingleBt'", SingleBigButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtRealname = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.rl_address = null;
    target.mEtDetailAddress = null;
    target.label = null;
    target.rl_label = null;
    target.rl_delete = null;
    target.editAddressSingleBt = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131363187.setOnClickListener(null);
    view2131363187 = null;
    view2131363190.setOnClickListener(null);
    view2131363190 = null;
    this.target = null;
  }
}
