/*
 * Loads and shows paged search results for shops that match a keyword, near the stored area and
 * location. onRefresh and onNextPage set mPage and call requestData. Its callback drops replies
 * from older requests and from a view that is gone, then either shows the error or passes the rows
 * to bindList. bindList replaces or appends rows, sets mHasMoreData from a full page of 15, and
 * picks the footer. Unlike the service page, it sends no filter values and never changes the
 * filter bar.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.HomeMainShopAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeRecommendShopBean;
import tsou.uxuan.user.common.IGlobalSearchResultListener;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseRecyclerViewFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXRecyclerHelper;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.widget.ScreeningSearchTabLayout;

public class GlobalSearchShopFragment extends
        BaseRecyclerViewFragment<HomeRecommendShopBean> implements
        IGlobalSearchResultListener
{
    @BindView(R.id.globalSearchServer_recyclerView)
    RecyclerView globalSearchServerRecyclerView;

    @BindView(R.id.globalSearchServer_screeningSearchTabLayout)
    ScreeningSearchTabLayout globalSearchServerScreeningSearchTabLayout;

    /**
     * True only when the last successful page held 15 rows or more; a first-page error clears it.
     */
    private boolean mHasMoreData;
    private RefreshLayout mRefreshLayout;
    private View mFooterView;//空页面footer
    private String mSearchKey;

    public static GlobalSearchShopFragment newInstance()
    {
        return new GlobalSearchShopFragment();
    }

    @Override protected void initView()
    {
        // The helper is built here because isCreateInitHelper returns false. Later code uses
        // mListHelper's adapter, since getRecyclerAdapter makes a new one on each call.
        mListHelper = new YXRecyclerHelper<>(_mActivity, getRecyclerView(), getRecyclerAdapter());
        mListHelper.setListCallBack(this);
        globalSearchServerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // When the last position is visible, including any footer, the spinner stops and
                // load-more follows mHasMoreData.
                if (lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1)
                {
                    L.i("滑动到最底部了" + mHasMoreData);
                    finishLoadMore(mHasMoreData);
                }
            }
        });
        mListHelper.getRecyclerAdapter().setHeaderFooterEmpty(false, true);

        ((HomeMainShopAdapter) mListHelper.getRecyclerAdapter()).setIsSearch(true);
        // Requests the first page at once, with whatever key has been stored so far.
        onRefresh();
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position, HomeRecommendShopBean item)
    {
        super.onItemClick(adapter, view, position, item);
        // The shop id comes from the clicked item that is passed in.
        IntentUtils.gotoShopDetail(_mActivity, item.getShopId(), GoToShopDetailType.SEARCH);
    }
    private boolean isRequestSuccess;
    @Override public void onSupportVisible()
    {
        super.onSupportVisible();
        // Reloads when the first page failed or a search arrived while the page was hidden. Then
        // it puts back this page's load-more state on the shared layout.
        if (!isRequestSuccess) {
            onRefresh();
        }
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableLoadMore(mHasMoreData);
    }

    @Override public void onRefresh()
    {
        super.onRefresh();
        // Starts again at page 1 even during a request. The newer request number makes the earlier
        // reply be ignored.
        mPage = 1;
        requestData();
    }

    @Override public void onNextPage()
    {
        super.onNextPage();
        // 正在加载时不翻页
        if (isRequest)
            return;
        // Moves the page forward before the reply. onError moves it back on failure.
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
     * 请求搜索店铺列表
     */
    private void requestData()
    {
        // A fresh map is made for each request, so no value from an earlier request is carried
        // over.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        // This page size must match the ">= 15" check in bindList.
        params.put("pageSize", String.valueOf(15));
        params.put("areaCode", Utils.getHomeAreaCode());
        params.put("lat", BaiDuUtils.getLatitudeStr());
        params.put("lng", BaiDuUtils.getLongitudeStr());
        params.put("searchKey", mSearchKey);
        isRequest = true;
        // Each request keeps its number. A reply whose number is not the newest returns before
        // touching isRequest, mPage or the list.
        final int requestNumber = ++mRequestNumber;
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/elasticsearch/v3.7.0/listPageSearchShop",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>()
                {
                    @Override public void onError(int strRes, Request request)
                    {
                        if (requestNumber != mRequestNumber)
                            return;
                        isRequest = false;
                        // The callback can arrive after the view is torn down.
                        if (isDetached() || globalSearchServerRecyclerView == null)
                            return;

                        // A failed later page keeps the rows already shown, stops the
                        // load-more spinner and steps the page back so it is asked for again.
                        if (mPage == 1)
                        {
                            isRequestSuccess = false;

                            mHasMoreData = false;
                            //列表默认为空显示
                            bindErroe(strRes);
                        }
                        else
                            mPage--;
                        finishLoadMore(false);
                    }

                    @Override public void onResponse(BaseJSONObject jo)
                    {
                        if (requestNumber != mRequestNumber)
                            return;
                        isRequest = false;
                        if (isDetached() || globalSearchServerRecyclerView == null)
                            return;

                        // Marks the page as loaded, so onSupportVisible will not request it again.
                        isRequestSuccess = true;

                        bindList(HomeRecommendShopBean.fillList(jo.optBaseJSONArray("dataList")));
                    }
                }, params);
    }

    @Override protected RecyclerView getRecyclerView()
    {
        return globalSearchServerRecyclerView;
    }

    @Override protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter()
    {
        return new HomeMainShopAdapter(globalSearchServerRecyclerView);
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
     * For example, page 1 with 0 rows clears the list and adds the footer without tips. Page 1
     * with 4 rows adds the footer with tips. Page 1 with 15 rows adds no footer and keeps
     * load-more on. Page 3 with 0 rows adds nothing and turns load-more off.
     */
    protected void bindList(List<HomeRecommendShopBean> recommendStoreBeanInfos)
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
            mHasMoreData = recommendStoreBeanInfos.size() >= 15;
        }
        finishLoadMore(mHasMoreData);

        // Footers are cleared first, so only one footer is ever attached.
        mListHelper.getRecyclerAdapter().removeAllFooterView();
        if (isEmpty())
        {
            mListHelper.getRecyclerAdapter().addFooterView(getEmptyFooterView(false));
        }else if (getCount() < 5)
        {
            mListHelper.getRecyclerAdapter().addFooterView(getEmptyFooterView(true));
        }

    }

    private void finishLoadMore(boolean isHasMoreData)
    {
        // 服务、店铺两页共用一个刷新布局：只由显示着的一页来设置（换页时 onSupportVisible 再设置）
        if (mRefreshLayout != null && getUserVisibleHint())
        {
            L.i("完成加载=========是否还有更多数据 = " + isHasMoreData);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(isHasMoreData);
        }
    }

    /**
     * The footer is inflated once and reused. The tips line shows only when there are some rows
     * but fewer than 5. The button opens the send-demand screen.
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
     * This is the host's load-more gesture. If a request is still loading, onNextPage returns, and
     * that request's callback stops the spinner.
     */
    @Override public void onSearchStartLoadMore(RefreshLayout refreshLayout)
    {
        mRefreshLayout = refreshLayout;
        onNextPage();
    }

    @Override public void onStartSearch(String searchKey)
    {
        // The key is stored first, so both the refresh now and the refresh on next view send it.
        mSearchKey =  searchKey;
        // When the fragment is hidden, the key is saved and the next onSupportVisible refreshes.
        if (isVisible())
            onRefresh();
        else
            isRequestSuccess = false;
    }
}
