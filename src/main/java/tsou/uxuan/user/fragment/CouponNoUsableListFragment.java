/*
 * Shows the user's coupons or red packets that can no longer be used, as a pull-to-refresh list. A
 * CouponTypeEnum passed through newInstance is read in initData and then chooses the title, the
 * request URL and the adapter; any value other than red packet gives the shop coupon variant. The
 * base list fragment does the loading through the hooks overridden here. The list reloads whenever
 * the fragment is shown again, and tapping an item's description toggle expands or collapses its
 * remark.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.ShopCouponNoUsableAdapter;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.common.CouponTypeEnum;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.YxDrawableUtils;

public class CouponNoUsableListFragment extends BaseSmartRefreshLayoutFragment<ShopCouponInfo> {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each switch back to this fragment reloads from the server, so items read before are
            // not kept.
            onRefresh();//在外层再次显示的时候，我去刷新列表
        }
    }

    /**
     * Null until initData runs; every other hook that branches on it depends on that order.
     */
    private CouponTypeEnum mType;

    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    /**
     * initData reads the type back from the "type" argument, so the fragment has to be built here
     * to have it.
     */
    public static CouponNoUsableListFragment newInstance(CouponTypeEnum type) {
        Bundle args = new Bundle();
        CouponNoUsableListFragment fragment = new CouponNoUsableListFragment();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        mType = (CouponTypeEnum) getArguments().getSerializable("type");
    }

    @Override
    protected void initView() {
        super.initView();
        // A null type also falls into the shop coupon branch.
        if (mType == CouponTypeEnum.COUPON_TYPE_RED_PACKAGE) {
            fragmentMaintTvCenter.setText("历史红包");
        } else {
            fragmentMaintTvCenter.setText("历史优惠券");

        }

//加入属于自己的分割线
        RecyclerView.ItemDecoration recyclerViewItemDecoration = YxDrawableUtils.getRecyclerViewLineDivider(12, R.color.transparent);
        // The decoration is added in initView; every extra call adds another one.
        baseRecyclerViewPullRecycler.addItemDecoration(recyclerViewItemDecoration);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The white background is set after the base has finished its own set-up in
        // onActivityCreated.
        baseRecyclerViewPullRecycler.setBackgroundColor(getResources().getColor(R.color.white));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pulllist;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        // Red packets come from the platform endpoint; every other type, including null, uses the
        // shop endpoint.
        if (mType == CouponTypeEnum.COUPON_TYPE_RED_PACKAGE) {
            //红包   已领取不可用的平台红包
            return "app/doubleHundred/coupon/listUserReceivedNoAvailablePlatformCoupon";
        } else {
            return "app/doubleHundred/coupon/listUserReceivedNoAvailableShopCoupon";
        }
    }

    @Override
    protected void bindListRequestParams(Map baseRequestParam, int pageNum) {
    }

    @Override
    protected List<ShopCouponInfo> resolverListData(BaseJSONArray dataList) {
        return ShopCouponInfo.fillList(dataList, false);
    }

    @Override
    protected void bindResponseData(BaseJSONObject resultObj) {
        // The items are read under the "dataList" key of the response.
        bindResponseDataBase("dataList", resultObj);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // The adapter also receives mType, so it can draw red packets and shop coupons
        // differently.
        return new ShopCouponNoUsableAdapter(baseRecyclerViewPullRecycler,mType);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();//退出
        }
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, ShopCouponInfo data) {
        // The item is read from the adapter by position instead of using the data parameter; an
        // out-of-range position that yields null ends the click.
        ShopCouponInfo item = (ShopCouponInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }

        // Flipping showRemark and redrawing the whole list expands a collapsed remark and
        // collapses an expanded one.
        if (view.getId() == R.id.itemGetShopCoupon_Tv_showHideDes) {
            if (item != null) {
                if (item.isShowRemark()) {
                    item.setShowRemark(false);
                } else {
                    item.setShowRemark(true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
