/*
 * Binds PushShopRedPackageDialogFragement's five views with Butter Knife and routes clicks on the
 * look text, submit button and close image to its onButterKnifeClick. The constructor stores each
 * view it finds on the target. unbind clears them, removes the three listeners and drops the
 * target, after which a second unbind throws.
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

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class PushShopRedPackageDialogFragement_ViewBinding<T extends PushShopRedPackageDialogFragement> implements Unbinder {
  protected T target;

  /**
   * The three saved views exist only so unbind can detach their listeners: view2131362122 is the
   * look text, view2131362121 the submit button and view2131362119 the close image.
   */
  private View view2131362122;

  private View view2131362121;

  private View view2131362119;

  @UiThread
  public PushShopRedPackageDialogFragement_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing ids or mismatched classes throw here, so the layout has to provide all five views
    // with these types.
    target.dialogPushShopRedpackageImgBg = Utils.findRequiredViewAsType(source, R.id.dialogPushShopRedpackage_img_bg, "field 'dialogPushShopRedpackageImgBg'", ImageView.class);
    target.dialogPushShopRedpackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialogPushShopRedpackage_recyclerView, "field 'dialogPushShopRedpackageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialogPushShopRedpackage_tv_look, "field 'dialogPushShopRedpackageTvLook'");
    target.dialogPushShopRedpackageTvLook = Utils.castView(view, R.id.dialogPushShopRedpackage_tv_look, "field 'dialogPushShopRedpackageTvLook'", TextView.class);
    view2131362122 = view;
    // The debounced wrapper ignores a second tap arriving straight after the first, so one double
    // tap cannot fire the submit handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    // What a submit click does later depends on the adapter's show-go-shop state; the binding only
    // forwards the click.
    view = Utils.findRequiredView(source, R.id.dialogPushShopRedpackage_roundTv_submit, "field 'dialogPushShopRedpackageRoundTvSubmit'");
    target.dialogPushShopRedpackageRoundTvSubmit = Utils.castView(view, R.id.dialogPushShopRedpackage_roundTv_submit, "field 'dialogPushShopRedpackageRoundTvSubmit'", RoundTextView.class);
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPushShopRedpackage_img_close, "field 'dialogPushShopRedpackageImgClose'");
    target.dialogPushShopRedpackageImgClose = Utils.castView(view, R.id.dialogPushShopRedpackage_img_close, "field 'dialogPushShopRedpackageImgClose'", ImageView.class);
    view2131362119 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogPushShopRedpackageImgBg = null;
    target.dialogPushShopRedpackageRecyclerView = null;
    target.dialogPushShopRedpackageTvLook = null;
    target.dialogPushShopRedpackageRoundTvSubmit = null;
    target.dialogPushShopRedpackageImgClose = null;

    // Listeners go before the references, so no view keeps the anonymous listeners that hold the
    // dialog.
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;

    this.target = null;
  }
}
