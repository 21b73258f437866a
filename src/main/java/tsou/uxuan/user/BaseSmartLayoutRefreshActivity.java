/*
 * Adds paged network loading on top of the list base. initView wires a SmartRefreshLayout so
 * pull-down resets to page 1 and load-more advances mPage, and both lead to netWorkRequest.
 * Subclasses give the URL and extra params and parse each response, usually through
 * bindResponseDataBase or bindResponseDataArray. Those fill the list via bindDataList and turn
 * load-more off when a page comes back shorter than mPageSize. setRefreshHint ends both spinners
 * after each response or error and clears the pull guard.
 */
package tsou.uxuan.user;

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

public abstract class BaseSmartLayoutRefreshActivity<T> extends BaseRecyclerViewActivity<T> {

    /**
     * The 1-based page most recently requested; bindDataList reads it to choose between replacing
     * and appending.
     */
    protected int mPage = 1;
    private SmartRefreshLayout mSmartRefreshLayoutView;
    /**
     * Set on a pull so further pulls are ignored until setRefreshHint clears it after the response
     * or error.
     */
    private boolean isPullRefresh = false;
    /**
     * Page size parsed from the last request's params; it decides whether another page may exist.
     */
    private int mPageSize = 15;

    protected abstract SmartRefreshLayout getSmartRefreshLayoutView();

    protected abstract String getListRequestUrl();

    protected abstract void bindListRequestParams(Map<String, String> params,int mPage);

    protected abstract void bindResponseData(BaseJSONObject jsonObject);

    protected abstract List<T> resolverListData(BaseJSONArray jsonObject);

    protected boolean getEnableRefresh(){
        return true;
    }

    protected boolean getEnableLoadMore(){
        return true;
    }

    protected boolean isInitRequestNet() {
        return true;
    }

    protected void initView() {
        mSmartRefreshLayoutView = getSmartRefreshLayoutView();
        // The helper is built before the layout is checked, and a null layout then throws, so
        // subclasses must have their views ready before calling initView.
        initListHelper();
        if (mSmartRefreshLayoutView == null) {
            throw new NullPointerException("the PullToRefreshListView can not be null");
        }
        mSmartRefreshLayoutView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(isPullRefresh){
                    return;
                }
                isPullRefresh = true;
                BaseSmartLayoutRefreshActivity.this.onRefresh();
            }
        });
        // The first load calls onRefresh directly, bypassing the pull guard, and runs before the
        // enable flags are applied.
        if (isInitRequestNet()) {
            onRefresh();
        }
        mSmartRefreshLayoutView.setEnableRefresh(getEnableRefresh());
        mSmartRefreshLayoutView.setEnableLoadMore(getEnableLoadMore());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPage =1;
        netWorkRequest();
    }

    @Override
    public void onNextPage() {
        super.onNextPage();
        // The page is increased before the request and is rolled back on error, so a failed
        // page is requested again on the next load-more.
        mPage++;
        netWorkRequest();
    }

    /**
     * 网络请求
     */
    public void netWorkRequest(){
        Map<String,String> params= new HashMap<>();
        final int requestPage = this.mPage;
        params.put("page",String.valueOf(this.mPage));
        // Subclasses may overwrite pageSize in bindListRequestParams. The value they leave is
        // parsed back into mPageSize, and a missing or non-numeric value keeps the previous size.
        params.put("pageSize",String.valueOf(15));
        bindListRequestParams(params,mPage);
        try{
            mPageSize =  Integer.valueOf(params.get("pageSize"));
        }catch (Exception ignored){

        }
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(getListRequestUrl(),
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int responseCode, Request request) {
                // Only a failed page above 1 that still equals mPage is rolled back; e.g. a failed
                // page 3 restores mPage to 2, but if a refresh has already reset mPage to 1,
                // nothing changes.
                if (requestPage > 1 && mPage == requestPage) {
                    mPage--;
                }
                setRefreshHint();
                bindErroe(responseCode);
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                setRefreshHint();
                bindResponseData(jsonObject);
            }
        },params);
    }

	protected void setRefreshHint(){
		super.setRefreshHint();
		if(mSmartRefreshLayoutView!=null){
			mSmartRefreshLayoutView.finishLoadMore();
			mSmartRefreshLayoutView.finishRefresh();
		}
		isPullRefresh = false;
	}

	protected void bindResponseDataBase(String dataKey,BaseJSONObject jsonObject){
		BaseJSONArray baseJSONArray = jsonObject.optBaseJSONArray(dataKey);
		bindJsonArrayModel(baseJSONArray);
        if(baseJSONArray!=null&&baseJSONArray.length()>0){
            // After binding, e.g. with mPageSize 15, a full page of 15 keeps load-more on (if the
            // subclass allows it) and 9 items turn it off. This needs initView to have set the
            // layout.
            mSmartRefreshLayoutView.setEnableLoadMore((baseJSONArray.length()>=mPageSize)&&getEnableLoadMore());
        }else{
            mSmartRefreshLayoutView.setEnableLoadMore(false);
        }
	}

	protected void bindResponseDataArray(BaseJSONArray baseJSONArray){
		bindJsonArrayModel(baseJSONArray);
        if(baseJSONArray!=null&&baseJSONArray.length()>0){
            mSmartRefreshLayoutView.setEnableLoadMore((baseJSONArray.length()>=mPageSize)&&getEnableLoadMore());
        }else{
            mSmartRefreshLayoutView.setEnableLoadMore(false);
        }
	}

	protected void bindJsonArrayModel(BaseJSONArray baseJSONArray) {
		List<T> datalist = resolverListData(baseJSONArray);
		bindDataList(datalist);
	}

	protected void bindDataList(List<T> datalist){
		// On page 1 a non-empty result replaces the list, and an empty or null one clears it and
		// shows the empty state. On later pages only non-empty results are appended, so an empty
		// later page leaves the list unchanged.
		if (mPage == 1) {
			if(datalist!=null&&datalist.size()>0){
				resetList(datalist);
			}else {
				emptyList();
				bindEmpty();// 显示空
			}
		} else {
			if(datalist!=null&&datalist.size()>0){
				addList(datalist);
			}
		}
	}

}
