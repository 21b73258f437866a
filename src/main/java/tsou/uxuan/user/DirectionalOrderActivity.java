/*
 * Builds and submits a directional order confirmation page. It loads the order detail for one
 * service at one shop, shows the cart items, shop, service types, address or reserved phone,
 * technician and time, then posts the order and passes the returned order number to the pay
 * dialog. Money lives in five BigDecimal fields. Coupon, red package and gold choices come back
 * from other screens through onActivityResult and the Utils transfer cache, and each of these
 * discount changes runs through changePageMoney, which recomputes the payable amount and may ask
 * the server which discounts are still available. The flow is onCreate and initView, then
 * httpGetDetail, then setViewData, then the default shop coupon request, whose reply first
 * computes the amounts.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.DownOrderChangeServerTypeAdapter;
import tsou.uxuan.user.adapter.recycler.DownOrderServerListAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.AddressDetailBean;
import tsou.uxuan.user.bean.DxDownOrderPreferentialInfoBean;
import tsou.uxuan.user.bean.SelectGoldData;
import tsou.uxuan.user.bean.order.DxDownOrderDetail;
import tsou.uxuan.user.bean.order.OrderSelectArtificerBean;
import tsou.uxuan.user.bean.order.OrderSerVerInfoBean;
import tsou.uxuan.user.bean.order.ShopInfoBean;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.fragment.dialog.PayFragmentDialog;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.FormatPhoneTextWatcher;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UmengStatisticsUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.DxDownOrderClickType;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.RoundRecyclerView;
import tsou.uxuan.user.widget.ServiceDatePopNew;
import tsou.uxuan.user.widget.YxImageView;

public class DirectionalOrderActivity extends TsouActivity implements View.OnClickListener {

    /**
     * Cart item list. The DownOrderServerListAdapter attached in initView supplies getTotalMoney,
     * and changePageMoney copies that into mOrderTotalMoney on every recalculation.
     */
    @BindView(R.id.dxDownOrder_recyclerView_service)
    RecyclerView dxdownorderRecyclerViewServer;
    /**
     * Shop coupon row. Its description shows either the chosen coupon amount in red or a status
     * text, which is written by getDefaultShopCoupon, onActivityResult or showPreferentialStatus.
     */
    @BindView(R.id.dxDownOrder_lineLayout_shopCoupon)
    LineLayout dxdownorderPreferentialLinelayoutShopCoupon;
    @BindView(R.id.dxDownOrder_lineLayout_redPackage)
    LineLayout dxdownorderPreferentialLinelayoutRedpackage;
    /**
     * Gold row. changePageMoney sets its visibility, clickability and text from the detail's
     * integral status whenever gold is reset.
     */
    @BindView(R.id.dxDownOrder_lineLayout_gold)
    LineLayout dxdownorderPreferentialLinelayoutGold;
    @BindView(R.id.dxDownOrder_lineLayout_totalMoney)
    LineLayout dxDownOrderLineLayoutTotalMoney;
    /**
     * Remark row. Its description text is the remark that SubmitDownOrder sends, and the result of
     * request 1003 fills it.
     */
    @BindView(R.id.dxDownOrder_lineLayout_remark)
    LineLayout dxdownorderLinelayoutNote;
    @BindView(R.id.dxDownOrder_tv_preferentialMoney)
    TextView dxdownorderTvPreferentialMoney;
    /**
     * Payable amount. This view and the span view below show the same value in two formats, and
     * changePageMoney never lets it drop under 0.01.
     */
    @BindView(R.id.dxDownOrder_tv_needPayMoney)
    TextView dxdownorderTvNeedpayMoney;
    @BindView(R.id.dxDownOrder_tv_needPayMoneySpan)
    TextView dxDownOrderTvNeedPayMoneySpan;

    @BindView(R.id.dxDownOrder_tv_shopName)
    TextView dxDownOrderTvShopName;
    @BindView(R.id.dxDownOrder_tv_shopAddress)
    TextView dxDownOrderTvShopAddress;
    @BindView(R.id.dxDownOrder_tv_shopAddressTypeStatus)
    TextView dxDownOrderTvShopAddressTypeStatus;
    @BindView(R.id.dxDownOrder_tv_localAddressTypeStatus)
    TextView dxDownOrderTvLocalAddressTypeStatus;
    @BindView(R.id.dxDownOrder_tv_shopAddressDistance)
    TextView dxDownOrderTvShopAddressDistance;
    @BindView(R.id.dxDownOrder_tv_serverTime)
    TextView dxDownOrderTvServerTime;
    @BindView(R.id.dxDownOrder_tv_localAddressTitle)
    TextView dxDownOrderTvLocalAddressTitle;
    @BindView(R.id.dxDownOrder_tv_localAddressNickPhone)
    TextView dxDownOrderTvLocalAddressNickPhone;

    @BindView(R.id.dxDownOrder_yxImg_shopImg)
    YxImageView dxDownOrderYxImgShopImg;

    /**
     * Displayed child 1 shows the chosen address and contact. InitAddressView moves it to child 0
     * when no address is set.
     */
    @BindView(R.id.dxDownOrder_viewSwitcher_localAddress)
    ViewSwitcher dxDownOrderViewSwitcherLocalAddress;

    @BindView(R.id.dxDownOrder_recyclerView_serverTypeChange)
    RoundRecyclerView dxDownOrderRecyclerViewServerTypeChange;
    @BindView(R.id.dxDownOrder_view_line)
    View dxDownOrderViewLine;
    /**
     * InitAddressView shows child 1 (the address block) for GOHOME and PEISONG and child 0 for
     * GOSHOP.
     */
    @BindView(R.id.dxDownOrder_viewSwitcher_typeAddress)
    ViewSwitcher dxDownOrderViewSwitcherTypeAddress;
    /**
     * Reserved phone for GOSHOP orders. It is validated in VerificationData and sent as linkPhone
     * with spaces removed.
     */
    @BindView(R.id.dxDownOrder_ed_goShopPhone)
    EditText dxDownOrderEdGoShopPhone;
    @BindView(R.id.dxDownOrder_ll_goShopPhone)
    LinearLayout dxDownOrderLlGoShopPhone;
    /**
     * Technician selector. It is visible only when the shop has more than one technician. Together
     * with the phone and time rows it decides whether their shared parent row is hidden.
     */
    @BindView(R.id.dxDownOrder_ll_selectorTechnician)
    LinearLayout dxDownOrderLlSelectorTechnician;
    @BindView(R.id.dxDownOrder_ll_serverTime)
    LinearLayout dxDownOrderLlServerTime;
    @BindView(R.id.dxDownOrder_tv_technicianName)
    TextView dxDownOrderTvTechnicianName;

    /**
     * Starts as the detail's default address and is replaced by the address manager result. Null
     * blocks submission for GOHOME and PEISONG.
     */
    private AddressDetailBean mAddressDetailBean;
    /**
     * Stays null until setViewData selects the first service type, and VerificationData refuses to
     * submit while it is null.
     */
    private ServTypeEnum mSelectServType;
    private Unbinder unbinder;
    private String mServerId;
    private String mShopId;
    private DownOrderChangeServerTypeAdapter<DxDownOrderDetail.DxDownOrderServTypeList> mDownOrderChangeServerTypeAdapter;
    private GridLayoutManager mServerTypeGridLayoutManager;
    private DxDownOrderDetail mDxDownOrderDetail;
    /**
     * Assigned only inside VerificationData for GOHOME and PEISONG. SubmitDownOrder sends an empty
     * string while it is still null.
     */
    private String mAddressId;
    private ServiceDatePopNew mServiceTimeDatePop;
    /**
     * Raw date string from the time popup. SubmitDownOrder converts it with
     * DateUtil.formatStringToTimeStamp only for a scheduled, non-PEISONG order.
     */
    private String dateTime;
    /**
     * Slot 0 holds the shop coupon id and slot 1 the red package id. An empty string means nothing
     * is chosen in that slot, and SubmitDownOrder skips empty slots when joining.
     */
    private String[] mCouponIds = new String[2];
    /**
     * Starts true, so no service time is required until the time popup reports a non-quick choice.
     */
    private boolean isQuickServer = true;
    /**
     * Number of gold units chosen, sent as integeralNumber. changePageMoney resets it to 0
     * whenever gold is reset.
     */
    private int mActualGoldCount;
    /**
     * A single callback instance is reused for every available-discount request. Its flags
     * therefore always reflect the latest reply or error.
     */
    private DownOrderAvailableCouponCallback mDownOrderAvailableCouponCallback;
    private List<DxDownOrderDetail.DxDownOrderServTypeList> mDxDownOrderServTypeLists;
    private DownOrderServerListAdapter mDxDownorderServerListAdapter;
    /**
     * Set when exactly one technician exists or when the user picks one (request 1005).
     * VerificationData rejects the order while it is empty.
     */
    private String mArtificerId;

    /**
     * All amounts start at zero. changePageMoney derives the payable amount as mOrderTotalMoney
     * minus the three selected discounts.
     */
    private BigDecimal mOrderTotalMoney = BigDecimal.ZERO;
    private BigDecimal mNeedPayMoney = BigDecimal.ZERO;
    private BigDecimal mSelectedShopCouponMoney = BigDecimal.ZERO;
    private BigDecimal mSelectedRedPackageMoney = BigDecimal.ZERO;
    private BigDecimal mSelectedGoldMoney = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is assigned before super.onCreate, so the base class already holds this value
        // while its own onCreate runs.
        loadStatus = 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downorder_dx);
        unbinder = ButterKnife.bind(this);
        // The service id and shop id from the launching intent are the keys for every request this
        // page makes.
        mServerId = getIntent().getStringExtra("serverProjectId");
        mShopId = getIntent().getStringExtra("shopId");
        initView();
        httpGetDetail();
    }

    public void initView() {
        mMainTitleView.setText("下单确认");

        // Created before any request is sent, so changePageMoney and the result handlers can
        // always hand it out or query it.
        mDownOrderAvailableCouponCallback = new DownOrderAvailableCouponCallback();

        dxdownorderRecyclerViewServer.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(true));
        mDxDownorderServerListAdapter = new DownOrderServerListAdapter(dxdownorderRecyclerViewServer);
        mDxDownorderServerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each quantity tap is logged as a TOTAL click before the item is changed.
                OrderSerVerInfoBean bean = (OrderSerVerInfoBean) adapter.getItem(position);
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.TOTAL);
                switch (view.getId()) {
                    case R.id.itemOrderServer_numberPicker_img_up:
                        // An item with id 0 is changed only locally and then handled as if a cart
                        // result had arrived. Any other item goes through the inherited
                        // insertOrRemoveToCart; the last flag is true for up and false for down.
                        if (bean.getId() == 0) {
                            bean.setAmount(bean.getAmount() + 1);
                            onInertOrRemoveCartedResult(null, bean);
                        } else {
                            insertOrRemoveToCart(bean, bean.getDisplayPicture(), bean.getServerId(), bean.getServerPriceId(), false, true);
                        }
                        break;
                    case R.id.itemOrderServer_numberPicker_img_down:
                        if (bean.getId() == 0) {
                            bean.setAmount(bean.getAmount() - 1);
                            onInertOrRemoveCartedResult(null, bean);
                        } else {
                            insertOrRemoveToCart(bean, bean.getDisplayPicture(), bean.getServerId(), bean.getServerPriceId(), false, false);
                        }
                        break;
                }
            }
        });
        // The adapter is given both address-type status TextViews, so its selection changes can
        // update them directly.
        mDownOrderChangeServerTypeAdapter = new DownOrderChangeServerTypeAdapter<>(dxDownOrderRecyclerViewServerTypeChange, dxDownOrderTvShopAddressTypeStatus, dxDownOrderTvLocalAddressTypeStatus);
        // Starts with three columns. setViewData later sets the column count to the number of
        // service types so that all of them fit in one row.
        mServerTypeGridLayoutManager = new GridLayoutManager(this, 3);
        dxDownOrderRecyclerViewServerTypeChange.setLayoutManager(mServerTypeGridLayoutManager);
        mDownOrderChangeServerTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.CHANGETYPE);
                DxDownOrderDetail.DxDownOrderServTypeList bean = (DxDownOrderDetail.DxDownOrderServTypeList) mDownOrderChangeServerTypeAdapter.getItem(position);
                ServTypeEnum servType = bean.getServType();
                // Tapping the type that is already selected returns early, so the address views
                // are not rebuilt.
                if (mSelectServType == servType) return;
                mDownOrderChangeServerTypeAdapter.changeSelectorByPosition(position);
                mSelectServType = servType;
                InitAddressView();
            }
        });
        // The watcher formats the number as it is typed. The spaces it may add are stripped again
        // before validation and submission.
        FormatPhoneTextWatcher textWatcher = new FormatPhoneTextWatcher(dxDownOrderEdGoShopPhone, null);
        dxDownOrderEdGoShopPhone.addTextChangedListener(textWatcher);
        //默认显示当前用户的手机号
        dxDownOrderEdGoShopPhone.setText(Utils.getUserName());
    }

    @Override
    protected void leftViewClick() {
        // The base class handles the back action first, and the click is logged afterwards.
        super.leftViewClick();
        YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.BACK);
    }

    @Override
    protected void onInertOrRemoveCartedResult(String msg, OrderSerVerInfoBean bean) {
        // Handles a quantity change. A null bean or a positive amount refreshes that row, while an
        // amount of zero or below removes the row from the adapter.
        super.onInertOrRemoveCartedResult(msg, bean);
        if (bean == null || bean.getAmount() > 0) {
            mDxDownorderServerListAdapter.refreshItemView(bean);
        } else {
            try {
                mDxDownorderServerListAdapter.remove(mDxDownorderServerListAdapter.getData().indexOf(bean));
            } catch (Exception e) {
            }
        }
        // When the last item is gone the page closes, because finish returns the now empty id
        // list. Otherwise all discounts are reset, since the total has changed.
        if (mDxDownorderServerListAdapter.getItemCount() <= 0) {
            finish();
        } else {
            onShopCardAmountChanged();
        }
    }

    @Override
    public void finish() {
        // Every close path, including payment success, replaces the result with RESULT_OK and an
        // ExtraID list of the ids the adapter still holds, so the caller can sync its cart.
        Intent intent = new Intent();
        ArrayList data = mDxDownorderServerListAdapter.getStandIds();
        intent.putStringArrayListExtra("ExtraID", data);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * A new total can make the chosen coupons or gold invalid. This clears both coupon slots,
     * their cached selections and the gold, then recomputes and asks again which discounts are
     * available, also refreshing the shop coupon row text.
     */
    public void onShopCardAmountChanged() {
        //重置优惠
        mSelectedShopCouponMoney = BigDecimal.ZERO;
        mSelectedRedPackageMoney = BigDecimal.ZERO;
        mSelectedGoldMoney = BigDecimal.ZERO;
        mCouponIds[0] = "";
        mCouponIds[1] = "";
        Utils.removeTransferCache("SELECT_SHOPCOUPON_DATA");
        Utils.removeTransferCache("SELECT_COUPON_DATA");
        changePageMoney(true, true, true);
    }

    /**
     * Posts the service id, shop id and current coordinates. The reply is parsed into
     * mDxDownOrderDetail and drives setViewData; on error the page shows loading state 0, the same
     * state setViewData uses for a null detail.
     */
    public void httpGetDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("servId", mServerId);
        params.put("shopId", mShopId);
        params.put("lat", BaiDuUtils.getLatitudeStr());
        params.put("lng", BaiDuUtils.getLongitudeStr());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/orderUserController/intiOrderPay", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int strCode, Request request) {
                showLoading(0);
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                // A reply that arrives after the page started closing is ignored, so no views are
                // touched during teardown.
                if (isFinishing()) {
                    return;
                }
                mDxDownOrderDetail = DxDownOrderDetail.fill(jsonObject);
                setViewData();
            }
        }, params);
    }

    /**
     * Fills the page from mDxDownOrderDetail. A null detail switches to loading state 0 and stops;
     * otherwise state 1 is shown before the shop, cart, technician and service-type sections are
     * populated.
     */
    public void setViewData() {
        if (mDxDownOrderDetail == null) {
            showLoading(0);
            return;
        } else {
            showLoading(1);
        }
        ShopInfoBean shopInfo = mDxDownOrderDetail.getShopInfo();
        OrderSelectArtificerBean artificerInfo = mDxDownOrderDetail.getArtificerInfo();
        if (shopInfo != null) {
            YXStringUtils.setShopLableTitle(shopInfo.getIsBrand(), shopInfo.getShopType(), shopInfo.getShopName(), dxDownOrderTvShopName);
            dxDownOrderTvShopAddress.setText(shopInfo.getShopAddress());
            dxDownOrderYxImgShopImg.setImageUserIconUrl(shopInfo.getHeadUrl());
            dxDownOrderTvShopAddressDistance.setText("距您" + YXStringUtils.formatDistance(shopInfo.getDistance()));
        }

        List<OrderSerVerInfoBean> shoppingCartInfo = mDxDownOrderDetail.getShoppingCartInfo();
        if (shoppingCartInfo != null && !shoppingCartInfo.isEmpty()) {
            dxdownorderRecyclerViewServer.setVisibility(View.VISIBLE);
            mDxDownorderServerListAdapter.setNewData(shoppingCartInfo);
        } else {
            dxdownorderRecyclerViewServer.setVisibility(View.GONE);
        }

        // For example, 3 technicians shows the selector, exactly 1 with info preselects that id,
        // and 0 shows a toast and leaves mArtificerId empty, so VerificationData later stops with
        // the choose-technician toast.
        if (mDxDownOrderDetail.getArtificerNumber() > 1) {
            dxDownOrderLlSelectorTechnician.setVisibility(View.VISIBLE);
            dxDownOrderLlSelectorTechnician.setClickable(true);
        } else if (mDxDownOrderDetail.getArtificerNumber() == 1 && artificerInfo != null) {
            //唯一服务师直接作为默认项
            mArtificerId = artificerInfo.getArtificerId();
            dxDownOrderLlSelectorTechnician.setVisibility(View.GONE);
        } else {
            //无可用服务师,无法下单
            showToast("该店铺暂无服务师提供服务,无法进行下单");
            dxDownOrderLlSelectorTechnician.setVisibility(View.GONE);
        }

        mAddressDetailBean = mDxDownOrderDetail.getDefaultAddress();
        mDxDownOrderServTypeLists = mDxDownOrderDetail.getServTypeList();
        if (mDxDownOrderServTypeLists == null || mDxDownOrderServTypeLists.isEmpty()) {
            showToast("该服务暂无服务方式,无法进行下单");
        } else {
            mDownOrderChangeServerTypeAdapter.setNewData(mDxDownOrderServTypeLists);
            // The first type is selected by default, and InitAddressView then lays out the address
            // or phone section for it. This must run after the technician visibility above is set,
            // because InitAddressView reads that visibility.
            mServerTypeGridLayoutManager.setSpanCount(mDxDownOrderServTypeLists.size());
            mDownOrderChangeServerTypeAdapter.changeSelectorByPosition(0);
            mSelectServType = mDxDownOrderServTypeLists.get(0).getServType();
            InitAddressView();
        }
        // This runs even when no service type exists, so the amounts are still computed once the
        // coupon reply or error arrives.
        getDefaultShopCoupon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes six transfer cache keys, including all four this page reads or writes, so none
        // of its selections stay in the shared cache after it closes. ButterKnife views are
        // unbound last.
        Utils.removeTransferCache("SERVER_DETAIL_DATA");
        Utils.removeTransferCache("SERVER_PRICE_DATA");
        Utils.removeTransferCache("SELECT_SHOPCOUPON_DATA");
        Utils.removeTransferCache("SELECT_COUPON_DATA");
        Utils.removeTransferCache("SINGLE_EDITTEXT_DATA");
        Utils.removeTransferCache("SELECT_GOLD_DATA");
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.dxDownOrder_lineLayout_shopCoupon, R.id.dxDownOrder_lineLayout_redPackage, R.id.dxDownOrder_lineLayout_gold,
            R.id.dxDownOrder_lineLayout_remark, R.id.dxDownOrder_viewSwitcher_localAddress, R.id.dxDownOrder_tv_serverTime,
            R.id.dxDownOrder_tv_technicianName, R.id.dxDownOrder_roundTv_submit})
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.dxDownOrder_lineLayout_shopCoupon://优惠类型
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.COUPON);
                gotoCoupon(30);
                break;
            case R.id.dxDownOrder_lineLayout_redPackage://红包
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.REDBAG);
                gotoCoupon(40);
                break;
            case R.id.dxDownOrder_lineLayout_gold://金币
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.COIN);
                Intent intent = new Intent(mActivity, OrderSelectGoldActivity.class);
                intent.putExtra("ExtraTitle", getString(R.string.UsedGold));
                // The gold screen gets the total minus both coupon amounts, e.g. 100 minus 10
                // minus 5 sends "85". BOOLEAN tells it whether gold is already applied.
                intent.putExtra("DATA", String.valueOf(mOrderTotalMoney.subtract(mSelectedShopCouponMoney).subtract(mSelectedRedPackageMoney)));
                intent.putExtra("BOOLEAN", mActualGoldCount > 0);
                startActivityForResult(intent, 1008);
                break;
            case R.id.dxDownOrder_lineLayout_remark:
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.MESSAGE);
                Intent intentRemark = new Intent(mContext, SingleEditTextActivity.class);
                intentRemark.putExtra("ContentHint", getString(R.string.Edittext_hint_remark));
                // The remark screen is limited to 300 characters. Its text comes back through the
                // SINGLE_EDITTEXT_DATA cache key when request 1003 returns.
                intentRemark.putExtra("ContentLength", 300);
                intentRemark.putExtra("ExtraTitle", getString(R.string.add_remark));
                startActivityForResult(intentRemark, 1003);
                break;
            case R.id.dxDownOrder_viewSwitcher_localAddress://地址
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.ADDRESS);
                Intent intentAddress = new Intent(mContext, MineAddressManagerActivity.class);
                if (mAddressDetailBean != null) {
                    // The current address id is passed so the manager can mark it. With no
                    // address, the extra is left out.
                    intentAddress.putExtra("INDEX", mAddressDetailBean.getId());
                }
                startActivityForResult(intentAddress, 1000);
                break;
            case R.id.dxDownOrder_tv_serverTime://服务时间
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.TIME);
                // The popup is built once on first use and reused afterwards, so an earlier date
                // choice remains in its state.
                closeDecor();
                if (null == mServiceTimeDatePop) {
                    initTimePop();
                }
                mServiceTimeDatePop.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.dxDownOrder_roundTv_submit: {
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.PAY);
                Map<String, String> httpRequestParams = new HashMap<>();
                // An empty map is passed in, and SubmitDownOrder validates first and fills it only
                // if validation passes.
                SubmitDownOrder(httpRequestParams);
            }
            break;
            case R.id.dxDownOrder_tv_technicianName: {//服务师选择
                YxGrowingIoEvent.getInstance().clickDxDownOrderDetailPageType(DxDownOrderClickType.SERVICER);
                Intent technicianIntent = new Intent(this, YXMainRecyclerViewPullListActivity.class);
                technicianIntent.putExtra("ExtraTitle", getString(R.string.selector_technician));
                technicianIntent.putExtra("shopId", String.valueOf(mShopId));
                // String.valueOf on a null id produces the text "null", so the list receives that
                // text when no technician is chosen yet.
                technicianIntent.putExtra("ExtraID", String.valueOf(mArtificerId));
                YXMainRecyclerViewPullListActivity.openActivity(this, technicianIntent, 1005, YXMainRecyclerViewPullListActivity.VIEW_TYPE.DX_DOWNORDER_SELECTOR_TECHNICIAN);
                break;
            }
        }
    }

    /**
     * Opens the shared coupon list with the full order total as ExtraPayFee. Type 40 (the red
     * package row) returns on request 1006, and any other type, such as the 30 used by the shop
     * coupon row, on 1004.
     */
    public void gotoCoupon(int couponType) {
        Intent selectCouponIntent = new Intent();
        selectCouponIntent.putExtra("ExtraPayFee", String.valueOf(mOrderTotalMoney));
        selectCouponIntent.putExtra("shopId", String.valueOf(mShopId));
        selectCouponIntent.putExtra("serverId", String.valueOf(mServerId));
        selectCouponIntent.putExtra("couponType", couponType);
        int code;
        if (couponType == 40) {
            code = 1006;
        } else {
            code = 1004;
        }
        IntentUtils.gotoMainPullListActivity(mActivity, MainListActivityType.TYPE_DOWNORDER_SELECT_COUPON, selectCouponIntent, code);
    }

    /**
     * 服务时间弹窗
     */
    public void initTimePop() {
        // Only results with type 1 are applied. They store the raw datetime for submission, show
        // the display text, and overwrite isQuickServer with the popup's choice.
        mServiceTimeDatePop = new ServiceDatePopNew(mActivity, new ServiceDatePopNew.MyOnClickListener() {
            @Override
            public void onresult(int type, String datetime, String dateview, boolean isQuickServer) {
                if (type == 1) {
                    dateTime = datetime;
                    dxDownOrderTvServerTime.setText(dateview);
                    DirectionalOrderActivity.this.isQuickServer = isQuickServer;
                }
            }
        });
    }

    /**
     * Checks in this order: service type, time, address or phone depending on type, then
     * technician. The first failure shows its toast and returns false.
     */
    private boolean VerificationData() {
        if (mSelectServType == null) {
            showToast("请选择服务方式");
            return false;
        }
        // For example, with isQuickServer false, no date and GOHOME the check fails. With PEISONG
        // it passes, because delivery never needs a time.
        if (!isQuickServer && TextUtils.isEmpty(dateTime) && mSelectServType != ServTypeEnum.PEISONG) {
            showToast("服务时间不能为空");
            return false;
        }
        switch (mSelectServType) {
            case GOHOME:
            case PEISONG:
                if (mAddressDetailBean == null) {
                    showToast(mSelectServType == ServTypeEnum.PEISONG ? "收货人信息不能为空" : "联系人信息不能为空");
                    return false;
                } else {
                    mAddressId = String.valueOf(mAddressDetailBean.getId());
                }
                break;
            case GOSHOP:
                Editable text = dxDownOrderEdGoShopPhone.getText();
                // The phone must be non-empty and, once spaces are removed, pass Utils.isMobileNO.
                // The same stripped form is sent as linkPhone.
                if (TextUtils.isEmpty(text) || !Utils.isMobileNO(text.toString().replaceAll(" ", ""))) {
                    showToast("请输入正确的预留手机号");
                    return false;
                }
                break;
        }
        if (TextUtils.isEmpty(mArtificerId)) {
            showToast("请选择服务师");
            return false;
        }
        return true;
    }

    /**
     * Validates, shows progress, builds the order parameters from the page state and posts them.
     * On success, the returned orderNumber opens PayFragmentDialog; on error only the progress is
     * hidden.
     */
    public void SubmitDownOrder(Map<String, String> params) {
        if (!VerificationData()) {
            return;
        }
        showProgress();
        params.put("addressId", TextUtils.isEmpty(mAddressId) ? "" : mAddressId);
        params.put("artificerId", "" + mArtificerId);
        params.put("remark", "" + dxdownorderLinelayoutNote.getDesStr());
        // A scheduled, non-PEISONG order sends isPossible "0" with a converted timestamp. Every
        // other case sends "1" and an empty servTime.
        if (!isQuickServer && mSelectServType != ServTypeEnum.PEISONG) {
            params.put("isPossible", "0");
            params.put("servTime", DateUtil.formatStringToTimeStamp(dateTime));
        } else {
            params.put("isPossible", "1");
            params.put("servTime", "");
        }
        params.put("servType", "" + mSelectServType.getType());
        params.put("shopId", "" + mShopId);
        // Item lines come from the adapter as one JSON string, so any quantity changes made on
        // this page are included.
        params.put("standListStr", mDxDownorderServerListAdapter.getRequestJsonData());
        //推送相关服务端使用
        params.put("clientId", PushServiceFactory.getCloudPushService().getDeviceId());
        StringBuilder builder = new StringBuilder();
        List<String> couponIds = new ArrayList<>();
        // Empty slots are dropped first and the rest are comma-joined, e.g. {"A",""} gives "A",
        // {"A","B"} gives "A,B" and two empty slots give "".
        for (int i = 0; i < mCouponIds.length; i++) {
            if (!TextUtils.isEmpty(mCouponIds[i])) {
                couponIds.add(mCouponIds[i]);
            }
        }
        for (int i = 0; i < couponIds.size(); i++) {
            if(i==couponIds.size()-1){
                builder.append(couponIds.get(i));
            }else {
                builder.append(couponIds.get(i)+",");
            }
        }
        params.put("couponIds", builder.toString());

        //金币
        params.put("integeralNumber", "" + mActualGoldCount);
        params.put("integeralMoney", "" + mSelectedGoldMoney.toString());
        params.put("linkPhone", dxDownOrderEdGoShopPhone.getText().toString().replaceAll(" ", ""));
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/orderUserController/aplanDirectionalOrder2.0", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int strCode, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                // Progress is hidden before the pay dialog opens. Closing this page after payment
                // happens through the event handled in receiveEvent.
                hideProgress();
                UmengStatisticsUtils.andOrderSubmit(DirectionalOrderActivity.this, "定向", "", "", "");
                String orderNumber = jsonObject.optString("orderNumber");
                PayFragmentDialog.startPay(DirectionalOrderActivity.this, orderNumber, true);
            }
        }, params);
    }

    /**
     * 获取默认商家可用优惠券
     */
    public void getDefaultShopCoupon() {
        // The shared request map is cleared first because it may still hold another request's
        // entries. The order amount is the adapter's current total.
        mNetRequestParams.clear();
        mNetRequestParams.put("shopId", mShopId);
        mNetRequestParams.put("serverId", mServerId);
        mNetRequestParams.put("orderMoney", mDxDownorderServerListAdapter.getTotalMoney().toString());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/doubleHundred/coupon/getDefaultShopMunisCoupon", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int strCode, Request request) {
                // On error no default coupon is applied, but the amounts are still computed and
                // the available-discount check still runs.
                changePageMoney(true, true, true);
            }

            @Override
            public void onResponse(BaseJSONObject baseJSONObject) {
                if (isFinishing()) {
                    return;
                }
                // A reply with an id means a default coupon applies: slot 0 gets its id and the
                // amount is rounded half up to 2 places, e.g. "5.255" gives 5.26.
                if (baseJSONObject.has("id")) {
                    String couponMoney = baseJSONObject.optString("couponMoney");
                    String couponId = baseJSONObject.optString("id");
                    mCouponIds[0] = couponId;
                    mSelectedShopCouponMoney = new BigDecimal(getPrice(couponMoney)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    dxdownorderPreferentialLinelayoutShopCoupon.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(mActivity, mSelectedShopCouponMoney.toString(),
                            R.color.red, 15, true));
                    DxDownOrderPreferentialInfoBean preferentialInfoBean = new DxDownOrderPreferentialInfoBean(1);
                    preferentialInfoBean.setId(couponId);
                    preferentialInfoBean.setCouponMoney(couponMoney);
                    // The coupon is also stored under SELECT_SHOPCOUPON_DATA, the key the 1004
                    // result reads, so that key already holds the default coupon.
                    Utils.saveTransferCache("SELECT_SHOPCOUPON_DATA", preferentialInfoBean);
                } else {
                    dxdownorderPreferentialLinelayoutShopCoupon.setDesTextColorRes(R.color.text_color_99);
                    dxdownorderPreferentialLinelayoutShopCoupon.setDesStr(getString(R.string.noUsed));
                }
                // With a default coupon, the shop row is left unrefreshed so its red amount is not
                // overwritten by a status text. Without one, the row gets the status from the
                // available-discount reply.
                changePageMoney(true, !baseJSONObject.has("id"), true);
            }
        }, mNetRequestParams);
    }

    /**
     * An empty string or the literal "null" becomes "0", so the BigDecimal constructor gets a
     * number.
     */
    public String getPrice(String money) {
        return TextUtils.isEmpty(money) || "null".equals(money) ? "0" : money;
    }

    /**
     * 初始化地址数据.
     */
    public void InitAddressView() {
        // Lays out the section for mSelectServType. showNext is called only when the other child
        // is displayed, so calling this method repeatedly leaves each switcher in the same place.
        switch (mSelectServType) {
            case GOHOME:
            case PEISONG:
                dxDownOrderLlGoShopPhone.setVisibility(View.GONE);
                if (dxDownOrderViewSwitcherTypeAddress.getDisplayedChild() == 0) {
                    dxDownOrderViewSwitcherTypeAddress.showNext();
                }
                if (mAddressDetailBean != null) {
                    if (dxDownOrderViewSwitcherLocalAddress.getDisplayedChild() == 0) {
                        dxDownOrderViewSwitcherLocalAddress.showNext();
                    }
                    dxDownOrderTvLocalAddressNickPhone.setVisibility(View.VISIBLE);
                    dxDownOrderTvLocalAddressTitle.setText(mAddressDetailBean.getAddress());
                    dxDownOrderTvLocalAddressNickPhone.setText(mAddressDetailBean.getLinkman() + " " + mAddressDetailBean.getCellphone());
                } else {
                    dxDownOrderTvLocalAddressNickPhone.setVisibility(View.GONE);
                    // With no address, the local switcher returns to child 0 and the contact line
                    // is hidden.
                    if (dxDownOrderViewSwitcherLocalAddress.getDisplayedChild() == 1) {
                        dxDownOrderViewSwitcherLocalAddress.showNext();
                    }
                }
                break;
            case GOSHOP:
                if (dxDownOrderViewSwitcherTypeAddress.getDisplayedChild() == 1) {
                    dxDownOrderViewSwitcherTypeAddress.showNext();
                }
                dxDownOrderLlGoShopPhone.setVisibility(View.VISIBLE);
                break;
        }
        if (mSelectServType == ServTypeEnum.PEISONG) {//外卖,不需要时间选择
            dxDownOrderLlServerTime.setVisibility(View.GONE);
        } else {
            dxDownOrderLlServerTime.setVisibility(View.VISIBLE);
        }

        // The phone, time and technician rows share one parent. When all three are hidden, the
        // parent and the divider line are hidden too, e.g. a PEISONG order with one technician.
        if (dxDownOrderLlGoShopPhone.getVisibility() == View.GONE && dxDownOrderLlServerTime.getVisibility() == View.GONE &&
                dxDownOrderLlSelectorTechnician.getVisibility() == View.GONE) {//三项都隐藏时整行隐藏
            dxDownOrderViewLine.setVisibility(View.GONE);
            View parent = (View) dxDownOrderLlGoShopPhone.getParent();
            parent.setVisibility(View.GONE);
        } else {
            dxDownOrderViewLine.setVisibility(View.VISIBLE);
            View parent = (View) dxDownOrderLlGoShopPhone.getParent();
            parent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each request code is paired with a launch in onButterKnifeClick or gotoCoupon. Most selector
     * results are read from the transfer cache rather than from the intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // An address in the result replaces the current one. RESULT_OK without one clears
                // the address, and any other return keeps it.
                if (data != null && data.getParcelableExtra("Extra") != null) {
                    mAddressDetailBean = data.getParcelableExtra("Extra");
                    InitAddressView();
                } else if (resultCode == RESULT_OK) {
                    mAddressDetailBean = null;
                    InitAddressView();
                }
                break;
            case 1003:
                // Read from the cache whatever the result code is, so a missing entry clears the
                // remark.
                String remark = (String) Utils.getTransferCache("SINGLE_EDITTEXT_DATA");
                if (TextUtils.isEmpty(remark)) {
                    dxdownorderLinelayoutNote.setDesStr("");
                } else {
                    dxdownorderLinelayoutNote.setDesStr(remark);
                }

                break;
            case 1004:
                // A null cached coupon means the user deselected it. The row then shows a status
                // based on the last available-discount reply.
                if (resultCode != RESULT_OK) return;
                DxDownOrderPreferentialInfoBean shopCoupon = (DxDownOrderPreferentialInfoBean) Utils.getTransferCache("SELECT_SHOPCOUPON_DATA");
                if (shopCoupon == null) {
                    mCouponIds[0] = "";
                    mSelectedShopCouponMoney = BigDecimal.ZERO;
                    dxdownorderPreferentialLinelayoutShopCoupon.setDesTextColorRes(R.color.text_color_99);
                    if(mDownOrderAvailableCouponCallback!=null&&mDownOrderAvailableCouponCallback.isShopCouponEnable()) {
                        dxdownorderPreferentialLinelayoutShopCoupon.setDesStr(getString(R.string.usedPreferential));
                    }else{
                        dxdownorderPreferentialLinelayoutShopCoupon.setDesStr(getString(R.string.noUsed));
                    }
                } else {
                    mCouponIds[0] = shopCoupon.getId();
                    mSelectedShopCouponMoney = new BigDecimal(shopCoupon.getCouponMoney());
                    dxdownorderPreferentialLinelayoutShopCoupon.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(mActivity, mSelectedShopCouponMoney.toString(), R.color.red, 15, true));
                }
                // No new availability request is sent. Gold is reset because the gold screen was
                // given the total minus both coupons, and a coupon change makes that base stale.
                changePageMoney(false,false, true);
                break;
            case 1006:
                if (resultCode != RESULT_OK) return;
                DxDownOrderPreferentialInfoBean couponBean = (DxDownOrderPreferentialInfoBean) Utils.getTransferCache("SELECT_COUPON_DATA");
                if (couponBean == null) {
                    mCouponIds[1] = "";
                    mSelectedRedPackageMoney = BigDecimal.ZERO;
                    dxdownorderPreferentialLinelayoutRedpackage.setDesTextColorRes(R.color.text_color_99);
                    if(mDownOrderAvailableCouponCallback!=null&&mDownOrderAvailableCouponCallback.isRedpackageEnable()) {
                        dxdownorderPreferentialLinelayoutRedpackage.setDesStr(getString(R.string.usedPreferential));
                    }else{
                        dxdownorderPreferentialLinelayoutRedpackage.setDesStr(getString(R.string.noUsed));
                    }
                } else {
                    mCouponIds[1] = couponBean.getId();
                    mSelectedRedPackageMoney = new BigDecimal(couponBean.getCouponMoney());
                    dxdownorderPreferentialLinelayoutRedpackage.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(mActivity, mSelectedRedPackageMoney.toString(), R.color.red, 15, true));
                }
                changePageMoney(false,false, true);
                break;
            case 1005:
                // The chosen technician comes as a serializable extra. A cancel or a missing extra
                // keeps the current choice.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                OrderSelectArtificerBean artificerBean = (OrderSelectArtificerBean) data.getSerializableExtra("ExtraID");
                if (artificerBean != null) {
                    mArtificerId = artificerBean.getArtificerId();
                    dxDownOrderTvTechnicianName.setText(artificerBean.getArtificerName());
                }
                break;
            case 1008:
                if (resultCode == RESULT_OK) {
                    SelectGoldData goldData = (SelectGoldData) Utils.getTransferCache("SELECT_GOLD_DATA");
                    // The gold money is rounded to 2 places. If the cached data says gold is used,
                    // it is shown; otherwise changePageMoney resets gold to the status view.
                    mSelectedGoldMoney = new BigDecimal(goldData.getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    mActualGoldCount = goldData.getNumber();
                    changePageMoney(false,false, !goldData.isUsed());
                }
                break;
            case 1002:
                // A screen started with request code 1002 that returns OK closes this page with
                // RESULT_OK.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this page for events, which receiveEvent needs in order to see
        // the payment-success code.
        return true;
    }

    /**
     * 支付成功（PayFragmentDialog 发出切到订单页的事件 3）后关闭下单确认页
     */
    @Override
    protected void receiveEvent(Event event) {
        if (event.getCode() == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Writes the status texts from the callback's latest flags. The shop coupon row is rewritten
     * only when the request asked for it; the red package row is always rewritten.
     */
    private void showPreferentialStatus() {
        if(mDownOrderAvailableCouponCallback==null||isFinishing()){
            return;
        }
        if(mDownOrderAvailableCouponCallback.isRefreshShopCoupon()) {
            if (mDownOrderAvailableCouponCallback.isShopCouponEnable()) {
                dxdownorderPreferentialLinelayoutShopCoupon.setDesStr(getString(R.string.usedPreferential));
            } else {
                dxdownorderPreferentialLinelayoutShopCoupon.setDesStr(getString(R.string.noUsed));
            }
        }
        if (mDownOrderAvailableCouponCallback.isRedpackageEnable()) {
            dxdownorderPreferentialLinelayoutRedpackage.setDesStr(getString(R.string.usedPreferential));
        } else {
            dxdownorderPreferentialLinelayoutRedpackage.setDesStr(getString(R.string.noUsed));
        }
    }

    /**
     * 当价格进行变动时，显示价格变更后的相应的信息。
     *
     * @param shopCoupon 是否需要刷新商家优惠券
     */
    public synchronized void changePageMoney(boolean isRequestAvailableCoupon,boolean shopCoupon, boolean isGold) {
        // Recomputes all displayed amounts. isGold resets gold to the integral-status view, and
        // otherwise shows the chosen gold amount. isRequestAvailableCoupon then asks the server
        // which discounts apply at the new total, with shopCoupon deciding whether that reply may
        // rewrite the shop coupon row.
        if (isFinishing()) return;
        if (isGold) {
            mSelectedGoldMoney = BigDecimal.ZERO;
            mActualGoldCount = 0;
            Utils.removeTransferCache("SELECT_GOLD_DATA");
            dxdownorderPreferentialLinelayoutGold.setDesTextColorRes(R.color.text_color_99);
            int integralStatus = mDxDownOrderDetail.getIntegralStatus();
            switch (integralStatus) {//10隐藏 20无可用 30去使用
                case 30:
                    dxdownorderPreferentialLinelayoutGold.setVisibility(View.VISIBLE); //显示item
                    dxdownorderPreferentialLinelayoutGold.setClickable(true);
                    dxdownorderPreferentialLinelayoutGold.setDesStr("去使用");
                    break;
                case 20:
                    dxdownorderPreferentialLinelayoutGold.setVisibility(View.VISIBLE); //显示item
                    dxdownorderPreferentialLinelayoutGold.setClickable(false);
                    dxdownorderPreferentialLinelayoutGold.setHasRightArrow(false);
                    dxdownorderPreferentialLinelayoutGold.setDesStr("无可用");
                    break;
                case 10:
                    dxdownorderPreferentialLinelayoutGold.setVisibility(View.GONE); //隐藏
                    break;
            }
        } else {
            dxdownorderPreferentialLinelayoutGold.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(mActivity, mSelectedGoldMoney.toString(), R.color.red, 15, true));
        }
        // For example, a total of 100.00 with a 10 coupon, a 5 red package and 3 gold gives a
        // discount of 18 and a payable amount of 82.00.
        BigDecimal totalDiscount = mSelectedShopCouponMoney.add(mSelectedRedPackageMoney).add(mSelectedGoldMoney);
        this.mOrderTotalMoney = mDxDownorderServerListAdapter.getTotalMoney();
        // Creating the value from a double and rounding half up to 2 places yields exactly 0.01,
        // the minimum shown as payable.
        BigDecimal minPayMoney = new BigDecimal(0.01).setScale(2, BigDecimal.ROUND_HALF_UP);
        mNeedPayMoney = mOrderTotalMoney.subtract(totalDiscount);
        if (mNeedPayMoney.compareTo(BigDecimal.ZERO) <= 0) {
            dxdownorderTvNeedpayMoney.setText(YXStringUtils.getPriceFromatSpanny(this, minPayMoney.toString(), 20));//至少支付0.01
            dxDownOrderTvNeedPayMoneySpan.setText(YXStringUtils.getPriceFromatTotalMoneySpanny(this, minPayMoney.toString()));
        } else {
            dxdownorderTvNeedpayMoney.setText(YXStringUtils.getPriceFromatSpanny(this, mNeedPayMoney.toString(), 20));
            dxDownOrderTvNeedPayMoneySpan.setText(YXStringUtils.getPriceFromatTotalMoneySpanny(this, mNeedPayMoney.toString()));
        }
        dxDownOrderLineLayoutTotalMoney.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(this, mOrderTotalMoney.toString(), R.color.text_color_66, 15, false));
        //优惠内容显示
        if (totalDiscount.compareTo(mOrderTotalMoney) >= 0) {
            totalDiscount = mOrderTotalMoney.subtract(minPayMoney);
            dxdownorderTvPreferentialMoney.setText("已优惠" + getString(R.string.RMB) + YXStringUtils.priceBigDecimal(totalDiscount.toString()));
        } else {
            dxdownorderTvPreferentialMoney.setText("已优惠" + getString(R.string.RMB) + YXStringUtils.priceBigDecimal(totalDiscount.toString()));
        }
        // The shop coupon flag is stored on the shared callback before the request, so the reply
        // reads the flag set for this request.
        if (isRequestAvailableCoupon) {//是否去请求可用优惠券。
            mDownOrderAvailableCouponCallback.setRefreshShopCoupon(shopCoupon);
            DownOrderAvailableCoupon(String.valueOf(mShopId), String.valueOf(mOrderTotalMoney), String.valueOf(mServerId), mDownOrderAvailableCouponCallback);
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        httpGetDetail();
    }

    /**
     * 可用优惠接口
     */
    public synchronized void DownOrderAvailableCoupon(String shopId, String orderMoney, String serverId, OkHttpClientManager.ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("orderMoney", orderMoney);
        params.put("serverId", serverId);
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/doubleHundred/coupon/getMunisUseCoupon", callback, params);
    }

    /**
     * Keeps the latest availability flags and the shop-refresh flag between requests. Both the
     * reply and the error paths end in showPreferentialStatus.
     */
    public class DownOrderAvailableCouponCallback implements OkHttpClientManager.ResultCallback<BaseJSONObject> {
        private boolean mShopCouponEnable;
        private boolean mRedpackageEnable;
        private boolean mGoldEnable, isSuccess;

        @Override
        public void onError(int strCode, Request request) {
            // On error every discount is marked unavailable, so the rows show the no-use text.
            isSuccess = false;
            mShopCouponEnable = false;
            mRedpackageEnable = false;
            mGoldEnable = false;
            showPreferentialStatus();
        }

        @Override
        public void onResponse(BaseJSONObject entity) {
            isSuccess = true;
            // Each flag is true only when its field equals 10. A missing field reads as 0, so that
            // discount counts as unavailable.
            int integralMinus = entity.optInt("integralMinus");
            int caCouponMinus = entity.optInt("platformCouponMinus");
            int shopCouponMinus = entity.optInt("shopCouponMinus");
            mShopCouponEnable = shopCouponMinus == 10;
            mRedpackageEnable = caCouponMinus == 10;
            mGoldEnable = integralMinus == 10;
            showPreferentialStatus();
        }

        public boolean isShopCouponEnable() {
            return mShopCouponEnable;
        }

        public boolean isRedpackageEnable() {
            return mRedpackageEnable;
        }

        public boolean isGoldEnable() {
            return mGoldEnable;
        }
        /**
         * Set by changePageMoney before each request and read by showPreferentialStatus when the
         * reply arrives.
         */
        private boolean mRefreshShopCoupon;
        public boolean isRefreshShopCoupon() {
            return mRefreshShopCoupon;
        }

        public void setRefreshShopCoupon(boolean refreshShopCoupon) {
            mRefreshShopCoupon = refreshShopCoupon;
        }
    }


}
