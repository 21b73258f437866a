/*
 * Binds TabBaseHomeFragment's title and badge views by id and sends clicks on four of them to its
 * onButterKnifeClick. The constructor looks up required views, failing if one is absent, and keeps
 * each clickable view in a field so unbind can later detach its listener. The message container is
 * looked up optionally and wired only when present. unbind clears the target's view fields and the
 * listeners, and it may be called only once.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MessageCountView;

public class TabBaseHomeFragment_ViewBinding<T extends TabBaseHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  private View view2131361959;

  private View view2131361958;

  private View view2131362330;

  @UiThread
  public TabBaseHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baseHome_titleTvCicy, "field 'newhomefragmentTvCity'");
    target.newhomefragmentTvCity = Utils.castView(view, R.id.baseHome_titleTvCicy, "field 'newhomefragmentTvCity'", TextView.class);
    view2131361959 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it just handled,
    // so rapid taps reach onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseHome_titleLlSearch, "field 'newhomefragmentLlTitleSearch'");
    target.newhomefragmentLlTitleSearch = Utils.castView(view, R.id.baseHome_titleLlSearch, "field 'newhomefragmentLlTitleSearch'", LinearLayout.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    target.baseHomeTitleRl = Utils.findRequiredViewAsType(source, R.id.baseHome_title_Rl, "field 'baseHomeTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.homeMain_redPackageLevel, "field 'homeMainRedPackageLevel'");
    target.homeMainRedPackageLevel = Utils.castView(view, R.id.homeMain_redPackageLevel, "field 'homeMainRedPackageLevel'", ImageView.class);
    view2131362330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    target.baseHomeMessageCountView = Utils.findRequiredViewAsType(source, R.id.baseHome_messageCountView, "field 'baseHomeMessageCountView'", MessageCountView.class);
    // Plain findViewById, so a layout without this container is allowed; the field then stays null
    // and unbind skips it.
    view = source.findViewById(R.id.baseHome_rl_message);
    if (view != null) {
      view2131361956 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onButterKnifeClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newhomefragmentTvCity = null;
    target.newhomefragmentLlTitleSearch = null;
    target.baseHomeTitleRl = null;
    target.homeMainRedPackageLevel = null;
    target.baseHomeMessageCountView = null;

    // Removing the listeners stops the kept views from holding a reference to the target after
    // unbinding.
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362330.setOnClickListener(null);
    view2131362330 = null;
    if (view2131361956 != null) {
      view2131361956.setOnClickListener(null);
      view2131361956 = null;
    }

    this.target = null;
  }

  /**
   * Declared after unbind but set in the constructor like the other view fields; it is the only
   * one that can stay null.
   */
  private View view2131361956;
}
