/*
 * Copies the views of a MapShowShopActivity layout into the activity's fields: the map, the shop
 * header, the shop texts, the rating bar and the containers. It also routes clicks on the shop
 * info block, the navigation block and the location image to the activity's onButterKnifeClick.
 * The constructor must run on the UI thread before the activity uses those fields. unbind then
 * nulls every field and detaches the three listeners. unbind may be called only once, because a
 * second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import tsou.uxuan.user.widget.YxImageView;

public class MapShowShopActivity_ViewBinding<T extends MapShowShopActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the shop info block that got a click listener, so unbind can still detach it after
   * target is cleared; the two fields below do the same for the navigation block and the location
   * image.
   */
  private View view2131363364;

  private View view2131363360;

  private View view2131363358;

  @UiThread
  public MapShowShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when source lacks the id or the view has
    // another class, so a layout missing any of these views fails here instead of leaving a null
    // field.
    target.shopaddressMapview = Utils.findRequiredViewAsType(source, R.id.shopaddress_mapview, "field 'shopaddressMapview'", MapView.class);
    target.shopaddressImgShopHeader = Utils.findRequiredViewAsType(source, R.id.shopaddress_img_shopHeader, "field 'shopaddressImgShopHeader'", YxImageView.class);
    target.shopaddressTvShopName = Utils.findRequiredViewAsType(source, R.id.shopaddress_tv_shopName, "field 'shopaddressTvShopName'", TextView.class);
    target.shopaddressTvShopDes = Utils.findRequiredViewAsType(source, R.id.shopaddress_tv_shopDes, "field 'shopaddressTvShopDes'", TextView.class);
    target.shopaddressRbShopScore = Utils.findRequiredViewAsType(source, R.id.shopaddress_rb_shopScore, "field 'shopaddressRbShopScore'", RatingBar.class);
    // Clickable views are fetched and cast in two steps because the untyped view is also stored in
    // a field and given a listener.
    view = Utils.findRequiredView(source, R.id.shopaddress_rl_shopInfo, "field 'shopaddressRlShopInfo'");
    target.shopaddressRlShopInfo = Utils.castView(view, R.id.shopaddress_rl_shopInfo, "field 'shopaddressRlShopInfo'", RelativeLayout.class);
    view2131363364 = view;
    // All three listeners forward to the same onButterKnifeClick, which has to tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.shopaddressTvNavigationDistance = Utils.findRequiredViewAsType(source, R.id.shopaddress_tv_NavigationDistance, "field 'shopaddressTvNavigationDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopaddress_ll_Navigation, "field 'shopaddressLlNavigation'");
    target.shopaddressLlNavigation = Utils.castView(view, R.id.shopaddress_ll_Navigation, "field 'shopaddressLlNavigation'", LinearLayout.class);
    view2131363360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.shopaddressLlShopContent = Utils.findRequiredViewAsType(source, R.id.shopaddress_ll_shopContent, "field 'shopaddressLlShopContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopaddress_img_location, "field 'shopaddressImgLocation'");
    target.shopaddressImgLocation = Utils.castView(view, R.id.shopaddress_img_location, "field 'shopaddressImgLocation'", ImageView.class);
    view2131363358 = view;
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
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopaddressMapview = null;
    target.shopaddressImgShopHeader = null;
    target.shopaddressTvShopName = null;
    target.shopaddressTvShopDes = null;
    target.shopaddressRbShopScore = null;
    target.shopaddressRlShopInfo = null;
    target.shopaddressTvNavigationDistance = null;
    target.shopaddressLlNavigation = null;
    target.shopaddressLlShopContent = null;
    target.shopaddressImgLocation = null;

    // Detaching the listeners removes the anonymous classes, which capture target, from the views.
    view2131363364.setOnClickListener(null);
    view2131363364 = null;
    view2131363360.setOnClickListener(null);
    view2131363360 = null;
    view2131363358.setOnClickListener(null);
    view2131363358 = null;
  }
}
