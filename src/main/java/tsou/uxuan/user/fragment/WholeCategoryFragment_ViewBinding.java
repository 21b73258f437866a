/*
 * Binds the category header's title image and title text to WholeCategoryFragment fields and sends
 * title image clicks to onButterKnifeClick; unbind reverses this, and it can run only once.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.YxImageView;

public class WholeCategoryFragment_ViewBinding<T extends WholeCategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the image's click listener.
   */
  private View view2131363612;

  @UiThread
  public WholeCategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the header lacks this id, even though the handler is marked optional.
    view = Utils.findRequiredView(source, R.id.wholecategory_title_image, "field 'wholecategoryTitleImage'");
    target.wholecategoryTitleImage = Utils.castView(view, R.id.wholecategory_title_image, "field 'wholecategoryTitleImage'", YxImageView.class);
    view2131363612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // Looks the view up and casts it in one step; it gets no click listener.
    target.wholecategoryTitle = Utils.findRequiredViewAsType(source, R.id.wholecategory_title, "field 'wholecategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wholecategoryTitleImage = null;
    target.wholecategoryTitle = null;

    view2131363612.setOnClickListener(null);
    view2131363612 = null;

    this.target = null;
  }
}
