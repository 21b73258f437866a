/*
 * Shows the wallet screen: balance, total income and expenditure, plus rows leading to invoices,
 * records, withdrawal accounts, pay-password setup, the consumption fund, freeze details and
 * invitations. Each onResume and base onLoad calls getAccountInfo, which fires two independent
 * requests. myUcoinAndAccount sets the pay-password flag and the consumption-fund row, while
 * myAccountAddUp fills mAccountInfo and the amount fields. mAccountInfo gates the withdraw button,
 * and its moneyExtractAble value chooses between the withdrawal screen and a freeze notice.
 */
package tsou.uxuan.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.YXMyBalanceBean;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * 账户余额
 */
public class MineBalanceActivity extends TsouActivity {

    @BindView(R.id.tv_balance_count)
    TextView tvBalanceCount;
    @BindView(R.id.tv_balance_income)
    TextView tvBalanceIncome;
    @BindView(R.id.tv_balance_expenditure)
    TextView tvBalanceExpenditure;
    @BindView(R.id.mybalance_linelayout_invoiceManager)
    LineLayout mybalanceLinelayoutInvoiceManager;
    @BindView(R.id.mybalance_linelayout_shouzhi_record)
    LineLayout mybalanceLinelayoutShouzhiRecord;
    @BindView(R.id.mybalance_linelayout_withdrawal_record)
    LineLayout mybalanceLinelayoutWithdrawalRecord;
    @BindView(R.id.mybalance_linelayout_withdrawal_account)
    LineLayout mybalanceLinelayoutWithdrawalAccount;
    @BindView(R.id.mybalance_linelayout_paypasswordsetting)
    LineLayout mybalanceLinelayoutPaypasswordSetting;
    @BindView(R.id.mybalance_linelayout_consumption_fund)
    LineLayout mybalanceLinelayoutConsumptionFund;
    @BindView(R.id.mybalance_rl_freezeDetail)
    RelativeLayout mybalanceRlFreezeDetail;
    @BindView(R.id.mybalance_tv_freezeDetail)
    TextView mybalanceTvFreezeDetail;
    @BindView(R.id.mybalance_roundTv_invitationUser)
    RoundTextView mybalanceRoundTvInvitationUser;
    @BindView(R.id.mineBalance_singleBt)
    SingleBigButtonView btBalanceWithdrawals;

    /**
     * Null until the first successful myAccountAddUp reply.
     */
    private YXMyBalanceBean mAccountInfo;
    /**
     * Freeze notice, built on first need and reused afterwards.
     */
    private Dialog mMoneyExtractAbleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStatus = 2;
        setContentView(R.layout.activity_mybalance);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mMainTitleView.setText(R.string.My_wallet);
        mMainRightView2.setText(R.string.wallet_that);
        mMainRightView2.setVisibility(View.VISIBLE);
        // Resource 0 clears the button background.
        mMainRightView2.setBackgroundResource(0);
        btBalanceWithdrawals.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                // A tap before the summary has loaded is ignored, since gowithDrawalsActivity
                // reads mAccountInfo.
                if (mAccountInfo == null) {
                    return;
                }
                gowithDrawalsActivity();
            }
        });
    }

    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        IntentUtils.gotoWebViewShowDetailActivityIsDefault(MineBalanceActivity.this, getString(R.string.wallet_that), NetworkConstant.getMyBalanceExplainUrl());
    }

    // 支付信息请求状态，-1 表示未成功获取
    private int isRequestOk = -1;
    /**
     * Whether a pay password exists; it keeps its last value when a reply lacks isSetPayPwd.
     */
    private boolean ispaypwd = false;

    @Override
    @OnClick({R.id.mybalance_linelayout_invoiceManager, R.id.mybalance_linelayout_shouzhi_record, R.id.mybalance_linelayout_withdrawal_record,
            R.id.mybalance_linelayout_withdrawal_account, R.id.mybalance_linelayout_paypasswordsetting, R.id.mybalance_linelayout_consumption_fund,
            R.id.mybalance_tv_freezeDetail, R.id.mybalance_roundTv_invitationUser})
    @Optional
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        // One Intent is shared; each case either sets its own target class or does not use it.
        Intent i = new Intent();
        switch (v.getId()) {
            // 发票管理
            case R.id.mybalance_linelayout_invoiceManager:
                // Invoice management opens a single-fragment host chosen by the enum type.
                IntentUtils.gotoSingleFragmentEmptyActivity(MineBalanceActivity.this, SingleFragmentActivityTypeEnum.TYPE_INVOICE_MANAGER);
                break;
            // 收支明细
            case R.id.mybalance_linelayout_shouzhi_record:
                i.setClass(this, MineBalanceAndPaymentsRecordActivity.class);
                i.putExtra("ExtraTitle", "收支明细");
                startActivity(i);

                break;
            // 提现记录
            case R.id.mybalance_linelayout_withdrawal_record:
                // Withdrawal records use the shared pull-list screen keyed by
                // TYPE_ACCOUNT_WITHDRAWAL.
                IntentUtils.gotoMainPullListActivity(MineBalanceActivity.this, MainListActivityType.TYPE_ACCOUNT_WITHDRAWAL);
                break;
            // 提现账户
            case R.id.mybalance_linelayout_withdrawal_account:
                i.setClass(mActivity, MineWithdrawalsAccountListActivity.class);
                startActivity(i);
                break;
            // 重置支付密码||设置支付密码
            case R.id.mybalance_linelayout_paypasswordsetting:
                // While the account-info request has not succeeded, or its last attempt failed, a
                // tap only retries it and the user must tap again. After success, the flag picks
                // password setup when none exists, otherwise the pay-settings screen.
                if (isRequestOk == -1) {
                    requestAccountBlanceInfo();
                } else {
                    if (!ispaypwd) {
                        i.setClass(mActivity, SettingPayPassWordActivity.class);
                        startActivity(i);
                    } else {
                        startActivity(new Intent(mActivity, PaySettingActivity.class));
                    }
                }
                break;
            // 消费基金
            case R.id.mybalance_linelayout_consumption_fund:
                i.setClass(mActivity, MineConsumptionFundActivity.class);
                startActivity(i);

                break;
            // Both this text and the freeze notice's right button lead to goFreezeDetail.
            case R.id.mybalance_tv_freezeDetail: {
                goFreezeDetail();
            }
            break;

            case R.id.mybalance_roundTv_invitationUser: {
                IntentUtils.gotoMineInviteActivity(this);
            }
            break;
        }

    }

    private void goFreezeDetail() {
        startActivity(new Intent(this, MineAccountFreezeDetailActivity.class));
    }

    private void gowithDrawalsActivity() {
        // A moneyExtractAble of 0 blocks withdrawal; the notice's right button opens the freeze
        // detail screen.
        if (mAccountInfo.getMoneyExtractAble() == 0) {
            if (mMoneyExtractAbleDialog == null) {
                mMoneyExtractAbleDialog = UXDialogUtils.createNoTipsAlertDialog(this, "关闭", "查看详情",
                        "当前账户涉嫌违规已被冻结，无法进行提现操作。",
                        new UXDialogUtils.DialogOnClick() {
                            @Override
                            public void onRightClick() {
                                goFreezeDetail();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
            }
            mMoneyExtractAbleDialog.show();
            // VdsAgent.showDialog reports the shown dialog to the GrowingIO SDK.
            VdsAgent.showDialog((Dialog) mMoneyExtractAbleDialog);
        } else {
            Intent i = new Intent();
            i.setClass(MineBalanceActivity.this, MineWithdrawalsActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume keeps the amounts current after coming back from withdrawal or
        // other screens.
        super.onResume();
        // 获取余额
        getAccountInfo();

    }

    /**
     * Amounts are turned into strings with String.valueOf and formatted by priceBigDecimal. A
     * moneyExtractAble of 0 shows the freeze row and makes the withdraw button unclickable; any
     * other value hides the row and re-enables the button, so a later reply can undo an earlier
     * freeze state.
     */
    private void initAccountInfoView() {
        if (mAccountInfo == null) {
            return;
        }
        tvBalanceCount.setText(YXStringUtils
                .priceBigDecimal(String.valueOf(mAccountInfo.getAccountMoney())));
        tvBalanceIncome
                .setText(YXStringUtils.priceBigDecimal(String.valueOf(mAccountInfo.getTotalIncome())));
        tvBalanceExpenditure.setText(YXStringUtils
                .priceBigDecimal(String.valueOf(mAccountInfo.getTotalExpenditure())));
        if (mAccountInfo.getMoneyExtractAble() == 0) {
            mybalanceRlFreezeDetail.setVisibility(View.VISIBLE);
            btBalanceWithdrawals.setClickable(false);
        } else {
            btBalanceWithdrawals.setClickable(true);
            mybalanceRlFreezeDetail.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLoad() {
        // Base reload hook; it re-runs both requests, as onResume does.
        super.onLoad();
        getAccountInfo();
    }

    public void getAccountInfo() {
        // The pay-password and fund request is started first but runs independently, so its reply
        // can arrive before or after this one.
        requestAccountBlanceInfo();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/myAccountAddUp", new OkHttpClientManager.ResultCallback<YXMyBalanceBean>() {

            @Override
            public void onError(int error, Request request) {
                showLoading(0);
            }

            @Override
            public void onResponse(YXMyBalanceBean response) {
                // Status 1 marks success: loading state 1 is set and the view is filled. Any other
                // status sets 0, the same as a network error, and the server message is shown as a
                // toast.
                if (response.getStatus() == 1) {
                    showLoading(1);
                    mAccountInfo = response.getData();
                    initAccountInfoView();
                } else {
                    showLoading(0);
                    showToast(response.getShowMessage());
                }
            }

        });

    }


    protected void requestAccountBlanceInfo() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/ucoin/1.0/myUcoinAndAccount",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

                            @Override
                            public void onError(int error, Request request) {
                                onAccountBlanceInfoResult(null);
                            }

                            @Override
                            public void onResponse(BaseJSONObject jsonObject) {
                                onAccountBlanceInfoResult(jsonObject);
                            }
                        });
    }

    /**
     * onError passes null, which resets isRequestOk to -1 so the next pay-password tap retries. On
     * a reply, the fund row is visible only when isHaveCmoneyAccount equals 1; a missing key or
     * any other value hides it. The cmoney value, when present, becomes the row's description
     * text.
     */
    protected void onAccountBlanceInfoResult(BaseJSONObject jsonObject) {
        if (jsonObject == null) {
            isRequestOk = -1;
        } else {
            isRequestOk = 1;
            if (jsonObject.has("isSetPayPwd")) {
                ispaypwd = jsonObject.optBoolean("isSetPayPwd");
            }
            // 是否有积分账户
            boolean isHaveCmoneyCount = jsonObject.has("isHaveCmoneyAccount") && jsonObject
                    .optInt("isHaveCmoneyAccount") == 1;
            if (isHaveCmoneyCount) {
                // 有积分账户时 显示积分入口 否则隐藏
                mybalanceLinelayoutConsumptionFund.setVisibility(View.VISIBLE);
            } else {
                mybalanceLinelayoutConsumptionFund.setVisibility(View.GONE);
            }
            // 显示积分
            if (jsonObject.has("cmoney")) {
                mybalanceLinelayoutConsumptionFund
                        .setDesStr(jsonObject.optString("cmoney"));
            }
        }
    }

}
