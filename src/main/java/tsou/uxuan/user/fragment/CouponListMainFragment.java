/*
 * Hosts the coupon screen: a MenuTabView over a ViewPager with two CouponListFragment pages,
 * platform red packets first and shop coupons second. Setup happens in onLazyInitView, which fills
 * the tabs, builds the pages and opens the second page when the "BOOLEAN" argument is true. It
 * also posts the device's latitude and longitude to fetch the counts of received coupons. When the
 * counts arrive, both tab titles are rewritten in place and the tab bar is redrawn. Back presses
 * are passed on to the host activity.
 */
package tsou.uxuan.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.CouponTypeEnum;
import tsou.uxuan.user.core.iml.TextTabViewData;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.view.MenuTabView;

public class CouponListMainFragment extends BaseFragment{

    @BindView(R.id.menuLayout_viewPager)
    ViewPager mMenuViewPager;
    @BindView(R.id.menuLayout_menuTabView)
    MenuTabView mMenuTabView;

    private MineFragmentViewPagerAdapter mOrderPagerAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * These beans are the same objects added to the tab adapter, so changing their titles and
     * calling notifyDataSetChanged updates the tabs without adding them again.
     */
    private TextTabViewData mRedpackageBean = new TextTabViewData("平台红包", 0);
    private TextTabViewData mShopCouponBean = new TextTabViewData("商家优惠券", 0);


    public CouponListMainFragment() {
    }

    /**
     * Copies only the "BOOLEAN" extra from the intent, with false as the default; onLazyInitView
     * uses it to pick the starting page.
     */
    public static CouponListMainFragment newInstance(Intent intent) {
        CouponListMainFragment fragment = new CouponListMainFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("BOOLEAN",intent.getBooleanExtra("BOOLEAN",false));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menulayout_viewpager;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        fragmentMaintTvCenter.setText("卡券列表");

        // Tabs are added in the same order as mFragments, so index 0 is red packets and index 1 is
        // shop coupons; the two lists must stay in step.
        if (mMenuTabView.getCommonNavigatorAdapter() != null) {
            mMenuTabView.getCommonNavigatorAdapter().addData(mRedpackageBean);
            mMenuTabView.getCommonNavigatorAdapter().addData(mShopCouponBean);
        }
        mMenuTabView.setViewPager(mMenuViewPager);
        mFragments = new ArrayList<>();
        mFragments.add(CouponListFragment.newInstance(CouponTypeEnum.COUPON_TYPE_RED_PACKAGE));
        mFragments.add(CouponListFragment.newInstance(CouponTypeEnum.COUPON_TYPE_SHOP_COUPON));
        mOrderPagerAdapter = new MineFragmentViewPagerAdapter(getChildFragmentManager(), mFragments, _mActivity);
        mMenuViewPager.setAdapter(mOrderPagerAdapter);
        // A limit of 3 is more than the two pages, so both coupon lists stay alive while the user
        // switches tabs.
        mMenuViewPager.setOffscreenPageLimit(3);
        if(getArguments().getBoolean("BOOLEAN")) mMenuViewPager.setCurrentItem(1);
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/doubleHundred/coupon/selectUserReceivedCouponNumber", new OkHttpClientManager
                .ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject object) {
                try {
                    // A missing count falls back to 0, so a reply of {"platformNumber":2} gives
                    // titles ending in (2) and (0).
                    int platformNumber = object.optInt("platformNumber", 0);
                    int shopNumber= object.optInt("shopNumber",0);
                    if (mRedpackageBean != null) {
                        mRedpackageBean.setTitle("平台红包("+platformNumber+")");
                    }
                    if (mShopCouponBean != null) {
                        mShopCouponBean.setTitle("商家优惠券("+shopNumber+")");
                    }
                    // Checked because the reply can arrive after unbind has cleared mMenuTabView.
                    if (mMenuTabView != null && mMenuTabView.getCommonNavigatorAdapter() != null) {
                        mMenuTabView.getCommonNavigatorAdapter().notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int position, Request request) {

            }
        },new OkHttpClientManager.Param("lat",BaiDuUtils.getLatitudeStr()),new OkHttpClientManager.Param("lng",BaiDuUtils.getLongitudeStr()));

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true in every case, so this fragment consumes the back press and leaves the
        // activity's own handling to decide what happens.
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        }
        return true;
    }
}
