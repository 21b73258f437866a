/*
 * Connects CouponListFragment's four view fields (recycler, refresh layout, history link and
 * bottom bar) to the views with matching ids inside a root view, and throws if a view is missing
 * or has the wrong type. unbind nulls all four fields and the target; calling it a second time
 * throws IllegalStateException.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public CouponListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Every id here is required, so any layout used by CouponListFragment must contain all
		// four views.
		target.couponListTvGoNoUsable = Utils.findRequiredViewAsType(source, R.id.couponList_tv_goNoUsable, "field 'couponListTvGoNoUsable'", TextView.class);
		target.couponListLlBottom = Utils.findRequiredViewAsType(source, R.id.couponList_ll_bottom, "field 'couponListLlBottom'", LinearLayout.class);
		target.couponListRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponList_recyclerView, "field 'couponListRecyclerView'", RecyclerView.class);
		target.couponListSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.couponList_SmartRefreshLayout, "field 'couponListSmartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.couponListTvGoNoUsable = null;
		target.couponListLlBottom = null;
		target.couponListRecyclerView = null;
		target.couponListSmartRefreshLayout = null;

		this.target = null;
	}
}
