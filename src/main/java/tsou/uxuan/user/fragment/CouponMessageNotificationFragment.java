/*
 * Shows the user's coupon notification messages as a pull-to-refresh list and opens the coupon
 * list when a message's action is tapped. The base list fragment drives loading and calls back in
 * here for the layout, views, adapter, request URL, parameters, JSON parsing and the response key.
 * View fields are filled by the matching binding class before they are handed to the base. A tap
 * on the action view reads the coupon type from the message's extra JSON and passes the opposite
 * of "is red packet" to the next screen.
 */
package tsou.uxuan.user.fragment;

import android.content.Intent;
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
import tsou.uxuan.user.adapter.recycler.CouponMessageNotificationAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.fragment.base.baseRecyclerViewFragment.BaseSmartRefreshLayoutFragment;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;

/**
 * 优惠券信息通知(40)
 * app/msg/msgCenter/searchUserMessageList
 * 参数：messagType=40
 */

public class CouponMessageNotificationFragment extends BaseSmartRefreshLayoutFragment<MessageCenterListBean> {


    /**
     * Takes no arguments, because the list depends only on the fixed message type below.
     */
    public static CouponMessageNotificationFragment newInstance() {
        return new CouponMessageNotificationFragment();
    }

    /**
     * Both views are assigned by the binding class and set back to null when it unbinds, so they
     * must not be used after the view is destroyed.
     */
    @BindView(R.id.baseRecyclerViewPull_recycler)
    RecyclerView baseRecyclerViewPullRecycler;
    @BindView(R.id.baseRecyclerViewpull_smartRefreshLayout)
    SmartRefreshLayout baseRecyclerViewpullSmartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pulllist;
    }


    @Override
    public void initView() {
        super.initView();
        fragmentMaintTvCenter.setText("优惠券信息");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The divider colour is transparent, so no line is drawn between messages.
        mListHelper.setLineDrawable(12,R.color.transparent);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return baseRecyclerViewPullRecycler;
    }

    @Override
    protected RecyclerView.Adapter<YXBaseViewHolder> getRecyclerAdapter() {
        return new CouponMessageNotificationAdapter(baseRecyclerViewPullRecycler);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutView() {
        return baseRecyclerViewpullSmartRefreshLayout;
    }

    @Override
    protected String getListRequestUrl() {
        return "app/msg/msgCenter/searchUserMessageList";
    }

    @Override
    protected void bindListRequestParams(Map baseRequestParam, int pageNum) {
        // Only the message type is added to the request; pageNum is not used here.
        baseRequestParam.put("messagType", "40");
    }

    @Override
    protected List<MessageCenterListBean> resolverListData(BaseJSONArray dataList) {
        return MessageCenterListBean.fillList(dataList);
    }

    @Override
    protected void bindResponseData(BaseJSONObject resultObj) {
        // Unlike the no-usable coupon list, this response carries its items under "messageList".
        bindResponseDataBase("messageList",resultObj);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled here, so back only closes the host when
        // it is a SupportActivity; any other host ignores it.
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();//退出
        }
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, MessageCenterListBean data) {
        super.onItemChildClick(adapter, view, position, data);
        // The base handler runs first; child clicks on any other view end there.
        if (view.getId() == R.id.couponMessageNotification_tv_click) {
            // Stays 10 when the extra JSON cannot be parsed (the exception is caught) or has no
            // couponType key.
            int couponType = 10;//商家
            try {
                String extParams = data.getExtParams();
                BaseJSONObject baseJSONObject = new BaseJSONObject(extParams);
                if (baseJSONObject.has("couponType")) {
                    couponType = baseJSONObject.optInt("couponType");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();//点卷详情
            // Only type 20 is a red packet; the flag opens the coupon list on its shop coupon tab, so
            // every other value, including 0 from optInt on a non-numeric value, sets it.
            boolean isRedPackge = couponType == 20 ? true : false;
            intent.putExtra("BOOLEAN",!isRedPackge);

            // The flag travels in an otherwise empty Intent to the single-fragment host, under the
            // extra key "BOOLEAN".
            IntentUtils.gotoSingleFragmentEmptyActivity(_mActivity,intent,SingleFragmentActivityTypeEnum.TYPE_COUPON_DETAIL_MAIN);
        }
    }
}
