/*
 * Base for tab home fragments: swipe-back is turned off through isSwipeBackFragment and again on
 * each onStart, and back presses post an Event with code 1 and return true.
 */
package tsou.uxuan.user.fragment.main;

import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.fragment.base.BaseFragment;

/**
 * 类描述：所有tab首页的Base
 */

public abstract class BaseMainFragment extends BaseFragment {
    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        //取消侧滑返回
        setSwipeBackEnable(false);
    }


    @Override
    public boolean onBackPressedSupport() {
        EventBusUtil.sendEvent(new Event<String>(1));
        return true;
    }
}
