/*
 * Shows the user's collected shops as a paged, pull-to-refresh list built on
 * BaseSmartRefreshLayoutFragment, which this class supplies with its bound views, adapter, request
 * URL and JSON parser. Loading does not start on creation: each time the fragment becomes visible
 * to the user, setUserVisibleHint calls onRefresh. netWorkRequest then posts page and pageSize to
 * the collects endpoint and passes the returned array back to the base class. Tapping a row opens
 * that shop's detail. A long press asks for confirmation, and once the cancel request succeeds it
 * removes the row locally and shows the empty view when no rows remain.
 */
package tsou.uxuan.user.fragment;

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
import tsou.uxuan.user.adapter.recycler.MyCollectShopAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MyCollectShopBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;

public class CollectShopFragment extends BaseSmartRefreshLayoutFragment<MyCollectShopBean> {

    /**
     * Set by CollectShopFragment_ViewBinding from the base_smartrefresh_recycler layout; both view
     * fields are null before binding and after unbind.
     */
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    public CollectShopFragment() {
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_smartrefresh_recycler;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds a 0.5 line divider between rows; each call adds another decoration, so running this
        // twice on the same view would draw doubled dividers.
        baseRecyclerViewPullRecycler.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(0.5f));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.i("basePulltorefreshlistfragment  setuservisible = " + isVisibleToUser);
        // A refresh is triggered every time the fragment becomes visible, not only the first time;
        // because getInitRequestNet returns false, this is where the first load starts.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    // 首次加载由 setUserVisibleHint 发起
    @Override
    protected boolean getInitRequestNet() {
        return false;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected BaseRecyclerAdapter<MyCollectShopBean, YXBaseViewHolder> getRecyclerAdapter() {
        // A new adapter is built on each call and tied to the recycler field, so that view must
        // already be bound when the base class asks for the adapter.
        return new MyCollectShopAdapter(baseRecyclerViewPullRecycler, R.layout.item_mycollectshop);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected List<MyCollectShopBean> resolverListData(BaseJSONArray data) {
        // Turns the response's JSON array into beans; MyCollectShopBean.fillList decides which
        // fields are read.
        return MyCollectShopBean.fillList(data);
    }   

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, MyCollectShopBean
            o) {
        super.onItemClick(adapter, view, position, o);
        //统计跳转详情
        IntentUtils.gotoShopDetail(_mActivity, String.valueOf(o.getId()), GoToShopDetailType.COLLECT);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position, final
    MyCollectShopBean data) {
        // Nothing is sent unless the right-hand button is pressed; the left button only closes the
        // dialog.
        UXDialogUtils
                .createTipsAlertDialog(_mActivity, getString(R.string.cancel_collected_shop), new
                        UXDialogUtils.DialogOnClick() {
                            @Override
                            public void onRightClick() {
                                startProgressDialog();
                                // Posts collectType 10 and the shop id as keyId to cancelCollect;
                                // the progress dialog opened just before is closed in both
                                // callbacks.
                                OkHttpClientManager.getInstance
                                        (TsouApplication.getInstance()).postAsyn("app/qt/collect/cancelCollect",
                                        new OkHttpClientManager.ResultCallback<BaseJSONObject
                                        >(){
                                            @Override
                                            public void onError(int position, Request request) {
                                                stopProgressDialog();
                                            }

                                            @Override
                                            public void onResponse(BaseJSONObject object) {
                                                stopProgressDialog();
                                                // The row is removed only after the server answers,
                                                // so a failed request leaves the list unchanged; the
                                                // empty view is bound once the last row is gone.
                                                removeDetail(data);
                                                if(isEmpty()) {
                                                    bindEmpty();
                                                }
                                            }
                                        }, new OkHttpClientManager.Param("collectType", "10"), new
                                        OkHttpClientManager.Param("keyId", "" + data.getId()));
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
        // The dialog works asynchronously, so the base result is returned at once without waiting
        // for the user's choice.
        return super.onItemLongClick(adapter, view, position, data);
    }


    @Override
    public void netWorkRequest() {
        // Sends the current page and a fixed pageSize of 15, so page 2 goes out as page=2,
        // pageSize=15; bindListRequestParams can add entries before the post.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mPage));
        map.put("pageSize", String.valueOf(15));
        bindListRequestParams(map, mPage);

        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn(getListRequestUrl(), new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
                    @Override
                    public void onError(int position, Request request) {
                        // On failure the page counter steps back but never below 1: a failed
                        // request for page 3 leaves mPage at 2, and a failed page 1 stays at 1.
                        setRefreshHint();
                        bindErroe(position);
                        if (mPage > 1) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onResponse(BaseJSONArray object) {
                        setRefreshHint();
                        // Both outcomes call setRefreshHint first; the array itself is handed to
                        // bindResponseArrayDataBase in the base class.
                        bindResponseArrayDataBase(object);
                    }
                }, map);
    }

    @Override
    protected String getListRequestUrl() {
        return "app/qt/collect/newMyCollects";
    }

    @Override
    protected void bindListRequestParams(Map map, int page) {

    }

    /**
     * Left empty because this fragment's own netWorkRequest receives a JSON array and binds it
     * directly, so no object response reaches this path.
     */
    @Override
    protected void bindResponseData(BaseJSONObject data) {
    }
}
