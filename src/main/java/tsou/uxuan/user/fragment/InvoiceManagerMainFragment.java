/*
 * Shows two invoice tabs, "not invoiced" and "invoice records", over a ViewPager holding one child
 * list fragment for each. All setup waits for onLazyInitView: the tab labels, the pager link and
 * the child fragments are created there. The back press is handed to the host activity, and every
 * fragment result is forwarded to both child lists in tab order.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.core.iml.TextTabViewData;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.view.MenuTabView;

/**
 * 类描述：发票管理主界面
 */
public class InvoiceManagerMainFragment extends BaseFragment {


    @BindView(R.id.menuLayout_menuTabView)
    MenuTabView mMenuTabView;
    @BindView(R.id.menuLayout_viewPager)
    ViewPager mMenuViewPager;

    /**
     * Tab labels added to the menu tab view; they must stay in the same order as mFragments.
     */
    private TextTabViewData mNotInvoiceBean = new TextTabViewData("未开票", 0);
    private TextTabViewData mInvoiceRecordBean = new TextTabViewData("开票记录", 0);

    private MineFragmentViewPagerAdapter mOrderPagerAdapter;
    /**
     * Created in onLazyInitView. onFragmentResult casts index 0 and index 1 to the two list types,
     * so the add order matters.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menulayout_viewpager;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    public static InvoiceManagerMainFragment newInstance() {

        InvoiceManagerMainFragment invoiceManagerMainFragment = new InvoiceManagerMainFragment();

        return invoiceManagerMainFragment;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The title field comes from BaseFragment; it is set here because this fragment uses the
        // shared menu layout.
        fragmentMaintTvCenter.setText("发票管理");

        // Labels are added only when the tab view already has a navigator adapter; otherwise no
        // tabs are added.
        if (mMenuTabView.getCommonNavigatorAdapter() != null) {
            mMenuTabView.getCommonNavigatorAdapter().addData(mNotInvoiceBean);
            mMenuTabView.getCommonNavigatorAdapter().addData(mInvoiceRecordBean);
        }


        mMenuTabView.setViewPager(mMenuViewPager);

        mFragments = new ArrayList<>();
        mFragments.add(InvoiceUnknownListFragment.newInstance());
        mFragments.add(InvoiceRecordListFragment.newInstance());

        mOrderPagerAdapter = new MineFragmentViewPagerAdapter(getChildFragmentManager(), mFragments, _mActivity);

        mMenuViewPager.setAdapter(mOrderPagerAdapter);
        // A limit of 3 covers both pages, so neither child is destroyed when swiping and both stay
        // able to take forwarded results.
        mMenuViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean onBackPressedSupport() {

        // Returns true in all cases, so the fragment consumes the back press; a SupportActivity
        // host performs its own back handling.
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        }

        return true;
    }

    /**
     * 将结果转发给两个子列表
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Bundle数据
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // mFragments is still null before the first onLazyInitView, so early results are dropped.
        if (mFragments == null || mFragments.isEmpty()) {
            return;
        }


        ((InvoiceUnknownListFragment) mFragments.get(0)).onFragmentResult(requestCode, resultCode, data);
        ((InvoiceRecordListFragment) mFragments.get(1)).onFragmentResult(requestCode, resultCode, data);
    }
}
