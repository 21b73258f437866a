/*
 * Shows one order's details, fetched by the order number passed in the launching intent.
 * httpRequestData posts that number, and OrderDetailInfo.fill parses the reply. setViewData stores
 * the order, shop, service, user and bespeak parts in fields, and each init method then fills its
 * own views from one part. Pull-down refresh, onLoad, most order-operation callbacks and one
 * activity result all run the same fetch again. Buttons in the status view and the bottom bar go
 * to OrderOperationUtils, which reports back through onOrderOperationCallbakc. For four closed or
 * refunded statuses, a second request loads recommended services into a separate list.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.OrderDetailServerListAdapter;
import tsou.uxuan.user.adapter.recycler.ServerDetailRecommendServerAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.bean.order.IOnOrderButtonClickListener;
import tsou.uxuan.user.bean.order.IOnOrderOperationCallback;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderDetailInfo;
import tsou.uxuan.user.bean.order.OrderDetailOrderInfo;
import tsou.uxuan.user.bean.order.OrderDetailServInfo;
import tsou.uxuan.user.bean.order.OrderDetailShopInfo;
import tsou.uxuan.user.bean.order.OrderDetailUserInfo;
import tsou.uxuan.user.bean.order.OrderStatusEnum;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailBespeakInfo;
import tsou.uxuan.user.common.OrderOperationInfo;
import tsou.uxuan.user.common.OrderOperationUtils;
import tsou.uxuan.user.fragment.dialog.PayFragmentDialog;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Spanny;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.OrderDetailBottomButtonView;
import tsou.uxuan.user.view.OrderDetailStatusView;

/**
 * Serves as the button listener for both the status view and the bottom button view, and as the
 * callback target of OrderOperationUtils, so order actions from either view come back to this
 * class.
 */
public class DxOrderDetailActivity    extends TsouActivity
        implements IOnOrderButtonClickListener,
        IOnOrderOperationCallback {

    //region 订单信息
    @BindView(R.id.orderDetail_smartRefreshLayout)
    SmartRefreshLayout orderDetailSmartRefreshLayout;
    /**
     * Remark row: initView makes it single-line, and initUserInfo hides it whenever the remark is
     * empty.
     */
    @BindView(R.id.orderDetail_lineLayout_remark)
    LineLayout orderDetailLineLayoutRemark;
    @BindView(R.id.dxOrderdetail_StatusView)
    OrderDetailStatusView orderdetailStatusView;
    @BindView(R.id.dxOrderdetail_recyclerView_server)
    RecyclerView orderDetailRecyclerViewServer;
    //用户拼接用户的信息
    @BindView(R.id.orderdetail_linelayout_linkManInfo)
    LineLayout orderdetailLinelayoutLinkManInfo;
    /**
     * Holds only the user's phone and is visible only for the GOSHOP service type; the link-man
     * row above is shown instead for GOHOME and PEISONG.
     */
    @BindView(R.id.orderdetail_linelayout_goShopPhone)
    LineLayout orderdetailLinelayoutGoShopPhone;
    @BindView(R.id.orderDetail_linelayout_technician)
    LineLayout orderDetailLinelayoutTechnician;
    /**
     * Hidden only for PEISONG; GOSHOP and GOHOME show it.
     */
    @BindView(R.id.orderdetail_linelayout_server_time)
    LineLayout orderDetailLinelayoutServerTime;
    @BindView(R.id.orderdetail_tv_orderNumber)
    TextView orderDetailLinelayoutOrderNumber;
    @BindView(R.id.orderdetail_roundTv_copyOrderNumber)
    RoundTextView orderdetailRoundTvCopyOrderNumber;
    @BindView(R.id.orderDetail_lineLayout_orderNumberCreateTime)
    LineLayout orderDetailLinelayoutOrderNumberCreateTime;
    /**
     * Receives the order status plus the whole order info on every load, and again after an
     * expedite callback; its button clicks arrive in onOrderBottomStatusClick.
     */
    @BindView(R.id.dxOrderdetail_bottomButtonView)
    OrderDetailBottomButtonView dxOrderdetailBottomButtonView;

    @BindView(R.id.orderdetail_ll_orderNumberInfo)
    LinearLayout orderdetailLlOrderNumberInfo;
    //endregion

    // 店铺信息
    @BindView(R.id.staticStatusShopInfo_rl_content)
    RelativeLayout staticStatusShopInfoRlContent;
    @BindView(R.id.orderDetail_img_Im)
    ImageView orderDetailImgIm;
    @BindView(R.id.orderDetail_img_callPhone)
    ImageView orderDetailImgCallPhone;
    @BindView(R.id.orderDetail_img_shopAddress)
    ImageView orderDetailImgShopAddress;
    @BindView(R.id.orderDetail_tv_shopName)
    TextView orderDetailTvShopName;

    //region 合计信息
    @BindView(R.id.orderDetail_tv_realMoney)
    TextView orderDetailTvRealMoney; // 实付金额
    @BindView(R.id.orderDetail_lineLayout_totalMoney)
    LineLayout orderDetailTvTotalMoney;//合计
    /**
     * The red-package, gold and shop-coupon rows are each shown only when their amount parses to
     * more than zero.
     */
    @BindView(R.id.orderDetail_lineLayout_redPackage)
    LineLayout orderDetailLineLayoutRedPackage;
    @BindView(R.id.orderDetail_lineLayout_gold)
    LineLayout orderDetailLineLayoutGold;
    @BindView(R.id.orderDetail_lineLayout_shopCoupon)
    LineLayout orderDetailLineLayoutShopCoupon;
    //endregion


    @BindView(R.id.orderDetail_tv_serverInfo)
    TextView orderDetailTvServerInfo;


    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy. Unbinding nulls the bound
     * view fields, which is why late network callbacks check a view field for null before touching
     * it.
     */
    private Unbinder unbinder;
    /**
     * 订单编号
     */
    private String mOrderNumber;


    /**
     * These parsed parts are replaced on each successful fetch. The click handlers and the
     * operation callback read them, so until the first response arrives they are null.
     */
    private OrderDetailOrderInfo mOrderDetailOrderInfo; // 订单信息
    private OrderDetailShopInfo mOrderDetailShopInfo;// 店铺信息
    private List<OrderDetailServInfo> mOrderDetailServInfos;  //服务信息
    private OrderDetailUserInfo mOrderDetailUserInfo;
    /**
     * Fed by initServInfo with the order's service rows.
     */
    private OrderDetailServerListAdapter mDxDownorderServerListAdapter;
    private ServerDetailRecommendServerAdapter mRecommendServiceAdapter;
    /**
     * Built in onCreate with this activity as both the context and the callback, before any button
     * can be clicked.
     */
    private OrderOperationUtils mOrderOperationUtils;
    /**
     * Banner shown when the order info's getIsTip is true; cancelling it goes through
     * OrderOperationUtils, and the banner is hidden only in the callback.
     */
    @BindView(R.id.dxOrderdetail_rl_notification)
    RelativeLayout dxOrderdetailRlNotification;
    @BindView(R.id.dxOrderdetail_img_notificationCancel)
    ImageView dxOrderdetailImgNotificationCancel;
    /**
     * Read from the intent's "BOOLEAN" extra (false if absent) and cleared the first time data is
     * shown, so a later refresh does not open the pay dialog again.
     */
    private boolean isRequestPay;
    /**
     * Filled only for orders that carry bespeak data; initBespeakInfo returns early when it is
     * null.
     */
    private DemandOrderDetailBespeakInfo mDemandOrderDetailBespeakInfo;

    //region 推荐的服务信息
    @BindView(R.id.orderDetail_ll_recommendServer)
    LinearLayout orderDetailLlRecommendServer;
    /**
     * Filled by mRecommendServiceAdapter only after requestRecommendInfo succeeds with a non-empty
     * list.
     */
    @BindView(R.id.orderDetail_recyclerView_recommendServer)
    RecyclerView orderDetailRecyclerViewRecommendServer;
    //endregion
    @BindView(R.id.orderDetail_ll_demandInfo)
    LinearLayout orderDetailLlDemandInfo;
    /**
     * Demand title and extras are inside orderDetailLlDemandInfo, which initUserInfo shows only
     * for demand orders.
     */
    @BindView(R.id.orderDetail_tv_demandTradeServerName)
    TextView orderDetailTvDemandTradeServerName;
    @BindView(R.id.orderDetail_demandAdditionalView)
    DemandAdditionalView orderDetailDemandAdditionalView;

    /**
     * Order matters here: views are bound before initView uses them, and the order number is read
     * before httpRequestData sends it. The operations helper also exists before the first fetch is
     * made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStatus = 2;
        setContentView(R.layout.activity_dx_orderdetail);
        unbinder = ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent, and that value is used unchanged for
        // the fetch, the pay dialog and every order operation.
        mOrderNumber = getIntent().getStringExtra("orderNumber");

        isRequestPay = getIntent().getBooleanExtra("BOOLEAN", false);

        mOrderOperationUtils = new OrderOperationUtils(this, this);
        initView();
        httpRequestData();
    }

    /**
     * Wires refresh, adapters and listeners once; it fills no data, which arrives later through
     * setViewData.
     */
    public void initView() {
        orderDetailLineLayoutRemark.setDesSingleLine(true);
        mMainTitleView.setText(getString(R.string.order_state_detail));
        // Pull-down calls the same fetch as the first load; both of its callbacks call
        // finishRefresh to stop the spinner.
        orderDetailSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpRequestData();
            }
        });

        //获取推荐的服务信息
        mRecommendServiceAdapter = new ServerDetailRecommendServerAdapter(orderDetailRecyclerViewRecommendServer);
        // The cast to HomeServListBean holds because requestRecommendInfo feeds this adapter only
        // a HomeServListBean list; the click opens that item's service detail.
        mRecommendServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtils.gotoServiceDetail(mActivity, ((HomeServListBean) adapter.getItem(position)).getServerId(), GoToServiceDetailType.ORDERDETAIL);
            }
        });
        orderdetailStatusView.setIOnOrderButtonClickListener(this);
        dxOrderdetailBottomButtonView.setIOnOrderButtonClickListener(this);
        orderDetailRecyclerViewServer.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDividerOffsets(0.5f, R.color.line_bg, true, 12, 12));
        mDxDownorderServerListAdapter = new OrderDetailServerListAdapter(orderDetailRecyclerViewServer);
    }

    /**
     * A null result leaves every view as it was. Otherwise all five fields are assigned before any
     * init runs. This matters because initUserInfo reads mOrderDetailOrderInfo.isDemandOrder. Each
     * init returns early when its part is null, so its views keep what an earlier load put there.
     */
    public void setViewData(OrderDetailInfo orderDetailInfo) {
        if (orderDetailInfo == null) {
            return;
        }
        mOrderDetailOrderInfo = orderDetailInfo.getOrderDetailOrderInfo();
        mOrderDetailServInfos = orderDetailInfo.getOrderDetailServInfo();
        mOrderDetailShopInfo = orderDetailInfo.getOrderDetailShopInfo();
        mOrderDetailUserInfo = orderDetailInfo.getOrderDetailUserInfo();
        mDemandOrderDetailBespeakInfo = orderDetailInfo.getBespeakInfo();

        initOrderInfo();
        initShopInfo();
        initServInfo();
        initBespeakInfo();
        initUserInfo();

        // Opens the pay dialog only after the first successful load that had the flag set, so the
        // dialog never appears before the order is shown.
        if (isRequestPay) {
            isRequestPay = false;
            PayFragmentDialog.startPay(this, mOrderNumber, false);
        }
    }


    /**
     * 初始化订单信息以及订单的状态
     */
    public void initOrderInfo() {
        if (mOrderDetailOrderInfo == null) {
            return;
        }
        // If any step throws, for example a BigDecimal built from a malformed amount, the rest of
        // this method is skipped and only the stack trace is printed; rows after the failure keep
        // their earlier state.
        try {
            // 初始化底部按钮
            dxOrderdetailBottomButtonView.setViewStatus(mOrderDetailOrderInfo.getOrderStatus(),
                    mOrderDetailOrderInfo);
            orderdetailStatusView.setViewStatus(mOrderDetailOrderInfo.getOrderStatus(),
                    mOrderDetailOrderInfo);

            orderDetailLinelayoutOrderNumber.setText(mOrderDetailOrderInfo.getOrderNumber());
            orderDetailLinelayoutOrderNumberCreateTime.setDesStr(DateUtil.formatTimeStampToString(mOrderDetailOrderInfo.getOrderTime()));

            // Label made from the contentEndAndSpace resource around "合计", at 12dp in
            // text_color_33, followed by the final amount formatted at size 15 in the same color.
            Spanny countSpanny = new Spanny(getString(R.string.contentEndAndSpace, "合计"),
                    new ForegroundColorSpan(getResources().getColor(R.color.text_color_33)),
                    new AbsoluteSizeSpan(12, true));
            countSpanny.append(YXStringUtils.getPriceFromatSpanny(this, mOrderDetailOrderInfo.getFinalMoney(),
                    R.color.text_color_33, 15));
            orderDetailTvRealMoney.setText(countSpanny);
            orderDetailTvTotalMoney.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(this,
                    mOrderDetailOrderInfo.getTotalMoney(), R.color.text_color_66, 13, false));

            // These values are parsed only for the comparison with zero; the row text still uses
            // the raw amount. compareTo ignores scale, so "0.00" gives 0 and its row is hidden,
            // while "5" gives 1 and its row is shown.
            BigDecimal redPackagePrice = new BigDecimal(mOrderDetailOrderInfo.getMinusPlatform());
            BigDecimal goldPrice = new BigDecimal(mOrderDetailOrderInfo.getMinusIntegral());
            BigDecimal shopCouponPrice = new BigDecimal(mOrderDetailOrderInfo.getMinusShop());

            if (redPackagePrice.compareTo(BigDecimal.ZERO) > 0) {
                orderDetailLineLayoutRedPackage.setDesSpan(YXStringUtils
                        .getPriceFromatSpannyNoBold(this,
                                mOrderDetailOrderInfo.getMinusPlatform(), R.color.red, 13, true));
                orderDetailLineLayoutRedPackage.setVisibility(View.VISIBLE);
            } else {
                orderDetailLineLayoutRedPackage.setVisibility(View.GONE);
            }

            if (goldPrice.compareTo(BigDecimal.ZERO) > 0) {
                orderDetailLineLayoutGold.setDesSpan(YXStringUtils
                        .getPriceFromatSpannyNoBold(this,
                                mOrderDetailOrderInfo.getMinusIntegral(), R.color.red, 13, true));
                orderDetailLineLayoutGold.setVisibility(View.VISIBLE);
            } else {
                orderDetailLineLayoutGold.setVisibility(View.GONE);
            }

            if (shopCouponPrice.compareTo(BigDecimal.ZERO) > 0) {
                orderDetailLineLayoutShopCoupon.setDesSpan(YXStringUtils
                        .getPriceFromatSpannyNoBold(this,
                                mOrderDetailOrderInfo.getMinusShop(), R.color.red, 13, true));
                orderDetailLineLayoutShopCoupon.setVisibility(View.VISIBLE);
            } else {
                orderDetailLineLayoutShopCoupon.setVisibility(View.GONE);
            }


            // Runs on every load with a matching status, so each refresh requests the
            // recommendations again.
            if (isShowRecommendServer(mOrderDetailOrderInfo.getOrderStatus())) {
                requestRecommendInfo(mOrderDetailOrderInfo.getServId(),
                        mOrderDetailOrderInfo.getServprojId());
            }

            // The banner's visibility follows getIsTip on every load, so a refresh can bring back
            // a banner the user hid earlier.
            if (mOrderDetailOrderInfo.getIsTip()) {
                dxOrderdetailRlNotification.setVisibility(View.VISIBLE);
            } else {
                dxOrderdetailRlNotification.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否显示推荐服务信息
     */
    public boolean isShowRecommendServer(OrderStatusEnum orderStatusEnum) {
        // Only the four cases below return true; every other status falls through to false.
        switch (orderStatusEnum) {
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS:
            case ORDER_STATUS_ORDER_REFUNDED_FAILED:
            case ORDER_STATUS_ORDER_CLOSE:
            case ORDER_STATUS_ORIENT_ORDER_CANCEL:
                return true;
        }
        return false;
    }


    /**
     * 请求推荐的服务信息
     */
    public void requestRecommendInfo(String newServId, String newServprojId) {
        // The "" + concatenation turns each id into a string; a null id is sent as the text "null"
        // rather than being left out.
        Map<String, String> params = new HashMap<>();
        params.put("servId", "" + newServId);
        params.put("servprojId", "" + newServprojId);
        // Current longitude and latitude come from BaiDuUtils as strings and are sent with the two
        // ids.
        params.put("lng", BaiDuUtils.getLongitudeStr());
        params.put("lat", BaiDuUtils.getLatitudeStr());
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt360/v3.6.0/listPageRecommendServer", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int recode, Request request) {
                        // The views may already be unbound after onDestroy, so nothing is touched
                        // then.
                        if (isFinishing() || orderDetailLlRecommendServer == null) {
                            return;
                        }
                        orderDetailLlRecommendServer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(BaseJSONObject baseJSONobject) {
                        // A null or empty "dataList" hides the whole section; otherwise the list
                        // replaces the adapter's data and the section becomes visible.
                        if (isFinishing()) {
                            return;
                        }

                        List<HomeServListBean> homeServListBeans = HomeServListBean
                                .fillList(baseJSONobject.optBaseJSONArray("dataList"));
                        if (homeServListBeans == null || homeServListBeans.isEmpty()) {
                            orderDetailLlRecommendServer.setVisibility(View.GONE);
                        } else {
                            mRecommendServiceAdapter.setNewData(homeServListBeans);
                            orderDetailLlRecommendServer.setVisibility(View.VISIBLE);
                        }
                    }
                }, params);
    }


    /**
     * 初始化店铺信息
     */
    public void initShopInfo() {
        if (mOrderDetailShopInfo == null) {
            return;
        }
        orderDetailTvShopName.setText(mOrderDetailShopInfo.getShopName());
        // The chat icon is shown only when getImIsOpen is true; its click handler also needs the
        // loaded shop info.
        if (mOrderDetailShopInfo.getImIsOpen()) { // 当IM开放的时候清加载IM
            orderDetailImgIm.setVisibility(View.VISIBLE);
        } else {
            orderDetailImgIm.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户信息
     */
    public void initUserInfo() {
        if (mOrderDetailUserInfo == null) {
            return;
        }
        //备注信息
        if (TextUtils.isEmpty(mOrderDetailUserInfo.getRemark())) { // 当备注为空的时候 直接隐藏
            orderDetailLineLayoutRemark.setVisibility(View.GONE);
        } else {
            orderDetailLineLayoutRemark.setVisibility(View.VISIBLE);
            orderDetailLineLayoutRemark.setDesStr(mOrderDetailUserInfo.getRemark());
        }


        // 处理 用户信息
        String username = mOrderDetailUserInfo.getNickName();
        String phoneNumber = mOrderDetailUserInfo.getPhone();
        String address = mOrderDetailUserInfo.getAddress();
        // Joins nickname, three spaces, phone, a line break and the address: nick A, phone P and
        // address X give "A   P" on one line and "X" on the next. A null part shows up as "null".
        String demandInfo = username + "   " + phoneNumber + "\n" + address;
        orderdetailLinelayoutLinkManInfo.setDesStr(demandInfo);
        orderdetailLinelayoutGoShopPhone.setDesStr(mOrderDetailUserInfo.getPhone());


        // 表现出技师
        orderDetailLinelayoutTechnician.setDesStr(mOrderDetailUserInfo.getArtificerName());
        orderDetailLinelayoutServerTime.setDesStr(mOrderDetailUserInfo.getServTime());


        ///需求订单
        if(mOrderDetailOrderInfo.isDemandOrder()){
            orderDetailLlDemandInfo.setVisibility(View.VISIBLE);
            orderDetailRecyclerViewServer.setVisibility(View.GONE);
        }else{
            orderDetailLlDemandInfo.setVisibility(View.GONE);
            orderDetailRecyclerViewServer.setVisibility(View.VISIBLE);
        }





        // Only the three listed types change row visibility; any other type leaves the rows as
        // they were.
        switch (mOrderDetailUserInfo.getServType()) {
            case GOSHOP: // 到店
                orderdetailLinelayoutLinkManInfo.setVisibility(View.GONE);
                orderdetailLinelayoutGoShopPhone.setVisibility(View.VISIBLE);
                orderDetailLinelayoutServerTime.setVisibility(View.VISIBLE);
                break;
            case GOHOME: // 上门
                orderdetailLinelayoutLinkManInfo.setVisibility(View.VISIBLE);
                orderdetailLinelayoutGoShopPhone.setVisibility(View.GONE);
                orderDetailLinelayoutServerTime.setVisibility(View.VISIBLE);
                break;
            case PEISONG: // 配送
                orderdetailLinelayoutLinkManInfo.setVisibility(View.VISIBLE);
                orderdetailLinelayoutGoShopPhone.setVisibility(View.GONE);
                orderDetailLinelayoutServerTime.setVisibility(View.GONE);
                break;
        }

        // The service-type label is set whatever the switch above did.
        orderDetailTvServerInfo.setText(mOrderDetailUserInfo.getServTypeStr());
    }


    public void initServInfo() {
        // A null or empty list returns without clearing the adapter, so rows from an earlier load
        // stay visible.
        if (mOrderDetailServInfos == null || mOrderDetailServInfos.isEmpty()) {
            return;
        }
        mDxDownorderServerListAdapter.setNewData(mOrderDetailServInfos);
    }

    public void initBespeakInfo() {//需求订单
        // Only the title and the DemandAdditionalView are filled here; whether they show is
        // decided in initUserInfo.
        if(mDemandOrderDetailBespeakInfo == null){
            return;
        }

        orderDetailTvDemandTradeServerName.setText(mDemandOrderDetailBespeakInfo.getOrderTitle());
        orderDetailDemandAdditionalView.setData(mDemandOrderDetailBespeakInfo.getRemark(),
                mDemandOrderDetailBespeakInfo.getImages(), mDemandOrderDetailBespeakInfo.getVoiceUrl());
    }

    /**
     * Posts the single orderNumber parameter. Both callbacks first check that the activity is not
     * finishing and its views are still bound. On success the reply is parsed and handed to
     * setViewData; either way the refresh spinner is stopped.
     */
    public void httpRequestData() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/order/v3.6.0/getUserOrderByNumber", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int recode, Request request) {
                        if (isFinishing() || orderDetailSmartRefreshLayout == null) {
                            return;
                        }
                        orderDetailSmartRefreshLayout.finishRefresh();
                        showLoading(0);
                    }

                    @Override
                    public void onResponse(BaseJSONObject baseJSONobject) {
                        if (isFinishing() || orderDetailSmartRefreshLayout == null) {
                            return;
                        }
                        // Runs before parsing, so the loading state is updated even when the reply
                        // parses to null and setViewData changes nothing.
                        showLoading(1);
                        orderDetailSmartRefreshLayout.finishRefresh();
                        OrderDetailInfo orderDetailInfo = OrderDetailInfo.fill(baseJSONobject);
                        setViewData(orderDetailInfo);

                    }
                }, new OkHttpClientManager.Param("orderNumber", mOrderNumber));
    }

    @OnClick({R.id.dxOrderdetail_img_notificationCancel, R.id.orderdetail_roundTv_copyOrderNumber,
            R.id.staticStatusShopInfo_rl_content, R.id.orderDetail_img_Im, R.id.orderDetail_img_callPhone,
            R.id.orderDetail_img_shopAddress})
    @Optional
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            // The navigate, call, chat and shop cases do nothing until shop data has loaded.
            case R.id.orderDetail_img_shopAddress: //导航
                if (mOrderDetailShopInfo == null) break;
                // Longitude is passed before latitude, each converted with String.valueOf,
                // followed by the shop name.
                Utils.gotoBaiDuNavigation(this, String.valueOf(mOrderDetailShopInfo.getLng()),
                        String.valueOf(mOrderDetailShopInfo.getLat()),
                        mOrderDetailShopInfo.getShopName());
                break;
            case R.id.orderDetail_img_callPhone:
                if (mOrderDetailShopInfo == null) break;
                IntentUtils.callPhone(this, mOrderDetailShopInfo.getServerPhone());
                break;
            case R.id.orderDetail_img_Im:
                if (mOrderDetailShopInfo == null) break;
                IntentUtils.goToRongConversationActivity(this, mOrderDetailShopInfo.getShopId(),
                        mOrderDetailShopInfo.getShopName());
                break;
            // Copies the loaded order number; before the first load the tap does nothing.
            case R.id.orderdetail_roundTv_copyOrderNumber:
                if (mOrderDetailOrderInfo != null) {
                    Utils.copy(mOrderDetailOrderInfo.getOrderNumber(), this, "已复制");
                }
                break;
            case R.id.staticStatusShopInfo_rl_content:
                if (mOrderDetailShopInfo == null) break;
                IntentUtils.gotoShopDetail(mActivity, mOrderDetailShopInfo.getShopId(),
                        GoToShopDetailType.ORDERDETAIL);
                break;
            // Sent whether or not data has loaded; the banner is hidden only when the operation
            // reports back TAG_CANCEL_NOTIFICATION.
            case R.id.dxOrderdetail_img_notificationCancel:
                mOrderOperationUtils.requestOrderOperation(new OrderOperationInfo(OrderButtonTypeEnum.TAG_CANCEL_NOTIFICATION, mOrderNumber, ""));
                break;
        }
    }

    /**
     * Called by the TsouActivity base; after the inherited handling it runs the same fetch as a
     * pull-down refresh.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        httpRequestData();
    }

    @Override
    protected void onDestroy() {
        // The status view's timer is removed and the views are unbound after super; both null
        // checks cover a destroy that happens before binding finished.
        super.onDestroy();
        if (orderdetailStatusView != null) {
            orderdetailStatusView.removeTimer();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onOrderBottomStatusClick(OrderButtonTypeEnum iOrderButtonTypeEnum) {
        // Every button type from either view is sent with the current order number and an empty
        // third argument; any exception is caught here.
        try {
            mOrderOperationUtils.requestOrderOperation(new OrderOperationInfo(iOrderButtonTypeEnum,
                    mOrderNumber, ""));
        } catch (Exception e) {

        }
    }

    @Override
    public void onOrderOperationCallbakc(OrderOperationInfo orderOperationInfo) {
        // Expedite is handled locally, without a new fetch: setting IsCanReminder to 2 and
        // redrawing the bottom buttons from the stored order info. A cancelled notification only
        // hides the banner, and any other event reloads through autoRefresh.
        if (orderOperationInfo.getEventType() == OrderButtonTypeEnum.TAG_EXPEDITE_ORDER) {
            mOrderDetailOrderInfo.setIsCanReminder(2);
            dxOrderdetailBottomButtonView.setViewStatus(mOrderDetailOrderInfo.getOrderStatus(),
                    mOrderDetailOrderInfo);
        } else if (OrderButtonTypeEnum.TAG_CANCEL_NOTIFICATION == orderOperationInfo.getEventType()) {
            dxOrderdetailRlNotification.setVisibility(View.GONE);
        } else {
            if (orderDetailSmartRefreshLayout != null) {
                // autoRefresh runs the refresh listener set in initView, so the reload follows the
                // same path as a pull-down; the null check covers views already unbound.
                orderDetailSmartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 请求码为4626且结果成功时刷新订单
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK reloads the page; any other result leaves it
        // unchanged.
        if (requestCode == 4626 && resultCode == Activity.RESULT_OK) {

            if (orderDetailSmartRefreshLayout != null) {
                orderDetailSmartRefreshLayout.autoRefresh();
            }
        }
    }
}
