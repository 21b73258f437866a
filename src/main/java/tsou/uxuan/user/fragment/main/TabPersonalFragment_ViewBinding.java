/*
 * Looks up the personal tab's header avatar, nickname and phone views, logged-in row, settings
 * icon and three recycler lists by resource id, and stores them in the fragment's fields. It
 * routes taps on the logged-in row and the settings icon to the fragment's one click handler. The
 * constructor must run with the inflated root view before the fragment touches those fields.
 * unbind() reverses every assignment and detaches both listeners, and may be called only once.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.YxImageView;

public class TabPersonalFragment_ViewBinding<T extends TabPersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view itself, so unbind() can remove its listener after the matching fragment
   * field has been nulled.
   */
  private View personalfragmentRlLoggedInView;

  private View personalFragmentImgSettingView;

  @UiThread
  public TabPersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class, so a mismatched layout fails here at bind time.
    target.personalfragmentYxImageUserHead = Utils.findRequiredViewAsType(source, R.id.personalfragment_yxImage_userHead, "field 'personalfragmentYxImageUserHead'", YxImageView.class);
    target.personalfragmentTvUserNickName = Utils.findRequiredViewAsType(source, R.id.personalfragment_tv_userNickName, "field 'personalfragmentTvUserNickName'", TextView.class);
    target.personalfragmentTvUserPhone = Utils.findRequiredViewAsType(source, R.id.personalfragment_tv_userPhone, "field 'personalfragmentTvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalfragment_rl_LoggedIn, "field 'personalfragmentRlLoggedIn'");
    target.personalfragmentRlLoggedIn = Utils.castView(view, R.id.personalfragment_rl_LoggedIn, "field 'personalfragmentRlLoggedIn'", RelativeLayout.class);
    personalfragmentRlLoggedInView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same handler with the tapped view, so the fragment must tell
        // them apart by that view, for example by its id.
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalFragment_img_setting, "field 'personalFragmentImgSetting'");
    target.personalFragmentImgSetting = Utils.castView(view, R.id.personalFragment_img_setting, "field 'personalFragmentImgSetting'", ImageView.class);
    personalFragmentImgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.personalFragmentRecyclerViewHorizontalType = Utils.findRequiredViewAsType(source, R.id.personalFragment_recyclerView_horizontalType, "field 'personalFragmentRecyclerViewHorizontalType'", RecyclerView.class);
    target.personalFragmentRecyclerViewHorizontalType1 = Utils.findRequiredViewAsType(source, R.id.personalFragment_recyclerView_horizontalType1, "field 'personalFragmentRecyclerViewHorizontalType1'", RecyclerView.class);
    target.personalFragmentRecyclerViewVerticalType = Utils.findRequiredViewAsType(source, R.id.personalFragment_recyclerView_verticaltype, "field 'personalFragmentRecyclerViewVerticalType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first call, so a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalfragmentYxImageUserHead = null;
    target.personalfragmentTvUserNickName = null;
    target.personalfragmentTvUserPhone = null;
    target.personalfragmentRlLoggedIn = null;
    target.personalFragmentImgSetting = null;
    target.personalFragmentRecyclerViewHorizontalType = null;
    target.personalFragmentRecyclerViewHorizontalType1 = null;
    target.personalFragmentRecyclerViewVerticalType = null;

    // Listeners are removed through the views saved here, because the fragment's own references
    // were nulled just above.
    personalfragmentRlLoggedInView.setOnClickListener(null);
    personalfragmentRlLoggedInView = null;
    personalFragmentImgSettingView.setOnClickListener(null);
    personalFragmentImgSettingView = null;

    this.target = null;
  }
}
