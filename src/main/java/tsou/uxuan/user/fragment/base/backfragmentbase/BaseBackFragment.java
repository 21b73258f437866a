/*
 * Makes the back key pop this fragment off the stack, and hides the soft keyboard whenever the
 * fragment is shown or hidden.
 */
package tsou.uxuan.user.fragment.base.backfragmentbase;

import tsou.uxuan.user.fragment.base.BaseFragment;

public abstract class BaseBackFragment extends BaseFragment {

	@Override
	public boolean onBackPressedSupport() {
		pop();
		return true;
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		hideSoftInput();
	}
}
