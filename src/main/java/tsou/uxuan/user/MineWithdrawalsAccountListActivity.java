/*
 * Lists the user's bound withdrawal accounts, both Alipay accounts and bank cards, loaded from
 * app/account/1.0/listUserCardBinding in pages of 15. When started with a code extra, the screen
 * acts as a picker: tapping an account returns its details to the caller with result code 1 and
 * closes. Otherwise a tap opens the account's detail screen. An empty response shows a dialog that
 * offers to add an account or leave, and coming back from the add or detail screens can reload the
 * list.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.WithdrawalsAccountAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MineBindingBankCardInfo;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

public class MineWithdrawalsAccountListActivity extends BaseSmartLayoutRefreshActivity<MineBindingBankCardInfo> {


	@BindView(R.id.baseRecyclerViewPull_recycler)
	RecyclerView baseRecyclerViewPullRecycler;
	@BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
	SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

	/**
	 * Created on the first empty response and reused afterwards.
	 */
	Dialog mYxEditDialog;
	/**
	 * True when a code extra is present; it switches item clicks from opening details to returning
	 * the chosen account.
	 */
	private boolean mFlag = false;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraswals_account);
		ButterKnife.bind(this);
		// Only the presence of the extra matters; its value is not read.
		if (getIntent().getStringExtra("code") != null) {
			mFlag = true;
		}
		mMainTitleView.setText(getString(R.string.withdrawal_account));
		super.initView();
		// Both gestures start off; onResponse turns load more back on once a full page arrives.
		getSmartRefreshLayoutView().setEnableRefresh(false);
		getSmartRefreshLayoutView().setEnableLoadMore(false);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position, MineBindingBankCardInfo item) {
		super.onItemClick(adapter, view, position, item);
		int type;
		// Account type 10 maps to 0, Alipay in the detail screen's terms, and every other value
		// maps to 1, a bank card; for example, 20 gives "1".
		if (item.getAccountType() == 10) {
			type = 0;
		} else {
			type = 1;
		}
		if (mFlag) {
			Intent intent = new Intent();
			intent.setClass(this, MineWithdrawalsActivity.class);
			intent.putExtra("bankName", item.getBankName());
			intent.putExtra("ExtraID", item.getId());
			intent.putExtra("bankIcon", item.getBankLogo());
			intent.putExtra("bankNumber", item.getCardNumber());
			intent.putExtra("type", String.valueOf(type));
			// Result code 1 rather than Activity.RESULT_OK, so the caller has to check for 1.
			setResult(1, intent);
			finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(this, MineBindCardDetailActivity.class);
			// type 为0标识支付宝账号，1标识绑定的银行卡
			intent.putExtra("type", String.valueOf(type));
			intent.putExtra("id", String.valueOf(item.getId()));
			intent.putExtra("name", item.getAccountName());
			intent.putExtra("carnumber", item.getCardNumber());
			// Defaults to the Alipay label; for bank cards it is replaced by the bank name, and
			// the branch is added.
			intent.putExtra("bankName", "支付宝");
			if (type == 1) {
				intent.putExtra("zhihang", item.getBankBranchName());
				intent.putExtra("bankName", item.getBankName());
			}
			// onActivityResult does not check the request code, so any return goes through the
			// same reload logic.
			startActivityForResult(intent, 0);
		}
	}

	@Override
	public void netWorkRequest() {
		Map<String, String> params = new HashMap<>();
		params.put("page", String.valueOf(mPage));
		// Page size 15 also sets the full-page threshold used in onResponse.
		params.put("pageSize", String.valueOf(15));
		bindListRequestParams(params, mPage);
		OkHttpClientManager.getInstance(TsouApplication.getInstance())
				.postAsyn(getListRequestUrl(), new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
					@Override
					public void onError(int key, Request request) {
						setRefreshHint();
						bindErroe(key);
						// After a later page fails, the page number steps back so the next load
						// asks for that same page again.
						if (mPage > 1) {
							mPage--;
						}
					}

					@Override
					public void onResponse(BaseJSONArray baseJsonArray) {
						setRefreshHint();
						// A null or empty response shows the no-account dialog and binds null,
						// which clears the list.
						if (baseJsonArray == null || baseJsonArray.length() == 0) {
							initNoData();
							bindJsonArrayModel(null);
							return;
						}
						bindJsonArrayModel(baseJsonArray);
						if (baseJsonArray != null && baseJsonArray.length() > 0) {
							// Load more stays on only for a full page; for example, 15 items
							// enable it and 7 disable it.
							getSmartRefreshLayoutView().setEnableLoadMore(baseJsonArray.length() >= 15);
						} else {
							getSmartRefreshLayoutView().setEnableLoadMore(false);
						}
					}
				}, params);
	}

	private void initNoData() {
		// The dialog is built once and shown again on every later empty response.
		if (mYxEditDialog == null) {
			mYxEditDialog = UXDialogUtils.createTipsAlertDialog(this, "取消", "绑定提现账号", "你还没有绑定过支付宝账号或银行卡卡号", new UXDialogUtils.DialogOnClick() {
				@Override
				public void onLeftClick() {
					// Cancel leaves the screen, since there is no account to choose.
					finish();
				}

				@Override
				public void onRightClick() {
					Intent addIntent = new Intent();
					addIntent.setClass(MineWithdrawalsAccountListActivity.this, MineAddWithdrawalsAccountActivity.class);
					// Request code 1000 differs from the 0 used elsewhere, but onActivityResult
					// treats both alike.
					startActivityForResult(addIntent, 1000);
				}
			});
		}
		mYxEditDialog.show();
		// Reports the shown dialog to VdsAgent after show().
		VdsAgent.showDialog((Dialog) mYxEditDialog);
	}


	@OnClick(R.id.layout_add_count)
	@Optional
	public void onButterKnifeClick(View view) {
		//选择绑定
		goAddWithdrawalsAccountActivity();
	}

	private void goAddWithdrawalsAccountActivity() {
		Intent intent = new Intent();
		intent.setClass(this, MineAddWithdrawalsAccountActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after a successful add or edit, and also after any other return while isEmpty()
		// reports true.
		if (resultCode == Activity.RESULT_OK) {
			onRefresh();
		} else if (isEmpty()) {
			onRefresh();
		}
	}

	@Override
	protected RecyclerView getRecyclerView() {
		return baseRecyclerViewPullRecycler;
	}

	@Override
	protected BaseRecyclerAdapter<MineBindingBankCardInfo, YXBaseViewHolder> getRecyclerAdapter() {
		return new WithdrawalsAccountAdapter(baseRecyclerViewPullRecycler, R.layout.item_withdraswalaccount);
	}

	@Override
	protected SmartRefreshLayout getSmartRefreshLayoutView() {
		return baseRecyclerViewpullSmartRefreshLayout;
	}

	@Override
	protected String getListRequestUrl() {
		return "app/account/1.0/listUserCardBinding";
	}

	@Override
	protected List<MineBindingBankCardInfo> resolverListData(BaseJSONArray jsonArray) {
		return MineBindingBankCardInfo.fillList(jsonArray);
	}

	/**
	 * Only page and pageSize are sent.
	 */
	@Override
	protected void bindListRequestParams(Map params, int mPage) {

	}

	/**
	 * netWorkRequest here parses a JSON array and never calls this method, so nothing is bound
	 * from an object response.
	 */
	@Override
	protected void bindResponseData(BaseJSONObject baseJsonObject) {

	}
}
