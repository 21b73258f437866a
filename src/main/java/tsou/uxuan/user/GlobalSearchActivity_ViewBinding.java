/*
 * Fills GlobalSearchActivity's five view fields from a source view, throwing if any is missing or
 * of the wrong type, and sends cancel clicks to onButterKnifeClick. The activity keeps the
 * returned Unbinder and calls unbind in onDestroy, which nulls the fields, removes the listener
 * and clears target, so a second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GlobalSearchActivity_ViewBinding<T extends GlobalSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view2131362273;

  @UiThread
  public GlobalSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.globalSearch_tv_cancel, "field 'globalSearchTvCancel' and method 'onButterKnifeClick'");
    target.globalSearchTvCancel = Utils.castView(view, R.id.globalSearch_tv_cancel, "field 'globalSearchTvCancel'", TextView.class);
    view2131362273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.globalSearchRlHeader = Utils.findRequiredViewAsType(source, R.id.globalSearch_rl_header, "field 'globalSearchRlHeader'", RelativeLayout.class);
    target.globalSearchLlContent = Utils.findRequiredViewAsType(source, R.id.globalSearch_ll_content, "field 'globalSearchLlContent'", LinearLayout.class);
    target.globalSearchLlSpeech = Utils.findRequiredViewAsType(source, R.id.globalSearch_ll_speech, "field 'globalSearchLlSpeech'", LinearLayout.class);
    target.globalSearchClearEtContent = Utils.findRequiredViewAsType(source, R.id.globalSearch_clearEt_content, "field 'globalSearchClearEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.globalSearchTvCancel = null;
    target.globalSearchRlHeader = null;
    target.globalSearchLlContent = null;
    target.globalSearchLlSpeech = null;
    target.globalSearchClearEtContent = null;

    // Removing the listener leaves the view with no reference back to target.
    view2131362273.setOnClickListener(null);
    view2131362273 = null;

    this.target = null;
  }
}
