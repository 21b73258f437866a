/*
 * Connects MainHomeProgramView's title and "more" TextView fields to views found by id under a
 * given root. The required lookups fail with the quoted field description if an id is missing or
 * is not a TextView. unbind clears both fields and the target, and a second call throws rather
 * than clearing twice.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class MainHomeProgramView_ViewBinding<T extends MainHomeProgramView> implements Unbinder {
  protected T target;

  @UiThread
  public MainHomeProgramView_ViewBinding(T target, View view) {
    this.target = target;

    target.homeMainProgramTvTitle = Utils.findRequiredViewAsType(view, R.id.homeMainProgram_tv_title, "field 'homeMainProgramTvTitle'", TextView.class);
    target.homeMainProgramTvRightMore = Utils.findRequiredViewAsType(view, R.id.homeMainProgram_tv_rightMore, "field 'homeMainProgramTvRightMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeMainProgramTvTitle = null;
    target.homeMainProgramTvRightMore = null;

    this.target = null;
  }
}
