/*
 * Binds the complaint button and the two freeze labels of MineAccountFreezeDetailActivity, and
 * sends debounced button clicks to the activity's onClick. unbind nulls all three fields and
 * detaches the listener, and it throws if called twice.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineAccountFreezeDetailActivity_ViewBinding<T extends MineAccountFreezeDetailActivity> implements Unbinder {
  protected T target;

  private View view2131362233;

  @UiThread
  public MineAccountFreezeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The complaint button is required, and its clicks go through a debouncing listener to the
    // activity's onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.freezedetail_bt_complaint, "field 'freezedetailBtComplaint'");
    target.freezedetailBtComplaint = Utils.castView(view, R.id.freezedetail_bt_complaint, "field 'freezedetailBtComplaint'", Button.class);
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freezedetailTvWhy = Utils.findRequiredViewAsType(source, R.id.freezedetail_tv_why, "field 'freezedetailTvWhy'", TextView.class);
    target.freezedetailTvTime = Utils.findRequiredViewAsType(source, R.id.freezedetail_tv_time, "field 'freezedetailTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the guard above.
    this.target = null;

    target.freezedetailBtComplaint = null;
    target.freezedetailTvWhy = null;
    target.freezedetailTvTime = null;

    view2131362233.setOnClickListener(null);
    view2131362233 = null;
  }
}
