/*
 * Binds the views of a DirectionalOrderActivity layout to the activity's fields and sends clicks
 * on up to eight of them to the activity's single onButterKnifeClick handler. The constructor
 * looks up each view under the given source, casts it to the field's type and stores it on the
 * target. For clickable views it also keeps a private reference and attaches a debouncing click
 * listener. unbind is meant to run once after construction: it nulls every bound field, detaches
 * the listeners through the saved references and clears the target, so a second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.RoundRecyclerView;
import tsou.uxuan.user.widget.YxImageView;

/**
 * Generic over T so that a subclass of DirectionalOrderActivity can reuse this binding while
 * keeping its own static type for target.
 */
public class DirectionalOrderActivity_ViewBinding<T extends DirectionalOrderActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value is how unbind knows the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * These private references exist only so unbind can detach click listeners. unbind nulls the
     * target's fields before touching listeners, so it cannot reach the views through the target
     * at that point.
     */
    private View remarkView;
    private View shopCouponView;
    private View redPackageView;
    private View goldView;
    private View localAddressView;
    private View serverTimeView;
    private View technicianNameView;
    private View submitView;

    @UiThread
    public DirectionalOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up, cast onto the target
        // field, saved privately and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.dxDownOrder_lineLayout_remark, "field 'dxdownorderLinelayoutNote'");
        target.dxdownorderLinelayoutNote = Utils.castView(view, R.id.dxDownOrder_lineLayout_remark, "field 'dxdownorderLinelayoutNote'", LineLayout.class);
        remarkView = view;
        // Every listener forwards the clicked view to the same handler, which has to tell the
        // sources apart by the clicked view itself, for example by its id. The debouncing base
        // class filters out rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dxDownOrder_lineLayout_shopCoupon, "field 'dxdownorderPreferentialLinelayoutShopCoupon'");
        target.dxdownorderPreferentialLinelayoutShopCoupon = Utils.castView(view, R.id.dxDownOrder_lineLayout_shopCoupon, "field 'dxdownorderPreferentialLinelayoutShopCoupon'", LineLayout.class);
        shopCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.dxDownOrder_lineLayout_redPackage, "field 'dxdownorderPreferentialLinelayoutRedpackage'");
        target.dxdownorderPreferentialLinelayoutRedpackage = Utils.castView(view, R.id.dxDownOrder_lineLayout_redPackage, "field 'dxdownorderPreferentialLinelayoutRedpackage'", LineLayout.class);
        redPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dxDownOrder_lineLayout_gold, "field 'dxdownorderPreferentialLinelayoutGold'");
        target.dxdownorderPreferentialLinelayoutGold = Utils.castView(view, R.id.dxDownOrder_lineLayout_gold, "field 'dxdownorderPreferentialLinelayoutGold'", LineLayout.class);
        goldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        // Views bound through findRequiredViewAsType get no listener and no private reference.
        // They only need their target field cleared in unbind.
        target.dxdownorderTvNeedpayMoney = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_needPayMoney, "field 'dxdownorderTvNeedpayMoney'", TextView.class);
        target.dxdownorderTvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_preferentialMoney, "field 'dxdownorderTvPreferentialMoney'", TextView.class);
        target.dxdownorderRecyclerViewServer = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_recyclerView_service, "field 'dxdownorderRecyclerViewServer'", RecyclerView.class);
        target.dxDownOrderTvShopName = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_shopName, "field 'dxDownOrderTvShopName'", TextView.class);
        target.dxDownOrderLineLayoutTotalMoney = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_lineLayout_totalMoney, "field 'dxDownOrderLineLayoutTotalMoney'", LineLayout.class);
        target.dxDownOrderTvNeedPayMoneySpan = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_needPayMoneySpan, "field 'dxDownOrderTvNeedPayMoneySpan'", TextView.class);
        target.dxDownOrderYxImgShopImg = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_yxImg_shopImg, "field 'dxDownOrderYxImgShopImg'", YxImageView.class);
        target.dxDownOrderTvShopAddressDistance = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_shopAddressDistance, "field 'dxDownOrderTvShopAddressDistance'", TextView.class);
        target.dxDownOrderTvShopAddressTypeStatus = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_shopAddressTypeStatus, "field 'dxDownOrderTvShopAddressTypeStatus'", TextView.class);
        target.dxDownOrderTvShopAddress = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_shopAddress, "field 'dxDownOrderTvShopAddress'", TextView.class);
        target.dxDownOrderTvLocalAddressTypeStatus = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_localAddressTypeStatus, "field 'dxDownOrderTvLocalAddressTypeStatus'", TextView.class);
        target.dxDownOrderTvLocalAddressTitle = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_localAddressTitle, "field 'dxDownOrderTvLocalAddressTitle'", TextView.class);
        target.dxDownOrderTvLocalAddressNickPhone = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_tv_localAddressNickPhone, "field 'dxDownOrderTvLocalAddressNickPhone'", TextView.class);
        // The listener sits on the ViewSwitcher itself, so a tap anywhere on it reaches the
        // handler whichever child is currently shown.
        view = Utils.findRequiredView(source, R.id.dxDownOrder_viewSwitcher_localAddress, "field 'dxDownOrderViewSwitcherLocalAddress'");
        target.dxDownOrderViewSwitcherLocalAddress = Utils.castView(view, R.id.dxDownOrder_viewSwitcher_localAddress, "field 'dxDownOrderViewSwitcherLocalAddress'", ViewSwitcher.class);
        localAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        // The type-address switcher is bound for display only. Only the local-address switcher
        // above reacts to clicks.
        target.dxDownOrderViewSwitcherTypeAddress = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_viewSwitcher_typeAddress, "field 'dxDownOrderViewSwitcherTypeAddress'", ViewSwitcher.class);
        target.dxDownOrderRecyclerViewServerTypeChange = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_recyclerView_serverTypeChange, "field 'dxDownOrderRecyclerViewServerTypeChange'", RoundRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dxDownOrder_tv_serverTime, "field 'dxDownOrderTvServerTime'");
        target.dxDownOrderTvServerTime = Utils.castView(view, R.id.dxDownOrder_tv_serverTime, "field 'dxDownOrderTvServerTime'", TextView.class);
        serverTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        target.dxDownOrderEdGoShopPhone = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_ed_goShopPhone, "field 'dxDownOrderEdGoShopPhone'", EditText.class);
        target.dxDownOrderLlGoShopPhone = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_ll_goShopPhone, "field 'dxDownOrderLlGoShopPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dxDownOrder_tv_technicianName, "field 'dxDownOrderTvTechnicianName'");
        target.dxDownOrderTvTechnicianName = Utils.castView(view, R.id.dxDownOrder_tv_technicianName, "field 'dxDownOrderTvTechnicianName'", TextView.class);
        technicianNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        target.dxDownOrderLlSelectorTechnician = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_ll_selectorTechnician, "field 'dxDownOrderLlSelectorTechnician'", LinearLayout.class);
        target.dxDownOrderLlServerTime = Utils.findRequiredViewAsType(source, R.id.dxDownOrder_ll_serverTime, "field 'dxDownOrderLlServerTime'", LinearLayout.class);
        // Kept as a plain View with no cast, since the field only needs the generic type.
        target.dxDownOrderViewLine = Utils.findRequiredView(source, R.id.dxDownOrder_view_line, "field 'dxDownOrderViewLine'");
        // The submit button is optional. findViewById returns null if the layout lacks it, in
        // which case no listener is set, submitView stays null and no target field is involved.
        view = source.findViewById(R.id.dxDownOrder_roundTv_submit);
        if (view != null) {
            submitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onButterKnifeClick(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the null check and the field clearing below act on the same
        // reference.
        T target = this.target;
        // Guards against a double unbind: after the first call target is null, so a second call
        // fails here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to views of this layout. Any activity
        // code that reads these fields after unbind sees null.
        target.dxdownorderLinelayoutNote = null;


        //========优惠信息=======
        target.dxdownorderPreferentialLinelayoutShopCoupon = null;
        // Same clearing for the remaining coupon, red-package and gold rows and the payment text
        // views.
        target.dxdownorderPreferentialLinelayoutRedpackage = null;
        target.dxdownorderPreferentialLinelayoutGold = null;
        target.dxdownorderTvNeedpayMoney = null;
        target.dxdownorderTvPreferentialMoney = null;
        //========选择的项目============
        target.dxdownorderRecyclerViewServer = null;
        //========店铺信息==========
        target.dxDownOrderTvShopName = null;
        // Same clearing for the shop, address, service-type, time, phone and technician views
        // bound in the constructor.
        target.dxDownOrderLineLayoutTotalMoney = null;
        target.dxDownOrderTvNeedPayMoneySpan = null;
        target.dxDownOrderYxImgShopImg = null;
        target.dxDownOrderTvShopAddressDistance = null;
        target.dxDownOrderTvShopAddressTypeStatus = null;
        target.dxDownOrderTvShopAddress = null;
        target.dxDownOrderTvLocalAddressTypeStatus = null;
        target.dxDownOrderTvLocalAddressTitle = null;
        target.dxDownOrderTvLocalAddressNickPhone = null;
        target.dxDownOrderViewSwitcherLocalAddress = null;
        target.dxDownOrderViewSwitcherTypeAddress = null;
        target.dxDownOrderRecyclerViewServerTypeChange = null;
        target.dxDownOrderTvServerTime = null;
        target.dxDownOrderEdGoShopPhone = null;
        target.dxDownOrderLlGoShopPhone = null;
        target.dxDownOrderTvTechnicianName = null;
        target.dxDownOrderLlSelectorTechnician = null;
        target.dxDownOrderLlServerTime = null;
        target.dxDownOrderViewLine = null;
        // These seven references are dereferenced without null checks because the constructor only
        // finishes after assigning each of them from a required lookup. Setting the listener to
        // null before dropping the reference stops a late click from reaching the activity.
        remarkView.setOnClickListener(null);
        remarkView = null;
        shopCouponView.setOnClickListener(null);
        shopCouponView = null;
        redPackageView.setOnClickListener(null);
        redPackageView = null;

        // Gold row, cleared the same way as the coupon rows above.
        goldView.setOnClickListener(null);
        goldView = null;

        // The local-address switcher's listener is detached like the other clickable views.
        localAddressView.setOnClickListener(null);
        localAddressView = null;

        // The service-time text view was clickable and is detached the same way.
        serverTimeView.setOnClickListener(null);
        serverTimeView = null;

        // Technician name view, last of the required clickable views.
        technicianNameView.setOnClickListener(null);
        technicianNameView = null;
        // Mirrors the optional lookup in the constructor: submitView is set only when the button
        // was found.
        if (submitView != null) {
            submitView.setOnClickListener(null);
            submitView = null;
        }
        // Clearing the target last marks this binding as spent, so the check at the start of
        // unbind rejects any later call.
        this.target = null;
    }
}
