/*
 * Connects DemandOrderDetailActivity's annotated fields to the views of an inflated layout and can
 * undo that connection once. The constructor looks up each required id under source, casts it to
 * the field's type and stores it on the target. One of these, the service-type row, also gets a
 * debouncing click listener that forwards to target.onButterKnifeClick. unbind reverses the work
 * by clearing every field and detaching that listener.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.OrderDetailBottomButtonView;
import tsou.uxuan.user.view.OrderDetailStatusView;

/**
 * 预约单详情
 *
 */

public class DemandOrderDetailActivity_ViewBinding<T extends DemandOrderDetailActivity> implements Unbinder {

    /**
     * Held until unbind; a null value afterwards is what marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener it installs.
     */
    private View serverTypeClickView;

    /**
     * Must run on the UI thread. Each required lookup throws if its id is absent from source or
     * has the wrong view type, so the layout must contain all of them.
     */
    @UiThread
    public DemandOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.demandOrderDetailBottomButtonView = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_bottomButtonView, "field 'demandOrderDetailBottomButtonView'", OrderDetailBottomButtonView.class);
        target.demandOrderDetailStatusView = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_StatusView, "field 'demandOrderDetailStatusView'", OrderDetailStatusView.class);
        target.demandOrderDetailDemandAdditionalView = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_demandAdditionalView, "field 'demandOrderDetailDemandAdditionalView'", DemandAdditionalView.class);
        View view;
        // Found and cast in two steps, unlike the other fields, because the same View instance is
        // also needed for the listener and the unbind handle.
        view = Utils.findRequiredView(source, R.id.orderdetail_linelayout_server_type, "field 'orderdetailLinelayoutServerType'");
        target.orderdetailLinelayoutServerType = Utils.castView(view, R.id.orderdetail_linelayout_server_type, "field 'orderdetailLinelayoutServerType'", LineLayout.class);
        serverTypeClickView = view;
        // The debouncing listener drops a click that comes too soon after an earlier one, so a
        // quick double tap reaches onButterKnifeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The remaining fields need no listener, so they use the combined find-and-cast call.
        target.orderdetailLinelayoutServerTime = Utils.findRequiredViewAsType(source, R.id.orderdetail_linelayout_server_time, "field 'orderdetailLinelayoutServerTime'", LineLayout.class);
        target.orderdetailLinelayoutTvLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.orderdetail_linelayout_tv_linkman_phone, "field 'orderdetailLinelayoutTvLinkmanPhone'", TextView.class);
        target.demandOrderDetailTvTradeServerName = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_tv_tradeServerName, "field 'demandOrderDetailTvTradeServerName'", TextView.class);
        target.orderdetailLinelayoutTvLinkmanAddress = Utils.findRequiredViewAsType(source, R.id.orderdetail_linelayout_tv_linkman_address, "field 'orderdetailLinelayoutTvLinkmanAddress'", TextView.class);
        target.demandOrderDetailRecyclerViewSelectorTechnician = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_recyclerView_selectorTechnician, "field 'demandOrderDetailRecyclerViewSelectorTechnician'", RecyclerView.class);
        target.demandOrderDetailSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_smartRefreshLayout, "field 'demandOrderDetailSmartRefreshLayout'", SmartRefreshLayout.class);
        target.demandOrderDetailTvSelectorTechnicianCount = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_tv_selectorTechnicianCount, "field 'demandOrderDetailTvSelectorTechnicianCount'", TextView.class);
        target.demandOrderDetailLlSelectorTechnician = Utils.findRequiredViewAsType(source, R.id.demandOrderDetail_ll_selectorTechnician, "field 'demandOrderDetailLlSelectorTechnician'", LinearLayout.class);
        target.orderDetailLlServerInfo = Utils.findRequiredViewAsType(source, R.id.orderDetail_ll_serverInfo, "field 'orderDetailLlServerInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity stop holding references to views of the discarded
        // layout.
        target.demandOrderDetailBottomButtonView = null;
        target.demandOrderDetailStatusView = null;
        target.demandOrderDetailDemandAdditionalView = null;
        target.orderdetailLinelayoutServerType = null;
        target.orderdetailLinelayoutServerTime = null;
        target.orderdetailLinelayoutTvLinkmanPhone = null;
        target.demandOrderDetailTvTradeServerName = null;
        target.orderdetailLinelayoutTvLinkmanAddress = null;
        target.demandOrderDetailRecyclerViewSelectorTechnician = null;
        target.demandOrderDetailSmartRefreshLayout = null;
        target.demandOrderDetailTvSelectorTechnicianCount = null;
        target.demandOrderDetailLlSelectorTechnician = null;
        target.orderDetailLlServerInfo = null;

        // serverTypeClickView is always set by the constructor, so it is non-null here on the
        // first and only successful unbind.
        serverTypeClickView.setOnClickListener(null);
        serverTypeClickView = null;
    }
}
