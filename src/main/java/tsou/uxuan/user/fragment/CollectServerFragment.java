/*
 * Shows the user's collected services as a two-column grid, loaded from the server page by page
 * with 15 per page. Nothing is requested when the fragment is created; the list is refreshed each
 * time the fragment becomes visible to the user. netWorkRequest posts each page itself and feeds
 * the returned array to the base binding. Long-pressing an item sets its longShow flag to reveal
 * cancel and delete buttons. Cancel clears the flag, delete asks the server to drop the collection
 * and removes the row, and tapping the item opens the service detail.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.MineCollectServerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MineCollectServerBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.recyclerview.decoration.GridOffsetsItemDecoration;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;

/**
 * 收藏商品
 */
public class CollectServerFragment extends BaseSmartRefreshLayoutFragment<MineCollectServerBean> {

    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Two columns with 12 dp of spacing both across and down between items, converted to
        // pixels for this screen.
        GridOffsetsItemDecoration offsetsItemDecoration = new GridOffsetsItemDecoration(1);
        baseRecyclerViewPullRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        baseRecyclerViewPullRecycler.setHasFixedSize(true);
        int paddingSmallSize = DisplayUtil.dpToPx(_mActivity, 12);
        offsetsItemDecoration.setVerticalItemOffsets(paddingSmallSize);
        offsetsItemDecoration.setHorizontalItemOffsets(paddingSmallSize);
        baseRecyclerViewPullRecycler.addItemDecoration(offsetsItemDecoration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_smartrefresh_recycler;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.i("basePulltorefreshlistfragment  setuservisible = " + isVisibleToUser);
        if (isVisibleToUser) {
            // Since getInitRequestNet returns false, this is what first loads the list, and it
            // reloads on every return to this page.
            onRefresh();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected BaseRecyclerAdapter<MineCollectServerBean, YXBaseViewHolder> getRecyclerAdapter() {
        return new MineCollectServerAdapter(baseRecyclerViewPullRecycler, R.layout.item_mycollect_server);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected List<MineCollectServerBean> resolverListData(BaseJSONArray baseJSONArray) {

        // The array maps straight to rows, with no header rows added.
        return MineCollectServerBean.fillList(baseJSONArray);
    }

    @Override
    protected boolean getInitRequestNet() {
        return false;
    }

    /**
     * Left empty because this fragment's request returns the list array itself, which
     * netWorkRequest passes to bindResponseArrayDataBase.
     */
    @Override
    protected void bindResponseData(BaseJSONObject baseJSONObject) {

    }

    /**
     * No extra parameters are needed, since netWorkRequest already puts page and pageSize.
     */
    @Override
    protected void bindListRequestParams(Map map, int page) {

    }

    @Override
    protected String getListRequestUrl() {
        return "app/qt/collect/myCollectsByServer";
    }

    @Override
    public void netWorkRequest() {
        // Builds page and pageSize itself, then still lets bindListRequestParams add to the same
        // map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(mPage));
        params.put("pageSize", String.valueOf(15));
        bindListRequestParams(params, mPage);

        OkHttpClientManager instance = OkHttpClientManager.getInstance(TsouApplication.getInstance());
        instance.postAsyn(getListRequestUrl(), new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
            @Override
            public void onError(int errCode, Request request) {
                setRefreshHint();
                bindErroe(errCode);
                // Steps the page back after a failed load: a failed request for page 3 leaves
                // mPage at 2, while page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(BaseJSONArray response) {
                setRefreshHint();
                // The response is a bare array, so it goes to the array variant of the base
                // binding.
                bindResponseArrayDataBase(response);
            }
        }, params);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position, final MineCollectServerBean data) {
        // The base handling runs first; each case returns without doing anything when the row's
        // data is null.
        super.onItemChildClick(adapter, view, position, data);
        switch (view.getId()) {
            case R.id.btn_mycollect_cancel_left://左滑取消
                if (data == null) {
                    return;
                }
                // Hides the cancel and delete buttons again and redraws only this row.
                data.setLongShow(false);
                ((MineCollectServerAdapter) adapter).itemNotify(position, data);
                break;
            case R.id.btn_mycollect_delete_left://左滑删除
                if (data == null) {
                    return;
                }
                // The dialog is closed in both callbacks; on error the row simply stays.
                startProgressDialog();
//                取消对应item对应的收藏
                Map<String, String> params = new HashMap<String, String>();
                // collectType and keyId name the collection to cancel; keyId is this row's service
                // id.
                params.put("collectType", "20");
                params.put("keyId", String.valueOf(data.getServId()));

                OkHttpClientManager instance = OkHttpClientManager.getInstance(TsouApplication.getInstance());
                instance.postAsyn("app/qt/collect/cancelCollect", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errCode, Request request) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        stopProgressDialog();
                        // The row is removed only after the server confirms, and the empty state
                        // is shown when it was the last one.
                        removeDetail(data);
                        if (isEmpty()) {
                            bindEmpty();
                        }
                    }
                }, params);
                break;
            case R.id.ll_mycollect_left:
                if (data == null) {
                    return;
                }
                // Opens the service detail, tagging the visit with the COLLECT type.
                IntentUtils.gotoServiceDetail(_mActivity, String.valueOf(data.getServId()), GoToServiceDetailType.COLLECT);
                break;
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position, MineCollectServerBean data) {
        // Only the item body reveals the buttons, yet the method returns true for every view, so
        // no long click passes on.
        if (view.getId() == R.id.ll_mycollect_left) {
            if (data == null) {
                return true;
            }
            data.setLongShow(true);
            ((MineCollectServerAdapter) baseQuickAdapter).itemNotify(position, data);
        }
        return true;
    }
}
