/*
 * Builds the home recommendation screen and fills it from one server call. A pull on the refresh
 * layout is passed to the parent fragment, while onRefresh and httpReques post the home area code
 * and hand the result to setRecommendData. setRecommendData shows or hides the banner, trade grid,
 * expert images, brand row and topic list. A successful response is saved under one preference key
 * and read back when a request fails, so the last good data can still be drawn. Below the
 * sections, a pager holds two SubHomeServerShopFragment pages with two tab indicators bound to it,
 * and the second copy appears pinned at the top once the first has scrolled past. initView wires
 * all of this and ends by starting the first refresh.
 */
package tsou.uxuan.user.fragment.main;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.MainHomeRecommendCommonNavigatorAdapter;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.adapter.recycler.HomeMainBrandAdapter;
import tsou.uxuan.user.adapter.recycler.HomeMainSpecialAdapter;
import tsou.uxuan.user.adapter.recycler.HomeMainTradeAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeRecommendDataBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;
import tsou.uxuan.user.widget.YxImageView;
import tsou.uxuan.user.widget.banner.HomeAdItemViewLoader;
import tsou.uxuan.user.widget.wrappingviewpager.WrappingViewPager;

/**
 * 首页主界面 推荐
 */
public class TabHomeFragment extends BaseMainFragment {

    @BindView(R.id.homeMain_banner_ad)
    Banner homeMainBannerAd;
    @BindView(R.id.homeMain_smartRefreshLayout)
    SmartRefreshLayout homeMainSmartRefreshLayout;
    @BindView(R.id.homeMain_mainMenuTabLayout)
    MagicIndicator homeMainMenuTabLayout;
    @BindView(R.id.homeMain_viewPager_recommendServerShop)
    WrappingViewPager homeMainViewPagerRecommendServerShop;
    /**
     * Container for the pinned copy of the tab indicator; initAppbar and showTab toggle it, and it
     * stays GONE unless the page has scrolled past the inline indicator.
     */
    @BindView(R.id.homeMain_ll_mainMenuTabLayoutTop)
    LinearLayout homeMainLlMainMenuTabLayoutTop;
    @BindView(R.id.homeMain_mainMagicIndicatorTop)
    MagicIndicator homeMainMainMenuTabLayoutTop;
    /**
     * The three expert images double as click targets; each carries its data item as a tag under
     * the key R.id.homeMain_yximage_recomment_left, which onButterKnifeClick reads back.
     */
    @BindView(R.id.homeMain_yximage_recomment_left)
    YxImageView homeMainYximageRecommentLeft;
    @BindView(R.id.homeMain_yxImage_recommend_rightTop)
    YxImageView homeMainYximageRecommentRightTop;
    @BindView(R.id.homeMain_yximage_recomment_rightBottom)
    YxImageView homeMainYximageRecommentRightBottom;
    @BindView(R.id.homeMain_ll_recomment)
    LinearLayout homeMainLlRecomment;
    @BindView(R.id.homeMain_ll_brand)
    LinearLayout homeMainLlBrand;
    @BindView(R.id.homeMain_ll_special)
    LinearLayout homeMainLlSpecial;
    @BindView(R.id.homeMain_recyclerView_brand)
    RecyclerView homeMainRecyclerViewBrand;
    @BindView(R.id.homeMain_recyclerView_special)
    RecyclerView homeMainRecyclerViewSpecial;


    @BindView(R.id.homeMain_rl_trade)
    LinearLayout homeMainRlTrade;
    /**
     * Shows how far the trade grid has scrolled sideways; the scroll listener in initView sets its
     * max and progress in pixels.
     */
    @BindView(R.id.homeMain_seekBar_trade)
    AppCompatSeekBar homeMainSeekBarTrade;
    @BindView(R.id.homeMain_recyclerView_trade)
    RecyclerView homeMainRecyclerViewTrade;
    @BindView(R.id.homeMain_nestedScrollView)
    NestedScrollView homeMainNestedScrollView;

    /////////////////////////////////////

    //////////////////////////
    // 底部的推荐服务商家的页面 集合
    private List<Fragment> mFragments;
    // 服务
    private HomeMainTradeAdapter mHomeMainTradeAdapter;

    // 推荐专题
    private HomeMainSpecialAdapter mHomeSpecialAdapter;
    // 品牌推荐
    private HomeMainBrandAdapter mHomeBrandAdapter;

    /////////////////////////////
    private HomeRecommendDataBean mHomeRecommentDataBean;
    /**
     * Sections of the latest response, replaced on every setRecommendData call. The banner click
     * listener reads mBannerData when a click happens, not when the listener is set, so clicks
     * always map into the newest list.
     */
    private HomeRecommendDataBean.HomeRecommendDataSubBean mBannerData;
    private HomeRecommendDataBean.HomeRecommendDataSubBean mExpertData;
    private HomeRecommendDataBean.HomeRecommendDataSubBean mBrandData;
    private HomeRecommendDataBean.HomeRecommendDataSubBean mSpecialData;
    private HomeRecommendDataBean.HomeRecommendDataSubBean mCategoryData;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * just calls it.
     */
    public TabHomeFragment() {
    }

    public static TabHomeFragment newInstance() {

        return new TabHomeFragment();
    }

    /**
     * Scrolls to the top first so the refresh header is in view, then triggers the refresh layout
     * after a 300 ms delay. The null check makes this a no-op when views are not bound yet.
     */
    public void autoRefresh() {
        if (homeMainSmartRefreshLayout != null) {
            if (homeMainNestedScrollView != null) {
                homeMainNestedScrollView.smoothScrollTo(0, 0);
            }
            homeMainSmartRefreshLayout.autoRefresh(300);
        }
    }

    /**
     * Ends the refresh animation on both success and failure paths; it is safe to call before the
     * views are bound.
     */
    public void finishRefresh() {
        if (homeMainSmartRefreshLayout != null) {
            homeMainSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Returns false, not an error, while the refresh layout is unbound.
     */
    public boolean isRefreshing() {
        if (homeMainSmartRefreshLayout != null) {
            return homeMainSmartRefreshLayout.isRefreshing();
        }
        return false;
    }

    /**
     * Pairs with startAutoPlay in onStart so the banner timer does not keep running after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homeMainBannerAd != null) {
            homeMainBannerAd.stopAutoPlay();
        }
    }

    /**
     * Reload entry point for callers outside this class; it goes straight to the request without
     * the animation that autoRefresh adds.
     */
    @Override
    public void onRefresh() {
        httpReques();
    }

    @Override
    protected void initView() {
        // A pull does not fetch here; it asks the parent to run its refresh. If the parent is not
        // a TabBaseHomeFragment, the pull triggers nothing in this class.
        homeMainSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getParentFragment() instanceof TabBaseHomeFragment) {
                    ((TabBaseHomeFragment) getParentFragment()).onMainRefresh();
                }
            }
        });
        ///////////////////////////////////////////////
        GridLayoutManager linearLayoutManager = new GridLayoutManager(_mActivity, 2, LinearLayout.HORIZONTAL, false);
        homeMainRecyclerViewTrade.setLayoutManager(linearLayoutManager);
        mHomeMainTradeAdapter = new HomeMainTradeAdapter(homeMainRecyclerViewTrade, homeMainSeekBarTrade);
        //
        homeMainRecyclerViewTrade.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view); // item position
                // The first column (positions 0 and 1) gets no left gap and every later column
                // gets 22dp. Only top-row items get a 17dp bottom gap to separate the rows. For
                // example, position 4 gives type 0 and is not 0, so it gets left 22dp and bottom
                // 17dp.
                int type = position % 2;
                if (type == 0) {
                    // 上边item
                    if (position == 0) {
                        outRect.left = 0;//
                    } else {
                        outRect.left = DisplayUtil.dpToPx(_mActivity, 22);
                    }
                    outRect.bottom = DisplayUtil.dpToPx(_mActivity, 17);
                }
                if (type == 1) {
                    // 下边item
                    if (position == 1) {
                        outRect.left = 0;
                    } else {
                        outRect.left = DisplayUtil.dpToPx(_mActivity, 22);
                    }
                    outRect.bottom = 0;
                }
            }
        });
        homeMainRecyclerViewTrade.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动过程中
                //获取可见区域的长度
                int extent = homeMainRecyclerViewTrade.computeHorizontalScrollExtent();
                //获取水平滚动条可以滑动的范围，即可以滑动的总距离
                int range = homeMainRecyclerViewTrade.computeHorizontalScrollRange();
                //获取当前水平滚动的偏移量
                int offset = homeMainRecyclerViewTrade.computeHorizontalScrollOffset();
                //设置最大滚动距离
                homeMainSeekBarTrade.setMax(range - extent);
                // RecyclerView reports dx 0 after a layout pass with no user scroll, for example
                // once new data is set, so the bar is reset to its start there. Both scroll
                // directions then set the same offset.
                if (dx == 0) {
                    homeMainSeekBarTrade.setProgress(0);
                } else if (dx > 0) {
                    L.i("dx------ 右滑");
                    homeMainSeekBarTrade.setProgress(offset);

                } else if (dx < 0) {
                    L.i("dx------左滑");
                    homeMainSeekBarTrade.setProgress(offset);

                }
            }
        });
        ///////////////////////////////////////////////
        homeMainRecyclerViewSpecial.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(8, R.color.transparent, true));
        mHomeSpecialAdapter = new HomeMainSpecialAdapter(homeMainRecyclerViewSpecial);
        ///////
        mHomeBrandAdapter = new HomeMainBrandAdapter(homeMainRecyclerViewBrand);
        homeMainRecyclerViewBrand.addItemDecoration(YxDrawableUtils.getRecyclerViewHorizontalLineDivider(10, R.color.transparent));
        // The brand row scrolls horizontally, with transparent spacers between the brand cards.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(_mActivity);
        linearLayoutManager1.setOrientation(LinearLayout.HORIZONTAL);
        homeMainRecyclerViewBrand.setLayoutManager(linearLayoutManager1);
        //

        mHomeSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Topic items go through the shared handler with the TOPIC click type, which opens
                // the item's URL if it has one.
                HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList homeRecommentDataSubBean_DataList = (HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList) adapter.getItem(position);
                onItemRecomment(homeRecommentDataSubBean_DataList, HomeClickType.TOPIC);
            }
        });
        mHomeBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList homeRecommentDataSubBean_DataList = (HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList) adapter.getItem(position);
                // Brand clicks record their own click type and open the brand detail by id, not
                // through onItemRecomment.
                YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.KADETAIL);
                IntentUtils.gotoBrandDetail(getActivity(), homeRecommentDataSubBean_DataList.getId(), false, null);
            }
        });
        ///////////////////////////////////////////////
        L.i("首页内容initView ");
        // The pager and both indicators are set up before the first refresh, so
        // onRefreshSubFragment finds an adapter and refreshes the existing pages instead of
        // building new ones.
        initBottomServerShopMagicIndicator();
        initAppbar();
        // 第一次的时候刷新数据
        autoRefresh();
    }

    // 初始化 app bar
    private void initAppbar() {
        // Shows the pinned tab copy only when scrollY is past the inline indicator's top offset
        // and the inline indicator is VISIBLE. When showTab has hidden the tabs, scrolling never
        // brings the copy back.
        homeMainNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > homeMainMenuTabLayout.getTop()) {
                    // 超过了
                    if (homeMainMenuTabLayout.getVisibility() == View.VISIBLE) {
                        homeMainLlMainMenuTabLayoutTop.setVisibility(View.VISIBLE);
                    } else {
                        homeMainLlMainMenuTabLayoutTop.setVisibility(View.GONE);
                    }
                } else {
                    homeMainLlMainMenuTabLayoutTop.setVisibility(View.GONE);
                }
            }
        });
    }

    // 初始化底部的推荐服务商家
    private void initBottomServerShopMagicIndicator() {
        // 1.初始化viewpager
        mFragments = new ArrayList<>();
        // The page order must match the title order in the navigator adapter below: page 0 takes
        // the first title and page 1 the second.
        mFragments.add(SubHomeServerShopFragment.newInstance(0));
        mFragments.add(SubHomeServerShopFragment.newInstance(1));
        // Child fragment manager ties the pages' lifecycle to this fragment.
        MineFragmentViewPagerAdapter mineFragmentViewPagerAdapter = new MineFragmentViewPagerAdapter(getChildFragmentManager(), mFragments, _mActivity);
        homeMainViewPagerRecommendServerShop.setAdapter(mineFragmentViewPagerAdapter);
        // 2.初始化tab
        CommonNavigator commonNavigatorTop = new CommonNavigator(_mActivity);
        MainHomeRecommendCommonNavigatorAdapter mainHomeRecommendCommonNavigatorAdapterTop = new MainHomeRecommendCommonNavigatorAdapter(new String[]{"推荐服务", "附近商家"}, homeMainViewPagerRecommendServerShop);
        ///
        commonNavigatorTop.setAdapter(mainHomeRecommendCommonNavigatorAdapterTop);
        // Binding forwards the pager's page changes to the indicator, so the indicator follows
        // swipes.
        homeMainMainMenuTabLayoutTop.setNavigator(commonNavigatorTop);
        ViewPagerHelper.bind(homeMainMainMenuTabLayoutTop, homeMainViewPagerRecommendServerShop);
        // 3.初始化
        /////
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Both navigators share one adapter and are bound to the same pager. A tap in either
        // indicator moves the pager, and both indicators then follow it, so the two always show
        // the same tab.
        commonNavigator.setAdapter(mainHomeRecommendCommonNavigatorAdapterTop);
        homeMainMenuTabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(homeMainMenuTabLayout, homeMainViewPagerRecommendServerShop);
    }

    // 显示tablayout
    public void showTab(boolean isShow) {
        if (homeMainMenuTabLayout != null) {
            homeMainMenuTabLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (!isShow) {
            if (homeMainLlMainMenuTabLayoutTop != null) {
                homeMainLlMainMenuTabLayoutTop.setVisibility(View.GONE);
            }
            // 选中第一个
            homeMainViewPagerRecommendServerShop.setCurrentItem(0);
        }
        if (homeMainNestedScrollView != null) {
            homeMainNestedScrollView.smoothScrollTo(0, 0);
        }
    }

    // 刷新界面
    public void setRecommendData(HomeRecommendDataBean homeRecommentDataBean) {
        // A null bean is stored but returns early, leaving all sections as they were drawn last
        // time.
        mHomeRecommentDataBean = homeRecommentDataBean;
        if (mHomeRecommentDataBean == null) {
            return;
        }
        mBannerData = mHomeRecommentDataBean.getBanner();
        mBrandData = mHomeRecommentDataBean.getBrand();
        mCategoryData = mHomeRecommentDataBean.getCategory();
        mExpertData = mHomeRecommentDataBean.getExpert();
        mSpecialData = mHomeRecommentDataBean.getSpecial();

        // 服务
        if (mCategoryData != null && mCategoryData.getMapList() != null && !mCategoryData.getMapList().isEmpty()) {
            homeMainRlTrade.setVisibility(View.VISIBLE);
            mHomeMainTradeAdapter.setNewData(mCategoryData.getMapList());
        } else {
            homeMainRlTrade.setVisibility(View.GONE);
        }
        ///////////// banner
        if (mBannerData != null && mBannerData.getDetailList() != null && mBannerData.getDetailList().size() > 0) {
            //
            homeMainBannerAd.setVisibility(View.VISIBLE);
            // Image URLs are collected in list order, so a banner position indexes the same entry
            // in getDetailList when clicked.
            List<String> imageAdList = new ArrayList<>();
            for (HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList ad : mBannerData.getDetailList()) {
                imageAdList.add(ad.getLayoutPic());
            }
            homeMainBannerAd.setImageLoader(new HomeAdItemViewLoader());
            homeMainBannerAd.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // 点击轮播图进行跳转.
                    if (position < mBannerData.getDetailList().size()) {
                        HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList homeRecommentDataSubBean_DataList = mBannerData.getDetailList().get(position);
                        onItemRecomment(homeRecommentDataSubBean_DataList, HomeClickType.BANNER);
                    }
                }
            });
            // The banner is rebuilt from the new URL list on each refresh.
            homeMainBannerAd.setIndicatorGravity(6).update(imageAdList);
            // After the update, any ImageView children of the indicator view are set to
            // FIT_CENTER; a missing or empty container is skipped.
            LinearLayout llPoints = (LinearLayout) homeMainBannerAd.findViewById(R.id.circleIndicator);
            if (llPoints != null && llPoints.getChildCount() > 0) {
                for (int i = 0; i < llPoints.getChildCount(); i++) {
                    View pointChild = llPoints.getChildAt(i);
                    if (pointChild instanceof ImageView) {
                        ImageView childImage = (ImageView) pointChild;
                        childImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }
        } else {
            homeMainBannerAd.setVisibility(View.GONE);
        }

        // Image sizes for the expert block, in pixels. With a 1080 px screen and 3 px per dp,
        // singleWidth = 1080 - 72 = 1008 and dualWidth = (1080 - 102) / 2 = 489. height =
        // (int)(489 * 150 / 167.5) = 437, and lineCenterHeight = (437 - 30) / 2 = 203, so two
        // stacked right images plus a 10dp gap match the left image.
        int padding = DisplayUtil.dpToPx(getContext(), 34);

        int singleWidth = (StaticConstant.screenWidth - DisplayUtil.dpToPx(getContext(), 24)); // 单独banner
        int paddingSingleWidth = (StaticConstant.screenWidth - padding);
        int dualWidth = paddingSingleWidth / 2;
        // The integer product is divided by a double and then truncated, giving a height-to-width
        // ratio of 150 to 167.5.
        int height = (int) (dualWidth * 150 / 167.5);
        int lineCenterHeight = (height - DisplayUtil.dpToPx(getContext(), 10)) / 2;
        // 本期推荐
        if (mExpertData != null && mExpertData.getDetailList() != null && mExpertData.isShowModel()) {
            //
            homeMainLlRecomment.setVisibility(View.VISIBLE);
            // The layout depends on the item count: one item is full width, two sit side by side
            // at equal height, and three put one tall image on the left with two half-height
            // images stacked on the right. Counts above three fall to default, which changes no
            // size, tag or image, so the views keep what the previous data set left.
            switch (mExpertData.getDetailList().size()) {
                case 0:
                    // 0条,隐藏本期推荐
                    homeMainLlRecomment.setVisibility(View.GONE);
                    break;
                case 1:
                    // 1条,只显示左侧一张
                    ((View) homeMainYximageRecommentRightTop.getParent()).setVisibility(View.GONE);
                    //
                    homeMainYximageRecommentLeft.setVisibility(View.VISIBLE);
                    homeMainYximageRecommentRightTop.setVisibility(View.GONE);
                    homeMainYximageRecommentRightBottom.setVisibility(View.GONE);
                    homeMainYximageRecommentLeft.getLayoutParams().width = singleWidth;
                    homeMainYximageRecommentLeft.getLayoutParams().height = height;
                    ///
                    homeMainYximageRecommentLeft.setTag(R.id.homeMain_yximage_recomment_left, mExpertData.getDetailList().get(0));
                    homeMainYximageRecommentLeft.setImageUrl(mExpertData.getDetailList().get(0).getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
                    break;
                case 2:
                    // 2条,显示左侧和右上
                    ((View) homeMainYximageRecommentRightTop.getParent()).setVisibility(View.VISIBLE);
                    homeMainYximageRecommentLeft.setVisibility(View.VISIBLE);
                    homeMainYximageRecommentRightTop.setVisibility(View.VISIBLE);
                    homeMainYximageRecommentRightBottom.setVisibility(View.GONE);
                    homeMainYximageRecommentLeft.getLayoutParams().width = dualWidth;
                    homeMainYximageRecommentLeft.getLayoutParams().height = height;
                    homeMainYximageRecommentRightTop.getLayoutParams().width = dualWidth;
                    homeMainYximageRecommentRightTop.getLayoutParams().height = height;
                    ///
                    homeMainYximageRecommentLeft.setTag(R.id.homeMain_yximage_recomment_left, mExpertData.getDetailList().get(0));
                    homeMainYximageRecommentRightTop.setTag(R.id.homeMain_yximage_recomment_left, mExpertData.getDetailList().get(1));
                    ///
                    homeMainYximageRecommentLeft.setImageUrl(mExpertData.getDetailList().get(0).getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
                    homeMainYximageRecommentRightTop.setImageUrl(mExpertData.getDetailList().get(1).getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
                    break;
                case 3:
                    // 3条,三张全部显示
                    ((View) homeMainYximageRecommentRightTop.getParent()).setVisibility(View.VISIBLE);
                    homeMainYximageRecommentLeft.setVisibility(View.VISIBLE);
                    homeMainYximageRecommentRightTop.setVisibility(View.VISIBLE);
                    homeMainYximageRecommentRightBottom.setVisibility(View.VISIBLE);
                    homeMainYximageRecommentLeft.getLayoutParams().width = dualWidth;
                    homeMainYximageRecommentLeft.getLayoutParams().height = height;
                    homeMainYximageRecommentRightTop.getLayoutParams().width = dualWidth;
                    // Both right images get lineCenterHeight so together with the gap they equal
                    // the left image's height.
                    homeMainYximageRecommentRightTop.getLayoutParams().height = lineCenterHeight;
                    homeMainYximageRecommentRightBottom.getLayoutParams().width = dualWidth;
                    homeMainYximageRecommentRightBottom.getLayoutParams().height = lineCenterHeight;
                    ///
                    homeMainYximageRecommentLeft.setTag(R.id.homeMain_yximage_recomment_left, mExpertData.getDetailList().get(0));
                    homeMainYximageRecommentRightTop.setTag(R.id.homeMain_yximage_recomment_left, mExpertData.getDetailList().get(1));
                    homeMainYximageRecommentRightBottom.setTag(R.id.homeMain_yximage_recomment_left, mExpertData.getDetailList().get(2));
                    ///
                    homeMainYximageRecommentLeft.setImageUrl(mExpertData.getDetailList().get(0).getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
                    homeMainYximageRecommentRightTop.setImageUrl(mExpertData.getDetailList().get(1).getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
                    homeMainYximageRecommentRightBottom.setImageUrl(mExpertData.getDetailList().get(2).getLayoutPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8);
                    break;
                default:
                    break;
            }
        } else {
            // 本期推荐
            homeMainLlRecomment.setVisibility(View.GONE);
        }

        // 品牌推荐
        if (mBrandData != null && mBrandData.isShowModel()) {
            //
            homeMainLlBrand.setVisibility(View.VISIBLE);
            mHomeBrandAdapter.setNewData(mBrandData.getDetailList());
        } else {
            // 品牌推荐
            homeMainLlBrand.setVisibility(View.GONE);
        }

        // 推荐专题
        if (mSpecialData != null && mSpecialData.isShowModel() && mSpecialData.getDetailList() != null && mSpecialData.getDetailList().size() != 0) {
            //
            homeMainLlSpecial.setVisibility(View.VISIBLE);
            mHomeSpecialAdapter.setNewData(mSpecialData.getDetailList());
        } else {
            // 推荐专题
            homeMainLlSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * 首页广告栏 item点击事件
     *
     * @param item
     * @param homeClickType
     */
    public void onItemRecomment(HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList item, HomeClickType homeClickType) {
        // growingIO
        YxGrowingIoEvent.getInstance().clickHomeClickType(homeClickType);
        /////////////////////
        if (item != null) {
            if (item.getParamMap() != null) {
                // 跳入活动界面！
                if (!TextUtils.isEmpty(item.getParamMap().getUrl())) {
                    IntentUtils.gotoWebViewShowDetailActivityIsDefault(_mActivity, "", item.getParamMap().getUrl());
                }
            }
        }
    }

    /**
     * Without a home area code it sends no request, but it still closes the progress dialog and
     * ends the refresh so the header does not keep spinning.
     */
    public void httpReques() {
        String currentSelectAreaId = Utils.getHomeAreaCode();
        if (TextUtils.isEmpty(currentSelectAreaId)) {
            stopProgressDialog();
            finishRefresh();
            return;
        }
        // 请求服务器 获取所有的信息。
        getDataHomeTradeAndOther(currentSelectAreaId);
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Starts the banner when the fragment becomes started; this relies on the views already being
     * bound, since there is no null check here.
     */
    @Override
    public void onStart() {
        super.onStart();
        homeMainBannerAd.startAutoPlay();
    }

    /**
     * Posts the area code to the layout endpoint. Both callbacks end the refresh and dialog before
     * touching views, so the spinner stops even if rendering fails.
     */
    private void getDataHomeTradeAndOther(String areaId) {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/home/getLayoutData/3.0", new OkHttpClientManager.ResultCallback<HomeRecommendDataBean>() {
                    @Override
                    public void onError(int status, Request request) {
                        stopProgressDialog();
                        finishRefresh();
                        // 将缓存的数据加载
                        HomeRecommendDataBean homeRecommendDataBean = (HomeRecommendDataBean) Utils.getPreferenceData("HOME_CACHE_DATA");
                        if (homeRecommendDataBean != null) {
                            setRecommendData(homeRecommendDataBean);
                        }
                    }

                    @Override
                    public void onResponse(HomeRecommendDataBean response) {
                        finishRefresh();
                        stopProgressDialog();
                        // Only status 1 is treated as success: the data bean is cached, drawn, and
                        // the pager pages are refreshed. Any other status shows the server's
                        // message and leaves the screen as it was; a null response only stops the
                        // spinners.
                        if (response != null && response.getStatus() == 1) {
                            // 这里进行保存相关的缓存数据
                            Utils.savePreferenceData("HOME_CACHE_DATA", response.getData());
                            setRecommendData(response.getData());
                            onRefreshSubFragment();
                        } else if (response != null) {
                            showToast(response.getShowMessage());
                        }
                    }
                },
                new OkHttpClientManager.Param("areaCode", areaId)
        );
    }

    /**
     * Builds the pager when it has no adapter yet, which creates fresh pages. Otherwise it asks
     * each existing page to reload. The cast holds because initBottomServerShopMagicIndicator adds
     * only SubHomeServerShopFragment pages.
     */
    public void onRefreshSubFragment() {
        // 判断subfragment是否已经初始化好
        if (homeMainViewPagerRecommendServerShop != null && homeMainViewPagerRecommendServerShop.getAdapter() == null) {
            initBottomServerShopMagicIndicator();
        } else {
            if (mFragments != null && mFragments.size() > 0) {
                for (int i = 0; i < mFragments.size(); i++) {
                    ((SubHomeServerShopFragment) mFragments.get(i)).onThisRefresh();
                }
            }
        }

    }

    @OnClick({R.id.homeMainProgram_tv_rightMore, R.id.homeMain_yximage_recomment_left, R.id.homeMain_yxImage_recommend_rightTop, R.id.homeMain_yximage_recomment_rightBottom})
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.homeMainProgram_tv_rightMore:
                //  品牌更多
                IntentUtils.gotoBrandList(_mActivity);
                break;
            case R.id.homeMain_yximage_recomment_left:
                onItemRecomment((HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList) view.getTag(R.id.homeMain_yximage_recomment_left), HomeClickType.EVENT);
                break;
            case R.id.homeMain_yxImage_recommend_rightTop:
                onItemRecomment((HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList) view.getTag(R.id.homeMain_yximage_recomment_left), HomeClickType.EVENT);
                break;
            case R.id.homeMain_yximage_recomment_rightBottom:
                onItemRecomment((HomeRecommendDataBean.HomeRecommendDataSubBean.HomeRecommentDataSubBean_DataList) view.getTag(R.id.homeMain_yximage_recomment_left), HomeClickType.EVENT);
                break;
            default:
                break;
        }
    }


    /**
     * Layout that supplies every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main_layout;
    }


}
