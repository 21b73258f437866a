/*
 * Connects the preview fragment's pager and save-button fields to views in its inflated layout and
 * sends save-button clicks to onButterKnifeClick. unbind later clears those fields and the click
 * listener, and it may run only once.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongjiang.dyn.imageselector.view.ImageSelectorPreViewPager;

import tsou.uxuan.user.R;

public class ArticleHomeImagePreviewFragment_ViewBinding<T extends ArticleHomeImagePreviewFragment> implements Unbinder {
  protected T target;

  private View imgbrowseTvSaveView;

  @UiThread
  public ArticleHomeImagePreviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgbrowseViewpagerfix = Utils.findRequiredViewAsType(source, R.id.imgbrowse_viewpagerfix, "field 'imgbrowseViewpagerfix'", ImageSelectorPreViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgbrowse_tv_save, "field 'imgbrowseTvSave'");
    target.imgbrowseTvSave = Utils.castView(view, R.id.imgbrowse_tv_save, "field 'imgbrowseTvSave'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
    imgbrowseTvSaveView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap starts only
    // one save.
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
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbrowseViewpagerfix = null;
    target.imgbrowseTvSave = null;
    imgbrowseTvSaveView.setOnClickListener(null);
    imgbrowseTvSaveView = null;

    this.target = null;
  }
}
