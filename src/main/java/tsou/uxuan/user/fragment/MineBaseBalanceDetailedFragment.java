/*
 * Serves as the abstract base for balance record lists, where each subclass picks a record kind
 * through getTagId. That id goes to the server as incomeType and to the list adapter.
 * BaseSmartRefreshLayoutFragment drives loading and paging, and this class supplies its layout,
 * views, adapter, URL, request parameters and parsing. The list reloads whenever the page becomes
 * visible, and when the year or month changes while it is visible. The pay and income totals from
 * each response are passed to the host activity if it is a MineBalanceAndPaymentsRecordActivity.
 */
package tsou.uxuan.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.MineBalanceAndPaymentsRecordActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBalanceRecordListAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.YXAccountIncomeInfo;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 余额明细列表基类
 */

public abstract class MineBaseBalanceDetailedFragment extends BaseSmartRefreshLayoutFragment<YXAccountIncomeInfo> {

	@BindView(R.id.baseRecyclerViewpull_smartRefreshLayout) SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
	@BindView(R.id.baseRecyclerViewPull_recycler) RecyclerView baseRecyclerViewPullRecycler;

	/**
	 * Both stay null until setTimeData is called, and are sent in the request params exactly as
	 * they are.
	 */
	private String month;
	private String year;

	@Override
	protected int getLayoutId() {
		return R.layout.base_smartrefresh_recycler;
	}

	@Override
	protected boolean isSwipeBackFragment() {
		return false;
	}

	@Override
	protected void initData() {
		getTagId();
	}

	public abstract int getTagId();

	/**
	 * Recorded by setUserVisibleHint so that setTimeData reloads only the page the user is looking
	 * at.
	 */
	private boolean isVisibleToUser;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		if (isVisibleToUser) {
			// The list reloads every time this page becomes visible, not only the first time.
			onRefresh();//此处执行加载
		}
	}

	@Override
	protected SmartRefreshLayout getSmartRefreshLayoutView() {
		return baseRecyclerViewpullSmartRefreshLayout;
	}

	@Override
	protected RecyclerView getRecyclerView() {
		return baseRecyclerViewPullRecycler;
	}

	@Override
	protected BaseRecyclerAdapter<YXAccountIncomeInfo, YXBaseViewHolder> getRecyclerAdapter() {
		// A new adapter is built on each call, with the layout and tag id of this subclass.
		return new YXBalanceRecordListAdapter(baseRecyclerViewPullRecycler, R.layout.item_balancedetail_adapter, getTagId());
	}

	@Override
	protected void bindListRequestParams(Map params, int page) {
		params.put("month", month);
		params.put("year", year);
		// The tag id is sent as a string; for example 2 becomes "2".
		params.put("incomeType", "" + getTagId());
	}

	@Override
	protected String getListRequestUrl() {
		return "app/account/1.0/listAccountRecordNew";
	}

	@Override
	protected List<YXAccountIncomeInfo> resolverListData(BaseJSONArray jsonArray) {
		return YXAccountIncomeInfo.fillList(jsonArray);
	}

	//BaseSmartRefreshLayoutFragment的回调事件
	@Override
	protected void bindResponseData(BaseJSONObject package_data) {
		try {
			String payMoney = package_data.optString("payMoney");
			String incomeMoney = package_data.optString("incomeMoney");
			// An empty value or the literal text "null" becomes "0"; for example "null" gives "0"
			// and "12.50" stays unchanged.
			payMoney = TextUtils.isEmpty(payMoney) || "null".equals(payMoney) ? "0" : payMoney;
			incomeMoney = TextUtils.isEmpty(incomeMoney) || "null".equals(incomeMoney) ? "0" : incomeMoney;
			setActivityData(payMoney, incomeMoney);
			// The list items are read from "dataList" inside the nested "accountInfo" object, not
			// from the top level.
			bindResponseDataBase("dataList", package_data.optBaseJSONObject("accountInfo"));
		} catch (Exception e) {
			// Any parsing failure is only printed, so the totals and list may be left unchanged.
			e.printStackTrace();
		}

	}

	//外部传入日期信息
	public void setTimeData(String year, String month) {
		// The new date is stored first so that a refresh triggered here sends it.
		this.year = year;
		this.month = month;
		if (isVisibleToUser) {
			onRefresh();
		}
	}

	protected void setActivityData(String payMoney, String incomeMoney) {
		// Hosts of any other type do not receive the totals.
		if (_mActivity instanceof MineBalanceAndPaymentsRecordActivity) {
			try {
				((MineBalanceAndPaymentsRecordActivity) _mActivity).setResultData(payMoney, incomeMoney);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
