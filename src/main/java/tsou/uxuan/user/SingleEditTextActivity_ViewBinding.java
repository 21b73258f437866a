/*
 * Connects the three views of SingleEditTextActivity to its fields. The constructor looks each one
 * up by id in the given root view, and unbind clears them again. One instance serves a single
 * bind/unbind cycle.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.view.SingleBigButtonView;

public class SingleEditTextActivity_ViewBinding<T extends SingleEditTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SingleEditTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type. The quoted field name is used in that error message.
    target.singleEdittextEdittext = Utils.findRequiredViewAsType(source, R.id.singleEdittext_edittext, "field 'singleEdittextEdittext'", EditText.class);
    target.singleEdittextTextCount = Utils.findRequiredViewAsType(source, R.id.singleEdittext_textCount, "field 'singleEdittextTextCount'", TextView.class);
    target.singleEtSingleBt = Utils.findRequiredViewAsType(source, R.id.singleEt_singleBt, "field 'singleEtSingleBt'", SingleBigButtonView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singleEdittextEdittext = null;
    target.singleEdittextTextCount = null;
    target.singleEtSingleBt = null;

    this.target = null;
  }
}
