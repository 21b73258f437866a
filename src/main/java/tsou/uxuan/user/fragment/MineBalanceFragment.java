/*
 * Shows the user's wallet screen. Each time it becomes visible or reloads, it sends two async
 * posts. One fetches balance totals into mAccountInfo, which are then written into the amount
 * views. The other fetches flags (pay password set, consumption fund account) that decide where
 * the pay password row leads and whether the consumption fund row shows. Row clicks go through one
 * switch to other screens. The withdraw button needs mAccountInfo and opens either the withdrawal
 * screen or, when nothing can be extracted, a freeze dialog that is built once and reused.
 */
package tsou.uxuan.user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import okhttp3.Request;

import tsou.uxuan.user.MineAccountFreezeDetailActivity;
import tsou.uxuan.user.MineBalanceAndPaymentsRecordActivity;
import tsou.uxuan.user.MineConsumptionFundActivity;
import tsou.uxuan.user.MineWithdrawalsAccountListActivity;
import tsou.uxuan.user.MineWithdrawalsActivity;
import tsou.uxuan.user.PaySettingActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.SettingPayPassWordActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.YXMyBalanceBean;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseBackFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;

public class MineBalanceFragment extends BaseBackFragment {
	@BindView(R.id.mineBalance_tv_income) TextView mineBalanceTvIncome;
	@BindView(R.id.mineBalance_tv_money) TextView mineBalanceTvMoney;
	@BindView(R.id.mineBalance_rl_freezeDetail) RelativeLayout mineBalanceRlFreezeDetail;
	@BindView(R.id.tv_balance_expenditure) TextView tvBalanceExpenditure;

	@BindView(R.id.mineBalance_lineLayout_incomeRecord) LineLayout mineBalanceLineLayoutIncomeRecord;
	@BindView(R.id.mineBalance_lineLayout_withdrawalRecord) LineLayout mineBalanceLineLayoutWithdrawalRecord;
	@BindView(R.id.mineBalance_lineLayout_withdrawalAccount) LineLayout mineBalanceLineLayoutWithdrawalAccount;
	@BindView(R.id.mineBalance_lineLayout_consumptionFund) LineLayout mineBalanceLineLayoutConsumptionFund;
	@BindView(R.id.mineBalance_lineLayout_payPasswordSetting) LineLayout mineBalanceLineLayoutPayPasswordSetting;
	@BindView(R.id.mineBalance_lineLayout_invoiceManager) LineLayout mineBalanceLineLayoutInvoiceManager;
	@BindView(R.id.mineBalance_singleBt) SingleBigButtonView mineBalanceSingleBt;

	//accountInfo信息
	private YXMyBalanceBean mAccountInfo;
	/**
	 * Built on the first withdraw attempt with zero extractable money, then reused for later
	 * attempts.
	 */
	private Dialog mMoneyExtractAbleDialog;
	// 是否请求成功: -1(默认, 未请求或请求失败) 1(请求成功)
	private int isRequestOk = -1;
	// 是否设置了支付密码
	private boolean ispaypwd = false;

	public static MineBalanceFragment newInstance() {
		return new MineBalanceFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_minebalance;
	}

	@Override
	protected void initView() {
		fragmentMaintTvCenter.setText(R.string.My_wallet);
		fragmentMaintTvRight.setVisibility(View.VISIBLE);
		fragmentMaintTvRight.setText(R.string.wallet_that);

		mineBalanceSingleBt.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
			@Override
			public void onButtonClick() {
				// Ignored until the totals request has succeeded, because gowithDrawalsActivity
				// reads mAccountInfo without a null check.
				if (mAccountInfo == null) {
					return;
				}
				gowithDrawalsActivity();
			}
		});
	}


	@Override
	protected void onFragmentMainTvRightClick() {
		String title = getString(R.string.wallet_that);
		// The web page opens with the same title text the right-hand button shows.
		IntentUtils.gotoWebViewShowDetailActivityIsDefault(_mActivity, title, NetworkConstant.getMyBalanceExplainUrl());
	}

	@OnClick({R.id.mineBalance_lineLayout_consumptionFund,
		R.id.mineBalance_lineLayout_withdrawalAccount, R.id.mineBalance_lineLayout_incomeRecord,
		R.id.mineBalance_roundTv_invitationUser, R.id.mineBalance_lineLayout_withdrawalRecord,
		R.id.mineBalance_tv_freezeDetail, R.id.mineBalance_lineLayout_payPasswordSetting,
		R.id.mineBalance_lineLayout_invoiceManager})
	@Optional
	public void onButterKnifeClick(View view) {
		// One Intent is made up front and only the branches that call setClass use it; the pay
		// password "already set" branch makes its own.
		Intent intent = new Intent();

		switch (view.getId()) {
			case R.id.mineBalance_lineLayout_consumptionFund:
				intent.setClass(_mActivity, MineConsumptionFundActivity.class);
				startActivity(intent);
				break;
			case R.id.mineBalance_lineLayout_incomeRecord:
				intent.setClass(_mActivity, MineBalanceAndPaymentsRecordActivity.class);
				intent.putExtra("ExtraTitle", "收支明细");
				startActivity(intent);
				break;
			case R.id.mineBalance_lineLayout_invoiceManager:
				IntentUtils.gotoSingleFragmentEmptyActivity(_mActivity, SingleFragmentActivityTypeEnum.TYPE_INVOICE_MANAGER);
				break;
			case R.id.mineBalance_lineLayout_payPasswordSetting://支付密码设置
				// Until the flags request has succeeded, a tap only re-sends that request and
				// navigates nowhere; the user must tap again after the response sets isRequestOk
				// to 1.
				if (isRequestOk == -1) {
					//进行请求状态网络请求
					requestAccountBlanceInfo();
				} else {
					//请求成功 isRequestOk == 1
					if (!ispaypwd) {
						//没有设置过支付密码 跳转到支付--设置密码界面
						intent.setClass(_mActivity, SettingPayPassWordActivity.class);
						startActivity(intent);
					} else {
						//已经设置了支付密码 跳转到设置--支付设置界面
						intent = new Intent(_mActivity, PaySettingActivity.class);
						startActivity(intent);
					}
				}
				break;
			case R.id.mineBalance_lineLayout_withdrawalAccount:
				intent.setClass(_mActivity, MineWithdrawalsAccountListActivity.class);
				startActivity(intent);
				break;
			case R.id.mineBalance_lineLayout_withdrawalRecord:
				IntentUtils.gotoMainPullListActivity(_mActivity, MainListActivityType.TYPE_ACCOUNT_WITHDRAWAL);
				break;
			case R.id.mineBalance_roundTv_invitationUser:
				IntentUtils.gotoMineInviteActivity(_mActivity);//进入邀请界面
				break;
			case R.id.mineBalance_tv_freezeDetail:
				//此界面的冻结按钮也进入解释界面
				goFreezeDetail();
				break;
		}
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Totals and flags are fetched again every time the fragment becomes visible, so values
		// changed on other screens appear on return.
		getAccountInfo();
	}

	public void getAccountInfo() {
		//是否显示消费基金入口
		requestAccountBlanceInfo();
		OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/myAccountAddUp",
			new OkHttpClientManager.ResultCallback<YXMyBalanceBean>() {
				@Override
				public void onError(int errorCode, Request request) {
					// A failed request passes 0 to showLoading, and a successful one passes 1.
					showLoading(0);
				}

				@Override
				public void onResponse(YXMyBalanceBean response) {
					// Only status 1 counts as success; any other status passes 0 to showLoading
					// and shows the server's message as a toast.
					if (response.getStatus() == 1) {
						showLoading(1);
						mAccountInfo = response.getData();//得到accountInfo信息
						initAccountInfoView();
					} else {
						showLoading(0);
						showToast(response.getShowMessage());
					}
				}
			});
	}

	//初始化数据
	private void initAccountInfoView() {
		// Guards against a successful response that carried no data object.
		if (mAccountInfo == null) {
			return;
		}
		// The withdraw button becomes visible only once totals have loaded at least once.
		mineBalanceSingleBt.setVisibility(View.VISIBLE);
		//账户余额
		mineBalanceTvMoney.setText(YXStringUtils.priceBigDecimal(String.valueOf(mAccountInfo.getAccountMoney())));
		mineBalanceTvIncome.setText(YXStringUtils.priceBigDecimal(String.valueOf(mAccountInfo.getTotalIncome())));
		tvBalanceExpenditure.setText(YXStringUtils.priceBigDecimal(String.valueOf(mAccountInfo.getTotalExpenditure())));
		// Zero extractable money shows the freeze row and marks the button not clickable; any
		// other value hides the row again on later refreshes.
		if (mAccountInfo.getMoneyExtractAble() == 0) {
			mineBalanceRlFreezeDetail.setVisibility(View.VISIBLE);
			mineBalanceSingleBt.setClickable(false);
		} else {
			mineBalanceSingleBt.setClickable(true);
			mineBalanceRlFreezeDetail.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getAccountInfo();
	}

	protected void requestAccountBlanceInfo() {
		OkHttpClientManager.getInstance(TsouApplication.getInstance())
			.postAsyn("app/ucoin/1.0/myUcoinAndAccount", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
				@Override
				public void onError(int errorCode, Request request) {
					onAccountBlanceInfoResult(null);
				}

				@Override
				public void onResponse(BaseJSONObject response) {
					onAccountBlanceInfoResult(response);
				}
			});
	}

	protected void onAccountBlanceInfoResult(BaseJSONObject response) {
		// A failure resets only isRequestOk; ispaypwd and the fund row keep whatever an earlier
		// success set.
		if (response == null) {
			isRequestOk = -1;
			return;
		} else {
			// Any non-null response counts as success; no status field is checked here.
			isRequestOk = 1;
		}
		// If the key is absent, ispaypwd keeps its previous value, which starts as false.
		if (response.has("isSetPayPwd")) {
			ispaypwd = response.optBoolean("isSetPayPwd");
		}
		// A missing key or any value other than 1 hides the fund row; for example 0 gives GONE and
		// 1 gives VISIBLE.
		boolean showConsumptionFund = false;
		if (response.has("isHaveCmoneyAccount")) {
			int num = response.optInt("isHaveCmoneyAccount");
			if (num == 1) {
				showConsumptionFund = true;
			} else {
				showConsumptionFund = false;
			}
		}
		if (showConsumptionFund) {
			mineBalanceLineLayoutConsumptionFund.setVisibility(View.VISIBLE);
		} else {
			mineBalanceLineLayoutConsumptionFund.setVisibility(View.GONE);
		}
		if (response.has("cmoney")) {
			// The cmoney text is shown as received, without price formatting.
			mineBalanceLineLayoutConsumptionFund.setDesStr(response.optString("cmoney"));
		}
	}

	/**
	 * 前往提现页面
	 */
	private void gowithDrawalsActivity() {
		// Same zero test as initAccountInfoView: zero means the account is frozen for withdrawal.
		if (mAccountInfo.getMoneyExtractAble() == 0) {
			if (mMoneyExtractAbleDialog == null) {
				mMoneyExtractAbleDialog = UXDialogUtils.createNoTipsAlertDialog(_mActivity,
					"关闭", "查看详情",
					"当前账户涉嫌违规已被冻结，无法进行提现操作。", new UXDialogUtils.DialogOnClick() {
						@Override
						public void onRightClick() {
							// The right button opens the freeze detail screen; the left button's
							// callback does nothing.
							goFreezeDetail();
						}

						@Override
						public void onLeftClick() {
						}
					});
			}
			mMoneyExtractAbleDialog.show();
		} else {
			Intent intent = new Intent();
			intent.setClass(_mActivity, MineWithdrawalsActivity.class);
			startActivity(intent);
		}
	}

	private void goFreezeDetail() {
		startActivity(new Intent(_mActivity, MineAccountFreezeDetailActivity.class));
	}

}
