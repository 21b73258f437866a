/*
 * Connects GlobalSearchHistoryFragment to its inflated layout: it assigns the fragment's view
 * fields and routes clicks on the delete icon and the root layout to onButterKnifeClick. unbind
 * reverses this by nulling the fields, detaching both listeners and dropping the fragment
 * reference, and may be called only once.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.AutoFlowLayout;

public class GlobalSearchHistoryFragment_ViewBinding<T extends GlobalSearchHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners later.
   */
  private View viewDeleteLocal;

  private View viewLlRoot;

  @UiThread
  public GlobalSearchHistoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, so the same view can serve both the field and the
    // click listener; a missing or wrongly typed view throws.
    view = Utils.findRequiredView(source, R.id.globalSearchHistory_img_deleteLocal, "field 'globalSearchHistoryImgDeleteLocal' and method 'onButterKnifeClick'");
    target.globalSearchHistoryImgDeleteLocal = Utils.castView(view, R.id.globalSearchHistory_img_deleteLocal, "field 'globalSearchHistoryImgDeleteLocal'", ImageView.class);
    viewDeleteLocal = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap calls onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeClick(clickedView);
      }
    });
    target.globalSearchHistoryAutoFlowLayoutLocal = Utils.findRequiredViewAsType(source, R.id.globalSearchHistory_autoFlowLayout_local, "field 'globalSearchHistoryAutoFlowLayoutLocal'", AutoFlowLayout.class);
    target.globalSearchHistoryLlLocal = Utils.findRequiredViewAsType(source, R.id.globalSearchHistory_ll_local, "field 'globalSearchHistoryLlLocal'", LinearLayout.class);
    target.globalSearchHistoryAutoFlowLayoutHot = Utils.findRequiredViewAsType(source, R.id.globalSearchHistory_autoFlowLayout_hot, "field 'globalSearchHistoryAutoFlowLayoutHot'", AutoFlowLayout.class);
    target.globalSearchHistoryLlHot = Utils.findRequiredViewAsType(source, R.id.globalSearchHistory_ll_hot, "field 'globalSearchHistoryLlHot'", LinearLayout.class);
    // The root layout gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.globalSearchHistory_ll_root, "method 'onButterKnifeClick'");
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButterKnifeClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.globalSearchHistoryImgDeleteLocal = null;
    target.globalSearchHistoryAutoFlowLayoutLocal = null;
    target.globalSearchHistoryLlLocal = null;
    target.globalSearchHistoryAutoFlowLayoutHot = null;
    target.globalSearchHistoryLlHot = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    viewDeleteLocal.setOnClickListener(null);
    viewDeleteLocal = null;
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;

    this.target = null;
  }
}
