/*
 * Connects a WxMiniProgramShareDialogFragment to its inflated layout. The constructor looks up the
 * cancel, friend-share and circle-share views, stores them on the target, and routes each one's
 * clicks to target.onButterKnifeClick. The three View fields keep those same views so unbind can
 * detach the listeners, and unbind may follow construction only once.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class WxMiniProgramShareDialogFragment_ViewBinding<T extends WxMiniProgramShareDialogFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  private View view2131363326;

  private View view2131363328;

  private View view2131363327;

  @UiThread
  public WxMiniProgramShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so renaming
    // a layout id needs the matching change here.
    view = Utils.findRequiredView(source, R.id.shareDialog_img_cancel, "field 'shareDialogImgCancel' and method 'onButterKnifeClick'");
    target.shareDialogImgCancel = Utils.castView(view, R.id.shareDialog_img_cancel, "field 'shareDialogImgCancel'", ImageView.class);
    view2131363326 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap leads to
    // one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareDialog_ll_wxShare, "field 'shareDialogLlWxShare' and method 'onButterKnifeClick'");
    target.shareDialogLlWxShare = Utils.castView(view, R.id.shareDialog_ll_wxShare, "field 'shareDialogLlWxShare'", LinearLayout.class);
    view2131363328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareDialog_ll_wxCircleShare, "field 'shareDialogLlWxCircleShare' and method 'onButterKnifeClick'");
    target.shareDialogLlWxCircleShare = Utils.castView(view, R.id.shareDialog_ll_wxCircleShare, "field 'shareDialogLlWxCircleShare'", LinearLayout.class);
    view2131363327 = view;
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
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareDialogImgCancel = null;
    target.shareDialogLlWxShare = null;
    target.shareDialogLlWxCircleShare = null;

    // Each listener is removed before its view reference is dropped, so a detached view no longer
    // calls back into the fragment.
    view2131363326.setOnClickListener(null);
    view2131363326 = null;
    view2131363328.setOnClickListener(null);
    view2131363328 = null;
    view2131363327.setOnClickListener(null);
    view2131363327 = null;

    this.target = null;
  }
}
