/*
 * Shows the order tab: it sets the shared header texts, then builds one OrderListFragment per
 * OrderStatusClassifyEnum value and pages them in a ViewPager that drives a MainMenuTabLayout.
 * Badge counts on the tabs and on the right header button come from AppMessageCountEnum. They are
 * refreshed whenever the fragment becomes visible and whenever a status event arrives. Events can
 * also switch to a page or reload the visible list.
 */
package tsou.uxuan.user.fragment.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.bean.PushMessageBaseBean;
import tsou.uxuan.user.common.AppMessageCountEnum;
import tsou.uxuan.user.common.OrderStatusClassifyEnum;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.fragment.order.OrderListFragment;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.view.MainMenuTabLayout;

/**
 * 新订单列表 Fragment
 */

public class TabOrderFragmentNew extends BaseMainFragment {

    /**
     * Both views are assigned by TabOrderFragmentNew_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.mainTabOrder_menuTabLayout)
    MainMenuTabLayout mainTabOrderMenuTabLayout;
    @BindView(R.id.mainTabOrder_viewPager)
    ViewPager mainTabOrderViewPager;

    /**
     * Holds the pages in OrderStatusClassifyEnum declaration order, so a page index is that
     * value's position in values().
     */
    private ArrayList<Fragment> mFragments;

    private MineFragmentViewPagerAdapter mOrderPagerAdapter;

    public static TabOrderFragmentNew newInstance(){
        return new TabOrderFragmentNew();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_neworder;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // 设置 中心文字
        fragmentMaintTvCenter.setText("我的订单");

        // 设置 头部 左边搜索按钮 不显示
        fragmentMaintTvLeft.setVisibility(View.GONE);

        fragmentMaintTvRight.setText("我的预约");    // 设置 我的预约按钮
        fragmentMaintTvRight.setVisibility(View.VISIBLE);   // 设置 我的预约按钮位显示


        mFragments = new ArrayList<>();
        // Each status type value becomes the argument of one list page; adding an enum value adds
        // a tab.
        for (OrderStatusClassifyEnum type : OrderStatusClassifyEnum.values()) {
            mFragments.add(OrderListFragment.newInstance(type.getType()));
        }

        mOrderPagerAdapter = new MineFragmentViewPagerAdapter(getChildFragmentManager(), mFragments, _mActivity);
        mainTabOrderViewPager.setAdapter(mOrderPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild those lists.
        mainTabOrderViewPager.setOffscreenPageLimit(4);     // 加载多余的几页

        // 依附Viewpager
        mainTabOrderMenuTabLayout.setViewPager(mainTabOrderViewPager);

    }

    /**
     * 可见时 / 再次切换回来时
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Counts may have changed while another tab was showing, so they are reread on every
        // return.
        onRefreshMessageCount();
    }

    /**
     * 刷新消息
     */
    public void onRefreshMessageCount() {
        // Skips the update once the fragment is detached, where its views are no longer meant to
        // be touched.
        if (isDetached()) {
            return;
        }

        // 设置已有消息
        mainTabOrderMenuTabLayout.setBadgeCount(0, AppMessageCountEnum.MESSAGE_ORDER_ORDER_TOTAL.getMessageCount());
        // Tab indexes 0 to 3 are paired with fixed counters, so these positions must match the
        // order of the pager's pages.
        mainTabOrderMenuTabLayout.setBadgeCount(1, AppMessageCountEnum.MESSAGE_ORDER_ORDER_WAITING_PAY.getMessageCount());
        mainTabOrderMenuTabLayout.setBadgeCount(2, AppMessageCountEnum.MESSAGE_ORDER_ORDER_RUNNING.getMessageCount());
        mainTabOrderMenuTabLayout.setBadgeCount(3, AppMessageCountEnum.MESSAGE_ORDER_ORDER_COMPLETE.getMessageCount());

        // 我的预约-> 消息数量
        fragmentMainTvMessageCountRightRight.setMessageCount(AppMessageCountEnum.MESSAGE_ORDER_BESPEAK_TOTAL.getMessageCount());
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base handling runs first, then the codes specific to this tab.
        super.receiveEvent(event);
        // 当前选中了切换的Fragment
        if (event.getCode() == 3) {    // 底部选中页面
            // For code 3 the data is cast to CurrentItemEvent without a type check.
            CurrentItemEvent currentItemEvent = (CurrentItemEvent) event.getData();
            if (currentItemEvent != null) {     // 参数不能为空
                if (currentItemEvent.position == 3) {   // 选中订单
                    if (mOrderPagerAdapter != null) {
                        // Selecting page 2 first means the following getItem call, which uses the
                        // current item, returns that page, which is then refreshed.
                        mainTabOrderViewPager.setCurrentItem(2);    // 跳转到进行中的状态
                        OrderListFragment fragment2 = (OrderListFragment) mOrderPagerAdapter.getItem(mainTabOrderViewPager.getCurrentItem());
                        fragment2.autoRefresh();
                    }
                }
            }
        } else if (event.getCode() == 8) {    /*收到传递的服务器传递来的消息*/
            PushMessageBaseBean baseBean = (PushMessageBaseBean) event.getData();
            // Only the "A002" push message triggers a reload, and only of whichever page is
            // showing; other codes are ignored.
            if (TextUtils.equals(baseBean.getC(), "A002")) {  // 受理订单
                if (mOrderPagerAdapter != null) {
                    // 刷新当前列表
                    OrderListFragment orderListFragment = (OrderListFragment) mOrderPagerAdapter.getItem(mainTabOrderViewPager.getCurrentItem());
                    orderListFragment.autoRefresh();
                }
            }
        }
        else if (event.getCode() == 22) {    /*订单状态刷新消息*/
            // Code 22 updates only the badge numbers; no list is reloaded.
            onRefreshMessageCount();
        }
    }

    /**
     * 点击我的预约 按钮
     */
    @Override
    protected void onFragmentMainTvRightClick() {
        // Navigation happens only when the login check returns true.
        if (IntentUtils.checkLoginAndGoLogin(_mActivity)) {
            IntentUtils.gotoSingleFragmentEmptyActivity(_mActivity, SingleFragmentActivityTypeEnum.TYPE_DEMAND_ORDER_MAIN);
        }
    }
}
