/*
 * Pull-to-refresh list fragment whose back key pops it off the fragment stack and reports the
 * press as handled.
 */
package tsou.uxuan.user.fragment.base.backfragmentbase;

import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;

public abstract class BasePullListBackFragment<T> extends BaseSmartRefreshLayoutFragment<T> {

	@Override
	public boolean onBackPressedSupport() {
		pop();
		return true;
	}
}
