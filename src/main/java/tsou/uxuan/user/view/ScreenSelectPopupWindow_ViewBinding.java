/*
 * Binds the nine view fields of a ScreenSelectPopupWindow from its inflated content view and
 * routes clicks on the reset, submit and empty views to onButterKnifeClick. Each required lookup
 * fails with an exception if the layout lacks the id or the view has the wrong type. unbind
 * reverses every assignment and listener, and it can run only once.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.AutoFlowLayout;

public class ScreenSelectPopupWindow_ViewBinding<T extends ScreenSelectPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Holds the three clickable views so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View view2131363222;

  private View view2131363223;

  private View view2131363215;

  /**
   * Field lookups come first, then each clickable view is fetched, cast, stored and given its
   * listener, all before the popup's constructor continues to build adapters.
   */
  @UiThread
  public ScreenSelectPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.screeningPopupViewAutoFlowServerType = Utils.findRequiredViewAsType(source, R.id.screeningPopupView_autoFlow_serverType, "field 'screeningPopupViewAutoFlowServerType'", AutoFlowLayout.class);
    target.screeningPopupViewAutoFlowShopType = Utils.findRequiredViewAsType(source, R.id.screeningPopupView_autoFlow_shopType, "field 'screeningPopupViewAutoFlowShopType'", AutoFlowLayout.class);
    target.screeningPopupViewAutoFlowServerLabel = Utils.findRequiredViewAsType(source, R.id.screeningPopupView_autoFlow_serverLabel, "field 'screeningPopupViewAutoFlowServerLabel'", AutoFlowLayout.class);
    target.screeningPopupViewLlServerLabel = Utils.findRequiredViewAsType(source, R.id.screeningPopupView_ll_serverLabel, "field 'screeningPopupViewLlServerLabel'", LinearLayout.class);
    target.screeningPopupViewAutoFlowShopLabel = Utils.findRequiredViewAsType(source, R.id.screeningPopupView_autoFlow_shopLabel, "field 'screeningPopupViewAutoFlowShopLabel'", AutoFlowLayout.class);
    target.screeningPopupViewLlShopLabel = Utils.findRequiredViewAsType(source, R.id.screeningPopupView_ll_shopLabel, "field 'screeningPopupViewLlShopLabel'", LinearLayout.class);
    // The view is found untyped first so the same instance can serve both the field cast and
    // listener registration.
    view = Utils.findRequiredView(source, R.id.screeningPopupView_roundTv_reset, "field 'screeningPopupViewRoundTvReset' and method 'onButterKnifeClick'");
    target.screeningPopupViewRoundTvReset = Utils.castView(view, R.id.screeningPopupView_roundTv_reset, "field 'screeningPopupViewRoundTvReset'", RoundTextView.class);
    view2131363222 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap on submit reaches onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screeningPopupView_roundTv_submit, "field 'screeningPopupViewRoundTvSubmit' and method 'onButterKnifeClick'");
    target.screeningPopupViewRoundTvSubmit = Utils.castView(view, R.id.screeningPopupView_roundTv_submit, "field 'screeningPopupViewRoundTvSubmit'", RoundTextView.class);
    view2131363223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screeningPopupView_Tv_empty, "field 'screeningPopupViewTvEmpty' and method 'onButterKnifeClick'");
    target.screeningPopupViewTvEmpty = Utils.castView(view, R.id.screeningPopupView_Tv_empty, "field 'screeningPopupViewTvEmpty'", TextView.class);
    view2131363215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the popup's references to its views; using them afterwards in the
    // popup would hit null.
    target.screeningPopupViewAutoFlowServerType = null;
    target.screeningPopupViewAutoFlowShopType = null;
    target.screeningPopupViewAutoFlowServerLabel = null;
    target.screeningPopupViewLlServerLabel = null;
    target.screeningPopupViewAutoFlowShopLabel = null;
    target.screeningPopupViewLlShopLabel = null;
    target.screeningPopupViewRoundTvReset = null;
    target.screeningPopupViewRoundTvSubmit = null;
    target.screeningPopupViewTvEmpty = null;

    // Removing the listeners breaks the view-to-target link that each listener's captured target
    // holds.
    view2131363222.setOnClickListener(null);
    view2131363222 = null;
    view2131363223.setOnClickListener(null);
    view2131363223 = null;
    view2131363215.setOnClickListener(null);
    view2131363215 = null;

    this.target = null;
  }
}
