/*
 * A single pull-to-refresh list screen whose content is chosen by the type string in the intent.
 * Each base-class hook switches on mType: getRecyclerAdapter picks the adapter, getListRequestUrl
 * and bindListRequestParams build the request, bindResponseData names the JSON array key and
 * resolverListData turns that array into beans, while onItemClick decides what a tap does. A type
 * with no URL makes no request, cannot refresh and shows only local data or an empty page. Some
 * types hand a result back to their caller, either through setResult alone or together with a
 * shared transfer cache.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.ArtificerDetailCommentAdapter;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.HomeMainShopAdapterNew;
import tsou.uxuan.user.adapter.recycler.IntegralRecordAdapter;
import tsou.uxuan.user.adapter.recycler.PreferentialInfoAdapter;
import tsou.uxuan.user.adapter.recycler.QualificationInfoAdapter;
import tsou.uxuan.user.adapter.recycler.RecommentShopEditAdddressAdapter;
import tsou.uxuan.user.adapter.recycler.SendDemandSelectServPrjAdapter;
import tsou.uxuan.user.adapter.recycler.ShopHomepageServerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.adapter.recycler.YXConsumptionFundAdapter;
import tsou.uxuan.user.adapter.recycler.YXHuanJingAdapter;
import tsou.uxuan.user.adapter.recycler.YXWithdrawalRecordAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.CommentList;
import tsou.uxuan.user.bean.DxDownOrderPreferentialInfoBean;
import tsou.uxuan.user.bean.HomeAllTradeAndPrjBean;
import tsou.uxuan.user.bean.HomeRecommendShopAddressListBean;
import tsou.uxuan.user.bean.HomeRecommendShopBean;
import tsou.uxuan.user.bean.IntegralRecordInfoBean;
import tsou.uxuan.user.bean.WithdrawalRecordBean;
import tsou.uxuan.user.bean.YXConsumptionFundListDetailBean;
import tsou.uxuan.user.bean.YXHuanjing;
import tsou.uxuan.user.bean.shopdetail.ShopDetailServerList;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXPreference;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;

/**
 * 描述:通用的下拉刷新列表，列表内容由 intent 的 "type"（MainListActivityType 的名字）决定。
 * 还没有接入的类型只显示空页面。
 */
public class MainPullListActivity extends BaseSmartLayoutRefreshActivity {

    /**
     * 发布需求的请求码，与 IntentUtils.gotoSendDemandActivity 一致
     */
    private static final int REQUEST_CODE_SEND_DEMAND = 1000;

    /**
     * Set once in onCreate and read by every switch below.
     */
    private MainListActivityType mType;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the adapter for every type except coupon selection, which returns its adapter
     * directly; changeHuanJing uses it to redraw the environment list.
     */
    private BaseRecyclerAdapter mBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is resolved before setContentView and initView, because the title and every
        // hook below depend on it.
        mType = MainListActivityType.conversionType(getIntent().getStringExtra("type"));
        setContentView(R.layout.activity_main_pull_list);
        // 没有传标题时用类型自带的标题
        if (TextUtils.isEmpty(mTitle)) {
            mMainTitleView.setText(mType.getTitleName());
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.mainPullList_recyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mainPullList_smartRefreshLayout);

        // Runs after both views are looked up, because getRecyclerView and
        // getSmartRefreshLayoutView return these fields.
        initView();

        // 没有请求的类型直接显示本地数据或空页面
        if (!isInitRequestNet() && isEmpty()) {
            // isInitRequestNet is false only when getListRequestUrl is empty, which covers the
            // environment list and unknown types.
            bindEmpty();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected RecyclerView.Adapter getRecyclerAdapter() {
        // Only the environment list receives its items when the adapter is built; the other
        // adapters get no data here.
        switch (mType) {
            case TYPE_SYSTEM_HUANJING:
                mBaseRecyclerAdapter = new YXHuanJingAdapter(mRecyclerView, R.layout.item_main_pull_list_huanjing, getHuanJingList());
                break;
            case TYPE_TRADE_SERVERPRJ:
                SendDemandSelectServPrjAdapter servPrjAdapter = new SendDemandSelectServPrjAdapter(mRecyclerView, R.layout.item_main_pull_list_servprj);
                servPrjAdapter.setmProjectClick(new SendDemandSelectServPrjAdapter.onProjectClick() {
                    @Override
                    public void onClick(HomeAllTradeAndPrjBean.Tree tree, int position) {
                        // The position indexes that trade's service project list, not the adapter;
                        // the empty last argument is passed as is.
                        HomeAllTradeAndPrjBean.Servproj servproj = tree.getServproj().get(position);
                        IntentUtils.gotoSendDemandActivity(MainPullListActivity.this, tree.getTrade().getId(), tree.getTrade().getTradeName(),
                                servproj.getId(), servproj.getServproj_name(), "");
                    }
                });
                mBaseRecyclerAdapter = servPrjAdapter;
                break;
            case TYPE_RECOMMENTSHOP_MORE:
                mBaseRecyclerAdapter = new HomeMainShopAdapterNew(mRecyclerView);
                break;
            case TYPE_SHOP_ALL_SERVER_LIST:
                mBaseRecyclerAdapter = new ShopHomepageServerAdapter(mRecyclerView);
                break;
            case TYPE_SHOPDETAIL_ALL_COMMENT:
            case TYPE_SERVERDETAIL_ALL_COMMENT:
                mBaseRecyclerAdapter = new ArtificerDetailCommentAdapter(mRecyclerView);
                break;
            case TYPE_QUALIFICATION_INFO:
                mBaseRecyclerAdapter = new QualificationInfoAdapter(mRecyclerView, R.layout.item_main_pull_list_qualification);
                break;
            case TYPE_DOWNORDER_SELECT_COUPON:
                // 选中项来自下单页的缓存，点选后原样放回缓存
                PreferentialInfoAdapter preferentialInfoAdapter = new PreferentialInfoAdapter(mRecyclerView, getIntent().getIntExtra("couponType", 30));
                // The adapter starts with whatever coupon is stored under this type's cache key,
                // so an earlier choice shows as selected.
                preferentialInfoAdapter.setSelectBean((DxDownOrderPreferentialInfoBean) Utils.getTransferCache(getCouponCacheKey()));
                // Returned directly, so mBaseRecyclerAdapter is not assigned for this type; only
                // changeHuanJing reads that field.
                return preferentialInfoAdapter;
            case TYPE_ACCOUNT_WITHDRAWAL:
                mBaseRecyclerAdapter = new YXWithdrawalRecordAdapter(mRecyclerView, R.layout.item_main_pull_list_withdrawal);
                break;
            case TYPE_CONSUMPTION_FUND:
                mBaseRecyclerAdapter = new YXConsumptionFundAdapter(mRecyclerView, R.layout.item_main_pull_list_consumption_fund);
                break;
            case TYPE_INTEGRAL_RECORD_INFO:
                mBaseRecyclerAdapter = new IntegralRecordAdapter(mRecyclerView, R.layout.item_main_pull_list_integral_record);
                break;
            case TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS:
                mBaseRecyclerAdapter = new RecommentShopEditAdddressAdapter(mRecyclerView, R.layout.item_select_recommentshop_address);
                break;
            default:
                // Unknown types get an adapter with no row layout that shows only the empty image
                // and text.
                mBaseRecyclerAdapter = new EmptyListAdapter(mRecyclerView);
                break;
        }
        return mBaseRecyclerAdapter;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return mSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        // The empty default means no request; isInitRequestNet and getEnableRefresh both derive
        // from it, so adding a URL here also turns on loading and pull to refresh for that type.
        String url = "";
        switch (mType) {
            case TYPE_TRADE_SERVERPRJ:
                url = "app/qt/servproj/newtreeTradeServprojAndRecommend";
                break;
            case TYPE_RECOMMENTSHOP_MORE:
                url = "app/qt360/shopServer/v3.6.0/listRecommendShop";
                break;
            case TYPE_SHOP_ALL_SERVER_LIST:
                url = "app/qt360/v3.6.0/listPageShopServer";
                break;
            case TYPE_SHOPDETAIL_ALL_COMMENT:
                url = "app/qt360/v3.6.0/listPageShopEvaluate";
                break;
            case TYPE_SERVERDETAIL_ALL_COMMENT:
                url = "app/qt360/v3.6.0/listPageServerEvaluate";
                break;
            case TYPE_QUALIFICATION_INFO:
                url = "app/qt360/v3.6.0/listShopAptitude";
                break;
            case TYPE_DOWNORDER_SELECT_COUPON:
                url = "app/doubleHundred/coupon/listUserMunisCoupon";
                break;
            case TYPE_ACCOUNT_WITHDRAWAL:
                url = "app/account/1.0/listAccountExtractRecord";
                break;
            case TYPE_CONSUMPTION_FUND:
                url = "app/cmoneyaccount/listcmoneydetail";
                break;
            case TYPE_INTEGRAL_RECORD_INFO:
                url = "app/integral/userIntegral/listUserIntegralRecord";
                break;
            case TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS:
                url = "app/community/notice/selectCommunityList";
                break;
            default:
                break;
        }
        return url;
    }

    @Override
    protected boolean isInitRequestNet() {
        return !TextUtils.isEmpty(getListRequestUrl());
    }

    @Override
    protected boolean getEnableRefresh() {
        // Pull to refresh is allowed exactly when the type has a URL.
        return isInitRequestNet();
    }

    /**
     * 附近商家、店铺的全部服务和评论、钱包的记录分页
     */
    @Override
    protected boolean getEnableLoadMore() {
        // Types left out here, such as trade projects, qualifications, coupons and community
        // addresses, load only their first page.
        return mType == MainListActivityType.TYPE_RECOMMENTSHOP_MORE || mType == MainListActivityType.TYPE_SHOP_ALL_SERVER_LIST
                || mType == MainListActivityType.TYPE_SHOPDETAIL_ALL_COMMENT || mType == MainListActivityType.TYPE_SERVERDETAIL_ALL_COMMENT
                || mType == MainListActivityType.TYPE_ACCOUNT_WITHDRAWAL
                || mType == MainListActivityType.TYPE_CONSUMPTION_FUND || mType == MainListActivityType.TYPE_INTEGRAL_RECORD_INFO;
    }

    @Override
    protected void bindListRequestParams(Map params, int page) {
        // The page argument is not read here; each case adds only fixed extras from the intent.
        Intent intent = getIntent();
        switch (mType) {
            case TYPE_TRADE_SERVERPRJ:
                params.put("areaCode", Utils.getHomeAreaCode());
                break;
            case TYPE_RECOMMENTSHOP_MORE:
                params.put("lat", intent.getStringExtra("lat"));
                params.put("lng", intent.getStringExtra("lng"));
                // The intent key is lower-case "areacode", unlike the "areaCode" request parameter
                // it fills.
                params.put("areaCode", intent.getStringExtra("areacode"));
                break;
            // 店铺评论的店铺 id 在 "ExtraID"，全部服务和资质的在 "shopId"
            case TYPE_SHOP_ALL_SERVER_LIST:
            case TYPE_QUALIFICATION_INFO:
                params.put("shopId", intent.getStringExtra("shopId"));
                break;
            case TYPE_SHOPDETAIL_ALL_COMMENT:
                params.put("shopId", intent.getStringExtra("ExtraID"));
                break;
            case TYPE_SERVERDETAIL_ALL_COMMENT:
                params.put("servId", intent.getStringExtra("ExtraID"));
                break;
            case TYPE_DOWNORDER_SELECT_COUPON:
                params.put("orderMoney", intent.getStringExtra("ExtraPayFee"));
                params.put("shopId", intent.getStringExtra("shopId"));
                // getStringExtra returns null when the extra is missing or was stored with another
                // type, and that null goes into the map.
                params.put("serverId", intent.getStringExtra("serverId"));
                // Sent as the string form of the same int extra, with the same default of 30, that
                // picks the adapter and the cache key.
                params.put("couponType", String.valueOf(intent.getIntExtra("couponType", 30)));
                break;
            case TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS:
                params.put("lat", intent.getStringExtra("lat"));
                params.put("lng", intent.getStringExtra("lng"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindResponseData(BaseJSONObject response) {
        // Every type reads its list from "dataList" except trade projects, whose response keeps
        // the list under "tree".
        String dataKeyName = "dataList";
        switch (mType) {
            case TYPE_TRADE_SERVERPRJ:
                dataKeyName = "tree";
                break;
            default:
                break;
        }
        bindResponseDataBase(dataKeyName, response);
    }

    @Override
    protected List resolverListData(BaseJSONArray jsonArray) {
        switch (mType) {
            case TYPE_TRADE_SERVERPRJ:
                return HomeAllTradeAndPrjBean.Tree.fillList(jsonArray);
            case TYPE_RECOMMENTSHOP_MORE:
                return HomeRecommendShopBean.fillList(jsonArray);
            case TYPE_SHOP_ALL_SERVER_LIST:
                return ShopDetailServerList.fillList(jsonArray);
            case TYPE_SHOPDETAIL_ALL_COMMENT:
            case TYPE_SERVERDETAIL_ALL_COMMENT:
                return CommentList.fillList(jsonArray);
            case TYPE_QUALIFICATION_INFO:
                List<YXHuanjing> images = new ArrayList<>();
                // The null check in the loop condition turns a missing array into an empty list;
                // each entry keeps only its url, with an empty label.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    images.add(new YXHuanjing("", jsonArray.getJSONObject(i).optString("url")));
                }
                return images;
            case TYPE_DOWNORDER_SELECT_COUPON:
                // 第一页前面是“不使用”一行
                List<DxDownOrderPreferentialInfoBean> coupons = new ArrayList<>();
                // mPage is the base class's current page; adding the entry only on page 1 keeps it
                // from repeating, and onItemClick treats item type 0 as this entry.
                if (mPage == 1) {
                    coupons.add(new DxDownOrderPreferentialInfoBean(0));
                }
                List<DxDownOrderPreferentialInfoBean> list = DxDownOrderPreferentialInfoBean.fillList(jsonArray);
                // A null list from fillList leaves just the leading entry.
                if (list != null) {
                    coupons.addAll(list);
                }
                return coupons;
            case TYPE_ACCOUNT_WITHDRAWAL:
                return WithdrawalRecordBean.fillList(jsonArray);
            case TYPE_CONSUMPTION_FUND:
                return YXConsumptionFundListDetailBean.fillList(jsonArray);
            case TYPE_INTEGRAL_RECORD_INFO:
                return IntegralRecordInfoBean.fillList(jsonArray);
            case TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS:
                return HomeRecommendShopAddressListBean.fillList(jsonArray);
            default:
                return null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, Object item) {
        super.onItemClick(adapter, view, position, item);
        switch (mType) {
            // For the environment list, the tap position is also the index into BASE_URL_DEVELOP.
            case TYPE_SYSTEM_HUANJING:
                changeHuanJing(position);
                break;
            case TYPE_RECOMMENTSHOP_MORE:
                IntentUtils.gotoShopDetail(this, String.valueOf(((HomeRecommendShopBean) item).getShopId()), GoToShopDetailType.HOME);
                break;
            case TYPE_SHOP_ALL_SERVER_LIST:
                IntentUtils.gotoServiceDetail(this, ((ShopDetailServerList) item).getServId(), GoToServiceDetailType.SHOP);
                break;
            case TYPE_DOWNORDER_SELECT_COUPON:
                // “不使用”一行清掉缓存，下单页按无选中处理
                DxDownOrderPreferentialInfoBean coupon = (DxDownOrderPreferentialInfoBean) item;
                if (coupon.getItemType() == 0) {
                    Utils.removeTransferCache(getCouponCacheKey());
                } else {
                    Utils.saveTransferCache(getCouponCacheKey(), coupon);
                }
                // The caller gets only RESULT_OK and reads the choice from the transfer cache
                // under getCouponCacheKey.
                setResult(RESULT_OK);
                finish();
                break;
            case TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS:
                // The screen closes only after the server answers, inside selectCommunity.
                selectCommunity((HomeRecommendShopAddressListBean) item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 需求发布成功后关闭选择页
        if (mType == MainListActivityType.TYPE_TRADE_SERVERPRJ && requestCode == REQUEST_CODE_SEND_DEMAND && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * 红包（40）和商家优惠券各自的缓存
     */
    private String getCouponCacheKey() {
        // Example: couponType 40 reads and writes "SELECT_COUPON_DATA", while the default 30 or
        // any other value uses "SELECT_SHOPCOUPON_DATA", so the two kinds of selection never
        // overwrite each other.
        return getIntent().getIntExtra("couponType", 30) == 40 ? "SELECT_COUPON_DATA" : "SELECT_SHOPCOUPON_DATA";
    }

    /**
     * 位置选择：服务端记下选中的小区，社区页按 RESULT_OK 重新取位置和列表
     */
    private void selectCommunity(HomeRecommendShopAddressListBean item) {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/notice/updatePosition", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorNo, Request request) {
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                // The result carries no data; the caller learns the choice from what the server
                // recorded.
                setResult(RESULT_OK);
                finish();
            }
        }, new OkHttpClientManager.Param("communityId", item.getCommunityId()));
    }

    /**
     * 可选环境列表，当前使用的标为选中
     */
    private List<YXHuanjing> getHuanJingList() {
        List<YXHuanjing> list = new ArrayList<>();
        // Each BASE_URL_DEVELOP row holds the API base URL at index 0, the two H5 base URLs at 1
        // and 2, and the name shown to the user at 3; a row is marked selected when its API URL
        // equals the one now in use.
        String current = NetworkConstant.sPortServe();
        for (String[] item : NetworkConstant.BASE_URL_DEVELOP) {
            YXHuanjing huanjing = new YXHuanjing(item[3], item[0]);
            huanjing.setSelect(TextUtils.equals(current, item[0]));
            list.add(huanjing);
        }
        return list;
    }

    /**
     * 切换环境：保存接口与 H5 的基础地址
     */
    private void changeHuanJing(int position) {
        // Rows were built from this same array in order, so the tapped position maps one to one
        // onto an entry.
        String[] item = NetworkConstant.BASE_URL_DEVELOP[position];
        Utils.savePreferenceData(YXPreference.Key_BASE_URL, item[0]);
        Utils.savePreferenceData(YXPreference.Key_BASE_WAP_H5_URL, item[1]);
        Utils.savePreferenceData(YXPreference.Key_BASE_H5_URL, item[2]);
        // The new base URLs are only written to preferences here; the list change below just moves
        // the selection mark.
        List<YXHuanjing> list = getlistArray();
        // Exactly one row, the tapped one, ends up selected.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
        mBaseRecyclerAdapter.notifyDataSetChanged();
        showToast(getString(R.string.main_pull_list_huanjing_changed, item[3]));
    }

    /**
     * 还没有接入的类型使用的空列表
     */
    private static class EmptyListAdapter extends BaseRecyclerAdapter<Object, YXBaseViewHolder> {

        /**
         * Layout id 0 means no row layout; this adapter never gets rows, because unknown types
         * make no request.
         */
        EmptyListAdapter(RecyclerView recyclerView) {
            super(recyclerView, 0);
        }

        @Override
        protected void convert(YXBaseViewHolder helper, Object item) {
        }

        @Override
        public int getEmptyDrawable() {
            return R.mipmap.img_error_empty;
        }

        @Override
        public int getEmptyText() {
            return R.string.string_error_empty;
        }
    }
}
