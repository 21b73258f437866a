/*
 * Lists brands page by page, with an industry (trade) filter row, a nearby-brands section and an
 * all-brands section at the top. Each request carries the home area code, the current latitude and
 * longitude, and the selected trade id. bindResponseData turns the response object into the trade
 * row and the nearby list, keeps them in fields, and only then passes the "allBrandList" array on.
 * resolverListData reads those fields to put the header rows in front of the page 1 brands.
 * Picking a trade stores it and refreshes the list, and bindList then marks that trade as selected
 * in the adapter.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.BrandsListAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.bean.BrandsListBean;
import tsou.uxuan.user.bean.BrandsListTradeBean;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YxDrawableUtils;

public class BrandsListFragment extends BaseSmartRefreshLayoutFragment<BrandsListBean> implements BrandsListAdapter.OnBrandsListItemChildClickListener {

    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewPull_content)
    FrameLayout baseRecyclerViewPullContent;

    //顶部行业
    private BrandsListBean mTradeBrandsList;
    //选中的行业
    private BrandsListTradeBean mSelectedBrandsListTradeBean;
    /**
     * Nearby brands from the last response; while this is null or empty, page 1 gets no nearby
     * title and no nearby rows.
     */
    private List<BrandsListBean> mNearByBrandsListBeans;

    //    附近品牌
    private BrandsListBean nearBean = new BrandsListBean(BrandsListBean.BrandListType.TITLE, "-  附近品牌  -");
    //    全部品牌
    private BrandsListBean allBean = new BrandsListBean(BrandsListBean.BrandListType.TITLE, "-  全部品牌  -");

    @Override
    protected void initView() {
        super.initView();
        // Adds the default line divider (argument 0.5f) between rows; the title goes into the base
        // fragment's centre TextView.
        baseRecyclerViewPullRecycler.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(0.5f));
        fragmentMaintTvCenter.setText("品牌列表");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pulllist;
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected void bindListRequestParams(Map map, int page) {
        map.put("areaCode", Utils.getHomeAreaCode());
        map.put("lat", BaiDuUtils.getLatitudeStr());
        map.put("lng", BaiDuUtils.getLongitudeStr());
        // With no trade chosen yet the id is sent as an empty string, the same empty id that the
        // all-trades entry built in bindResponseData carries.
        map.put("tradeId", mSelectedBrandsListTradeBean == null ? "" : mSelectedBrandsListTradeBean.getTradeId());
    }

    @Override
    protected String getListRequestUrl() {
        return "app/brand/selectAppBrandListByPage";
    }

    @Override
    protected List resolverListData(BaseJSONArray baseJSONArray) {
        // Page 1 example: with 2 nearby brands and 10 brands in the array, the rows are the trade
        // row, the nearby title, 2 nearby brands, the all title and 10 brands, 15 in all; page 2
        // with 10 brands gives just those 10.
        List list = new ArrayList();
        List<BrandsListBean> brandsListBeans = BrandsListBean.fillList(baseJSONArray);
//        add top trade nearBrand title data
        if (mPage == 1) {
            list.add(mTradeBrandsList);
            if (mNearByBrandsListBeans != null && !mNearByBrandsListBeans.isEmpty()) {
                list.add(nearBean);
                list.addAll(mNearByBrandsListBeans);
            }
        }
        // The all-brands title is added only on page 1 and only when that page has at least one
        // brand, so an empty result shows no bare title.
        if (mPage == 1 && brandsListBeans != null && !brandsListBeans.isEmpty()) {
            list.add(allBean);
        }
        list.addAll(brandsListBeans);

        return list;
    }

    @Override
    protected void bindResponseData(BaseJSONObject baseJSONObject) {
//        fill trade data and nearBrand data
        mTradeBrandsList = new BrandsListBean(BrandsListBean.BrandListType.TRADE);
        List<BrandsListTradeBean> brandsListTradeBeans = new ArrayList<>();
        BrandsListTradeBean week = new BrandsListTradeBean();
        week.setTradeName("全部");
        week.setTradeId("");
//        设置 全部 为选中的行业
        if (mSelectedBrandsListTradeBean == null) {
            // Set only while nothing is selected, so a trade the user picked stays selected across
            // later responses.
            mSelectedBrandsListTradeBean = week;
        }
        brandsListTradeBeans.add(week);
        brandsListTradeBeans.addAll(BrandsListTradeBean.fillList(baseJSONObject.optBaseJSONArray("tradeList")));
        mTradeBrandsList.setBrandsListTradeBeans(brandsListTradeBeans);
        mNearByBrandsListBeans = BrandsListBean.fillList(baseJSONObject.optBaseJSONArray("nearbyBrandList"));

        // The trade row and nearby list are stored before this call, so the header data is already
        // in the fields when the brand array is handled.
        bindResponseDataBase("allBrandList", baseJSONObject);

    }

    @Override
    protected void bindList(BaseJSONArray baseJSONArray) {
        super.bindList(baseJSONArray);
//        update trade select
        BrandsListAdapter adapter = (BrandsListAdapter) mListHelper.getRecyclerAdapter();
        adapter.onRefreshTradeSelected(mSelectedBrandsListTradeBean);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
        return new BrandsListAdapter(baseRecyclerViewPullRecycler, this);
    }

    @Override
    public void onTradeItemListener(BaseQuickAdapter baseQuickAdapter, BrandsListTradeBean brandsTradeListBean) {
        // Stores the tapped trade, then turns refresh on and starts it, so the reloaded list is
        // requested with the new tradeId.
        this.mSelectedBrandsListTradeBean = brandsTradeListBean;
        baseRecyclerViewpullSmartRefreshLayout.setEnableRefresh(true);
        baseRecyclerViewpullSmartRefreshLayout.autoRefresh();
    }

    public void onLookBrandDetail(String brandId) {
        IntentUtils.gotoBrandDetail(_mActivity, brandId, true,this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i, BrandsListBean brandsListBean) {
        switch (view.getId()) {
            case R.id.itemBrandsContent_roundTv_look:
                onLookBrandDetail(((BrandsListBean)baseQuickAdapter.getItem(i)).getBrandId());
                break;
            case R.id.itemBrandsContent_roundTv_lookMoreShop:
                BrandsListBean tag = (BrandsListBean) view.getTag();
                if (tag != null) {
                    if (tag.isShowMoreShop()) {
                        tag.setShowMoreShop(false);
                    } else {
                        tag.setShowMoreShop(true);
                    }
                    view.setTag(tag);
                }
                BrandsListAdapter brandsListAdapter = (BrandsListAdapter) baseQuickAdapter;
                brandsListAdapter.onRefreshItemShopStatus(i);
                break;
            default:
                break;

        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Hands the back press to the SupportActivity when the host is one, and returns true in
        // every case, so the press is always consumed here.
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        }
        return true;
    }
}
