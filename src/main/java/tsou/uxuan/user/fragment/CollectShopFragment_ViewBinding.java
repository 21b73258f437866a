/*
 * Connects CollectShopFragment's two view fields to the views with matching ids inside a root
 * view, and throws if either view is missing or has the wrong type. unbind clears both fields and
 * the target reference; a second call throws IllegalStateException, so it may be called only once
 * per binding.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class CollectShopFragment_ViewBinding<T extends CollectShopFragment> implements Unbinder {
	protected T target;

	@UiThread
	public CollectShopFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
		target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target marks a binding that is already released, which is why it is reset last.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.baseRecyclerViewPullRecycler = null;
		target.baseRecyclerViewpullSmartRefreshLayout = null;

		this.target = null;
	}
}
