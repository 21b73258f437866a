/*
 * Connects HomeSignFragment to its layout. The constructor finds five views in the given source
 * view, stores them in the fragment's fields, and routes clicks on the submit button to the
 * fragment's onButterKnifeClick. unbind is meant to run once afterwards: it clears those fields,
 * detaches the click listener and drops the fragment reference, so a second call throws.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class HomeSignFragment_ViewBinding<T extends HomeSignFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button itself so unbind can still remove its listener after the fragment's
   * field has been cleared.
   */
  private View view2131362349;

  @UiThread
  public HomeSignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.homesignTvCity = Utils.findRequiredViewAsType(source, R.id.homesign_tv_city, "field 'homesignTvCity'", TextView.class);
    target.homesignEditAddress = Utils.findRequiredViewAsType(source, R.id.homesign_edit_address, "field 'homesignEditAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.homesign_bt_submit, "field 'homesignBtSubmit'");
    target.homesignBtSubmit = Utils.castView(view, R.id.homesign_bt_submit, "field 'homesignBtSubmit'", RoundTextView.class);
    view2131362349 = view;
    // The debouncing listener drops a tap that follows too closely on another, so one press
    // reaches onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.homesignLlContent = Utils.findRequiredViewAsType(source, R.id.homesign_ll_content, "field 'homesignLlContent'", LinearLayout.class);
    target.homesignImgBg = Utils.findRequiredViewAsType(source, R.id.homesign_img_bg, "field 'homesignImgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final T target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.homesignTvCity = null;
    target.homesignEditAddress = null;
    target.homesignBtSubmit = null;
    target.homesignLlContent = null;
    target.homesignImgBg = null;

    view2131362349.setOnClickListener(null);
    view2131362349 = null;

    this.target = null;
  }
}
