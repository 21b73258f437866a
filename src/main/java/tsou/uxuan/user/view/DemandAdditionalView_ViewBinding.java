package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

/**
 * Generated binding that fills the view fields of the target from the inflated layout.
 */
public class DemandAdditionalView_ViewBinding<T extends DemandAdditionalView> implements Unbinder {
  protected T target;

  @UiThread
  public DemandAdditionalView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so layout changes fail at
    // bind time.
    target.demandorderAdditionalEditViewRemark = Utils.findRequiredViewAsType(source, R.id.demandorder_additional_editView_remark, "field 'demandorderAdditionalEditViewRemark'", EditText.class);
    target.demandorderAdditionalRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.demandorder_additional_recyclerView_image, "field 'demandorderAdditionalRecyclerViewImage'", RecyclerView.class);
    target.demandorderAdditionalVoicePlayView = Utils.findRequiredViewAsType(source, R.id.demandorder_additional_voicePlayView, "field 'demandorderAdditionalVoicePlayView'", VoicePlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.demandorderAdditionalEditViewRemark = null;
    target.demandorderAdditionalRecyclerViewImage = null;
    target.demandorderAdditionalVoicePlayView = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
