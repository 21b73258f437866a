/*
 * Loads and shows paged search results for services that match a keyword and the filters picked in
 * the screening tab bar. onRefresh and onNextPage set mPage and call requestData, which posts the
 * keyword, location and filter values. The callback checks that it belongs to the newest request
 * and that the view still exists, then hands the parsed rows to bindList or shows the error.
 * bindList replaces or appends rows, works out from the row count whether another page exists, and
 * picks the footer and filter bar state. The load-more layout comes from the host and is driven
 * only while this page is shown.
 */
package tsou.uxuan.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.autoflow.ISubmitListener;
import tsou.uxuan.user.adapter.recycler.HomeMainServerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.common.IGlobalSearchResultListener;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseRecyclerViewFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXRecyclerHelper;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.widget.ScreeningSearchTabLayout;

/**
 * Serves as the list callback of its recycler helper, the search host's result listener, and the
 * filter bar's submit listener.
 */
public class GlobalSearchServerFragment extends
        BaseRecyclerViewFragment<HomeServListBean> implements IGlobalSearchResultListener , ISubmitListener
{
    @BindView(R.id.globalSearchServer_recyclerView)
    RecyclerView globalSearchServerRecyclerView;

    @BindView(R.id.globalSearchServer_screeningSearchTabLayout)
    ScreeningSearchTabLayout globalSearchServerScreeningSearchTabLayout;

    /**
     * True only when the last successful page came back full (20 rows); a first-page error clears
     * it. It enables or disables load-more.
     */
    private boolean mHasMoreData;
    /**
     * Null until the host passes a layout in; every use checks for null first.
     */
    private RefreshLayout mRefreshLayout;
    private View mFooterView;//空页面footer
    /**
     * Null until onStartSearch runs, and sent as it is in the request.
     */
    private String mSearchKey;

    public static GlobalSearchServerFragment newInstance()
    {
        return new GlobalSearchServerFragment();
    }

    @Override protected void initView()
    {
        // The helper is built here and not by the base class, because isCreateInitHelper returns
        // false. getRecyclerAdapter makes a new adapter on each call, so later code reaches the
        // live adapter through mListHelper.
        mListHelper = new YXRecyclerHelper<>(_mActivity, getRecyclerView(), getRecyclerAdapter());
        mListHelper.setListCallBack(this);
        globalSearchServerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                L.i("滑动监听 lastVisiblePosition = " + lastVisiblePosition + " itemCount = "+recyclerView.getAdapter().getItemCount());
                // The count includes any footer that bindList added. For example, 20 rows plus one
                // footer give a count of 21, so this runs once position 20 is visible. It stops
                // the spinner and sets load-more from mHasMoreData.
                if (lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1)
                {
                    L.i("滑动到最底部了" + lastVisiblePosition + mHasMoreData);
                    finishLoadMore(mHasMoreData);
                }
            }
        });
        // Keeps the footer visible next to the empty view, so the no-results footer still shows
        // when the list is empty.
        mListHelper.getRecyclerAdapter().setHeaderFooterEmpty(false, true);
        globalSearchServerScreeningSearchTabLayout.setMySelectListener(this);
        // The first page is requested at once, with whatever key has been stored so far.
        onRefresh();
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position, HomeServListBean item)
    {
        super.onItemClick(adapter, view, position, item);
        // The bean is read from the adapter at the clicked position, and its server id is passed
        // on as a string.
        IntentUtils.gotoServiceDetail(view.getContext(), String.valueOf(((HomeServListBean) adapter.getItem(position)).getServerId()), GoToServiceDetailType.SEARCH);
    }

    /**
     * Set false when a first-page request fails or a new search arrives while hidden, so showing
     * the page again reloads it.
     */
    private boolean isRequestSuccess;
    @Override public void onSupportVisible()
    {
        super.onSupportVisible();
        // Each time the page comes into view, it reloads if the last first-page request failed or
        // a search arrived while it was hidden.
        if (!isRequestSuccess) {
           onRefresh();
        }
        // The layout is shared, so the other page may have left a different load-more state. This
        // puts back the state for this page.
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableLoadMore(mHasMoreData);
    }

    @Override public void onRefresh()
    {
        super.onRefresh();
        // A refresh always starts again at page 1, even while a request is loading. The newer
        // request number makes the older reply be ignored.
        mPage = 1;
        requestData();
    }

    @Override public void onNextPage()
    {
        super.onNextPage();
        // 正在加载时不翻页
        if (isRequest)
            return;
        // The page is moved forward before the reply comes. onError moves it back if that page
        // fails.
        mPage++;
        requestData();
    }


    /**
     * True while a request is loading; a next page waits for it, a new search or refresh does not.
     */
    private boolean isRequest;
    /** 最新一次请求的序号：较早请求的回调丢弃 */
    private int mRequestNumber;
    /**
     * 请求搜索服务列表
     */
    private void requestData()
    {
        // The params map belongs to the base class and is reused, so it is cleared to stop old
        // values from being sent again.
        mNetRequestParams.clear();
        mNetRequestParams.put("page", String.valueOf(mPage));
        // This page size must match the ">= 20" check in bindList, or load-more would switch off
        // early or stay on.
        mNetRequestParams.put("pageSize", String.valueOf(20));
        mNetRequestParams.put("areaCode", Utils.getHomeAreaCode());
        mNetRequestParams.put("lat", BaiDuUtils.getLatitudeStr());
        mNetRequestParams.put("lng", BaiDuUtils.getLongitudeStr());
        mNetRequestParams.put("searchKey", mSearchKey);
        // The filter values are read from the tab bar's cached selection at the moment of the
        // request.
        mNetRequestParams.put("labelId", globalSearchServerScreeningSearchTabLayout.getCacheScreenSelectedBean().getShopLabel());
        mNetRequestParams.put("shopType", globalSearchServerScreeningSearchTabLayout.getCacheScreenSelectedBean().getShopTypeToString());
        mNetRequestParams.put("sortType",globalSearchServerScreeningSearchTabLayout.getCacheScreenSelectedBean().getSortTypeToString());
        mNetRequestParams.put("tagId",globalSearchServerScreeningSearchTabLayout.getCacheScreenSelectedBean().getServerLabel());
        mNetRequestParams.put("servType",globalSearchServerScreeningSearchTabLayout.getCacheScreenSelectedBean().getServerTypeToString());
        isRequest = true;
        // Each request keeps its own number. For example, a refresh sends request 3 while request
        // 2 is still loading. When request 2 replies, it sees 2 != 3 and returns without touching
        // isRequest, mPage or the list.
        final int requestNumber = ++mRequestNumber;
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/elasticsearch/v3.7.0/listPageSearchServer",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>()
                {
                    @Override public void onError(int strRes, Request request)
                    {
                        // This check comes before isRequest is cleared, so an old reply cannot
                        // clear the flag of the request that is still loading.
                        if (requestNumber != mRequestNumber) {
                            return;
                        }
                        isRequest = false;
                        // The callback can arrive after the view is torn down.
                        if (isDetached() || globalSearchServerRecyclerView == null) {
                            return;
                        }

                        // If page 1 fails, the error view shows and load-more turns off. If a
                        // later page fails, the rows stay and the page number steps back by one.
                        if (mPage == 1)
                        {
                            isRequestSuccess = false;
                            mHasMoreData = false;
                            //列表默认为空显示
                            bindErroe(strRes);
                        }
                        else
                        {
                            mPage--;
                        }
                        finishLoadMore(false);
                    }

                    @Override public void onResponse(BaseJSONObject jo)
                    {
                        if (requestNumber != mRequestNumber) {
                            return;
                        }
                        isRequest = false;
                        if (isDetached() || globalSearchServerRecyclerView == null) {
                            return;
                        }

                        // Marks the page as loaded, so onSupportVisible will not request it again.
                        isRequestSuccess = true;
                        bindList(HomeServListBean.fillList(jo.optBaseJSONArray("dataList")));
                    }
                }, mNetRequestParams);
    }

    @Override protected RecyclerView getRecyclerView()
    {
        return globalSearchServerRecyclerView;
    }

    @Override protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter()
    {
        return new HomeMainServerAdapter(globalSearchServerRecyclerView, true);
    }

    @Override protected boolean isCreateInitHelper()
    {
        // Returning false tells the base class not to build the helper; initView builds it
        // instead.
        return false;
    }

    @Override protected int getLayoutId()
    {
        return R.layout.fragment_globalsearch_server;
    }

    @Override protected boolean isSwipeBackFragment()
    {
        return false;
    }

    public void setRefreshLayout(RefreshLayout refreshLayout)
    {
        mRefreshLayout = refreshLayout;
    }

    /**
     * This is the host's load-more gesture. If a request is still loading, onNextPage returns at
     * once, and the spinner is stopped later by that request's callback.
     */
    @Override public void onSearchStartLoadMore(RefreshLayout refreshLayout)
    {
        mRefreshLayout = refreshLayout;
        onNextPage();
    }

    @Override public void onStartSearch(String searchKey)
    {
        // The key is stored first, so both the refresh now and the refresh on next view use it.
        mSearchKey =  searchKey;
        // A new keyword clears any previous filters and hides the filter bar until the results
        // decide whether it should show. A page whose view is not made yet has none to clear.
        if (globalSearchServerScreeningSearchTabLayout != null)
        {
            globalSearchServerScreeningSearchTabLayout.resetScreeningParame();
            globalSearchServerScreeningSearchTabLayout.setVisibility(View.GONE);
        }
        // When the fragment is hidden, the key is saved and the next onSupportVisible refreshes.
        if (isVisible())
        {
            onRefresh();
        }
        else
        {
            isRequestSuccess = false;
        }

    }
    /**
     * For example, page 1 with 0 rows clears the list and adds the footer without tips. Page 1
     * with 3 rows adds the footer with tips. Page 1 with 7 rows adds no footer. Page 2 with 0 rows
     * adds nothing and turns load-more off.
     */
    protected void bindList(List<HomeServListBean> recommendStoreBeanInfos)
    {

        if (mPage == 1)
        {
            if (recommendStoreBeanInfos != null && recommendStoreBeanInfos.size() > 0)
                resetList(recommendStoreBeanInfos);
            else
            {
                emptyList();
                bindEmpty();
            }
        }
        else
        {
            if (recommendStoreBeanInfos != null && recommendStoreBeanInfos.size() > 0)
                addList(recommendStoreBeanInfos);
        }


        mHasMoreData = false;
        // A null list counts as having no more pages.
        if (recommendStoreBeanInfos != null)
        {
            mHasMoreData = recommendStoreBeanInfos.size() >= 20;
        }
        finishLoadMore(mHasMoreData);

        // Footers are cleared first, so only one footer is ever attached. The same inflated view
        // is reused each time.
        mListHelper.getRecyclerAdapter().removeAllFooterView();
        if (isEmpty())
        {
            mListHelper.getRecyclerAdapter().addFooterView(getEmptyFooterView(false));
        }
        else if (getCount() < 5)
        {
            mListHelper.getRecyclerAdapter().addFooterView(getEmptyFooterView(true));
        }
        // getCount is the total across all loaded pages. With fewer than 20 rows and no filter
        // chosen, the bar is reset and hidden; otherwise it is shown.
        if (getCount()<20 && !globalSearchServerScreeningSearchTabLayout.isHasScreen() ) {
            globalSearchServerScreeningSearchTabLayout.resetScreeningParame();
            globalSearchServerScreeningSearchTabLayout.setVisibility(View.GONE);
        } else {
            globalSearchServerScreeningSearchTabLayout.setVisibility(View.VISIBLE);
        }
    }
    private void finishLoadMore(boolean isHasMoreData)
    {
        // 服务、店铺两页共用一个刷新布局：只由显示着的一页来设置（换页时 onSupportVisible 再设置）
        if (mRefreshLayout != null && getUserVisibleHint())
        {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(isHasMoreData);
        }
    }

    /**
     * The footer is inflated once and kept. The tips line shows only when there are some rows but
     * fewer than 5. The button opens the send-demand screen.
     */
    private View getEmptyFooterView(boolean isShowTips)
    {
        if (mFooterView == null)
        {
            mFooterView = View.inflate(_mActivity, R.layout.footerview_search_result, null);
        }
        TextView tvTips = (TextView) mFooterView.findViewById(R.id.globalSearchFooterView_tv_tips);
        RoundTextView roundTvBt = (RoundTextView) mFooterView.findViewById(R.id.globalSearchFooterView_roundTv_bt);
        tvTips.setVisibility(isShowTips ? View.VISIBLE : View.GONE);
        roundTvBt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                IntentUtils.gotoSelectSendDemandServer(_mActivity);
            }
        });
        return mFooterView;
    }
    /**
     * A change in the filter bar reloads the list from page 1 with the new selection.
     */
    @Override public void onSubmit() {
        onRefresh();
    }
}
