/*
 * Binds the service detail screen's views to the target activity's fields and attaches click
 * handling. The constructor looks up each view by id in the source view. It casts each one to the
 * type its field declares and stores it on the target. Views that must react to taps get a click
 * listener that forwards to the target's onButterKnifeClick, and each such view is also kept in a
 * private field here. unbind later nulls every target field, removes those listeners and drops the
 * target, so it may run only once per binding.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;

import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.view.ImageMessageLineLayout;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.SelectShopCouponWeight;
import tsou.uxuan.user.widget.YxImageView;

public class SerVerDetailActivity_ViewBinding<T extends SerVerDetailActivity> implements Unbinder {
  /**
   * Activity that receives the bound views; it stays set from construction until unbind, and null
   * afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Each private View field holds one view that was given a click listener, so unbind can remove
   * that listener later; views bound without a listener are not kept here.
   */
  private View view2131363372;

  private View view2131363371;

  private View view2131363318;

  private View view2131363319;

  private View view2131363313;

  private View view2131363298;

  private View view2131363316;

  private View view2131363315;

  private View view2131363295;

  private View view2131363294;

  private View view2131363293;

  private View view2131363292;

  private View view2131363296;

  private View view2131363297;

  private View view2131363370;

  /**
   * Must run on the UI thread. The source must contain every id looked up below: a missing view or
   * a view of the wrong class throws, and fields assigned before the failure stay set on the
   * target.
   */
  @UiThread
  public SerVerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use a two-step lookup: findRequiredView returns the raw View, which is then
    // cast for the target field and also kept as a View for the listener and for unbind. The
    // quoted field text is only used in the error message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.shopserver_header_img_left, "field 'shopserverHeaderImgLeft'");
    target.shopserverHeaderImgLeft = Utils.castView(view, R.id.shopserver_header_img_left, "field 'shopserverHeaderImgLeft'", ImageView.class);
    view2131363372 = view;
    // The debouncing listener drops rapid repeat taps. It passes the tapped view on, so one
    // handler in the activity serves all fifteen clickable views and must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the target parameter, which is why unbind has to detach
        // it.
        target.onButterKnifeClick(p0);
      }
    });
    // Views with no listener use the one-step findRequiredViewAsType, which looks up and casts at
    // once and keeps nothing in this class.
    target.shopserverHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.shopserver_header_tv_title, "field 'shopserverHeaderTvTitle'", TextView.class);
    // The share button id is stored in the field named for the right header image; the error text
    // names that field, not the id.
    view = Utils.findRequiredView(source, R.id.shopserverHeader_img_share, "field 'shopserverHeaderImgRight'");
    target.shopserverHeaderImgRight = Utils.castView(view, R.id.shopserverHeader_img_share, "field 'shopserverHeaderImgRight'", ImageView.class);
    view2131363371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.shopserverHeaderRl = Utils.findRequiredViewAsType(source, R.id.shopserver_header_rl, "field 'shopserverHeaderRl'", RelativeLayout.class);
    // The go-to-shop text in the bottom bar is both stored on the target and made clickable.
    view = Utils.findRequiredView(source, R.id.serverdetail_tv_goshop, "field 'serverdetailTvGoshop'");
    target.serverdetailTvGoshop = Utils.castView(view, R.id.serverdetail_tv_goshop, "field 'serverdetailTvGoshop'", TextView.class);
    view2131363318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The id ending in tv_im binds to serverdetailTvGoIm, so a failed lookup reports that field
    // name.
    view = Utils.findRequiredView(source, R.id.serverdetail_tv_im, "field 'serverdetailTvGoIm'");
    target.serverdetailTvGoIm = Utils.castView(view, R.id.serverdetail_tv_im, "field 'serverdetailTvGoIm'", TextView.class);
    view2131363319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The order row in the bottom bar is a rounded layout. It is cast to RoundRelativeLayout, so
    // the layout must use that class at this id.
    view = Utils.findRequiredView(source, R.id.serverdetail_roundRl_downorder, "field 'serverdetailRoundRlDownorder'");
    target.serverdetailRoundRlDownorder = Utils.castView(view, R.id.serverdetail_roundRl_downorder, "field 'serverdetailRoundRlDownorder'", RoundRelativeLayout.class);
    view2131363313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // From here the pattern repeats: findRequiredViewAsType for display-only views, and the
    // two-step lookup plus a listener for clickable ones.
    target.serverdetailLlBottom = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_bottom, "field 'serverdetailLlBottom'", LinearLayout.class);
    target.serverdetailBanner = Utils.findRequiredViewAsType(source, R.id.serverdetail_banner, "field 'serverdetailBanner'", Banner.class);
    target.serverdetailTvServername = Utils.findRequiredViewAsType(source, R.id.serverdetail_tv_servername, "field 'serverdetailTvServername'", TextView.class);
    target.serverdetailTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.serverdetail_tv_price_unit, "field 'serverdetailTvPriceUnit'", TextView.class);
    // The cast goes to the app's own AutoFlowLayout, so a plain layout at this id fails the cast.
    target.serverdetailAutoFlowGuige = Utils.findRequiredViewAsType(source, R.id.serverdetail_autoFlow_guige, "field 'serverdetailAutoFlowGuige'", AutoFlowLayout.class);
    target.serverdetailLlGuige = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_guige, "field 'serverdetailLlGuige'", LinearLayout.class);
    target.serverdetailRichEditorServerdetailinfo = Utils.findRequiredViewAsType(source, R.id.serverdetail_richEditor_serverdetailinfo, "field 'serverdetailRichEditorServerdetailinfo'", RichEditor.class);
    target.serverdetailTvDownorder = Utils.findRequiredViewAsType(source, R.id.serverdetail_tv_downorder, "field 'serverdetailTvDownorder'", TextView.class);
    // The comment row is a clickable LineLayout; the comment list below it is bound separately
    // without a listener.
    view = Utils.findRequiredView(source, R.id.serverdetail_linelayout_comment, "field 'serverdetailLinelayoutComment'");
    target.serverdetailLinelayoutComment = Utils.castView(view, R.id.serverdetail_linelayout_comment, "field 'serverdetailLinelayoutComment'", LineLayout.class);
    view2131363298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.serverdetailRoundTvCartCount = Utils.findRequiredViewAsType(source, R.id.serverdetail_roundTv_cart_count, "field 'serverdetailRoundTvCartCount'", RoundTextView.class);
    target.serverdetailRecyclerViewServerType = Utils.findRequiredViewAsType(source, R.id.serverdetail_recyclerView_serverType, "field 'serverdetailRecyclerViewServerType'", RecyclerView.class);
    // The field named pulltorefreshscrollview is bound as a plain NestedScrollView, so the layout
    // must hold that class, or a subclass of it, at this id.
    target.pulltorefreshscrollview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshscrollview, "field 'pulltorefreshscrollview'", NestedScrollView.class);
    target.serverdetailRecyclerViewServerLable = Utils.findRequiredViewAsType(source, R.id.serverdetail_recyclerView_serverLable, "field 'serverdetailRecyclerViewServerLable'", RecyclerView.class);
    // The coupon selector is a custom widget that gets its own click listener, like the other
    // tappable rows.
    view = Utils.findRequiredView(source, R.id.serverdetail_shopCouponWeight, "field 'serverdetailShopCouponWeight'");
    target.serverdetailShopCouponWeight = Utils.castView(view, R.id.serverdetail_shopCouponWeight, "field 'serverdetailShopCouponWeight'", SelectShopCouponWeight.class);
    view2131363316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.serverdetailRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.serverdetail_recyclerView_comment, "field 'serverdetailRecyclerViewComment'", RecyclerView.class);
    target.serverdetailLlComment = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_comment, "field 'serverdetailLlComment'", LinearLayout.class);
    target.serverdetailYxImageShopHead = Utils.findRequiredViewAsType(source, R.id.serverdetail_yxImage_shopHead, "field 'serverdetailYxImageShopHead'", YxImageView.class);
    view = Utils.findRequiredView(source, R.id.serverdetail_roundTv_gotoShop, "field 'serverdetailRoundTvGotoShop'");
    target.serverdetailRoundTvGotoShop = Utils.castView(view, R.id.serverdetail_roundTv_gotoShop, "field 'serverdetailRoundTvGotoShop'", RoundTextView.class);
    view2131363315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.serverDetailRoundTvShopType = Utils.findRequiredViewAsType(source, R.id.serverDetail_roundTv_shopType, "field 'serverDetailRoundTvShopType'", RoundTextView.class);
    // The address, phone and IM icons in the shop block are each clickable. The address text next
    // to them is bound without a listener.
    view = Utils.findRequiredView(source, R.id.serverdetail_img_shopAddress, "field 'serverdetailImgShopAddress'");
    target.serverdetailImgShopAddress = Utils.castView(view, R.id.serverdetail_img_shopAddress, "field 'serverdetailImgShopAddress'", ImageView.class);
    view2131363295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serverdetail_img_callPhone, "field 'serverdetailImgCallPhone'");
    target.serverdetailImgCallPhone = Utils.castView(view, R.id.serverdetail_img_callPhone, "field 'serverdetailImgCallPhone'", ImageView.class);
    view2131363294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serverdetail_img_Im, "field 'serverdetailImgIm'");
    target.serverdetailImgIm = Utils.castView(view, R.id.serverdetail_img_Im, "field 'serverdetailImgIm'", ImageView.class);
    view2131363293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.serverDetailTvShopAddress = Utils.findRequiredViewAsType(source, R.id.serverDetail_tv_shopAddress, "field 'serverDetailTvShopAddress'", TextView.class);
    // The report row is an ImageMessageLineLayout, a different class from the LineLayout used by
    // the other rows.
    view = Utils.findRequiredView(source, R.id.serverdetail_imgLineLayout_report, "field 'serverdetailImgLineLayoutReport'");
    target.serverdetailImgLineLayoutReport = Utils.castView(view, R.id.serverdetail_imgLineLayout_report, "field 'serverdetailImgLineLayoutReport'", ImageMessageLineLayout.class);
    view2131363292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The shop's other-services row is clickable, while its RecyclerView and container
    // LinearLayout below are display-only.
    view = Utils.findRequiredView(source, R.id.serverdetail_lineLayout_mineShopOtherServer, "field 'serverdetailLineLayoutMineShopOtherServer'");
    target.serverdetailLineLayoutMineShopOtherServer = Utils.castView(view, R.id.serverdetail_lineLayout_mineShopOtherServer, "field 'serverdetailLineLayoutMineShopOtherServer'", LineLayout.class);
    view2131363296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.serverdetailRecyclerViewMineShopOtherServer = Utils.findRequiredViewAsType(source, R.id.serverdetail_recyclerView_mineShopOtherServer, "field 'serverdetailRecyclerViewMineShopOtherServer'", RecyclerView.class);
    target.serverdetailLlMineShopOtherServer = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_mineShopOtherServer, "field 'serverdetailLlMineShopOtherServer'", LinearLayout.class);
    // The recommended-services group follows the same row, list and container layout as the shop's
    // other services.
    view = Utils.findRequiredView(source, R.id.serverdetail_lineLayout_recommendServer, "field 'serverdetailLineLayoutRecommendServer'");
    target.serverdetailLineLayoutRecommendServer = Utils.castView(view, R.id.serverdetail_lineLayout_recommendServer, "field 'serverdetailLineLayoutRecommendServer'", LineLayout.class);
    view2131363297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.serverdetailRecyclerViewRecommendServer = Utils.findRequiredViewAsType(source, R.id.serverdetail_recyclerView_recommendServer, "field 'serverdetailRecyclerViewRecommendServer'", RecyclerView.class);
    target.serverdetailLlRecommendServer = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_recommendServer, "field 'serverdetailLlRecommendServer'", LinearLayout.class);
    // The collect icon is the last clickable view set up; it belongs to the same header as the
    // left and share images at the top.
    view = Utils.findRequiredView(source, R.id.shopserverHeader_img_collect, "field 'shopserverHeaderImgCollect'");
    target.shopserverHeaderImgCollect = Utils.castView(view, R.id.shopserverHeader_img_collect, "field 'shopserverHeaderImgCollect'", ImageView.class);
    view2131363370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The last three lookups bind display-only views, so no private field is set for them.
    target.serverdetailLlServer = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_server, "field 'serverdetailLlServer'", LinearLayout.class);
    target.serverDetailTvShopName = Utils.findRequiredViewAsType(source, R.id.serverDetail_tv_shopName, "field 'serverDetailTvShopName'", TextView.class);
    target.serverdetailLlShopInfoImgs = Utils.findRequiredViewAsType(source, R.id.serverdetail_ll_shopInfo_imgs, "field 'serverdetailLlShopInfoImgs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field stops the activity from holding onto view objects after the binding
    // is cleared.
    target.shopserverHeaderImgLeft = null;
    target.shopserverHeaderTvTitle = null;
    target.shopserverHeaderImgRight = null;
    target.shopserverHeaderRl = null;
    target.serverdetailTvGoshop = null;
    target.serverdetailTvGoIm = null;
    target.serverdetailRoundRlDownorder = null;
    target.serverdetailLlBottom = null;
    target.serverdetailBanner = null;
    target.serverdetailTvServername = null;
    target.serverdetailTvPriceUnit = null;
    target.serverdetailAutoFlowGuige = null;
    target.serverdetailLlGuige = null;
    target.serverdetailRichEditorServerdetailinfo = null;
    target.serverdetailTvDownorder = null;
    target.serverdetailLinelayoutComment = null;
    target.serverdetailRoundTvCartCount = null;
    target.serverdetailRecyclerViewServerType = null;
    target.pulltorefreshscrollview = null;
    target.serverdetailRecyclerViewServerLable = null;
    target.serverdetailShopCouponWeight = null;
    target.serverdetailRecyclerViewComment = null;
    target.serverdetailLlComment = null;
    target.serverdetailYxImageShopHead = null;
    target.serverdetailRoundTvGotoShop = null;
    target.serverDetailRoundTvShopType = null;
    target.serverdetailImgShopAddress = null;
    target.serverdetailImgCallPhone = null;
    target.serverdetailImgIm = null;
    target.serverDetailTvShopAddress = null;
    target.serverdetailImgLineLayoutReport = null;
    target.serverdetailLineLayoutMineShopOtherServer = null;
    target.serverdetailRecyclerViewMineShopOtherServer = null;
    target.serverdetailLlMineShopOtherServer = null;
    target.serverdetailLineLayoutRecommendServer = null;
    target.serverdetailRecyclerViewRecommendServer = null;
    target.serverdetailLlRecommendServer = null;
    target.shopserverHeaderImgCollect = null;
    target.serverdetailLlServer = null;
    target.serverDetailTvShopName = null;
    target.serverdetailLlShopInfoImgs = null;

    // Each listener is an anonymous class holding the target, so leaving it on the view would keep
    // the activity reachable through the view. The field is nulled afterwards so this binding
    // drops the view as well.
    view2131363372.setOnClickListener(null);
    view2131363372 = null;
    view2131363371.setOnClickListener(null);
    view2131363371 = null;
    view2131363318.setOnClickListener(null);
    view2131363318 = null;
    view2131363319.setOnClickListener(null);
    view2131363319 = null;
    view2131363313.setOnClickListener(null);
    view2131363313 = null;
    view2131363298.setOnClickListener(null);
    view2131363298 = null;
    view2131363316.setOnClickListener(null);
    view2131363316 = null;
    view2131363315.setOnClickListener(null);
    view2131363315 = null;
    view2131363295.setOnClickListener(null);
    view2131363295 = null;
    view2131363294.setOnClickListener(null);
    view2131363294 = null;
    view2131363293.setOnClickListener(null);
    view2131363293 = null;
    view2131363292.setOnClickListener(null);
    view2131363292 = null;
    view2131363296.setOnClickListener(null);
    view2131363296 = null;
    view2131363297.setOnClickListener(null);
    view2131363297 = null;
    view2131363370.setOnClickListener(null);
    view2131363370 = null;

    // Clearing target last is what makes the guard at the top reject a repeated call.
    this.target = null;
  }
}
