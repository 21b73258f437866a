/*
 * Connects the views of an order-detail layout to fields of a DxOrderDetailActivity and routes six
 * of them to its single click handler. The constructor searches the given source view for each id,
 * casts the match to the declared type and stores it on the target. Each clickable view is also
 * kept in a private field of this binder so that listener can be removed later. Calling unbind
 * reverses this: it nulls every target field, detaches the six listeners and drops the target, so
 * the binder can be used only once.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.OrderDetailBottomButtonView;
import tsou.uxuan.user.view.OrderDetailStatusView;

/**
 * The bound type T may be DxOrderDetailActivity or any subclass, so a subclass inherits these
 * bindings; T must expose every field assigned below and onButterKnifeClick.
 */
public class DxOrderDetailActivity_ViewBinding<T extends DxOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so unbind can still reach it to remove the
   * listener after the matching target field has been set to null.
   */
  private View staticStatusShopInfoRlContentView;

  private View orderDetailImgShopAddressView;

  private View orderDetailImgCallPhoneView;

  private View orderDetailImgImView;

  private View orderdetailRoundTvCopyOrderNumberView;

  private View dxOrderdetailImgNotificationCancelView;

  /**
   * Must be called on the UI thread. Every lookup is required: if an id is absent from source, or
   * the match is not the expected class, Butter Knife throws, and the quoted field text names the
   * field in the error.
   */
  @UiThread
  public DxOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.dxOrderdetailBottomButtonView = Utils.findRequiredViewAsType(source, R.id.dxOrderdetail_bottomButtonView, "field 'dxOrderdetailBottomButtonView'", OrderDetailBottomButtonView.class);
    target.orderdetailStatusView = Utils.findRequiredViewAsType(source, R.id.dxOrderdetail_StatusView, "field 'orderdetailStatusView'", OrderDetailStatusView.class);
    target.orderDetailTvShopName = Utils.findRequiredViewAsType(source, R.id.orderDetail_tv_shopName, "field 'orderDetailTvShopName'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same object ends up in
    // both the target field and this binder's private field.
    View view;
    view = Utils.findRequiredView(source, R.id.staticStatusShopInfo_rl_content, "field 'staticStatusShopInfoRlContent'");
    target.staticStatusShopInfoRlContent = Utils.castView(view, R.id.staticStatusShopInfo_rl_content, "field 'staticStatusShopInfoRlContent'", RelativeLayout.class);
    staticStatusShopInfoRlContentView = view;
    // The DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled and its re-enable step posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call this one method, so onButterKnifeClick must tell the views apart,
        // for example by v.getId().
        target.onButterKnifeClick(v);
      }
    });
    target.orderDetailRecyclerViewServer = Utils.findRequiredViewAsType(source, R.id.dxOrderdetail_recyclerView_server, "field 'orderDetailRecyclerViewServer'", RecyclerView.class);
    target.orderDetailTvRealMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_tv_realMoney, "field 'orderDetailTvRealMoney'", TextView.class);
    // This view is cast to LineLayout although its neighbours with similar names are TextViews, so
    // the target field must be declared as LineLayout or a supertype of it.
    target.orderDetailTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_lineLayout_totalMoney, "field 'orderDetailTvTotalMoney'", LineLayout.class);
    target.orderDetailLineLayoutRemark = Utils.findRequiredViewAsType(source, R.id.orderDetail_lineLayout_remark, "field 'orderDetailLineLayoutRemark'", LineLayout.class);
    target.orderDetailLinelayoutTechnician = Utils.findRequiredViewAsType(source, R.id.orderDetail_linelayout_technician, "field 'orderDetailLinelayoutTechnician'", LineLayout.class);
    target.orderDetailLinelayoutServerTime = Utils.findRequiredViewAsType(source, R.id.orderdetail_linelayout_server_time, "field 'orderDetailLinelayoutServerTime'", LineLayout.class);
    // Here the cast is to TextView, so the target field must accept a TextView even though its
    // name mentions a line layout.
    target.orderDetailLinelayoutOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderdetail_tv_orderNumber, "field 'orderDetailLinelayoutOrderNumber'", TextView.class);
    target.orderDetailLinelayoutOrderNumberCreateTime = Utils.findRequiredViewAsType(source, R.id.orderDetail_lineLayout_orderNumberCreateTime, "field 'orderDetailLinelayoutOrderNumberCreateTime'", LineLayout.class);
    target.orderDetailSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.orderDetail_smartRefreshLayout, "field 'orderDetailSmartRefreshLayout'", SmartRefreshLayout.class);
    // The shop address, call and chat images follow the same three steps: find, cast, then store
    // the view before attaching the listener.
    view = Utils.findRequiredView(source, R.id.orderDetail_img_shopAddress, "field 'orderDetailImgShopAddress'");
    target.orderDetailImgShopAddress = Utils.castView(view, R.id.orderDetail_img_shopAddress, "field 'orderDetailImgShopAddress'", ImageView.class);
    orderDetailImgShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetail_img_callPhone, "field 'orderDetailImgCallPhone'");
    target.orderDetailImgCallPhone = Utils.castView(view, R.id.orderDetail_img_callPhone, "field 'orderDetailImgCallPhone'", ImageView.class);
    orderDetailImgCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetail_img_Im, "field 'orderDetailImgIm'");
    target.orderDetailImgIm = Utils.castView(view, R.id.orderDetail_img_Im, "field 'orderDetailImgIm'", ImageView.class);
    orderDetailImgImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    target.orderDetailLineLayoutShopCoupon = Utils.findRequiredViewAsType(source, R.id.orderDetail_lineLayout_shopCoupon, "field 'orderDetailLineLayoutShopCoupon'", LineLayout.class);
    target.orderDetailLineLayoutRedPackage = Utils.findRequiredViewAsType(source, R.id.orderDetail_lineLayout_redPackage, "field 'orderDetailLineLayoutRedPackage'", LineLayout.class);
    target.orderDetailLineLayoutGold = Utils.findRequiredViewAsType(source, R.id.orderDetail_lineLayout_gold, "field 'orderDetailLineLayoutGold'", LineLayout.class);
    // The copy button is a RoundTextView from the flyco library; the click only forwards the view,
    // and any copying happens inside onButterKnifeClick.
    view = Utils.findRequiredView(source, R.id.orderdetail_roundTv_copyOrderNumber, "field 'orderdetailRoundTvCopyOrderNumber'");
    target.orderdetailRoundTvCopyOrderNumber = Utils.castView(view, R.id.orderdetail_roundTv_copyOrderNumber, "field 'orderdetailRoundTvCopyOrderNumber'", RoundTextView.class);
    orderdetailRoundTvCopyOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    target.orderdetailLlOrderNumberInfo = Utils.findRequiredViewAsType(source, R.id.orderdetail_ll_orderNumberInfo, "field 'orderdetailLlOrderNumberInfo'", LinearLayout.class);
    target.orderDetailRecyclerViewRecommendServer = Utils.findRequiredViewAsType(source, R.id.orderDetail_recyclerView_recommendServer, "field 'orderDetailRecyclerViewRecommendServer'", RecyclerView.class);
    target.orderDetailLlRecommendServer = Utils.findRequiredViewAsType(source, R.id.orderDetail_ll_recommendServer, "field 'orderDetailLlRecommendServer'", LinearLayout.class);
    target.orderDetailTvDemandTradeServerName = Utils.findRequiredViewAsType(source, R.id.orderDetail_tv_demandTradeServerName, "field 'orderDetailTvDemandTradeServerName'", TextView.class);
    target.orderDetailDemandAdditionalView = Utils.findRequiredViewAsType(source, R.id.orderDetail_demandAdditionalView, "field 'orderDetailDemandAdditionalView'", DemandAdditionalView.class);
    target.orderDetailLlDemandInfo = Utils.findRequiredViewAsType(source, R.id.orderDetail_ll_demandInfo, "field 'orderDetailLlDemandInfo'", LinearLayout.class);
    // The notification-cancel image is bound separately from the notification RelativeLayout
    // below, so hiding that layout is left to the click handler.
    view = Utils.findRequiredView(source, R.id.dxOrderdetail_img_notificationCancel, "field 'dxOrderdetailImgNotificationCancel'");
    target.dxOrderdetailImgNotificationCancel = Utils.castView(view, R.id.dxOrderdetail_img_notificationCancel, "field 'dxOrderdetailImgNotificationCancel'", ImageView.class);
    dxOrderdetailImgNotificationCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeClick(v);
      }
    });
    target.dxOrderdetailRlNotification = Utils.findRequiredViewAsType(source, R.id.dxOrderdetail_rl_notification, "field 'dxOrderdetailRlNotification'", RelativeLayout.class);
    target.orderDetailTvServerInfo = Utils.findRequiredViewAsType(source, R.id.orderDetail_tv_serverInfo, "field 'orderDetailTvServerInfo'", TextView.class);
    target.orderdetailLinelayoutLinkManInfo = Utils.findRequiredViewAsType(source, R.id.orderdetail_linelayout_linkManInfo, "field 'orderdetailLinelayoutLinkManInfo'", LineLayout.class);
    target.orderdetailLinelayoutGoShopPhone = Utils.findRequiredViewAsType(source, R.id.orderdetail_linelayout_goShopPhone, "field 'orderdetailLinelayoutGoShopPhone'", LineLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this version or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local keeps the null check and all the assignments below working on
    // the same reference.
    T target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // constructed binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field lets the activity outlive its view tree without holding it;
    // afterwards any access to these fields returns null.
    target.dxOrderdetailBottomButtonView = null;
    target.orderdetailStatusView = null;
    target.orderDetailTvShopName = null;
    target.staticStatusShopInfoRlContent = null;
    target.orderDetailRecyclerViewServer = null;
    target.orderDetailTvRealMoney = null;
    target.orderDetailTvTotalMoney = null;
    target.orderDetailLineLayoutRemark = null;
    target.orderDetailLinelayoutTechnician = null;
    target.orderDetailLinelayoutServerTime = null;
    target.orderDetailLinelayoutOrderNumber = null;
    target.orderDetailLinelayoutOrderNumberCreateTime = null;
    target.orderDetailSmartRefreshLayout = null;
    target.orderDetailImgShopAddress = null;
    target.orderDetailImgCallPhone = null;
    target.orderDetailImgIm = null;
    target.orderDetailLineLayoutShopCoupon = null;
    target.orderDetailLineLayoutRedPackage = null;
    target.orderDetailLineLayoutGold = null;
    target.orderdetailRoundTvCopyOrderNumber = null;
    target.orderdetailLlOrderNumberInfo = null;
    target.orderDetailRecyclerViewRecommendServer = null;
    target.orderDetailLlRecommendServer = null;
    target.orderDetailTvDemandTradeServerName = null;
    target.orderDetailDemandAdditionalView = null;
    target.orderDetailLlDemandInfo = null;
    target.dxOrderdetailImgNotificationCancel = null;
    target.dxOrderdetailRlNotification = null;
    target.orderDetailTvServerInfo = null;
    target.orderdetailLinelayoutLinkManInfo = null;
    target.orderdetailLinelayoutGoShopPhone = null;

    // The listeners must be removed through the private fields because the target fields were
    // nulled above; each anonymous listener captures target, so leaving one attached would keep
    // the activity reachable from the view.
    staticStatusShopInfoRlContentView.setOnClickListener(null);
    staticStatusShopInfoRlContentView = null;
    orderDetailImgShopAddressView.setOnClickListener(null);
    orderDetailImgShopAddressView = null;
    orderDetailImgCallPhoneView.setOnClickListener(null);
    orderDetailImgCallPhoneView = null;
    orderDetailImgImView.setOnClickListener(null);
    orderDetailImgImView = null;
    orderdetailRoundTvCopyOrderNumberView.setOnClickListener(null);
    orderdetailRoundTvCopyOrderNumberView = null;
    dxOrderdetailImgNotificationCancelView.setOnClickListener(null);
    dxOrderdetailImgNotificationCancelView = null;

    // Cleared last, after every field and listener has been released, so a repeated call fails at
    // the guard rather than partway through.
    this.target = null;
  }
}
