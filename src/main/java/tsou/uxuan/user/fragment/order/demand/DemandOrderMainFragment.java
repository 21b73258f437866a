/*
 * Hosts the "my bespeak" screen: three DemandOrderListFragment pages in a ViewPager linked to a
 * tab layout that shows count badges. Pages, adapter and badges are set up lazily in
 * onLazyInitView. The fragment registers for bus events, and an event with code 22 copies the
 * three counts from AppMessageCountEnum into the badges again. Back presses are handed to the
 * hosting activity.
 */
package tsou.uxuan.user.fragment.order.demand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.common.AppMessageCountEnum;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.view.MainMenuTabLayout;

/**
 * <b>类描述：</b>我的预约 <br><br>
 */

public class DemandOrderMainFragment extends BaseFragment {
    @BindView(R.id.demandOrderMain_menuTabLayout)
    MainMenuTabLayout demandOrderMainMenuTabLayout;
    @BindView(R.id.demandOrderMain_viewPager)
    ViewPager demandOrderMainViewPager;

    private ArrayList<Fragment> mFragments;

    private MineFragmentViewPagerAdapter mOrderPagerAdapter;

    public static DemandOrderMainFragment newInstance() {
        return new DemandOrderMainFragment();
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demandorder_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        fragmentMaintTvCenter.setText("我的预约");
        mFragments = new ArrayList<>();
        // With i from 1 to 3 this creates lists for status codes 10, 20 and 30, in that order.
        for (int i = 1; i < 4; i++) {
            mFragments.add(DemandOrderListFragment.newInstance(i * 10));
        }
        mOrderPagerAdapter = new MineFragmentViewPagerAdapter(getChildFragmentManager(), mFragments, _mActivity);
        demandOrderMainViewPager.setAdapter(mOrderPagerAdapter);
        // A limit of 3 is more than the two neighbours a three-page pager needs, so all three
        // lists stay alive while the user swipes between them.
        demandOrderMainViewPager.setOffscreenPageLimit(3);
        demandOrderMainMenuTabLayout.setViewPager(demandOrderMainViewPager);
        //进行消息数量设置
        onRefreshMessageCount();
    }


    @Override
    protected void receiveEvent(Event event) {
        // Events with other codes are only handled by the base class.
        super.receiveEvent(event);
        //刷新消息
        if (event.getCode() == 22)
            onRefreshMessageCount();

    }

    private void onRefreshMessageCount() {
        // The check skips badge updates while the tab view isn't bound, such as for an event that
        // arrives before onLazyInitView or after the views are released.
        if (demandOrderMainMenuTabLayout != null) {
            // Badge indices 0, 1 and 2 follow the order in which the pages were added.
            demandOrderMainMenuTabLayout.setBadgeCount(0, AppMessageCountEnum.MESSAGE_ORDER_BESPEAK_WAIT.getMessageCount());
            demandOrderMainMenuTabLayout.setBadgeCount(1, AppMessageCountEnum.MESSAGE_ORDER_BESPEAK_CLOSE.getMessageCount());
            demandOrderMainMenuTabLayout.setBadgeCount(2, AppMessageCountEnum.MESSAGE_ORDER_BESPEAK_OFFER.getMessageCount());
        }
    }

    /**
     * Always returns true, so the back press counts as handled here even when the activity is not
     * a SupportActivity and nothing is forwarded.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        }
        return true;
    }


}
