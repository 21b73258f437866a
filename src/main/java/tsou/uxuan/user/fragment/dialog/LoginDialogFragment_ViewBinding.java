/*
 * Connects LoginDialogFragment's annotated fields to views in the inflated layout and routes
 * clicks on five views to onButterKnifeClick; unbind undoes all of it. The constructor runs once
 * per bind and fills the target's fields, and it keeps each clickable view in its own field so
 * unbind can clear that view's listener. Four clickable views are also fields on the target, while
 * the agreement text is bound for its click only.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.sortlist.ClearEditText;

public class LoginDialogFragment_ViewBinding<T extends LoginDialogFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind, which marks the binding as cleared.
   */
  protected T target;

  private View view2131362686;

  private View view2131362690;

  private View view2131362691;

  private View view2131362687;

  private View view2131362692;

  @UiThread
  public LoginDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.loginDialog_img_back, "field 'loginDialogImgBack' and method 'onButterKnifeClick'");
    target.loginDialogImgBack = Utils.castView(view, R.id.loginDialog_img_back, "field 'loginDialogImgBack'", ImageView.class);
    view2131362686 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing the
    // view on to the single dispatch method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.loginDialogTvTitle = Utils.findRequiredViewAsType(source, R.id.loginDialog_tv_title, "field 'loginDialogTvTitle'", TextView.class);
    target.loginDialogEdPhone = Utils.findRequiredViewAsType(source, R.id.loginDialog_ed_phone, "field 'loginDialogEdPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.loginDialog_roundTv_getVerificationCode, "field 'loginDialogRoundTvGetVerificationCode' and method 'onButterKnifeClick'");
    target.loginDialogRoundTvGetVerificationCode = Utils.castView(view, R.id.loginDialog_roundTv_getVerificationCode, "field 'loginDialogRoundTvGetVerificationCode'", RoundTextView.class);
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.loginDialogEdVerificationCode = Utils.findRequiredViewAsType(source, R.id.loginDialog_ed_verificationCode, "field 'loginDialogEdVerificationCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.loginDialog_roundTv_submit, "field 'loginDialogRoundTvSubmit' and method 'onButterKnifeClick'");
    target.loginDialogRoundTvSubmit = Utils.castView(view, R.id.loginDialog_roundTv_submit, "field 'loginDialogRoundTvSubmit'", RoundTextView.class);
    view2131362691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginDialog_img_wxLogin, "field 'loginDialogImgWxLogin' and method 'onButterKnifeClick'");
    target.loginDialogImgWxLogin = Utils.castView(view, R.id.loginDialog_img_wxLogin, "field 'loginDialogImgWxLogin'", ImageView.class);
    view2131362687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.loginDialogLlWxLogin = Utils.findRequiredViewAsType(source, R.id.loginDialog_ll_wxLogin, "field 'loginDialogLlWxLogin'", LinearLayout.class);
    // The agreement text gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.loginDialog_tv_agreement, "method 'onButterKnifeClick'");
    view2131362692 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means code that runs after onDestroyView sees null views; the fragment's
    // null checks rely on this.
    target.loginDialogImgBack = null;
    target.loginDialogTvTitle = null;
    target.loginDialogEdPhone = null;
    target.loginDialogRoundTvGetVerificationCode = null;
    target.loginDialogEdVerificationCode = null;
    target.loginDialogRoundTvSubmit = null;
    target.loginDialogImgWxLogin = null;
    target.loginDialogLlWxLogin = null;

    // Removing each listener drops the views' references to the target fragment.
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
    view2131362691.setOnClickListener(null);
    view2131362691 = null;
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131362692.setOnClickListener(null);
    view2131362692 = null;

    this.target = null;
  }
}
