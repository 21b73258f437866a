/*
 * Shows the details of one appointment order, fetched by order number, and lets the user act on
 * it. The order number comes from the launching intent, or from a later one in onNewIntent.
 * httpRequestDetail posts the number to the server, and the parsed DemandOrderDetailInfo flows
 * into setViewData. setViewData fills the service fields, the quote list adapter and the two
 * status and button views. A row's select button, the status view and the bottom bar all send
 * actions through one OrderOperationUtils, and each operation it reports back triggers an auto
 * refresh that runs httpRequestDetail again, so the screen reloads after every action.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.DemandOrderDetailSelectorTechnicianAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.order.IOnOrderButtonClickListener;
import tsou.uxuan.user.bean.order.IOnOrderOperationCallback;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderDetailOrderInfo;
import tsou.uxuan.user.bean.order.OrderStatusEnum;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailArtificerListInfo;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailBespeakInfo;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailInfo;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailOrderInfo;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailServInfo;
import tsou.uxuan.user.common.OrderOperationInfo;
import tsou.uxuan.user.common.OrderOperationUtils;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.OrderDetailBottomButtonView;
import tsou.uxuan.user.view.OrderDetailStatusView;

/**
 * Implements both interfaces so that it can act as the completion callback passed to
 * OrderOperationUtils and as the button listener for the status view and the bottom bar.
 */
public class DemandOrderDetailActivity extends TsouActivity implements IOnOrderOperationCallback, IOnOrderButtonClickListener {

    @BindView(R.id.demandOrderDetail_bottomButtonView)
    OrderDetailBottomButtonView demandOrderDetailBottomButtonView;
    @BindView(R.id.demandOrderDetail_StatusView)
    OrderDetailStatusView demandOrderDetailStatusView;
    @BindView(R.id.demandOrderDetail_demandAdditionalView)
    DemandAdditionalView demandOrderDetailDemandAdditionalView;
    @BindView(R.id.orderdetail_linelayout_server_type)
    LineLayout orderdetailLinelayoutServerType;
    @BindView(R.id.orderdetail_linelayout_server_time)
    LineLayout orderdetailLinelayoutServerTime;
    @BindView(R.id.orderdetail_linelayout_tv_linkman_phone)
    TextView orderdetailLinelayoutTvLinkmanPhone;
    @BindView(R.id.demandOrderDetail_tv_tradeServerName)
    TextView demandOrderDetailTvTradeServerName;
    @BindView(R.id.orderdetail_linelayout_tv_linkman_address)
    TextView orderdetailLinelayoutTvLinkmanAddress;
    @BindView(R.id.demandOrderDetail_recyclerView_selectorTechnician)
    RecyclerView demandOrderDetailRecyclerViewSelectorTechnician;
    @BindView(R.id.demandOrderDetail_smartRefreshLayout)
    SmartRefreshLayout demandOrderDetailSmartRefreshLayout;
    @BindView(R.id.demandOrderDetail_tv_selectorTechnicianCount)
    TextView demandOrderDetailTvSelectorTechnicianCount;
    @BindView(R.id.demandOrderDetail_ll_selectorTechnician)
    LinearLayout demandOrderDetailLlSelectorTechnician;
    @BindView(R.id.orderDetail_ll_serverInfo)
    LinearLayout orderDetailLlServerInfo;
    /**
     * Quoting technicians from the latest response; they are handed straight to the adapter and
     * replaced on every response.
     */
    private List<DemandOrderDetailArtificerListInfo> mDemandOrderDetailArtificerListInfos;
    private String mOrderNumber;
    private DemandOrderDetailSelectorTechnicianAdapter mDemandOrderDetailSelectorTechnicianAdapter;
    /**
     * These three parts of the last response are overwritten on each call to setViewData and are
     * only read there.
     */
    private DemandOrderDetailServInfo mDemandOrderDetailServInfo;
    private DemandOrderDetailBespeakInfo mDemandOrderDetailBespeakInfo;
    private DemandOrderDetailOrderInfo mDemandOrderDetailOrderInfo;
    /**
     * Shared by the row select button and by both order views. It is created after initView but
     * before the first request, and the click handlers only read it when a click happens.
     */
    private OrderOperationUtils mOrderOperationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the value is already in place while the base
        // class's onCreate runs.
        loadStatus = 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_orderdetail);
        // Binding must happen before initView, which adds the divider, adapter and refresh
        // listener to the bound views.
        ButterKnife.bind(this);
        // Must be read before httpRequestDetail, which sends this value as the only request
        // parameter.
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        initView();
        mOrderOperationUtils = new OrderOperationUtils(this, this);
        httpRequestDetail();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        L.i("预约单详情   onNewIntent()");
        // The activity is reused here, so the views and adapter from onCreate stay. Only the
        // loading state and the target order change before the reload.
        showLoading(2);
        mOrderNumber = intent.getStringExtra("orderNumber");
        httpRequestDetail();
    }

    public void initView() {
        mMainTitleView.setText("预约详情");
        // Passes 12 as the divider size, drawn in the line background colour, between technician
        // rows.
        demandOrderDetailRecyclerViewSelectorTechnician.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(12, R.color.line_bg));
        mDemandOrderDetailSelectorTechnicianAdapter = new DemandOrderDetailSelectorTechnicianAdapter(demandOrderDetailRecyclerViewSelectorTechnician);
        mDemandOrderDetailSelectorTechnicianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DemandOrderDetailArtificerListInfo item = (DemandOrderDetailArtificerListInfo) adapter.getItem(position);
                // A row that no longer has an item at this position is ignored rather than cast
                // and used.
                if (item == null) return;
                switch (view.getId()) {
                    case R.id.itemOrderDetail_img_im:
                        IntentUtils.goToRongConversationActivity(DemandOrderDetailActivity.this, item.getShopId(), item.getShopName());
                        break;
                    case R.id.itemOrderDetail_img_showMore:
                        // Flips the row's expanded flag and tells the adapter which state to draw
                        // for that one position, so other rows keep their state.
                        if (item.isShowMore()) {
                            item.setShowMore(false);
                            mDemandOrderDetailSelectorTechnicianAdapter.refreshShowMoreStatus(position, false);
                        } else {
                            mDemandOrderDetailSelectorTechnicianAdapter.refreshShowMoreStatus(position, true);
                            item.setShowMore(true);
                        }
                        break;
                    case R.id.itemOrderDetail_roundTv_selectedTa:
                        // Asks to select this row's technician by artificer id; once the operation
                        // completes, onOrderOperationCallbakc reloads the whole detail.
                        mOrderOperationUtils.requestOrderOperation(new OrderOperationInfo(OrderButtonTypeEnum.TAG_SELECTED_ARTIFICER, mOrderNumber, item.getArtificerId()));
                        break;
                    case R.id.itemOrderDetail_rl_goShop:
                        IntentUtils.gotoShopDetail(DemandOrderDetailActivity.this, item.getShopId(), GoToShopDetailType.ORDERDETAIL);
                        break;
                }
            }
        });
        // Pull-to-refresh reloads the same order; both request callbacks call finishRefresh so the
        // gesture always ends.
        demandOrderDetailSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                httpRequestDetail();
            }
        });

    }

    @Override
    public void onLoad() {
        super.onLoad();
        httpRequestDetail();
    }

    /**
     * A null detail gets the same showLoading(0) state as a network error. Otherwise the loading
     * state is set to 1 and every section is redrawn from the new data.
     */
    public void setViewData(DemandOrderDetailInfo demandOrderDetailInfo) {
        if (demandOrderDetailInfo == null) {
            showLoading(0);
            return;
        }
        showLoading(1);
        mDemandOrderDetailBespeakInfo = demandOrderDetailInfo.getBespeakInfo();
        mDemandOrderDetailOrderInfo = demandOrderDetailInfo.getOrderInfo();
        mDemandOrderDetailServInfo = demandOrderDetailInfo.getServInfo();
        mDemandOrderDetailArtificerListInfos = demandOrderDetailInfo.getArtificerList();
        // True only for a non-null, non-empty list. It drives the section's visibility and is also
        // passed to both order views.
        boolean hasData = mDemandOrderDetailArtificerListInfos != null && !mDemandOrderDetailArtificerListInfos.isEmpty();
        if (hasData) {
            demandOrderDetailLlSelectorTechnician.setVisibility(View.VISIBLE);
            // The count shown comes from the order info's artificer number rather than the list
            // size. The order info is used here and below without a null check, so the detail must
            // carry it.
            demandOrderDetailTvSelectorTechnicianCount.setText("已报价的服务师(" + mDemandOrderDetailOrderInfo.getArtificerNum() + ")");
            mDemandOrderDetailSelectorTechnicianAdapter.setNewData(mDemandOrderDetailArtificerListInfos);
        } else {
            demandOrderDetailLlSelectorTechnician.setVisibility(View.GONE);
        }
        if (mDemandOrderDetailServInfo != null) {
            orderdetailLinelayoutServerType.setDesStr(mDemandOrderDetailServInfo.getServTypeStr());
            orderdetailLinelayoutServerTime.setDesStr(mDemandOrderDetailServInfo.getServTime());
            orderdetailLinelayoutTvLinkmanPhone.setText(mDemandOrderDetailServInfo.getLinkMan() + "   " + mDemandOrderDetailServInfo.getLinkPhone());
            orderdetailLinelayoutTvLinkmanAddress.setText(mDemandOrderDetailServInfo.getAddress());
            // For the go-to-shop service type, the address is hidden and its parent row is
            // right-aligned. The other branch only restores visibility and leaves the gravity as
            // it was.
            if (mDemandOrderDetailServInfo.getServType() == ServTypeEnum.GOSHOP) {
                ((LinearLayout) orderdetailLinelayoutTvLinkmanAddress.getParent()).setGravity(Gravity.RIGHT);
                orderdetailLinelayoutTvLinkmanAddress.setVisibility(View.GONE);
            } else {
                orderdetailLinelayoutTvLinkmanAddress.setVisibility(View.VISIBLE);
            }
        }
        // In the offer status, the title and the remark, images and voice block are hidden. In any
        // other status both are shown, and they are filled first when bespeak info is present.
        if (mDemandOrderDetailOrderInfo.getOrderStatus() == OrderStatusEnum.ORDER_STATUS_RESERVE_BESPEAK_OFFER) {
            demandOrderDetailDemandAdditionalView.setVisibility(View.GONE);
            demandOrderDetailTvTradeServerName.setVisibility(View.GONE);
        } else {
            if (mDemandOrderDetailBespeakInfo != null) {
                demandOrderDetailTvTradeServerName.setText(mDemandOrderDetailBespeakInfo.getOrderTitle());
                demandOrderDetailDemandAdditionalView.setData(mDemandOrderDetailBespeakInfo.getRemark(), mDemandOrderDetailBespeakInfo.getImages(), mDemandOrderDetailBespeakInfo.getVoiceUrl());
            }
            demandOrderDetailDemandAdditionalView.setVisibility(View.VISIBLE);
            demandOrderDetailTvTradeServerName.setVisibility(View.VISIBLE);
        }
        // Listeners are set before setViewStatus so that any button the view builds routes to
        // onOrderBottomStatusClick. Both views receive separate info objects built from the same
        // values.
        demandOrderDetailStatusView.setIOnOrderButtonClickListener(this);
        demandOrderDetailStatusView.setViewStatus(mDemandOrderDetailOrderInfo.getOrderStatus(), new OrderDetailOrderInfo(mOrderNumber, mDemandOrderDetailOrderInfo.getOrderStatusStr(), mDemandOrderDetailOrderInfo.getRemainTime(), 20, hasData));
        demandOrderDetailBottomButtonView.setIOnOrderButtonClickListener(this);
        demandOrderDetailBottomButtonView.setViewStatus(mDemandOrderDetailOrderInfo.getOrderStatus(), new OrderDetailOrderInfo(mOrderNumber, mDemandOrderDetailOrderInfo.getOrderStatusStr(), mDemandOrderDetailOrderInfo.getRemainTime(), 20, hasData));
    }

    @Optional
    @OnClick({R.id.orderdetail_linelayout_server_type})
    public void onButterKnifeClick(View v) {
        v.getId();
    }

    public void httpRequestDetail() {
        // Sends only the order number. String.valueOf turns a missing number into the text "null"
        // instead of throwing.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/v3.7.0/getUserBespeakOrderById", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int code, Request request) {
                showLoading(0);
                demandOrderDetailSmartRefreshLayout.finishRefresh();
                showLoading(0);
            }

            @Override
            public void onResponse(BaseJSONObject result) {
                // Finishes the refresh before parsing so the spinner stops even when fill returns
                // null; setViewData then takes its empty branch.
                demandOrderDetailSmartRefreshLayout.finishRefresh();
                DemandOrderDetailInfo demandOrderDetailInfo = DemandOrderDetailInfo.fill(result);
                setViewData(demandOrderDetailInfo);
            }
        }, new OkHttpClientManager.Param("orderNumber", String.valueOf(mOrderNumber)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK triggers a reload; other results are ignored.
        if ((requestCode == 1000 && resultCode == RESULT_OK)) {
            onRefreshDetailView();
        }
    }

    /**
     * autoRefresh shows the pull indicator and fires the onRefresh listener set in initView, which
     * calls httpRequestDetail. The null check skips this once the layout field has been cleared.
     */
    protected void onRefreshDetailView() {
        if (demandOrderDetailSmartRefreshLayout != null) {
            demandOrderDetailSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the status view's timer so that it does not keep running for a destroyed screen.
        if (demandOrderDetailStatusView != null) {
            demandOrderDetailStatusView.removeTimer();
        }
    }

    @Override
    public void onOrderOperationCallbakc(OrderOperationInfo orderOperationInfo) {
        onRefreshDetailView();
    }

    @Override
    public void onOrderBottomStatusClick(OrderButtonTypeEnum orderButtonTypeEnum) {
        if (mOrderOperationUtils != null) {
            // The empty third argument marks an action on the whole order rather than on a
            // technician, unlike the row button, which passes an artificer id.
            mOrderOperationUtils.requestOrderOperation(new OrderOperationInfo(orderButtonTypeEnum, mOrderNumber, ""));
        }
    }
}
