/*
 * Binds the settings page's list, maintenance entry and exit button to the fragment's fields.
 * Clicks on the entry and the button are sent to onButterKnifeClick. Those two clickable views are
 * also kept in fields of the binding so that unbind can detach their listeners. Unbind then clears
 * every reference and may be called only once.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.LineLayout;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the maintenance entry's click listener; the next field does the
   * same for the exit button.
   */
  private View view2131363324;

  private View view2131363323;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.settingRecyclerView = Utils.findRequiredViewAsType(source, R.id.setting_recyclerView, "field 'settingRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting_lineLayout_DevType, "field 'settingLineLayoutDevType'");
    target.settingLineLayoutDevType = Utils.castView(view, R.id.setting_lineLayout_DevType, "field 'settingLineLayoutDevType'", LineLayout.class);
    view2131363324 = view;
    // The debouncing listener ignores a rapid repeat click before passing the click to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_Tv_exit, "field 'settingTvExit'");
    target.settingTvExit = Utils.castView(view, R.id.setting_Tv_exit, "field 'settingTvExit'", TextView.class);
    view2131363323 = view;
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
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingRecyclerView = null;
    target.settingLineLayoutDevType = null;
    target.settingTvExit = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the fragment.
    view2131363324.setOnClickListener(null);
    view2131363324 = null;
    view2131363323.setOnClickListener(null);
    view2131363323 = null;

    this.target = null;
  }
}
