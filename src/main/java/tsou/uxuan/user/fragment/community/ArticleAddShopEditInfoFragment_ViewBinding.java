/*
 * Assigns each required view from source to a field of the target fragment in the constructor,
 * failing if an id is absent or has the wrong type. After unbind the fields are null and the
 * target reference is dropped, so the fragment's view fields are usable only between these two
 * calls.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * Binds the shop info fields of ArticleAddShopEditInfoFragment and routes a click on the city row
 * to onButterKnifeClick. unbind may be called only once.
 */
public class ArticleAddShopEditInfoFragment_ViewBinding<T extends ArticleAddShopEditInfoFragment> implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * The city row keeps its click listener here, so unbind can detach it again.
   */
  private View view2131100392;

  @UiThread
  public ArticleAddShopEditInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a mismatched layout fails at bind time instead of producing
    // a null later.
    target.articleaddshopeditinfoEditShopname = Utils.findRequiredViewAsType(source, R.id.articleaddshopeditinfo_edit_shopname, "field 'articleaddshopeditinfoEditShopname'", EditText.class);
    target.articleaddshopeditinfoEditShopphone = Utils.findRequiredViewAsType(source, R.id.articleaddshopeditinfo_edit_shopphone, "field 'articleaddshopeditinfoEditShopphone'", EditText.class);
    target.articleaddshopeditinfoTvShopcity = Utils.findRequiredViewAsType(source, R.id.articleaddshopeditinfo_tv_shopcity, "field 'articleaddshopeditinfoTvShopcity'", TextView.class);
    // The field makes the row required even though the handler is @Optional, so the listener is
    // set without a null check.
    view = Utils.findRequiredView(source, R.id.articleaddshopeditinfo_ll_shopcity, "field 'articleaddshopeditinfoLlShopcity'");
    target.articleaddshopeditinfoLlShopcity = Utils.castView(view, R.id.articleaddshopeditinfo_ll_shopcity, "field 'articleaddshopeditinfoLlShopcity'", LinearLayout.class);
    view2131100392 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after a handled one,
    // so a fast double tap reaches onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.articleaddshopeditinfoEditShopaddress = Utils.findRequiredViewAsType(source, R.id.articleaddshopeditinfo_edit_shopaddress, "field 'articleaddshopeditinfoEditShopaddress'", EditText.class);
    target.articleaddshopeditinfoSubmit = Utils.findRequiredViewAsType(source, R.id.articleaddshopeditinfo_submit, "field 'articleaddshopeditinfoSubmit'", SingleBigButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared before the fields, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleaddshopeditinfoEditShopname = null;
    target.articleaddshopeditinfoEditShopphone = null;
    target.articleaddshopeditinfoTvShopcity = null;
    target.articleaddshopeditinfoLlShopcity = null;
    target.articleaddshopeditinfoEditShopaddress = null;
    target.articleaddshopeditinfoSubmit = null;

    // The anonymous listener holds the fragment, so removing it stops the row from keeping the
    // fragment reachable after unbind.
    view2131100392.setOnClickListener(null);
    view2131100392 = null;
  }
}
