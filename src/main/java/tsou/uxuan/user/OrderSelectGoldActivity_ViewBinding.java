/*
 * The constructor looks up seven views in source and writes them into the activity's fields. It
 * keeps the two clickable views here so unbind can detach their listeners. unbind nulls the fields
 * and clears target, and a null target is how a second call is detected. Every lookup is required,
 * so a layout missing any of these ids throws during construction rather than later.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;

/**
 * Binds the views of OrderSelectGoldActivity and routes clicks on the "not used" and "used"
 * options to onButterKnifeClick. unbind may be called only once.
 */
public class OrderSelectGoldActivity_ViewBinding<T extends OrderSelectGoldActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The "not used" option, kept so unbind can remove its listener.
   */
  private View view2131100023;

  /**
   * The "used" option, kept for the same reason.
   */
  private View view2131100021;

  @UiThread
  public OrderSelectGoldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different class; the quoted text
    // names the field in that error.
    target.orderSelectGoldTvCount = Utils.findRequiredViewAsType(source, R.id.orderSelectGold_tv_count, "field 'orderSelectGoldTvCount'", TextView.class);
    target.orderSelectGoldTvTime = Utils.findRequiredViewAsType(source, R.id.orderSelectGold_tv_time, "field 'orderSelectGoldTvTime'", TextView.class);
    target.orderSelectGoldTvGoldMoney = Utils.findRequiredViewAsType(source, R.id.orderSelectGold_tv_goldMoney, "field 'orderSelectGoldTvGoldMoney'", TextView.class);
    target.orderSelectGoldRoundRlUsed = Utils.findRequiredViewAsType(source, R.id.orderSelectGold_roundRl_used, "field 'orderSelectGoldRoundRlUsed'", RoundRelativeLayout.class);
    target.orderSelectGoldRoundRlNoused = Utils.findRequiredViewAsType(source, R.id.orderSelectGold_roundRl_noused, "field 'orderSelectGoldRoundRlNoused'", RoundRelativeLayout.class);
    // Both options are bound fields too, so they are required and get their listeners without a
    // null check, although the handler is @Optional.
    view = Utils.findRequiredView(source, R.id.orderSelectGold_include_noused, "field 'orderSelectGoldIncludeNoused'");
    target.orderSelectGoldIncludeNoused = Utils.castView(view, R.id.orderSelectGold_include_noused, "field 'orderSelectGoldIncludeNoused'", RoundRelativeLayout.class);
    view2131100023 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderSelectGold_include_used, "field 'orderSelectGoldIncludeUsed'");
    target.orderSelectGoldIncludeUsed = Utils.castView(view, R.id.orderSelectGold_include_used, "field 'orderSelectGoldIncludeUsed'", RoundRelativeLayout.class);
    view2131100021 = view;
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
    // Checked before anything is cleared, so a second call throws without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSelectGoldTvCount = null;
    target.orderSelectGoldTvTime = null;
    target.orderSelectGoldTvGoldMoney = null;
    target.orderSelectGoldRoundRlUsed = null;
    target.orderSelectGoldRoundRlNoused = null;
    target.orderSelectGoldIncludeNoused = null;
    target.orderSelectGoldIncludeUsed = null;

    // Listeners are removed through the kept references because the target's fields were already
    // nulled above.
    view2131100023.setOnClickListener(null);
    view2131100023 = null;
    view2131100021.setOnClickListener(null);
    view2131100021 = null;
  }
}
