/*
 * Looks up the activity's recycler and refresh layout fields in the inflated view, and
 * findRequiredViewAsType fails when either id is missing or has the wrong type. unbind sets both
 * fields back to null.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineInviteActivity_ViewBinding<T extends MineInviteActivity> implements Unbinder {
	protected T target;

	@UiThread
	public MineInviteActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
		target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call throws, because target is set to null at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.baseRecyclerViewPullRecycler = null;
		target.baseRecyclerViewpullSmartRefreshLayout = null;

		this.target = null;
	}
}
