/*
 * Shows global search results on one scrolling screen: three match sections (brands, trades,
 * service projects) filled from one POST reply, above a tab view that pages between a services
 * child fragment and a shops child fragment. initView wires the adapters, click handlers and pager
 * once. After that, startSearch passes each new key to both children through
 * IGlobalSearchResultListener and sends the match request. Both children share one
 * SmartRefreshLayout, and its load-more event goes to whichever child the pager currently shows.
 * The reply callback hides all three sections, shows only those with non-empty lists, and sets the
 * separator height to match.
 */
package tsou.uxuan.user.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.GlobalSearchBrandListAdapter;
import tsou.uxuan.user.adapter.GlobalSearchTradeListAdapter;
import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.adapter.autoflow.GlobalSearchRoundTextViewFlowAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.GlobalSearchBrandsListBean;
import tsou.uxuan.user.bean.GlobalSearchServerProjectListBean;
import tsou.uxuan.user.bean.GlobalSearchTradeListBean;
import tsou.uxuan.user.common.IGlobalSearchResultListener;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.view.MenuTabView;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.wrappingviewpager.WrappingViewPager;

/**
 * 全局搜索结果
 */

public class GlobalSearchResultFragment extends BaseFragment {

    @BindView(R.id.globalSearchResult_recyclerView_trade)
    RecyclerView globalSearchResultRecyclerViewTrade;

    /**
     * The service-project section is shown and hidden through globalSearchResultLlServerProject,
     * not through this flow layout.
     */
    @BindView(R.id.globalSearchResult_autoFlowLayout_serverProject)
    AutoFlowLayout globalSearchResultAutoFlowLayoutServerProject;
    @BindView(R.id.globalSearchResult_ll_serverProject)
    LinearLayout globalSearchResultLlServerProject;
    @BindView(R.id.globalSearchResult_recyclerView_brand)
    RecyclerView globalSearchResultRecyclerViewBrand;
    @BindView(R.id.globalSearchResult_menuTabView)
    MenuTabView globalSearchResultMenuTabView;
    @BindView(R.id.globalSearchResult_viewPager)
    WrappingViewPager globalSearchResultViewPager;
    /**
     * Handed to both child fragments through setRefreshLayout; only its load-more callback does
     * any work here.
     */
    @BindView(R.id.globalSearchResult_smartRefreshLayout_content)
    SmartRefreshLayout globalSearchResultSmartRefreshLayoutContent;

    @BindView(R.id.globalSearchResult_nestedScrollView)
    NestedScrollView globalSearchResultNestedScrollView;

    /**
     * Separator whose height the reply callback sets to 1dp when no match section is visible and
     * to 10dp otherwise.
     */
    @BindView(R.id.globalSearchResult_view_line)
    ImageView globalSearchResultViewLine;

    private GlobalSearchBrandListAdapter mGlobalSearchBrandListAdapter;
    private GlobalSearchRoundTextViewFlowAdapter mGlobalSearchRoundTextViewFlowAdapter;
    private GlobalSearchTradeListAdapter mGlobalSearchTradeListAdapter;


    /*** 切换类型的视图 */
    private List<Fragment> mFragments;
    /**
     * Last key accepted by startSearch, compared against to skip repeats; null until the first
     * search.
     */
    private String mSearchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_globalsearch_result;
    }


    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    /**
     * Sets up the three section adapters with their click targets, the two-page pager and the
     * load-more forwarding; startSearch relies on mFragments built here.
     */
    @Override
    protected void initView() {
        /** 品牌列表 */
        mGlobalSearchBrandListAdapter = new GlobalSearchBrandListAdapter(globalSearchResultRecyclerViewBrand);
        mGlobalSearchBrandListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Brand rows react to child-view clicks rather than whole-row clicks; the item is
                // read back by position and only its brand id is passed on.
                GlobalSearchBrandsListBean item = (GlobalSearchBrandsListBean) adapter.getItem(position);
                IntentUtils.gotoBrandDetail(_mActivity,
                        item.getBrandId(), false, null);
            }
        });
        globalSearchResultRecyclerViewBrand.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(1));

        /** 行业列表 */
        mGlobalSearchTradeListAdapter = new GlobalSearchTradeListAdapter(globalSearchResultRecyclerViewTrade);
        mGlobalSearchTradeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GlobalSearchTradeListBean item = mGlobalSearchTradeListAdapter.getItem(position);
                // Trade rows pass an empty string where the service-project click passes a project
                // id, so trade detail opens with no project selected.
                IntentUtils.gotoTradeDetailActivity(_mActivity, item.getTradeId(),"",item.getTradeName());
            }
        });
        globalSearchResultRecyclerViewTrade.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(1));

        /** 服务项目 */
        mGlobalSearchRoundTextViewFlowAdapter = new GlobalSearchRoundTextViewFlowAdapter<>(globalSearchResultAutoFlowLayoutServerProject);


        globalSearchResultAutoFlowLayoutServerProject.setOnItemClickListener(new AutoFlowLayout.OnAutoFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position, View child) {
                // The position indexes the list last given to resetList in the reply callback.
                GlobalSearchServerProjectListBean item = (GlobalSearchServerProjectListBean) mGlobalSearchRoundTextViewFlowAdapter.getItem(position);
                IntentUtils.gotoTradeDetailActivity(_mActivity, item.getTradeId(),item.getServprojId(),item.getTradeName());
            }
        });

        /** 服务、店铺 */
        globalSearchResultMenuTabView.setViewPager(globalSearchResultViewPager);
        // The list order is the pager's page order (0 services, 1 shops); onLoadMore depends on
        // the pager index matching this list.
        mFragments = new ArrayList<>();
        GlobalSearchServerFragment serverFragment = GlobalSearchServerFragment.newInstance();
        GlobalSearchShopFragment shopFragment = GlobalSearchShopFragment.newInstance();
        // Both children get the same outer refresh layout, so either can end the load-more it was
        // asked to start.
        shopFragment.setRefreshLayout(globalSearchResultSmartRefreshLayoutContent);
        serverFragment.setRefreshLayout(globalSearchResultSmartRefreshLayoutContent);
        mFragments.add(serverFragment);
        mFragments.add(shopFragment);
        MineFragmentViewPagerAdapter myOrdersViewPagerAdapter = new MineFragmentViewPagerAdapter(getChildFragmentManager(), mFragments, _mActivity);
        globalSearchResultViewPager.setAdapter(myOrdersViewPagerAdapter);

        globalSearchResultSmartRefreshLayoutContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The current page decides the target: with the shop tab selected,
                // getCurrentItem() is 1 and the shop fragment loads its next page. Every entry
                // must implement IGlobalSearchResultListener, or this cast throws
                // ClassCastException.
                IGlobalSearchResultListener IGlobalSearchResultListener = (IGlobalSearchResultListener) mFragments.get(globalSearchResultViewPager.getCurrentItem());
                IGlobalSearchResultListener.onSearchStartLoadMore(refreshlayout);
            }
        });
    }

    /**
     * 开始搜索
     */
    public void startSearch(String searchKey) {
        // Null, empty or unchanged keys return early, so submitting the same key twice sends one
        // request and leaves the children's lists as they are.
        if (TextUtils.isEmpty(searchKey) || TextUtils.equals(mSearchKey, searchKey)) {
            return;
        }

        mSearchKey = searchKey;
        // Scrolls back to the top so the refreshed match sections start in view.
        globalSearchResultNestedScrollView.smoothScrollTo(0, 0);
        // Each child gets the key before the match request goes out, so the children start their
        // own queries regardless of how this request ends.
        for (Fragment fragment : mFragments) {
            ((IGlobalSearchResultListener) fragment).onStartSearch(searchKey);
        }
        requestRecommendContent();
    }

    /**
     * Posts mSearchKey and fills the three match sections from the reply. The shared params map is
     * cleared first so entries from an earlier request are not sent again.
     */
    private void requestRecommendContent() {
        mNetRequestParams.clear();
        mNetRequestParams.put("searchKey", mSearchKey);
        OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance(TsouApplication.getInstance());
        okHttpClientManager.postAsyn("app/elasticsearch/v3.7.0/getSearchMatch"
                , new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int position, Request request) {
                        // Bound views are null after unbind, so a reply that arrives after the
                        // view is gone is dropped; the brand list is the one field checked on
                        // behalf of all of them.
                        if (isDetached() || globalSearchResultRecyclerViewBrand == null) {
                            return;
                        }
                        // On failure all three sections are hidden and the separator keeps its
                        // previous height.
                        globalSearchResultRecyclerViewBrand.setVisibility(View.GONE);
                        globalSearchResultRecyclerViewTrade.setVisibility(View.GONE);
                        globalSearchResultLlServerProject.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        if (isDetached() || globalSearchResultRecyclerViewBrand == null) {
                            return;
                        }
                        // Hiding everything first stops a section from the previous key staying
                        // visible when this reply omits it or sends it empty.
                        globalSearchResultRecyclerViewBrand.setVisibility(View.GONE);
                        globalSearchResultRecyclerViewTrade.setVisibility(View.GONE);
                        globalSearchResultLlServerProject.setVisibility(View.GONE);

                        // A section becomes visible only if its key is present and fillList
                        // returns a non-null, non-empty list; the three checks do not depend on
                        // each other.
                        if (response.has("brandList")) {
                            List<GlobalSearchBrandsListBean> globalSearchBrandsListBeans = GlobalSearchBrandsListBean.fillList(response.optBaseJSONArray("brandList"));
                            if (globalSearchBrandsListBeans != null && !globalSearchBrandsListBeans.isEmpty()) {
                                globalSearchResultRecyclerViewBrand.setVisibility(View.VISIBLE);
                                mGlobalSearchBrandListAdapter.setNewData(globalSearchBrandsListBeans);
                            }
                        }
                        if (response.has("servprojList")) {
                            List<GlobalSearchServerProjectListBean> globalSearchServerProjectListBeans = GlobalSearchServerProjectListBean.fillList(response.optBaseJSONArray("servprojList"));
                            if (globalSearchServerProjectListBeans != null && !globalSearchServerProjectListBeans.isEmpty()) {
                                globalSearchResultLlServerProject.setVisibility(View.VISIBLE);
                                mGlobalSearchRoundTextViewFlowAdapter.resetList(globalSearchServerProjectListBeans);
                            }
                        }
                        if (response.has("tradeList")) {
                            List<GlobalSearchTradeListBean> globalSearchTradeListBeans = GlobalSearchTradeListBean.fillList(response.optBaseJSONArray("tradeList"));
                            if (globalSearchTradeListBeans != null && !globalSearchTradeListBeans.isEmpty()) {
                                globalSearchResultRecyclerViewTrade.setVisibility(View.VISIBLE);
                                mGlobalSearchTradeListAdapter.setNewData(globalSearchTradeListBeans);
                            }
                        }

                        // Example: a reply whose only list is tradeList with two entries makes the
                        // trade list visible, so the line gets 10dp. A reply with none of the
                        // three lists leaves all of them GONE, and the line drops to 1dp.
                        if ((globalSearchResultRecyclerViewBrand.getVisibility() == View.GONE)
                                && globalSearchResultRecyclerViewTrade.getVisibility() == View.GONE
                                && globalSearchResultLlServerProject.getVisibility() == View.GONE) {
                            globalSearchResultViewLine.getLayoutParams().height = DisplayUtil.dpToPx(_mActivity, 1);
                        } else {
                            globalSearchResultViewLine.getLayoutParams().height = DisplayUtil.dpToPx(_mActivity, 10);
                        }

                    }
                }, mNetRequestParams);
    }
}
