/*
 * Connects ArticleShopInfoLayout to its inflated children. The constructor finds each bound view
 * in source, checks its type and stores it in the target's fields. It also attaches debounced
 * click listeners to the right button and the delete button, and both route to onButterKnifeClick.
 * unbind reverses all of this: it clears the fields and listeners, and it may be called only once.
 */
package tsou.uxuan.user.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class ArticleShopInfoLayout_ViewBinding<T extends ArticleShopInfoLayout> implements Unbinder {
  protected T target;

  /**
   * Keeps the right-button view so that unbind can detach its click listener.
   */
  private View view2131361929;

  /**
   * Keeps the delete-button view so that unbind can detach its click listener.
   */
  private View view2131361927;

  @UiThread
  public ArticleShopInfoLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.articleshopinfoImgHead = Utils.findRequiredViewAsType(source, R.id.articleshopinfo_img_head, "field 'articleshopinfoImgHead'", YxImageView.class);
    target.articleshopinfoViewLine = Utils.findRequiredView(source, R.id.articleshopinfo_view_line, "field 'articleshopinfoViewLine'");
    view = Utils.findRequiredView(source, R.id.articleshopinfo_img_rightbt, "field 'articleshopinfoImgRightbt'");
    target.articleshopinfoImgRightbt = Utils.castView(view, R.id.articleshopinfo_img_rightbt, "field 'articleshopinfoImgRightbt'", ImageView.class);
    view2131361929 = view;
    // The debouncing listener drops rapid repeat taps instead of calling onButterKnifeClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    target.articleshopinfoLlRight = Utils.findRequiredViewAsType(source, R.id.articleshopinfo_ll_right, "field 'articleshopinfoLlRight'", LinearLayout.class);
    target.articleshopinfoTvTitle = Utils.findRequiredViewAsType(source, R.id.articleshopinfo_tv_title, "field 'articleshopinfoTvTitle'", TextView.class);
    target.articleshopinfoTvDes = Utils.findRequiredViewAsType(source, R.id.articleshopinfo_tv_des, "field 'articleshopinfoTvDes'", TextView.class);
    target.articleshopinfoRatingbar = Utils.findRequiredViewAsType(source, R.id.articleshopinfo_ratingbar, "field 'articleshopinfoRatingbar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.articleshopinfo_img_delete, "field 'articleshopinfoImgDelete'");
    target.articleshopinfoImgDelete = Utils.castView(view, R.id.articleshopinfo_img_delete, "field 'articleshopinfoImgDelete'", ImageView.class);
    view2131361927 = view;
    // Same routing as the right button, and onButterKnifeClick tells the two apart by view id.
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleshopinfoImgHead = null;
    target.articleshopinfoViewLine = null;
    target.articleshopinfoImgRightbt = null;
    target.articleshopinfoLlRight = null;
    target.articleshopinfoTvTitle = null;
    target.articleshopinfoTvDes = null;
    target.articleshopinfoRatingbar = null;
    target.articleshopinfoImgDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // target through the anonymous listeners.
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
