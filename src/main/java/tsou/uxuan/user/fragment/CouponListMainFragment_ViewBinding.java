/*
 * Connects CouponListMainFragment's tab view and ViewPager to the views with matching ids inside a
 * root view, and throws if either view is missing or has the wrong type. unbind nulls both fields
 * and the target; a second call throws IllegalStateException.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MenuTabView;

public class CouponListMainFragment_ViewBinding<T extends CouponListMainFragment> implements Unbinder {
	protected T target;

	@UiThread
	public CouponListMainFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mMenuTabView = Utils.findRequiredViewAsType(source, R.id.menuLayout_menuTabView, "field 'mMenuTabView'", MenuTabView.class);
		target.mMenuViewPager = Utils.findRequiredViewAsType(source, R.id.menuLayout_viewPager, "field 'mMenuViewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The host fragment's coupon-count callback checks for the null mMenuTabView that this
		// method leaves behind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mMenuTabView = null;
		target.mMenuViewPager = null;

		this.target = null;
	}
}
