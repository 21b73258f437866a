/*
 * Lists the shops and services of one trade. onCreate reads the trade id, the preselected project
 * id and the trade name, then builds the views and fetches the trade's project list. That list
 * gets a leading "全部" entry and picks a selection. The selection then triggers page 1 of the
 * service list. Project clicks, filter submits, the empty-view reload and load-more all end in
 * httpReques. These paths share the page counter and projectid, and each one sets page before
 * calling it.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.adapter.autoflow.ISubmitListener;
import tsou.uxuan.user.adapter.recycler.HomeMainServerAdapter;
import tsou.uxuan.user.adapter.recycler.ItemRoundTextAdapter;
import tsou.uxuan.user.adapter.recycler.RecyclerAdapterEmptyListener;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.bean.ServProjBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.widget.ScreeningSearchTabLayout;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 行业页
 */
public class TradeDetailActivity extends TsouActivity {
    @BindView(R.id.tradedetail_img_tradeicon)
    YxImageView tradedetailImgTradeicon;
    @BindView(R.id.tradedetail_screening_tablayout)
    ScreeningSearchTabLayout tradedetailScreeningTablayout;
    @BindView(R.id.tradedeatil_recyclerview_content)
    RecyclerView tradedeatilRecyclerViewContent;
    @BindView(R.id.tradedetail_smartrefreshlayout)
    SmartRefreshLayout tradedetailSmartrefreshlayout;
    @BindView(R.id.tradedetail_recyclerView_serverProj)
    RecyclerView tradedetailRecyclerViewServerProj;

    /**
     * Sent as tradeId to both endpoints and to the map screen.
     */
    protected String mTradeId = "";//传入的行业id
    /**
     * An empty id means "all projects". It is replaced by each project selection and sent as
     * servprojId.
     */
    protected String projectid = "";//传入的服务项目id
    protected String mTradeName;//行业名称


    /**
     * Needs the bound views, so it must run after ButterKnife.bind. It must also run before any
     * request, because the callbacks use the two adapters created here.
     */
    public void initView() {
        mMainRightView1.setVisibility(View.VISIBLE);
        mMainRightView2.setVisibility(View.VISIBLE);
        mMainRightView1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_title_search_bgtransparent,0,0,0);
        mMainRightView2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_title_address_bgtransparent,0,0,0);
        mMainTitleView.setText(mTradeName);
        // Makes the banner 2/5 of the screen width. A 1080-pixel-wide screen gives a height of
        // 432.
        tradedetailImgTradeicon.getLayoutParams().height = StaticConstant.screenWidth * 2 / 5;
        // A changed filter restarts from page 1 and shows the progress dialog.
        tradedetailScreeningTablayout.setMySelectListener(new ISubmitListener() {
            @Override
            public void onSubmit() {
                page = 1;
                httpReques(true);
            }
        });
        // Project chips are laid out four per row.
        tradedetailRecyclerViewServerProj.setLayoutManager(new GridLayoutManager(this, 4));
        tradedetailRecyclerViewServerProj.addItemDecoration(YxDrawableUtils.getRecyclerViewGridOffsetsDivider(12));
        mTradeDetailServerprojectAdapter = new ItemRoundTextAdapter(tradedetailRecyclerViewServerProj, R.layout.item_signle_roundtextview);
        mTradeDetailServerprojectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServProjBean.Sub data = (ServProjBean.Sub) mTradeDetailServerprojectAdapter.getItem(position);
                // Passes false, so tapping the chip that is already selected does nothing.
                onServerprojectItemClick(false, data);
            }
        });
        mServerListAdapter = new HomeMainServerAdapter(tradedeatilRecyclerViewContent, false);
        tradedeatilRecyclerViewContent.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(5, R.color.bg_inbody));
        mServerListAdapter.showLoadingView();
        mServerListAdapter.setOnLoadListener(new RecyclerAdapterEmptyListener() {
            @Override
            public void onLoad() {
                page = 1;
                httpReques(true);
            }
        });
        tradedetailSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request. httpReques's error path lowers it again,
                // so a failed load-more can be retried for the same page.
                page++;
                httpReques(false);
            }
        });
    }


    private HomeMainServerAdapter mServerListAdapter;
    private ItemRoundTextAdapter mTradeDetailServerprojectAdapter;

    /**
     * A null item is ignored. The same item is ignored too, unless isShowdialog is true.
     * getServerprojList marks its pick as selected before calling here with true. Without that
     * flag, the equality check would return and the first page would never load.
     */
    public void onServerprojectItemClick(boolean isShowdialog, ServProjBean.Sub datum) {
        if (datum == null) {
            return;
        }
        if (datum.equals(mTradeDetailServerprojectAdapter.getSelectData())) {
            if (!isShowdialog) {
                return;
            }
        }
        mTradeDetailServerprojectAdapter.setSelectData(datum);
        projectid = datum.getId();
        // Tells the filter tab layout about the new project, so the filter state matches before
        // the list is reloaded.
        tradedetailScreeningTablayout.onServerProjectChange(projectid);
        page = 1;
        httpReques(true);
    }

    /**
     * 获取行业二级分类
     */
    public void getServerprojList() {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("tradeId", mTradeId + ""),};
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt/servproj/listServproj", new OkHttpClientManager.ResultCallback<ServProjBean>() {
            @Override
            public void onError(int errorType, Request request) {
                hideProgress();
                showLoading(0);
            }

            @Override
            public void onResponse(ServProjBean response) {
                hideProgress();
                if (response.getStatus() != 1) {
                    showToast(response.getShowMessage());
                    showLoading(0);
                    return;
                }
                showLoading(1);
                List<ServProjBean.Sub> data = response.getData();
                // The list shown is the synthetic "全部" entry followed by the server's items, so
                // position 0 is always "all".
                List<ServProjBean.Sub> ServProjList = new ArrayList<>();
                ServProjBean.Sub datum = new ServProjBean.Sub();
                datum.setServproj_name("全部");
                datum.setId("");
                ServProjBean.Sub projSelectedItem = null;
                // TextUtils.isEmpty also covers a null id from a missing intent extra.
                if (TextUtils.isEmpty(projectid)) {
                    projSelectedItem = datum;
                } else if (data != null) {
                    // There is no break, so if ids repeat, the last match wins.
                    for (ServProjBean.Sub servProjBean : data) {
                        if (TextUtils.equals(servProjBean.getId(), projectid)) {
                            projSelectedItem = servProjBean;
                        }
                    }
                }
                ServProjList.add(datum);
                if (data != null && data.size() > 0) {
                    ServProjList.addAll(data);
                    // The banner takes its image from the first project's tradeAdPic. With no
                    // projects, the banner is left unchanged.
                    String url = data.get(0).getTradeAdPic();
                    tradedetailImgTradeicon.setImageUrl(url);
                }
                // A preselected id that is not in the server list falls back to "全部". The call
                // below then resets projectid to "".
                if (projSelectedItem == null) {
                    projSelectedItem = datum;
                }
                mTradeDetailServerprojectAdapter.setSelectData(projSelectedItem);
                mTradeDetailServerprojectAdapter.setNewData(ServProjList);
                onServerprojectItemClick(true, projSelectedItem);
            }
        }, params);
    }

    @Override
    public void onLoad() {
        // Each call refetches the project list, which in turn reloads page 1 of the services.
        super.onLoad();
        getServerprojList();
    }

    /**
     * 1-based page of the service list. It is 1 for every fresh load and only raised by load-more.
     */
    private int page = 1;

    /**
     * isShowdialog only controls the progress dialog. Whether the results replace or extend the
     * list depends on page alone.
     */
    public void httpReques(final boolean isShowdialog) {
        if (isShowdialog)
            showProgress();
        // The shared parameter map is cleared first, so no values from an earlier request carry
        // over.
        mNetRequestParams.clear();
        mNetRequestParams.put("areaCode", Utils.getHomeAreaCode());
        mNetRequestParams.put("lat", BaiDuUtils.getLatitudeStr());
        mNetRequestParams.put("lng", BaiDuUtils.getLongitudeStr());
        mNetRequestParams.put("servprojId", projectid);//服务项目id
        // All filter values come from the tab layout's cached selection, read when the request is
        // built.
        mNetRequestParams.put("labelId", tradedetailScreeningTablayout.getCacheScreenSelectedBean().getShopLabel());//商铺标签id
        mNetRequestParams.put("shopType", tradedetailScreeningTablayout.getCacheScreenSelectedBean().getShopTypeToString());
        mNetRequestParams.put("sortType", tradedetailScreeningTablayout.getCacheScreenSelectedBean().getSortTypeToString());//排序类型
        mNetRequestParams.put("servType", tradedetailScreeningTablayout.getCacheScreenSelectedBean().getServerTypeToString());//服务分类
        mNetRequestParams.put("tagId", tradedetailScreeningTablayout.getCacheScreenSelectedBean().getServerLabel());//服务标签
        mNetRequestParams.put("tradeId", mTradeId);//行业id
        mNetRequestParams.put("page", String.valueOf(page));
        mNetRequestParams.put("pageSize", 15 + "");
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt360/v3.7.0/lisPageServerFirst", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorType, Request request) {
                hideProgress();
                tradedetailSmartrefreshlayout.finishLoadMore();
                // A failed first page shows the empty view. A failed later page keeps what is
                // listed, and page is stepped back so the same page is requested again.
                if (page == 1) {
                    mServerListAdapter.setNewData(null);
                    mServerListAdapter.showEmptyView();
                } else {
                    page--;
                }
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                // If the response arrives while the activity is finishing, it is dropped before
                // any view is touched.
                if (isFinishing()) {

                    return;
                }
                hideProgress();
                tradedetailSmartrefreshlayout.finishLoadMore();
                List<HomeServListBean> homeServListBeanList = HomeServListBean
                        .fillList(response.optBaseJSONArray("dataList"));
                if (homeServListBeanList != null && homeServListBeanList.size() > 0) {
                    if (page == 1) {
                        mServerListAdapter.setNewData(homeServListBeanList);

                    } else {
                        mServerListAdapter.addData(homeServListBeanList);

                    }
                    // More pages are offered only after a full page. 15 items keep load-more on,
                    // and 9 items turn it off.
                    tradedetailSmartrefreshlayout.setEnableLoadMore(homeServListBeanList.size() >= 15);
                } else {
                    if (page == 1) {
                        mServerListAdapter.setNewData(null);
                        mServerListAdapter.showEmptyView();

                    } else {
                        // An empty later page turns off load-more and keeps the page number, so
                        // the list already shown stays as it is.
                        tradedetailSmartrefreshlayout.setEnableLoadMore(false);
                    }
                }

            }
        }, mNetRequestParams);
    }

    /**
     * Builds a query-string path for the shop-service list. An empty servprojId or tradeId becomes
     * "0", labelId comes from the filter tab layout, and pageSize is fixed at 15.
     */
    public String listQueryNew(String sortType,
                               String areaCode, double lng, double lat,
                               String searchKey, String servType, String servprojId, String tagId, String tradeId, int page) {
        return "app/qt360/shopServer/listShopServer?" +
                "sortType=" + sortType + "&areaCode=" + areaCode + "&gpsX=" + lng
                + "&gpsY=" + lat + "&searchKey=" + searchKey
                + "&servType=" + servType + "&servprojId=" + (TextUtils.isEmpty(servprojId) ? "0" : servprojId) + "&tagId=" + tagId
                + "&tradeId=" + (TextUtils.isEmpty(tradeId) ? "0" : tradeId) + "&page=" + page + "&labelId=" + tradedetailScreeningTablayout.getCacheScreenSelectedBean().getShopLabel() + "&pageSize=" + 15;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the value is in place before the layout is set.
        loadStatus = 2;
        setContentView(R.layout.activity_tradedetail);
        ButterKnife.bind(this);
        mTradeId = getIntent().getStringExtra("tradeId");
        projectid = getIntent().getStringExtra("serverProjectId");
        mTradeName=getIntent().getStringExtra("tradeName");
        // initView runs before getServerprojList, because the list callback uses the adapters that
        // initView creates.
        initView();
        getServerprojList();
    }
    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        IntentUtils.gotoMapShowShopActivity(this, mTradeId);
    }

    @Override
    protected void rightViewClickOne() {
        super.rightViewClickOne();
        IntentUtils.gotoGlobalSearchActivity(mActivity, false);
    }
}
