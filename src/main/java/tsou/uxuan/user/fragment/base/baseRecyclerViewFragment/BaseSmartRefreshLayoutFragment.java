/*
 * A paged network list built on BaseRecyclerViewFragment: pulling down on the SmartRefreshLayout
 * resets mPage to 1, and pulling up increments it. Each triggers a POST to getListRequestUrl with
 * page, pageSize 15 and the subclass's own parameters. Subclasses handle the response in
 * bindResponseData, where bindResponseDataBase and bindResponseArrayDataBase make page 1 replace
 * the list and later pages append to it. mPage, mPullLoadMore and isPullRefresh are shared between
 * the gesture listener and the async callbacks. setRefreshHint closes both spinners and clears
 * isPullRefresh after each response or error.
 */
package tsou.uxuan.user.fragment.base.baseRecyclerViewFragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 有网络请求的列表页面的父类
 */
public abstract class BaseSmartRefreshLayoutFragment<T> extends BaseRecyclerViewFragment<T> {


    /**
     * Assigned in initView; the request callbacks and paging helpers dereference it, so initView
     * must run before any request.
     */
    private SmartRefreshLayout mSmartRefreshLayoutView;
    /**
     * 1-based page number sent as "page"; onRefresh resets it to 1.
     */
    protected int mPage = 1;
    /**
     * True while another page may exist. It starts from getPageEnableLoadMore and is cleared when
     * a page returns fewer than 15 rows, when the array is null, or when page 1 fails.
     */
    private boolean mPullLoadMore;
    /**
     * Set when a pull-down starts and cleared in setRefreshHint, so overlapping pulls do not start
     * a second request.
     */
    private boolean isPullRefresh = false;

    @Override
    protected void initView() {
        mSmartRefreshLayoutView = getSmartRefreshLayoutView();
        // Fails at once, since every later step uses the layout.
        if (mSmartRefreshLayoutView == null)
            throw new NullPointerException("the PullToRefreshListView can not be null");
        mSmartRefreshLayoutView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                onNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A second pull while one is still pending is ignored, so the gesture never has
                // two refresh requests in flight.
                if (isPullRefresh) {
                    return;
                }
                isPullRefresh=true;
                BaseSmartRefreshLayoutFragment.this.onRefresh();
            }
        });
        // The first load calls onRefresh directly rather than through the listener, so it does not
        // set isPullRefresh.
        if (getInitRequestNet())
            onRefresh();

        mSmartRefreshLayoutView.setEnableRefresh(getPageEnableRefresh());
        mPullLoadMore = getPageEnableLoadMore();
        // Load more starts out as the subclass allows, and bindResponseArrayDataBase narrows it
        // after each response.
        mSmartRefreshLayoutView.setEnableLoadMore(getPageEnableLoadMore());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting the page makes bindList replace the list rather than append to it.
        mPage = 1;
        netWorkRequest();
    }

    @Override
    public void onNextPage() {
        super.onNextPage();
        // mPage is incremented before the request and is rolled back in onNetWorkError if it fails.
        mPage++;
        netWorkRequest();
    }

    public void autoRefresh() {
        // With a 300 ms delay the layout plays its pull animation and fires the listener's
        // onRefresh; before initView there is no layout and nothing happens.
        if (mSmartRefreshLayoutView != null)
            mSmartRefreshLayoutView.autoRefresh(300);
    }

    @Override
    protected void netWorkRequest() {
        Map<String, String> parms = new HashMap<>();
        parms.put("page", String.valueOf(mPage));
        // A page size of 15 matches the threshold in bindResponseArrayDataBase, where a full page
        // of 15 means more may follow.
        parms.put("pageSize", String.valueOf(15));
        // Runs after the defaults are put, so a subclass can add filters or overwrite page and
        // pageSize in the same map.
        bindListRequestParams(parms, mPage);
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn(getListRequestUrl(), new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int statusCode, Request Request) {
                        onNetWorkError(statusCode);
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // Re-enables pull-down, which onNetWorkError turns off after a failed
                        // first page.
                        mSmartRefreshLayoutView.setEnableRefresh(getPageEnableRefresh());
                        setRefreshHint();
                        bindResponseData(response);
                    }
                }, parms);
    }

    @Override
    protected void setRefreshHint() {
        super.setRefreshHint();
        if (mSmartRefreshLayoutView != null) {
            mSmartRefreshLayoutView.finishLoadMore();
            mSmartRefreshLayoutView.finishRefresh();
        }
        // Cleared even when there is no layout, so the next pull is accepted.
        isPullRefresh=false;
    }

    protected void bindResponseDataBase(String json, BaseJSONObject response) {
        // Reads the array stored under the key passed as json; bindResponseArrayDataBase treats a
        // null array as having no further pages.
        BaseJSONArray listArray = response.optBaseJSONArray(json);
        bindResponseArrayDataBase(listArray);
    }

    protected void bindResponseArrayDataBase(BaseJSONArray listArray) {
        bindList(listArray);
        if (listArray != null) {
            // For example, 15 rows keeps load more on, 9 rows turns it off, and
            // getPageEnableLoadMore returning false keeps it off whatever the count.
            mPullLoadMore = (listArray.length() >= 15) && getPageEnableLoadMore();
            mSmartRefreshLayoutView.setEnableLoadMore(mPullLoadMore);
        } else {
            mPullLoadMore = false;
            mSmartRefreshLayoutView.setEnableLoadMore(false);
        }
    }

    protected void bindList(BaseJSONArray listArray) {
        List<T> baseCompList = resolverListData(listArray);
        // Page 1 replaces the list, or shows the empty state when nothing came back; a later page
        // only appends, so an empty later page leaves the list as it was.
        if (mPage == 1) {
            if (baseCompList != null && baseCompList.size() > 0) {
                resetList(baseCompList);
            } else {
                emptyList();
                bindEmpty();
            }
        } else {
            if (baseCompList != null && baseCompList.size() > 0)
                addList(baseCompList);
        }
    }


    public boolean isDataPullLoadMore() {
        // Whether the last response left load more enabled.
        return mPullLoadMore;
    }

    protected void onNetWorkError(int statusCode) {
        setRefreshHint();
        // A first-page failure shows the error view and disables both gestures, so recovery needs
        // another onRefresh, for example through onLoad. A later-page failure only rolls mPage
        // back so the next pull-up retries the same page; a failed page 3 leaves mPage at 2.
        if (mPage == 1) {
            bindErroe(statusCode);
            mPullLoadMore = false;
            mSmartRefreshLayoutView.setEnableLoadMore(false);
            mSmartRefreshLayoutView.setEnableRefresh(false);
        } else {
            mPage--;
        }
    }

    /**
     * 配置SmartRefreshLayout对象
     */
    protected abstract SmartRefreshLayout getSmartRefreshLayoutView();

    /**
     * Receives the page about to be requested together with the map that already holds page and
     * pageSize.
     */
    protected abstract void bindListRequestParams(Map parms, int mPage);

    protected abstract String getListRequestUrl();

    protected abstract void bindResponseData(BaseJSONObject response);

    protected abstract List<T> resolverListData(BaseJSONArray listArray);

    protected boolean getInitRequestNet() {
        // Returning false skips the automatic first load in initView.
        return true;
    }

    /**
     * 是否可以上拉加载更多
     */
    protected boolean getPageEnableLoadMore() {
        return true;
    }

    /**
     * 是否可以下拉刷新
     */
    protected boolean getPageEnableRefresh() {
        return true;
    }
}
