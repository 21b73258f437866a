/*
 * Generic pull-to-refresh list whose behaviour is chosen by the VIEW_TYPE held in mType.
 * BaseSmartLayoutRefreshActivity calls the overridden hooks to get the recycler, adapter, request
 * URL, request parameters, parsed items and response key. Each hook switches on mType. Only
 * DX_DOWNORDER_SELECTOR_TECHNICIAN is handled: it loads a shop's technicians by shopId, hands the
 * current technician id to the adapter, and returns the tapped OrderSelectArtificerBean to the
 * caller.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.OrderSelectorTechnicianAdapter;
import tsou.uxuan.user.bean.order.OrderSelectArtificerBean;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 描述:通用的下拉刷新上拉加载的列表activity
 */

public class YXMainRecyclerViewPullListActivity extends BaseSmartLayoutRefreshActivity {

    /**
     * Static, so every instance shares it. Each switch below reads it, and switching on a null
     * enum throws NullPointerException, so it must be set before any hook runs.
     */
    public static VIEW_TYPE mType;


    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;


    private String mArtificerId;//技师的Id

    private BaseRecyclerAdapter mBaseRecyclerAdapter;

    private String mShopId;//店铺的Id

    //拿 到 RecyclerView
    @Override
    protected RecyclerView getRecyclerView() {

        return baseRecyclerViewPullRecycler;
    }

    //拿到 listAdapter
    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {

        // Any type without a case leaves mBaseRecyclerAdapter unassigned, and that value is
        // returned.
        switch (mType) {

            case DX_DOWNORDER_SELECTOR_TECHNICIAN:

                mBaseRecyclerAdapter = new OrderSelectorTechnicianAdapter(baseRecyclerViewPullRecycler, R.layout.item_order_selector_technician, OrderSelectorTechnicianAdapter.ITEM_TYPE.DX);
                ((OrderSelectorTechnicianAdapter) mBaseRecyclerAdapter).setArtificerId(mArtificerId);
                break;

        }

        return mBaseRecyclerAdapter;
    }


    /**
     * Sets the static type and the intent extra, then launches. The caller receives the chosen item
     * in onActivityResult under requestCode.
     */
    public static void openActivity(Activity activity, Intent intent, int requestCode, VIEW_TYPE type) {

        // The intent extra lets onCreate restore mType even if the static field was reset, for
        // example after the process is recreated.
        mType = type;
        intent.putExtra("viewType", type);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so mType is already set when the base class starts its
        // work.
        VIEW_TYPE intentType = (VIEW_TYPE) getIntent().getSerializableExtra("viewType");
        if (intentType != null) {
            mType = intentType;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_smartrefresh_recycler);

        ButterKnife.bind(this);

        // Runs after binding; shopId feeds the request parameters and the technician id feeds the
        // adapter.
        initIntent();
        initView();

    }

    //初始化一些数据
    public void initIntent() {

        Intent intent = getIntent();
        mShopId = intent.getStringExtra("shopId");
        // The same "ExtraID" key is reused for the reply, which carries the chosen bean instead of
        // an id.
        mArtificerId = intent.getStringExtra("ExtraID");

    }

    //    拿到SmartRefreshLayout
    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {

        return baseRecyclerViewpullSmartRefreshLayout;
    }

    //    拿到请求列表
    @Override
    protected String getListRequestUrl() {

        // Stays empty for a type with no case.
        String url = "";
        switch (mType) {

            case DX_DOWNORDER_SELECTOR_TECHNICIAN:

                url = "app/order/orderUserController/findOrderArtificerListByShop";
                break;
        }
        return url;
    }

    //    绑定列表请求数据
    @Override
    protected void bindListRequestParams(Map paramsMap, int page) {

        switch (mType) {

            case DX_DOWNORDER_SELECTOR_TECHNICIAN:

                // Only shopId is added for this type; the page argument is not put in the map.
                paramsMap.put("shopId", mShopId);
                break;
            default:
                break;
        }


    }

    //    解析列表数据
    @Override
    protected List resolverListData(BaseJSONArray jsonArray) {

        switch (mType) {

            case DX_DOWNORDER_SELECTOR_TECHNICIAN:

                return OrderSelectArtificerBean.fillList(jsonArray);
        }
        // Reached only by a type with no case.
        return null;
    }

    //    绑定响应数据
    @Override
    protected void bindResponseData(BaseJSONObject response) {

        // Defaults to "dataList"; the technician request reads its items from
        // "orderArtificerDetailList" before both go to bindResponseDataBase.
        String dataKeyName = "dataList";

        switch (mType) {

            case DX_DOWNORDER_SELECTOR_TECHNICIAN:

                dataKeyName = "orderArtificerDetailList";
                break;
        }
        bindResponseDataBase(dataKeyName, response);

    }

    //    列表数据点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, Object item) {
        super.onItemClick(adapter, view, position, item);

        switch (mType) {

            case DX_DOWNORDER_SELECTOR_TECHNICIAN:

                OrderSelectArtificerBean artificerBean = (OrderSelectArtificerBean) item;

                //返回
                Intent intent = new Intent();
                // The bean goes back under "ExtraID" with RESULT_OK, and finish returns it to the
                // requestCode given in openActivity.
                intent.putExtra("ExtraID", artificerBean);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;

        }

    }

    /**
     * Each new constant needs a case in every switch above, or its hooks fall through to empty or
     * null results.
     */
    public enum VIEW_TYPE {

        DX_DOWNORDER_SELECTOR_TECHNICIAN,   //选择技师
    }
}
