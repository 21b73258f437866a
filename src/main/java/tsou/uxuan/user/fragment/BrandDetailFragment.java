/*
 * Shows one brand's details: a header image, a rich-text description and two shop lists (nearby
 * shops and other shops), under a tab bar kept in step with the scroll position. The brand id
 * arrives in the arguments. onLazyInitView sets up the lists, tabs and listeners and then starts
 * the detail request, and the response passes through setContentData to fill the page. Selecting a
 * tab scrolls the content, and scrolling selects a tab. A flag in MyOnScrollChangeListener keeps
 * scroll events from reselecting a tab while a tab-driven scroll is being requested. A retry from
 * the loading view repeats the same request.
 */
package tsou.uxuan.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.BrandShopListAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.BrandDetailBean;
import tsou.uxuan.user.bean.BrandShopListBean;
import tsou.uxuan.user.bean.BrandsListBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.ClickServiceDetailType;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.view.MainMenuTabLayout;
import tsou.uxuan.user.widget.LoadingSwitcherView;
import tsou.uxuan.user.widget.YxImageView;

public class BrandDetailFragment extends BaseFragment {
    @BindView(R.id.brandDetail_yxImg)
    YxImageView brandDetailYxImg;
    @BindView(R.id.brandDetail_tv_nearbyShopTitle)
    TextView brandDetailTvNearbyShopTitle;
    @BindView(R.id.brandDetail_recyclerView_nearbyShop)
    RecyclerView brandDetailRecyclerViewNearbyShop;
    @BindView(R.id.brandDetail_tv_allShopTitle)
    TextView brandDetailTvAllShopTitle;
    @BindView(R.id.brandDetail_recyclerView_allShop)
    RecyclerView brandDetailRecyclerViewAllShop;
    @BindView(R.id.brandDetail_menuTabLayout)
    MainMenuTabLayout brandDetailMenuTabLayout;
    @BindView(R.id.brandDetail_richEdit_content)
    RichEditor brandDetailRichEditContent;
    @BindView(R.id.brandDetail_nestedScroll_content)
    NestedScrollView brandDetailNestedScrollContent;
    private String mBrandId;
    private BrandShopListAdapter mAllAdapter;
    private BrandShopListAdapter mNearbyAdapter;
    private FragmentContainerHelper mFragmentContainerHelper;
    @BindView(R.id.brandDetail_loadingContent)
    LoadingSwitcherView brandDetailLoadingContent;

    /**
     * @param argIntent 传入的参数(String) brandId-品牌id
     */
    public static BrandDetailFragment newInstance(Intent argIntent) {
        // Copying the extra into the arguments Bundle keeps brandId available if the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString("brandId", argIntent.getStringExtra("brandId"));
        BrandDetailFragment fragment = new BrandDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        fragmentMaintTvCenter.setText("品牌详情");

        // Sizes the image at a 750:406 width-to-height ratio of the screen width. Multiplying
        // before dividing keeps integer precision: for example, 1080 * 406 = 438480, and 438480 /
        // 750 = 584 px.
        brandDetailYxImg.getLayoutParams().height = (StaticConstant.screenWidth * 406 / 750);

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mBrandId = getArguments().getString("brandId");
        // The content is switched to its success state before any data arrives. setContentData or
        // the error callback sets the final state later.
        brandDetailLoadingContent.loadSuccess();
        brandDetailRecyclerViewNearbyShop.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(1f, R.color.line_bg, true));
        brandDetailRecyclerViewAllShop.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(1f, R.color.line_bg, true));

        mNearbyAdapter = new BrandShopListAdapter(null, brandDetailRecyclerViewNearbyShop);
        mAllAdapter = new BrandShopListAdapter(null, brandDetailRecyclerViewAllShop);
        // The two adapters are told apart by type: 1 for the nearby list and 2 for the other-shops
        // list.
        mNearbyAdapter.setType(1);
        mAllAdapter.setType(2);

        if (brandDetailTvNearbyShopTitle != null) {
            brandDetailTvNearbyShopTitle.setText("-  附近推荐  -");
            brandDetailTvNearbyShopTitle.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (brandDetailTvAllShopTitle != null) {
            brandDetailTvAllShopTitle.setBackgroundColor(getResources().getColor(R.color.white));
            brandDetailTvAllShopTitle.setText("-  更多门店  -");
        }

        brandDetailNestedScrollContent.setOnScrollChangeListener(mMyOnScrollChangeListener);


        mFragmentContainerHelper = new FragmentContainerHelper();
        brandDetailMenuTabLayout.setFragmentContainerHelper(mFragmentContainerHelper);
        brandDetailMenuTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The flag is raised while the scroll is requested, so onScrollChange calls
                // delivered in that window do not select a tab themselves. It is lowered as soon
                // as smoothScrollTo returns.
                mMyOnScrollChangeListener.setHandScroll(true);

                if (position == 0) {
                    brandDetailNestedScrollContent.smoothScrollTo(0, 0);
                } else if (position == 1) {
                    // Tab 1 scrolls to the top edge of the nearby-shops title, the same boundary
                    // onScrollChange uses to choose between the tabs.
                    brandDetailNestedScrollContent.smoothScrollTo(0, brandDetailTvNearbyShopTitle.getTop());
                }

                mMyOnScrollChangeListener.setHandScroll(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        brandDetailLoadingContent.setOnLoadListener(new LoadingSwitcherView.OnLoadListener() {
            @Override
            public void onLoad() {
                // A retry shows the progress dialog and repeats the same request the first load
                // makes.
                startProgressDialog();
                httpRequestDetail();
            }
        });

        brandDetailRichEditContent.setOnImageChangeListener(new RichEditor.OnImageChangeListener() {
            @Override
            public void onImageChanges(final String[] imgUrl, final int position) {
                // The image browser is created on the UI thread, whichever thread delivers the
                // image callback.
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.DETAIL_PIC);
                        ImageBrowse browse = new ImageBrowse(_mActivity);
                        browse.setData(imgUrl);
                        browse.selectImage(position);
                        // Opens the browser on all images, starting at the tapped index, centred
                        // over this fragment's root view.
                        browse.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                    }
                });
            }

            @Override
            public void onImageChange(String imgUrl) {

            }
        });

        startProgressDialog();
        httpRequestDetail();
    }


    public void httpRequestDetail() {
        // A fresh map is built instead of the shared mNetRequestParams, so this request carries
        // only these four values. lat and lng are read from BaiDuUtils as strings.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("areaCode", Utils.getHomeAreaCode());
        requestParams.put("lat", BaiDuUtils.getLatitudeStr());
        requestParams.put("lng", BaiDuUtils.getLongitudeStr());
        requestParams.put("brandId", mBrandId);

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/brand/selectAppBrandDetailByBrandId",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int requestCode, Request request) {
                        // The dialog is closed before the guard, so it does not stay up after the
                        // fragment has gone.
                        stopProgressDialog();
                        // After unbind the bound fields are null, so a failure that arrives once
                        // the view is gone stops here instead of touching views.
                        if (isDetached() || brandDetailLoadingContent == null) return;
                        brandDetailLoadingContent.loadFailed();
                    }

                    @Override
                    public void onResponse(BaseJSONObject jsonObject) {
                        stopProgressDialog();

                        // Parsing happens before the guard. Only the view update is skipped when
                        // the fragment is gone.
                        BrandDetailBean detailBean = BrandDetailBean.fill(jsonObject);

                        if (isDetached() || brandDetailLoadingContent == null) return;

                        setContentData(detailBean);
                    }
                }, requestParams);
    }

    public void setContentData(BrandDetailBean brandBean) {

        // A response that BrandDetailBean.fill turns into null shows the failure state, from which
        // the loading view's retry can run httpRequestDetail again.
        if (brandBean == null) {
            brandDetailLoadingContent.loadFailed();
            return;
        }
        brandDetailLoadingContent.loadSuccess();
        //头部
        BrandsListBean brandInfo = brandBean.getBrandInfo();
        if (brandInfo != null) {
            //图片
            brandDetailYxImg.setImageUrl(brandInfo.getBrandImage());
            //品牌介绍与标题
            brandDetailRichEditContent.setHtml(brandInfo.getRemark());
            fragmentMaintTvCenter.setText(brandInfo.getBrandName());
            // The second tab's title carries the shop count; a count of 12 gives 门店列表(12).
            brandDetailMenuTabLayout.setTabTitle(1, "门店列表(" + brandInfo.getShopCount() + ")");
        }

        //附近门店列表
        List<BrandShopListBean> nearbyShopList = brandBean.getNearbyBrandShopList();
        // A null list and an empty list are treated the same way: both show the adapter's empty
        // view.
        if (nearbyShopList == null || nearbyShopList.isEmpty()) {
            mNearbyAdapter.showEmptyView();
        } else {
            mNearbyAdapter.setNewData(nearbyShopList);
        }

        //更多门店列表
        List<BrandShopListBean> allBrandShopList = brandBean.getOtherBrandShopList();
        if (allBrandShopList == null || allBrandShopList.isEmpty()) {
            // The title is hidden when there are no other shops and made visible again on a load
            // that has some, so a retry on the same views shows the correct state either way.
            brandDetailTvAllShopTitle.setVisibility(View.GONE);
            mAllAdapter.showEmptyView();
        } else {
            brandDetailTvAllShopTitle.setVisibility(View.VISIBLE);
            mAllAdapter.setNewData(allBrandShopList);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is handed to the activity's own handling instead of popping this fragment, and
        // returning true stops further handling here.
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_branddetail;
    }


    /**
     * Initialised with the instance, so it already exists when onLazyInitView registers it and
     * when onPageSelected uses it.
     */
    private MyOnScrollChangeListener mMyOnScrollChangeListener = new MyOnScrollChangeListener();

    /**
     * An inner class, so it can read the enclosing fragment's nearby-shops title and tab helper.
     */
    public class MyOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * True only while onPageSelected is requesting a tab-driven scroll.
         */
        private boolean isHandScroll;

        public void setHandScroll(boolean handScroll) {
            isHandScroll = handScroll;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            if (isHandScroll) return;

            // For example, with the title's top at 600, scrollY 650 selects tab 1 and scrollY 200
            // selects tab 0. The comparison is inclusive, so stopping exactly on the title selects
            // tab 1.
            if (scrollY >= brandDetailTvNearbyShopTitle.getTop()) {

                mFragmentContainerHelper.handlePageSelected(1);
            } else {

                mFragmentContainerHelper.handlePageSelected(0);
            }
        }
    }

}
