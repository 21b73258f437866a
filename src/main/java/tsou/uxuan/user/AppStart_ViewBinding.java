/*
 * Binds AppStart's four annotated view fields. The constructor looks up each id in the root view
 * and casts it, with ButterKnife's helper failing if a view is missing or of another type. unbind
 * nulls the fields.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppStart_ViewBinding<T extends AppStart> implements Unbinder {
  protected T target;

  @UiThread
  public AppStart_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.llSplashAdShow = Utils.findRequiredViewAsType(source, R.id.ll_splash_ad_show, "field 'llSplashAdShow'", RelativeLayout.class);
    target.splashAdLogo = Utils.findRequiredViewAsType(source, R.id.splash_ad_logo, "field 'splashAdLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target last marks the binding as spent, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDownTime = null;
    target.tvSkip = null;
    target.llSplashAdShow = null;
    target.splashAdLogo = null;

    this.target = null;
  }
}
