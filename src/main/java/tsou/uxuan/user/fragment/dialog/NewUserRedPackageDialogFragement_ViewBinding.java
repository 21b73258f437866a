/*
 * Wires a NewUserRedPackageDialogFragement's views to its fields and click handling through Butter
 * Knife. The constructor looks up four views in the inflated layout, stores them on the target and
 * attaches debounced click listeners to two of them. unbind later clears those fields and
 * listeners, and it can run only once per binding.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class NewUserRedPackageDialogFragement_ViewBinding<T extends NewUserRedPackageDialogFragement> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener of the look text view; view2131362106 does the
   * same for the close image.
   */
  private View view2131362108;

  private View view2131362106;

  @UiThread
  public NewUserRedPackageDialogFragement_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field text only feeds that error message.
    target.dialogNewUserRedpackageImgBg = Utils.findRequiredViewAsType(source, R.id.dialogNewUserRedpackage_img_bg, "field 'dialogNewUserRedpackageImgBg'", ImageView.class);
    target.dialogNewUserRedpackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialogNewUserRedpackage_recyclerView, "field 'dialogNewUserRedpackageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialogNewUserRedpackage_tv_look, "field 'dialogNewUserRedpackageTvLook'");
    target.dialogNewUserRedpackageTvLook = Utils.castView(view, R.id.dialogNewUserRedpackage_tv_look, "field 'dialogNewUserRedpackageTvLook'", TextView.class);
    view2131362108 = view;
    // Both clickable views call the same onButterKnifeClick, so the target must tell them apart by
    // view id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogNewUserRedpackage_img_close, "field 'dialogNewUserRedpackageImgClose'");
    target.dialogNewUserRedpackageImgClose = Utils.castView(view, R.id.dialogNewUserRedpackage_img_close, "field 'dialogNewUserRedpackageImgClose'", ImageView.class);
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogNewUserRedpackageImgBg = null;
    target.dialogNewUserRedpackageRecyclerView = null;
    target.dialogNewUserRedpackageTvLook = null;
    target.dialogNewUserRedpackageImgClose = null;

    view2131362108.setOnClickListener(null);
    view2131362108 = null;
    view2131362106.setOnClickListener(null);
    view2131362106 = null;

    this.target = null;
  }
}
