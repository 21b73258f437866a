/*
 * ButterKnife binding for MessageCountView: the constructor finds two required RoundTextViews
 * under source and assigns them to the target's fields. unbind nulls those fields and drops the
 * target.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class MessageCountView_ViewBinding<T extends MessageCountView> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCountView_ViewBinding(T target, View source) {
    this.target = target;

    target.messageCountTvCount = Utils.findRequiredViewAsType(source, R.id.messageCount_tv_count, "field 'messageCountTvCount'", RoundTextView.class);
    target.messageCountTvStatus = Utils.findRequiredViewAsType(source, R.id.messageCount_tv_status, "field 'messageCountTvStatus'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageCountTvCount = null;
    target.messageCountTvStatus = null;

    this.target = null;
  }
}
