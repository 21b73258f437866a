/*
 * Shows one tab of the user's received coupons, either platform red packets or shop coupons, as a
 * pull-to-refresh list on BaseSmartRefreshLayoutFragment. newInstance stores the type in the
 * arguments and initData reads it back. The type then chooses the request URL, the adapter, the
 * bottom link's text and what an item's button does. The list reloads whenever the fragment is
 * shown again after being hidden, and the response object's dataList array becomes ShopCouponInfo
 * items. The bottom link opens the matching history list inside the parent CouponListMainFragment.
 */
package tsou.uxuan.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.GetShopCouponAdapter;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.common.CouponTypeEnum;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;

/**
 * 卡卷列表
 */
public class CouponListFragment extends BaseSmartRefreshLayoutFragment<ShopCouponInfo> {

    @BindView(R.id.couponList_recyclerView)
    RecyclerView couponListRecyclerView;
    @BindView(R.id.couponList_SmartRefreshLayout)
    SmartRefreshLayout couponListSmartRefreshLayout;
    @BindView(R.id.couponList_tv_goNoUsable)
    TextView couponListTvGoNoUsable;
    @BindView(R.id.couponList_ll_bottom)
    LinearLayout couponListLlBottom;

    /**
     * Null until initData runs; getListRequestUrl and initView treat any value other than
     * COUPON_TYPE_RED_PACKAGE, including null, as shop coupons.
     */
    private CouponTypeEnum mType;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible again triggers onRefresh; hiding the fragment does nothing.
        if (!hidden) {
            onRefresh();
        }
    }

    public CouponListFragment() {
    }

    /**
     * The type is stored under the key "type" as a Serializable, and initData reads it back with
     * the same key, so the two must change together.
     */
    public static CouponListFragment newInstance(CouponTypeEnum couponType) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", couponType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Needs the arguments set by newInstance; with the plain constructor getArguments()
        // returns null and this line throws.
        mType =(CouponTypeEnum) getArguments().getSerializable("type");
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Rows are spaced by a transparent 12 divider instead of a visible line.
        couponListRecyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(12, R.color.transparent));
        if (mType == CouponTypeEnum.COUPON_TYPE_RED_PACKAGE) {
            couponListTvGoNoUsable.setText("查看历史红包");
        } else {
            couponListTvGoNoUsable.setText("查看历史优惠券");
        }
        couponListTvGoNoUsable.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The history list opens only when the parent is a CouponListMainFragment, which
                // pushes it onto its own stack with the same coupon type; under any other parent
                // the tap does nothing.
                if (getParentFragment() instanceof CouponListMainFragment) {
                    ((CouponListMainFragment) getParentFragment()).start(CouponNoUsableListFragment
                            .newInstance(mType));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState);

    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return couponListSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        if (mType == CouponTypeEnum.COUPON_TYPE_RED_PACKAGE) {
            // The URL is the only request difference between the two tabs here, since
            // bindListRequestParams adds no parameters.
            return "app/doubleHundred/coupon/listUserReceivedPlatformCoupon";
        } else {
            return "app/doubleHundred/coupon/listUserReceivedShopCoupon";
        }

    }

    @Override
    protected void bindListRequestParams(Map map, int page) {
    }

    @Override
    protected List<ShopCouponInfo> resolverListData(BaseJSONArray data) {
        return ShopCouponInfo.fillList(data, false);
    }

    @Override
    protected void bindResponseData(BaseJSONObject object) {
        // Reads the list from the "dataList" key of the response object through the base class's
        // bindResponseDataBase.
        bindResponseDataBase("dataList", object);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return couponListRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // The adapter also receives mType, so initData must have run before the base class asks
        // for the adapter.
        return new GetShopCouponAdapter(couponListRecyclerView, mType);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, ShopCouponInfo
            o) {
        // The row is taken from the adapter by position instead of from the passed bean, and the
        // method returns when that position holds no item.
        ShopCouponInfo item = (ShopCouponInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.itemGetShopCoupon_roundTv_get:
                // A red packet "use" tap switches the main screen to its home tab (event code 3,
                // tab 0); a shop coupon opens that shop's detail.
                if (mType == CouponTypeEnum.COUPON_TYPE_RED_PACKAGE) {
                    EventBusUtil.sendEvent(new Event<>(3, new
                            CurrentItemEvent(0)));
                } else {
                    IntentUtils.gotoShopDetail(_mActivity, item.getShopId(), GoToShopDetailType
                            .COUPON);
                }
                break;
            case R.id.itemGetShopCoupon_Tv_showHideDes:
                if (item != null) {
                    // Flips the bean's remark flag and redraws the whole list, so that item's
                    // description expands or collapses.
                    if (item.isShowRemark()) {
                        item.setShowRemark(false);
                    } else {
                        item.setShowRemark(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }


    }
}
