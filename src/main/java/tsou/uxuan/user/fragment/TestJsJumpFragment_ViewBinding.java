/*
 * Connects nine buttons in a TestJsJumpFragment view tree to the fragment. Seven of them are
 * stored in the fragment's Button fields, and all nine send their clicks to onTestClick through
 * debouncing listeners. The constructor runs on the UI thread with the inflated view as source,
 * and it keeps each clicked view in a field of its own. unbind then clears the fragment fields,
 * removes every listener and drops the target; a second call to unbind throws.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class TestJsJumpFragment_ViewBinding<T extends TestJsJumpFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each view field keeps one bound view so that unbind can detach its click listener without
   * looking the view up again.
   */
  private View view2131363438;

  private View view2131363439;

  private View view2131363435;

  private View view2131363440;

  private View view2131363441;

  private View view2131363434;

  private View view2131363436;

  private View view2131363442;

  private View view2131363437;

  @UiThread
  public TestJsJumpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error; castView also throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.testJump_server, "field 'testJumpServer' and method 'onTestClick'");
    target.testJumpServer = Utils.castView(view, R.id.testJump_server, "field 'testJumpServer'", Button.class);
    view2131363438 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap starts only one jump.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares this one handler, so onTestClick has to tell the buttons apart by
        // the id of the view it receives.
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_shop, "field 'testJumpShop' and method 'onTestClick'");
    target.testJumpShop = Utils.castView(view, R.id.testJump_shop, "field 'testJumpShop'", Button.class);
    view2131363439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_dxOrderDetail, "field 'testJumpDxOrderDetail' and method 'onTestClick'");
    target.testJumpDxOrderDetail = Utils.castView(view, R.id.testJump_dxOrderDetail, "field 'testJumpDxOrderDetail'", Button.class);
    view2131363435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_tradeAll, "field 'testJumpTradeAll' and method 'onTestClick'");
    target.testJumpTradeAll = Utils.castView(view, R.id.testJump_tradeAll, "field 'testJumpTradeAll'", Button.class);
    view2131363440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_tradeDetail, "field 'testJumpTradeDetail' and method 'onTestClick'");
    target.testJumpTradeDetail = Utils.castView(view, R.id.testJump_tradeDetail, "field 'testJumpTradeDetail'", Button.class);
    view2131363441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_brand, "field 'testJumpBrand' and method 'onTestClick'");
    target.testJumpBrand = Utils.castView(view, R.id.testJump_brand, "field 'testJumpBrand'", Button.class);
    view2131363434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_home, "field 'testJumpHome' and method 'onTestClick'");
    target.testJumpHome = Utils.castView(view, R.id.testJump_home, "field 'testJumpHome'", Button.class);
    view2131363436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    // testJump_web and testJump_sendDemand get only a click listener and no fragment field, which
    // is why unbind nulls just seven target fields.
    view = Utils.findRequiredView(source, R.id.testJump_web, "method 'onTestClick'");
    view2131363442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testJump_sendDemand, "method 'onTestClick'");
    view2131363437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testJumpServer = null;
    target.testJumpShop = null;
    target.testJumpDxOrderDetail = null;
    target.testJumpTradeAll = null;
    target.testJumpTradeDetail = null;
    target.testJumpBrand = null;
    target.testJumpHome = null;

    // Removing the listeners breaks the reference from each view back to the fragment through the
    // captured target.
    view2131363438.setOnClickListener(null);
    view2131363438 = null;
    view2131363439.setOnClickListener(null);
    view2131363439 = null;
    view2131363435.setOnClickListener(null);
    view2131363435 = null;
    view2131363440.setOnClickListener(null);
    view2131363440 = null;
    view2131363441.setOnClickListener(null);
    view2131363441 = null;
    view2131363434.setOnClickListener(null);
    view2131363434 = null;
    view2131363436.setOnClickListener(null);
    view2131363436 = null;
    view2131363442.setOnClickListener(null);
    view2131363442 = null;
    view2131363437.setOnClickListener(null);
    view2131363437 = null;

    // The target is cleared last, and this is what makes any later unbind call throw.
    this.target = null;
  }
}
