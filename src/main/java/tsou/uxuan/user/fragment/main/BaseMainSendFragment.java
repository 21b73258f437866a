/*
 * Gives BaseUpImageBackFragment subclasses the same back and swipe behavior as BaseMainFragment;
 * onCreate and onCreateView only delegate to the superclass.
 */
package tsou.uxuan.user.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseUpImageBackFragment;

public abstract class BaseMainSendFragment extends BaseUpImageBackFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Swipe-back is turned off again on every start, so any change that enabled it is undone
        // when the fragment restarts.
        super.onStart();
        //取消侧滑返回
        setSwipeBackEnable(false);
    }


    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled; the Event with code 1 goes to
        // EventBusUtil's subscribers.
        EventBusUtil.sendEvent(new Event<String>(1));
        return true;
    }
}
