/*
 * Shows a bottom-sheet payment sheet for one order and drives its payment from start to result.
 * startPay fetches the order's pay-init data, showDialog opens a fresh instance, and
 * setPayOrderData splits the order total into consumption fund, wallet balance and the rest.
 * ChangeAppendPayMoney recomputes that split whenever the balance switch changes. Submitting posts
 * the split to the order-pay endpoint: fund or balance payments finish there, while WX and ZFB
 * payments go on to their SDKs and are confirmed by the SDK callback, an EventBus event or polling
 * in onResume. Every success path meets in onPaySuccess, which runs once and opens the result
 * page.
 */
package tsou.uxuan.user.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.lib.PayResult;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tsou.uxuan.user.R;
import tsou.uxuan.user.SettingPayPassWordActivity;
import tsou.uxuan.user.adapter.recycler.SelecterPayWayAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.BooleanDataResult;
import tsou.uxuan.user.bean.PayOrderInitInfo;
import tsou.uxuan.user.bean.StringBaseBean;
import tsou.uxuan.user.bean.YXWeiXPayHttpResultBean;
import tsou.uxuan.user.bean.order.OrderPayResultBean;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.config.PayWayEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.ActivityResultEvent;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.UmengStatisticsUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.CustomDialog;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.GrowingIoOrderPayWay;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.weixinpay.MD5;
import tsou.uxuan.user.widget.SwitchButton;

/**
 * Dialog fragment whose BigDecimal fields hold the payment split shared by all its methods; it is
 * also the key listener that blocks the back key and the callback that continues a balance payment
 * after password verification.
 */
public class PayFragmentDialog extends BaseFragmentDialog implements DialogInterface.OnKeyListener, OnVerificationPayPasswordListener {

    @BindView(R.id.includeMainTitle_Tv_leftFinish)
    ImageView includeMainTitleTvLiftFinish;
    @BindView(R.id.dialogPay_lineLayout_totalMoney)
    LineLayout dialogPayLineLayoutTotalMoney;
    @BindView(R.id.dialogPay_linelayout_consumption)
    LineLayout dialogPayLinelayoutConsumption;
    @BindView(R.id.dialogPay_tv_balanceMoney)
    TextView dialogPayTvBalanceMoney;
    @BindView(R.id.dialogPay_switchButton_balance)
    SwitchButton dialogPaySwitchButtonBalance;
    @BindView(R.id.dialogPay_recyclerView_payWay)
    RecyclerView dialogPayRecyclerViewPayWay;
    @BindView(R.id.dialogPay_rl_balanceContent)
    RelativeLayout dialogPayRlBalanceContent;
    @BindView(R.id.dialogPay_tv_needPayMoney)
    TextView dialogPayTvNeedPayMoney;
    @BindView(R.id.dialogPay_roundTv_submit)
    RoundTextView dialogPayRoundTvSubmit;
    /**
     * Set in onCreateView and released in onDestroyView; views bound through it must not be
     * touched after that.
     */
    Unbinder unbinder;
    @BindView(R.id.dialogPay_tv_balanceTitle)
    TextView dialogPayTvBalanceTitle;
    /**
     * Pay-way list; its callback writes the picked way into mPayWayEnum, and ChangeAppendPayMoney
     * reads its current selection back when the wallet is off or does not cover the whole amount.
     */
    private SelecterPayWayAdapter mSelecterPayWayAdapter;
    //扣除消费基金后应支付的金额（由余额和其他方式支付）
    private BigDecimal mNeedPayMoney = BigDecimal.ZERO;
    //订单实际应支付金额
    private BigDecimal mPayOrderMoney = BigDecimal.ZERO;
    //账户余额（钱包）
    private BigDecimal mPayBalanceMoney = BigDecimal.ZERO;
    //需其他方式支付的金额（扣除消费基金和余额后）
    private BigDecimal mPayOtherMoney = BigDecimal.ZERO;
    //订单消费基金支付
    private BigDecimal mPayConsumptionFundMoney = BigDecimal.ZERO;

    /**
     * Order data read from the arguments; setPayOrderData, the close reminder and every request
     * take the order number or id from it.
     */
    private PayOrderInitInfo mPayOrderInitInfo;
    /**
     * Order countdown, built only when the remaining time is positive; cancelled in onDismiss and
     * in onPaySuccess.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Formatted and raw remaining time, written by each timer tick and reset when it finishes; the
     * close button shows its reminder only while mDownTime is above zero.
     */
    private String mShowDownTime;
    private long mDownTime;
    /**
     * Whether closing the sheet should show the unpaid-order reminder, taken from the BOOLEAN
     * argument.
     */
    private Boolean mFinishTips;
    private FragmentActivity mActivity;
    /**
     * Way the submit path switches on; it is set by the adapter callback, by setPayOrderData when
     * the fund covers the order, or by ChangeAppendPayMoney, and once it is PAY_WAY_CONSUMPTION
     * nothing here changes it again.
     */
    private PayWayEnum mPayWayEnum;
    /**
     * mIsRefreshPayResult marks that an external pay app was launched so onResume asks the server;
     * mPaySucceeded keeps onPaySuccess from running twice.
     */
    private boolean mIsRefreshPayResult, mPaySucceeded;
    /**
     * Number of paid checks made in the current refreshOtherPayResult round.
     */
    private int requestRefreshCount;
    /**
     * Part of the order paid from the wallet, sent as walletMoney; zero when the switch is off or
     * the fund pays everything.
     */
    private BigDecimal mWalletMoney = BigDecimal.ZERO;
    /**
     * Packs the order data and the reminder flag under the keys initView reads back, so both
     * survive the fragment being recreated.
     */
    public static PayFragmentDialog newInstance(PayOrderInitInfo payOrderInitInfo, boolean finishTips) {
        PayFragmentDialog fragment = new PayFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PayOrderInitInfo", payOrderInitInfo);
        bundle.putBoolean("BOOLEAN", finishTips);
        fragment.setArguments(bundle);
        return fragment;
    }


    public PayFragmentDialog() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set when WX or ZFB was launched, so this runs when the user comes back; the flag is
        // cleared first so a later resume does not poll again, and the counter is reset so a full
        // round of checks runs.
        if (mIsRefreshPayResult) {
            mIsRefreshPayResult = false;
            requestRefreshCount = 0;
            refreshOtherPayResult();
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the dialog supplies the window; the key listener set
        // next swallows every key, so the back key cannot close the sheet.
        View rootView = inflater.inflate(R.layout.dialog_pay, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        getDialog().setOnKeyListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // Registered here and unregistered in onDestroyView, so pay and activity-result events are
        // handled only while the views are bound.
        EventBusUtil.register(this);

        initView();
    }


    private void initView() {
        // Reads the arguments written by newInstance; this must run after the views are bound
        // because setPayOrderData writes to them.
        mPayOrderInitInfo = getArguments().getParcelable("PayOrderInitInfo");
        mFinishTips = getArguments().getBoolean("BOOLEAN");


        dialogPayRecyclerViewPayWay.addItemDecoration(YxDrawableUtils
                .getRecyclerViewLineDividerOffsets(0.5f, R.color.line_bg, true, 12, 12));
        // Picking a way only records it; amounts are not recomputed here.
        mSelecterPayWayAdapter = new SelecterPayWayAdapter(dialogPayRecyclerViewPayWay, new SelecterPayWayAdapter.OnResult() {
            @Override
            public void onPayWayResult(PayWayEnum payWayEnum) {
                mPayWayEnum = payWayEnum;
            }
        });

        // Every toggle of the balance switch re-splits the remaining amount between the wallet and
        // the other pay way.
        dialogPaySwitchButtonBalance.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                ChangeAppendPayMoney();
            }
        });

        setPayOrderData(mPayOrderInitInfo);
    }

    @OnClick({R.id.dialogPay_roundTv_submit, R.id.includeMainTitle_Tv_leftFinish})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.dialogPay_roundTv_submit:
                payOrderSubmit();
                break;
            case R.id.includeMainTitle_Tv_leftFinish:
                // The reminder appears only when the caller asked for it and the countdown still
                // has time left; otherwise, including after the timer finished, the sheet just
                // closes.
                if (mFinishTips && mDownTime > 0) {
                    UXDialogUtils.createNoTipsAlertDialog(mActivity, "我知道了",
                            "继续支付", "您可在订单列表中继续支付,\n " + mShowDownTime + "后,"
                                    + " 未支付订单将关闭哦~",
                            new UXDialogUtils.DialogOnClick() {
                                // The left button closes the sheet and opens the order detail; the
                                // right button does nothing, so the sheet stays open for paying.
                                @Override
                                public void onLeftClick() {
                                    dismiss();
                                    IntentUtils.gotoOrderDetail(mActivity, mPayOrderInitInfo.getOrderNumber(),false);
                                }

                                @Override
                                public void onRightClick() {

                                }
                            });
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Code 21 carries a boolean pay result for onPayResult; code 6 carries an
        // ActivityResultEvent forwarded from the hosting activity.
        if (event != null && event.getCode() == 21) {
            onPayResult((boolean) event.getData());
        }else if (event!=null && event.getCode()== 6
                && event.getData() instanceof ActivityResultEvent){
            ActivityResultEvent activityResultEvent = (ActivityResultEvent) event.getData();
            // Request code 413 is the one payOrderSubmit uses to open SettingPayPassWordActivity;
            // on RESULT_OK the cached order info is marked as having a password, so the next
            // balance submit opens the verification dialog instead of the setup prompt.
            if (activityResultEvent != null
                    && activityResultEvent.getRequestCode() == 413
                    && activityResultEvent.getResultCode() == Activity.RESULT_OK){
                if (mPayOrderInitInfo != null) {
                    mPayOrderInitInfo.setIsSetPayPassword(1);
                }
                ToastShow.getInstance().show("支付密码设置成功");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        L.i("---------------------------------PayFragmentDialog    onDismiss()-------------------------------------");
        // Stops the countdown so its ticks no longer update mDownTime once the sheet is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Builds the first money split and the fund and balance rows from the pay-init data; a null
     * argument, as when the init response could not be filled, closes the sheet at once.
     */
    private void setPayOrderData(PayOrderInitInfo payOrderInitInfo) {
        if (payOrderInitInfo == null) {
            dismiss();
            return;
        }
        //判断是否需要显示时间
        if(payOrderInitInfo.getRemainTime()>0L){
            // Ticks every second from the remaining milliseconds; it is started only at the end of
            // this method, after the rows are set up.
            mCountDownTimer = new CountDownTimer(payOrderInitInfo.getRemainTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mShowDownTime = DateUtil.formatDateToMinute(millisUntilFinished);
                    mDownTime = millisUntilFinished;
                    L.i(mShowDownTime);
                }

                @Override
                public void onFinish() {
                    mDownTime = 0;
                    mShowDownTime = "";
                }
            };
        }

        //钱包是否冻结
        boolean fundStatus = payOrderInitInfo.getFundStatus();
        //设置账户余额数
        mPayBalanceMoney = new BigDecimal(payOrderInitInfo.getUsableMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);

        //设置消费基金余额
        mPayConsumptionFundMoney = new BigDecimal(payOrderInitInfo.getConsumerMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);

        //订单总共金额
        mPayOrderMoney = new BigDecimal(payOrderInitInfo.getOrderFinalMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);


        //初始化的时候最终支付金额
        mNeedPayMoney = mPayOtherMoney = mPayOrderMoney;
        // The three amounts above are rounded half-up to two places, so 12.345 becomes 12.35; need
        // and other both start at the order total, which is shown here before any deduction.
        dialogPayLineLayoutTotalMoney.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(mActivity, mPayOrderMoney.toString(), false));

        //是否有消费基金
        if (mPayOrderInitInfo.getIsHasConsumerAccount()) {
            // The fund checks read mPayOrderInitInfo, the field set in initView, rather than the
            // parameter; both refer to the same object on this path.
            dialogPayLinelayoutConsumption.setVisibility(View.VISIBLE);
            // Example: order 100.00 with fund 120.00 gives need 0 and PAY_WAY_CONSUMPTION; with
            // fund 30.00 it gives need 70.00, which the wallet and the other way must cover. A
            // fund of exactly zero goes to the no-balance branch.
            if (mPayConsumptionFundMoney.compareTo(BigDecimal.ZERO) == 1) {  //大于0
                if (mPayConsumptionFundMoney.compareTo(mPayOrderMoney) >= 0) {
                    //消费基金足够支付
                    mNeedPayMoney = BigDecimal.ZERO;
                    mPayWayEnum = PayWayEnum.PAY_WAY_CONSUMPTION;
                } else {
                    //消费基金不足支付
                    mNeedPayMoney = mPayOtherMoney = mPayOrderMoney.subtract(mPayConsumptionFundMoney);

                }
                // The title's figure comes from getConsumerUsableMoney, while the description
                // shows the scaled fund balance.
                dialogPayLinelayoutConsumption.setTitleStr(String.format(this.getResources()
                        .getString(R.string.Consumption_fund_Deductible),
                        YXStringUtils.priceBigDecimal(mPayOrderInitInfo.getConsumerUsableMoney())));
                dialogPayLinelayoutConsumption.setDesSpan(YXStringUtils.
                        getPriceFromatSpannyNoBold(mActivity, mPayConsumptionFundMoney.toString(), true));
            } else {
                //消费基金余额不大于0  即没有可用消费基金
                dialogPayLinelayoutConsumption.setDesStr("无可用余额");
                dialogPayLinelayoutConsumption.setDesTextColorRes(R.color.text_color_99);
            }
        } else {
            dialogPayLinelayoutConsumption.setVisibility(View.GONE);
        }
        //是否冻结
        if (fundStatus) {
            //冻结
            dialogPayTvBalanceTitle.setText("账户余额支付(余额¥"
                    + YXStringUtils.priceBigDecimal(mPayBalanceMoney.toString()) + ")");
            // A frozen wallet hides the switch and forces it off, so ChangeAppendPayMoney never
            // draws from it.
            dialogPayTvBalanceMoney.setText("已冻结");
            dialogPayTvBalanceMoney.setVisibility(View.VISIBLE);
            dialogPaySwitchButtonBalance.setChecked(false);
            dialogPaySwitchButtonBalance.setVisibility(View.GONE);

        }else {
            // A zero or negative balance is treated like no wallet: the switch is hidden and
            // unchecked. A positive balance turns the switch on by default.
            if (mPayBalanceMoney.compareTo(BigDecimal.ZERO)<=0){
                dialogPayTvBalanceTitle.setText("账户余额支付");
                dialogPayTvBalanceMoney.setVisibility(View.VISIBLE);
                dialogPaySwitchButtonBalance.setVisibility(View.GONE);
                dialogPayTvBalanceMoney.setText("无可用余额");
                dialogPaySwitchButtonBalance.setChecked(false);
            } else {
                dialogPayTvBalanceTitle.setText("账户余额支付(余额¥"
                        + YXStringUtils.priceBigDecimal(mPayBalanceMoney.toString()) + ")");
                dialogPayTvBalanceMoney.setVisibility(View.GONE);
                dialogPaySwitchButtonBalance.setVisibility(View.VISIBLE);
                dialogPaySwitchButtonBalance.setChecked(true);
            }
        }

        if (mCountDownTimer != null) {
            // Started after the rows are set, and ChangeAppendPayMoney then settles the final
            // split and which rows show.
            mCountDownTimer.start();
        }
        ChangeAppendPayMoney();
    }

    /**
     * Recomputes wallet and other amounts from mNeedPayMoney, the sum left after the fund, and
     * decides which rows show. With need 70.00: balance 50.00 and switch on gives wallet 50.00 and
     * other 20.00 with the adapter's way; balance 80.00 gives wallet 70.00, other 0 and
     * PAY_WAY_BALANCE; switch off gives wallet 0 and other 70.00.
     */
    public void ChangeAppendPayMoney(){
        dialogPayRlBalanceContent.setVisibility(View.VISIBLE);
        dialogPayRecyclerViewPayWay.setVisibility(View.VISIBLE);
        // When the fund covers everything, the switch and the list no longer matter and both rows
        // are hidden; this branch leaves mPayWayEnum as it is, so later toggles keep the zero
        // split.
        if (mPayWayEnum == PayWayEnum.PAY_WAY_CONSUMPTION) {
            //使用消费基金支付
            mPayOtherMoney = BigDecimal.ZERO;
            mNeedPayMoney = BigDecimal.ZERO;
            mWalletMoney = BigDecimal.ZERO;
            dialogPayRlBalanceContent.setVisibility(View.GONE);
            dialogPayRecyclerViewPayWay.setVisibility(View.GONE);
        } else {
            // Turning the switch off restores the adapter's way, undoing a PAY_WAY_BALANCE set by
            // an earlier toggle.
            if (!dialogPaySwitchButtonBalance.isChecked() ) {
                //不使用余额支付
                mWalletMoney = BigDecimal.ZERO;
                mPayOtherMoney = mNeedPayMoney;
                mPayWayEnum = mSelecterPayWayAdapter.getSelectedPayWay();
            } else {
                //钱包余额大于支付余额   钱包支付
                if (mPayBalanceMoney.compareTo(mNeedPayMoney) >= 0) {
                    //钱包足额支付
                    mWalletMoney = mNeedPayMoney;
                    // The wallet alone pays, so submitting will require the pay password.
                    mPayWayEnum = PayWayEnum.PAY_WAY_BALANCE;
                    mPayOtherMoney = BigDecimal.ZERO;
                    dialogPayRecyclerViewPayWay.setVisibility(View.GONE);
                } else {
                    //钱包不足支付
                    dialogPayRecyclerViewPayWay.setVisibility(View.GONE);
                    mPayWayEnum = mSelecterPayWayAdapter.getSelectedPayWay();
                    mPayOtherMoney = mNeedPayMoney.subtract(mPayBalanceMoney);
                    mWalletMoney = mPayBalanceMoney;

                }
            }
        }

        // Whatever the branch, the list shows exactly when something remains for WX or ZFB, and
        // the big label shows that remaining amount, not the wallet part.
        if (mPayOtherMoney.compareTo(BigDecimal.ZERO) <= 0) {
            //无需付款
            dialogPayRecyclerViewPayWay.setVisibility(View.GONE);
        } else {
            //有额外付款
            dialogPayRecyclerViewPayWay.setVisibility(View.VISIBLE);
        }
        dialogPayTvNeedPayMoney.setText(YXStringUtils.getPriceFromatSpanny(mActivity, mPayOtherMoney.toString(), 30));
    }
    /**
     * Maps the final pay way to an analytics category: fund alone is COST; balance is MIX when a
     * positive fund balance was loaded, else ACCOUNT; WX or ZFB is MIX when the fund or the wallet
     * switch also takes part, else WEPAY or ALIPAY. Any other way keeps ACCOUNT.
     */
    private GrowingIoOrderPayWay getGrowingPayWay() {
        GrowingIoOrderPayWay payWay = GrowingIoOrderPayWay.ACCOUNT;
        switch (mPayWayEnum) {
            case PAY_WAY_CONSUMPTION:
                payWay = GrowingIoOrderPayWay.COST;
                break;
            case PAY_WAY_BALANCE:
                payWay = mPayConsumptionFundMoney.compareTo(BigDecimal.ZERO)>0?GrowingIoOrderPayWay.MIX:GrowingIoOrderPayWay.ACCOUNT;
                break;
            case PAY_WAY_WX:
            case PAY_WAY_ZFB:
                if (mPayConsumptionFundMoney.compareTo(BigDecimal.ZERO)>0 || dialogPaySwitchButtonBalance.isChecked()){
                    payWay = GrowingIoOrderPayWay.MIX;
                } else {
                    payWay = mPayWayEnum==PayWayEnum.PAY_WAY_WX?GrowingIoOrderPayWay.WEPAY: GrowingIoOrderPayWay.ALIPAY;
                }
                break;
        }
        return payWay;
    }

    /**
     * Fund, WX and ZFB payments go straight to the order-pay request; a balance payment first
     * needs the pay password, checked in VerificationPayPasswordDialog, whose result comes back
     * through onVerificationCallBack.
     */
    public void payOrderSubmit() {
        switch (mPayWayEnum) {
            case PAY_WAY_CONSUMPTION://消费基金支付
            case PAY_WAY_WX:
            case PAY_WAY_ZFB:
                payOrderhttpReques();
                break;
            case PAY_WAY_BALANCE:
                if (mPayOrderInitInfo.getIsSetPayPassword()) {
                    VerificationPayPasswordDialog.showDialog(mActivity, false, this);
                } else {
                    // Without a password, the prompt's right button opens the setup screen for
                    // request 413; the hosting activity's result returns as event code 6 in
                    // onEventBusCome.
                    UXDialogUtils.createNoTipsAlertDialogRight(mActivity, "去设置", getString(R.string.pay_pass_setting_tips), new UXDialogUtils.DialogOnClick() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            //打开设置支付密码页面
                            Intent intent = new Intent(mActivity, SettingPayPassWordActivity.class);
                            mActivity.startActivityForResult(intent, 413);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks the server whether the order is paid and posts again after each reply until it is paid
     * or the count passes five. From a reset count that is at most six requests: replies raise the
     * count from 1 to 6, and only the sixth stops. A paid reply sets the count to 6, which the
     * increment makes 7, so no retry follows. Progress is shown on every request and hidden when
     * the round ends.
     */
    public void refreshOtherPayResult() {
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt/qtOrder/checkIsPay", new OkHttpClientManager.ResultCallback<BooleanDataResult>() {
                              @Override
                              public void onError(int Code, Request request) {
                                  requestRefreshCount++;
                                  if (requestRefreshCount <= 5) {
                                      refreshOtherPayResult();
                                  }
                                  if (requestRefreshCount > 5) {
                                      hideProgress();
                                  }
                              }

                              @Override
                              public void onResponse(BooleanDataResult response) {
                                  // A not-paid reply is not treated as an error; the loop simply
                                  // asks again.
                                  if (response.getStatus() == 1 && response.getData()) {
                                      onPaySuccess();
                                      requestRefreshCount = 6;
                                  }
                                  requestRefreshCount++;
                                  if (requestRefreshCount <= 5) {
                                      refreshOtherPayResult();
                                  }
                                  if (requestRefreshCount > 5) {
                                      hideProgress();
                                  }
                              }
                          }
                        , new OkHttpClientManager.Param("orderId", mPayOrderInitInfo.getOrderId())
                );
    }

    /**
     * Posts the chosen split: fund amount, other amount, way code and wallet amount. With order
     * 100.00, fund 30.00 and wallet 50.00 paid by WX, that is consumerMoney 30.00, payMoney 20.00
     * and walletMoney 50.00.
     */
    public void payOrderhttpReques() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("consumerMoney", mPayConsumptionFundMoney.toString());
        requestParams.put("orderNumber", mPayOrderInitInfo.getOrderNumber());
        requestParams.put("payMoney", mPayOtherMoney.toString());
        requestParams.put("payWay", String.valueOf(mPayWayEnum.getPayWay()));
        requestParams.put("walletMoney", mWalletMoney.toString());
        showProgress();
        // The submit button stays unclickable until the reply or error arrives, so one tap cannot
        // post the order twice.
        dialogPayRoundTvSubmit.setClickable(false);
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/order/orderUserController/orderPay", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                              @Override
                              public void onError(int Code, Request request) {
                                  hideProgress();
                                  dialogPayRoundTvSubmit.setClickable(true);
                              }

                              @Override
                              public void onResponse(BaseJSONObject response) {
                                  hideProgress();
                                  dialogPayRoundTvSubmit.setClickable(true);
                                  OrderPayResultBean orderPayResultBean = OrderPayResultBean.fill(response);
                                  // A missing bean or a payStatus other than 1 shows the server's
                                  // showMessage and leaves the sheet open for another try.
                                  if (orderPayResultBean == null || orderPayResultBean.getPayStatus() != 1) {
                                      //error
                                      String showMessage = response.optString("showMessage");
                                      ToastShow.getInstance().show(showMessage);
                                  } else {
                                      //order pay success
                                      if (mPayWayEnum == PayWayEnum.PAY_WAY_WX
                                              || mPayWayEnum == PayWayEnum.PAY_WAY_ZFB
                                              ) {
                                          // Set before the SDK is launched so that returning to
                                          // this fragment triggers the paid check in onResume,
                                          // even if the SDK's own callback never reports success.
                                          mIsRefreshPayResult = true;

                                          //其他支付方式
                                          if (mPayOtherMoney.compareTo(BigDecimal.ZERO)<=0){
                                              // When nothing is left for the external way, no SDK
                                              // is opened; the flag above is still set.
                                              return;
                                          }

                                          // The same body text goes to both SDK requests; ZFB also
                                          // gets a separate title.
                                          String payBody = "YOU选订单支付-" + mPayOrderInitInfo.getOrderNumber();
                                          String payMoney = String.valueOf(mPayOtherMoney);
                                          if (mPayWayEnum == PayWayEnum.PAY_WAY_ZFB) {
                                              PayZfb(payMoney,
                                                      mPayOrderInitInfo.getOrderNumber(), "YOU选订单支付", payBody);

                                          } else if (mPayWayEnum == PayWayEnum.PAY_WAY_WX) {
                                              PayWX(payMoney, mPayOrderInitInfo.getOrderNumber(), payBody);
                                          }
                                      } else {
                                          //消费基金和余额支付
                                          onPaySuccess();
                                      }
                                  }
                              }
                          }
                        , requestParams
                );
    }

    /**
     * Common end of every success path: cancels the countdown, reports analytics, broadcasts an
     * Event with code 3 carrying CurrentItemEvent(3), opens the pay result web page for this order
     * with the current latitude and longitude, then closes the sheet.
     */
    public void onPaySuccess() {
        // 支付宝的回调和回到页面后的查询都会报成功：只打开一次结果页
        if (mPaySucceeded) return;
        mPaySucceeded = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Analytics failures, including any from getGrowingPayWay, are only printed and never stop
        // the navigation below.
        try {
            //GrowingIo  支付订单
            YxGrowingIoEvent.getInstance().clickPayOrderPaySubmit();

            YxGrowingIoEvent.getInstance().downOrderParameterAnalyze(
                    mPayOrderInitInfo.getServType(),
                    mPayOrderInitInfo.getShopType(),
                    mPayOrderInitInfo.getTradeName(),
                    YXStringUtils.getGrowingIoServiceTime(mPayOrderInitInfo.isQuickServer(),mPayOrderInitInfo.getBespeakTime(),mPayOrderInitInfo.getOrderTime()),
                    mPayOrderInitInfo.getGrowingIoOrderType(),
                    getGrowingPayWay(),
                    mPayOrderInitInfo.getGrowingIoOrderMoney(),
                    mPayOrderInitInfo.getOrderTimeHour()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        UmengStatisticsUtils.andOrderPayorder(mActivity);
        EventBusUtil.sendEvent(new Event<>(3, new CurrentItemEvent(3)));
        IntentUtils.gotoWebViewShowDetailActivityIsDefault(mActivity, "支付结果", NetworkConstant.getOrderPaySuccessUrl()
                + "?orderNumber=" + mPayOrderInitInfo.getOrderNumber()
                + "&lat=" + BaiDuUtils.getLatitudeStr()
                + "&lng=" + BaiDuUtils.getLongitudeStr());
        try {
            L.i("---------------------------------PayFragmentDialog    支付回调  dismiss()-------------------------------------");
            // Any exception from dismiss is only printed, so the result page opened above stays.
            dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress tied to the host activity, used while no sheet exists yet.
     */
    private static void showThisProgress(FragmentActivity activity) {
        CustomDialog.showProgress(activity);
        CustomDialog.setOnKeyCancle(false);
    }

    private static void hideThisProgress() {
        CustomDialog.hideProgress();
    }

    /**
     * Static entry point that fetches the pay-init data for an order number and opens the sheet.
     * On error only the progress is hidden and no sheet opens; if fill yields null, the sheet
     * still opens and setPayOrderData dismisses it.
     */
    public static void startPay(FragmentActivity activity, String orderNumber, final boolean finishTips) {
        showThisProgress(activity);
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/order/orderUserController/orderToPayInit", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                              @Override
                              public void onError(int Code, Request request) {
                                  hideThisProgress();
                              }

                              @Override
                              public void onResponse(BaseJSONObject response) {
                                  hideThisProgress();
                                  PayOrderInitInfo payOrderInitInfo = PayOrderInitInfo.fill(response);
                                  showDialog(activity, payOrderInitInfo, finishTips);
                              }
                          }
                        , new OkHttpClientManager.Param("orderNumber", orderNumber)
                );
    }

    /**
     * Removes any sheet already shown under the pay tag in the same transaction that adds the new
     * one, so only one stays on screen; show commits the transaction.
     */
    private static void showDialog(FragmentActivity activity, PayOrderInitInfo orderInitInfo, boolean orderFinishTips) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(StaticConstant.DialogFragmentTag.TAG_PAY.getType()
        );
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        PayFragmentDialog dialog = PayFragmentDialog.newInstance(orderInitInfo, orderFinishTips);
        dialog.show(fragmentTransaction, StaticConstant.DialogFragmentTag.TAG_PAY.getType());
    }

    /**
     * A false result does nothing here; the ZFB handler shows its own message and the onResume
     * check can still confirm payment.
     */
    protected void onPayResult(boolean isPay) {
        if (isPay) {
            //支付成功
            onPaySuccess();
        }
    }

   //__________________________________________ 支付宝支付 ___________________________________________________

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the fragment; it carries the PayTask result from the worker thread back to that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success goes through onPayResult to onPaySuccess, whose guard ignores a
                        // second report.
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        onPayResult(true);
                    } else {
                        //其他 支付回来
                        onPayResult(false);
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            // Code 4000 shows the memo text from the SDK result.
                            Toast.makeText(getContext(), payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(getContext(), R.string.usercancelpay, Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(getContext(), "抱歉，支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(getContext(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server to build an order string from price, order number, notify URL, title and
     * body; the string in data is passed to PayTask.pay, which blocks, so it runs on a new thread
     * and posts the raw result to mHandler as SDK_PAY_FLAG.
     */
    private void PayZfb(String payMoney, String orderNum, String payTitle, String payBody) {
        Map<String, String> map = new HashMap<>();
        map.put("price", payMoney);
        map.put("orderNum", orderNum);
        map.put("notifyUrl", NetworkConstant.getAliPayCallBackUrl());
        map.put("subject", payTitle);
        map.put("body", payBody);
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("pay/alipay/appPaySubmit", new OkHttpClientManager.ResultCallback<StringBaseBean>() {
                              @Override
                              public void onError(int Code, Request request) {
                                  hideProgress();
                              }

                              @Override
                              public void onResponse(final StringBaseBean response) {
                                  hideProgress();
                                  if (response.getStatus() == 1) {
                                      Runnable payRunnable = new Runnable() {
                                          @Override
                                          public void run() {
                                              PayTask alipay = new PayTask(mActivity);
                                              String result = alipay.pay(response.getData());
                                              Message msg = new Message();
                                              msg.what = SDK_PAY_FLAG;
                                              msg.obj = result;
                                              mHandler.sendMessage(msg);
                                          }
                                      };
                                      Thread payThread = new Thread(payRunnable);
                                      payThread.start();
                                  } else {
                                      ToastShow.getInstance().show(response.getShowMessage());
                                  }
                              }
                          }
                        , map
                );
    }

    //__________________________________________ 微信支付 ___________________________________________________
    private void PayWX(String payMoney, String orderNum, String payBody) {
        // Asks the server for a WX prepay order, sending the device's IPv4 address from getHostIP,
        // which may be null.
        Map<String, String> maps = new HashMap<>();
        maps.put("price", payMoney);
        maps.put("orderNum", orderNum);
        maps.put("notifyUrl", NetworkConstant.getWXPayCallBackUrl());

        maps.put("spbillCreateIp", getHostIP());
        maps.put("body", payBody);
        maps.put("devType", "11");

        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("pay/weixin/appPaySubmit", new OkHttpClientManager.ResultCallback<YXWeiXPayHttpResultBean>() {
                              @Override
                              public void onError(int Code, Request request) {
                                  hideProgress();
                              }

                              @Override
                              public void onResponse(final YXWeiXPayHttpResultBean response) {
                                  hideProgress();
                                  if (response.getStatus() == 1) {
                                      YXWeiXPayHttpResultBean weiXPayHttpResultBean = response.getData();
                                      // App id, partner id and key are passed through
                                      // Utils.decryptAES; the app id is registered with the WX API
                                      // and kept in StaticConstant.WX_APP_ID for other code.
                                      String APP_ID = Utils.decryptAES(weiXPayHttpResultBean.getAppid());
                                      PayReq payReq = new PayReq();
                                      IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
                                      wxapi.registerApp(APP_ID);
                                      StaticConstant.WX_APP_ID = APP_ID;
                                      payReq.appId = APP_ID;
                                      payReq.partnerId = Utils.decryptAES(weiXPayHttpResultBean.getPartnerid());
                                      payReq.prepayId = weiXPayHttpResultBean.getPrepayid();
                                      payReq.packageValue = weiXPayHttpResultBean.getPackageValue();
                                      payReq.nonceStr = weiXPayHttpResultBean.getNoncestr();
                                      payReq.timeStamp = weiXPayHttpResultBean.getTimestamp();

                                      // Keys are added in ascending order, which the sign relies
                                      // on because genAppSign joins them as given without sorting.
                                      List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                                      signParams.add(new BasicNameValuePair("appid", payReq.appId));
                                      signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
                                      signParams.add(new BasicNameValuePair("package", payReq.packageValue));
                                      signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
                                      signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
                                      signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));


                                      payReq.sign = genAppSign(signParams, Utils.decryptAES(weiXPayHttpResultBean.getKey()));
                                      // Without the WX app installed the request is not sent and
                                      // only a message shows.
                                      if (wxapi.isWXAppInstalled()) {
                                          wxapi.sendReq(payReq);
                                      } else {
                                          ToastShow.getInstance().show(getString(R.string.noInstallWxNoPay));
                                      }
                                  } else {
                                      ToastShow.getInstance().show(response.getShowMessage());
                                  }
                              }
                          }
                        , maps
                );
    }




    private String getHostIP() {
        String hostIP = null;
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();
                    if (!"127.0.0.1".equals(ip)) {
                        hostIP = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return hostIP;
    }

    /**
     * Joins each pair as name=value& and appends key=<key>, for example
     * appid=A&noncestr=N&...&timestamp=T&key=K, then returns the digest from MD5.getMessageDigest
     * in upper case.
     */
    private String genAppSign(List<NameValuePair> params, String key) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(key);

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    @Override
    public void onVerificationCallBack(boolean verification_result, String pass_psw) {
        // Only a verified password continues the balance payment; a failed check leaves the sheet
        // as it is.
        if (verification_result) {
            payOrderhttpReques();
        }
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle_BottomSheet;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every key, back included, so the sheet closes only through its close button or
        // code.
        return true;
    }
}
