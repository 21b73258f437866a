/*
 * Hosts the bottom tab bar and its four tab pages, and switches between them by showing one child
 * fragment while the others stay loaded. Tab clicks arrive from MainMenuTabLayout, are logged with
 * their HomeTabType, and then go through setCurrentTab. The RESERVE tab has no page: it only opens
 * the publish dialog and puts the indicator back on the previous tab. Pages opened for a result
 * are started from this outer fragment, and the result is routed back to the tab that asked for
 * it, even if the user has since switched tabs.
 */
package tsou.uxuan.user.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import tsou.uxuan.user.R;
import tsou.uxuan.user.fragment.dialog.TabSendDemandDialogFragment;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.HomeTabType;
import tsou.uxuan.user.view.MainMenuTabLayout;

/**
 * 首页框架：底部五个 tab（首页、看看、预约、订单、我的），预约只弹出发布框，不切换页面。
 * 从 tab 页打开的页面都由这里 start，返回结果再交给当前显示的 tab 页。
 */
public class MainFragment extends BaseMainFragment {

    /**
     * Tab indices in bar order. They are used as indices into mFragments and as ordinals of
     * HomeTabType, so all three orders must match.
     */
    public static final int HOME = 0;
    public static final int LOOK = 1;
    public static final int RESERVE = 2;
    public static final int ORDER = 3;
    public static final int MINE = 4;

    /**
     * 下标与 HomeTabType 的顺序一致，RESERVE 没有页面，保持为 null
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    private MainMenuTabLayout mMainMenuTabLayout;
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * Index of the tab page on screen. It never holds RESERVE, because setCurrentTab returns
     * before reaching the assignment for that tab.
     */
    private int mCurrentPosition = HOME;

    /**
     * 发起 startForResult 的 tab 页
     */
    private int mRequestPosition = HOME;

    /**
     * Attaches an empty argument Bundle so the fragment is created with non-null arguments.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        // The tab layout drives mFragmentContainerHelper, and setCurrentTab later calls
        // handlePageSelected on it to move the indicator, so initView must run before any tab
        // switch.
        mMainMenuTabLayout = (MainMenuTabLayout) mRootView.findViewById(R.id.mainFragment_menuTabLayout);
        mFragmentContainerHelper = new FragmentContainerHelper();
        mMainMenuTabLayout.setFragmentContainerHelper(mFragmentContainerHelper);
        // Only onPageSelected is overridden; every selection from the bar goes through
        // onTabSelected, which logs it and then switches.
        mMainMenuTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 恢复时子页面已在 FragmentManager 中，直接找回，避免重复加载
        SupportFragment firstFragment = findChildFragment(TabBaseHomeFragment.class);
        // A null result means a first launch with no restored children, so all four pages are
        // created fresh.
        if (firstFragment == null) {
            mFragments[HOME] = TabBaseHomeFragment.newInstance();
            mFragments[LOOK] = HomeCommunityFragment.newInstance();
            mFragments[ORDER] = TabOrderFragmentNew.newInstance();
            mFragments[MINE] = TabPersonalFragment.newInstance();
            // The array holds only four pages because RESERVE has none, so its indices differ from
            // the tab constants (ORDER is 2 here). Show index 0 is HOME.
            loadMultipleRootFragment(R.id.mainFragment_fl_content, 0,
                    new ISupportFragment[]{
                            mFragments[HOME],
                            mFragments[LOOK],
                            mFragments[ORDER],
                            mFragments[MINE]});
        } else {
            mFragments[HOME] = firstFragment;
            mFragments[LOOK] = findChildFragment(HomeCommunityFragment.class);
            mFragments[ORDER] = findChildFragment(TabOrderFragmentNew.class);
            mFragments[MINE] = findChildFragment(TabPersonalFragment.class);
            // After a restore, the visible child gives the current tab. RESERVE and any page not
            // found are skipped by the null check.
            for (int i = HOME; i <= MINE; i++) {
                if (mFragments[i] != null && !mFragments[i].isHidden()) {
                    mCurrentPosition = i;
                }
            }
        }
    }

    /**
     * 点击底部 tab
     */
    private void onTabSelected(int position) {
        // position must be a valid HomeTabType ordinal. It is indexed here before setCurrentTab
        // checks the range.
        YxGrowingIoEvent.getInstance().clickHomeTabType(HomeTabType.values()[position]);
        setCurrentTab(position);
    }

    /**
     * 切换到指定 tab，预约只弹出发布框并保持原来的选中项
     *
     * @param position 下标从0开始，超出范围不处理
     */
    public void setCurrentTab(int position) {
        // Indices outside HOME..MINE are ignored, so callers cannot select a tab that does not
        // exist.
        if (position < HOME || position > MINE) {
            return;
        }
        if (position == RESERVE) {
            TabSendDemandDialogFragment.showDialog(_mActivity);
            // Moves the indicator back to the previous tab so RESERVE never appears selected. For
            // example, if the user is on ORDER and taps RESERVE, the dialog opens and ORDER stays
            // highlighted.
            mFragmentContainerHelper.handlePageSelected(mCurrentPosition, false);
            return;
        }
        // The indicator is updated before the same-tab check, so it stays in sync even when the
        // page does not change.
        mFragmentContainerHelper.handlePageSelected(position, false);
        // Tapping the current tab again only refreshes the indicator and does not redo the
        // show/hide.
        if (position == mCurrentPosition) {
            return;
        }
        // Shows the chosen page in place of the current one. mCurrentPosition is updated
        // afterwards, so the restore loop and result routing see the new tab.
        showHideFragment(mFragments[position]);
        mCurrentPosition = position;
    }

    /**
     * 子页面通过这里在外层打开新页面并等待结果
     */
    public void startBrotherFragmentForResult(SupportFragment targetFragment, int requestCode) {
        // Starts the target from this outer fragment rather than from the child. The result
        // therefore arrives in onFragmentResult here and is then handed on to the child.
        startForResult(targetFragment, requestCode);
    }

    /**
     * 记下发起请求的 tab 页（子页面也可直接调用这里）
     */
    @Override
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // Remembers which tab started the request before the new page opens. For example, a
        // request from ORDER gets its result on ORDER even if the user has moved to MINE by then.
        mRequestPosition = mCurrentPosition;
        super.startForResult(toFragment, requestCode);
    }

    /**
     * 结果交给发起请求的 tab 页，其间切换了 tab 也不会交错
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The page at mRequestPosition receives the same code and data. It is null-checked because
        // RESERVE has no page.
        super.onFragmentResult(requestCode, resultCode, data);
        if (mFragments[mRequestPosition] != null) {
            mFragments[mRequestPosition].onFragmentResult(requestCode, resultCode, data);
        }
    }
}
