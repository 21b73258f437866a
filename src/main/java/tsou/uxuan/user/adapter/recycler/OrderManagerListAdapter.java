/*
 * Adapter for the order list. Each row shows order details plus two action buttons, and
 * initOrderStatus sets their text, visibility and OrderButtonTypeEnum tag from the order status.
 * Click handling reads the tag to decide the action. For list types 10, 30 and 40, a Handler
 * runnable fires every second. It subtracts 1000 ms from every item's remaining time and calls
 * notifyTime, which edits the on-screen views directly instead of rebinding. getItemCount starts
 * the timer when there is data and stops it when there is none, and isPostTimer keeps only one
 * runnable queued. When the user is logged out, the empty state becomes a login prompt.
 */
package tsou.uxuan.user.adapter.recycler;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderManagerItemBean;
import tsou.uxuan.user.bean.order.OrderStatusEnum;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 订单管理列表
 */

public class OrderManagerListAdapter extends BaseRecyclerAdapter<OrderManagerItemBean, YXBaseViewHolder> {
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * adapter, and the runnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Decrements every item, whatever its status, and stores the result back as a String: 61000
     * becomes "60000". Only statuses checked by isTimerStatus are redrawn afterwards.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (getData() != null) {
                for (int i = 0; i < getData().size(); i++) {
                    getItem(i).setOrderRemainTime(String.valueOf(getItem(i).getOrderRemainTime() - 1000));
                }
                notifyTime();
            }
            // Reposts itself unconditionally, even when data is null, so the tick continues until
            // removeTimer calls removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * List type given by the caller; it decides whether the timer runs and is written into the
     * timer log lines.
     */
    private int mType;
    /**
     * Login prompt view inflated once and reused on later showEmptyView calls.
     */
    private View mEmptyView;

    public OrderManagerListAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_ordermanager);
        mType = type;
    }

    /**
     * True while a tick is queued, so repeated getItemCount calls do not stack extra runnables
     * that would speed the countdown up.
     */
    private boolean isPostTimer;

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so starting or stopping the timer here follows data
        // changes without extra hooks; postTimer and removeTimer are safe to call repeatedly.
        int itemCount = super.getItemCount();
        if (getData() != null && getData().size() > 0) {
            postTimer();
        } else {
            removeTimer();
        }
        return itemCount;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, OrderManagerItemBean item) {
        helper.setText(R.id.itemOrderManager_tv_title, item.getOrderTitle());
        helper.setStringTextFormat(R.id.itemOrderManager_tv_count, R.string.quantityFormat, item.getAmount());
        helper.setYxImageUrl(R.id.itemOrderManager_yxImage_logo, item.getOrderPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        // Quick-service orders show fixed text instead of a booking time.
        if (item.getIsQuickServer()) {
            helper.setText(R.id.itemOrderManager_tv_time, "尽快服务");
        } else {
            helper.setText(R.id.itemOrderManager_tv_time, item.getBespeakTime());
        }
        if (item.getPayStatus()) {
            helper.setText(R.id.itemOrderManager_tv_payStatus, "已支付:");
        } else {
            helper.setText(R.id.itemOrderManager_tv_payStatus, "待支付:");
        }
        YXStringUtils.setShopLabel(item.getShopTypeStr(), item.getShopName(), helper.getView(R.id.itemOrderManager_tv_shopName), true);
        helper.setPriceFormatSpannyNoBold(R.id.itemOrderManager_tv_payMoney, item.getFinalMoney(), false);
        // Both buttons report clicks through the same mechanism; which action runs depends on the
        // tag initOrderStatus puts on each button.
        helper.addOnClickListener(R.id.itemOrderManager_roundTv_red);
        helper.addOnClickListener(R.id.itemOrderManager_roundTv_gray);

        //设置订单状态
        helper.setTextColor(R.id.itemOrderManager_tv_statusStr, getOrderStatusTextColor(item.getOrderStatus()));
        helper.setText(R.id.itemOrderManager_tv_statusStr, item.getOrderStatusStr());
        //根据订单状态设置按钮的样式和显示
        initOrderStatus(helper, item);
        //外卖类型的情况下，隐藏时间条目
        if (item.getServType() == ServTypeEnum.PEISONG) {
            // Both branches set visibility, so a recycled row never keeps the time row state from
            // a different service type.
            helper.setGone(R.id.itemOrderManager_ll_time, false);
        } else {
            helper.setGone(R.id.itemOrderManager_ll_time, true);
        }
    }

    /**
     * Configures the two action buttons for one row. Every branch of the switch sets the
     * visibility of both buttons, so recycled rows never keep a previous row's layout.
     */
    public void initOrderStatus(YXBaseViewHolder helper, OrderManagerItemBean item) {
        RoundTextView itemOrderManager_roundTv_gray = helper.getView(R.id.itemOrderManager_roundTv_gray);
        RoundTextView itemOrderManager_roundTv_red = helper.getView(R.id.itemOrderManager_roundTv_red);
        // Resets the red button's tag and red-on-white colors first, because notifyTime may have
        // greyed out this recycled view for an expired order.
        if (itemOrderManager_roundTv_red != null) {
            itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_DETAIL_PAY);
            itemOrderManager_roundTv_red.setTextColor(mContext.getResources().getColor(R.color.red));
            itemOrderManager_roundTv_red.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            itemOrderManager_roundTv_red.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.white_click));
            itemOrderManager_roundTv_red.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red));
            itemOrderManager_roundTv_red.getDelegate().setStrokePressColor(mContext.getResources().getColor(R.color.red_click));
        }
        switch (item.getOrderStatus()) {
            case ORDER_STATUS_ORDER_PAY_WAIT:
                //创建订单,待支付
                itemOrderManager_roundTv_red.setText("立即支付");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_DETAIL_PAY);
                //如果是没支付就可以取消订单
                itemOrderManager_roundTv_gray.setText("取消订单");
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_CANCEL_ORDER);
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATUS_ORDER_TAKING_SHOP:
                itemOrderManager_roundTv_gray.setText("取消订单");
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_CANCEL_ORDER);
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                //isCanReminder 能否催单
                if (item.getIsCanReminder()) {
                    itemOrderManager_roundTv_red.setText("催单");
                    itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                    itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_EXPEDITE_ORDER);
                } else {
                    itemOrderManager_roundTv_red.setVisibility(View.GONE);
                }
                break;
            case ORDER_STATUS_ORDER_SERVER_WAIT:
                itemOrderManager_roundTv_red.setText("确认消费");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_QUE_REN_XIAOFEI);
                itemOrderManager_roundTv_gray.setText("申请退款");
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_APPLY_REFUND);
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATUS_ORDER_WAITING_RECEIPT://快递待收货
                itemOrderManager_roundTv_red.setText("确认收货");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_QUE_REN_SHOUHUO);
                itemOrderManager_roundTv_gray.setText("申请退款");
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_APPLY_REFUND);
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                break;
            // Both refunding statuses offer only undoing the refund request.
            case ORDER_STATUS_ORDER_REFUNDING_SHOP:
            case ORDER_STATUS_ORDER_REFUNDING:
                itemOrderManager_roundTv_red.setText("撤销退款");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_UNDO_REFUND_APPLY);
                itemOrderManager_roundTv_gray.setVisibility(View.GONE);
                break;
            // Here the refund action sits on the red button instead of the grey one, and the grey
            // button is hidden.
            case ORDER_STATUS_ORDER_WAITING_DELIVER://待发货能申请退款
                itemOrderManager_roundTv_red.setText("申请退款");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_APPLY_REFUND);
                itemOrderManager_roundTv_gray.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_ORDER_REFUNDED_FAILED_SHOP://商家退款失败
                itemOrderManager_roundTv_gray.setVisibility(View.GONE);
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                // While time remains, the user may request platform intervention; once it reaches
                // 0, the button switches to similar services. notifyTime makes the same switch
                // when the countdown runs out on screen.
                if (item.getOrderRemainTime() > 0) {
                    itemOrderManager_roundTv_red.setText("申请平台介入");
                    itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_APPLY_PLATFORM_IN);
                } else {
                    itemOrderManager_roundTv_red.setText("查看相似服务");
                    itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                }
                break;
            case ORDER_STATUS_ORDER_EVALUATE_WAIT:
                //待评论&追评价
                itemOrderManager_roundTv_red.setText(item.getEvaluateButtonText());
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_EVALUATE);
                itemOrderManager_roundTv_gray.setText("再来一单");
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATUS_ORDER_EVALUATED://已评价
                itemOrderManager_roundTv_red.setText("再来一单");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                itemOrderManager_roundTv_gray.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_ORIENT_ORDER_CANCEL:
            case ORDER_STATUS_ORDER_CLOSE://已关闭
                itemOrderManager_roundTv_red.setText("重新下单");
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                itemOrderManager_roundTv_gray.setVisibility(View.GONE);
                break;
            // Closed, cancelled or refunded orders all get view-details on the red button and
            // similar services on the grey one.
            case ORDER_STATUS_ORDER_PAY_CANCEL:
            case ORDER_STATUS_ORDER_ORDER_CANCEL_AUTO:
            case ORDER_STATUS_ORDER_REFUNDED_FAILED:
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS:
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS_SHOP:
                itemOrderManager_roundTv_red.setText("查看详情");
                itemOrderManager_roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_DETAIL);
                itemOrderManager_roundTv_red.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_gray.setText("查看相似服务");
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                break;
            // Unlisted statuses hide the red button and offer only view-details on the grey one.
            default:
                itemOrderManager_roundTv_red.setVisibility(View.GONE);
                itemOrderManager_roundTv_gray.setText("查看详情");
                itemOrderManager_roundTv_gray.setTag(OrderButtonTypeEnum.TAG_GO_DETAIL);
                itemOrderManager_roundTv_gray.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Statuses that still await some action are shown in red; all others use text_color_33.
     */
    public int getOrderStatusTextColor(OrderStatusEnum ose) {
        switch (ose) {
            case ORDER_STATUS_ORDER_PAY_WAIT:
            case ORDER_STATUS_ORDER_TAKING_SHOP:
            case ORDER_STATUS_ORDER_SERVER_WAIT:
            case ORDER_STATUS_ORDER_WAITING_RECEIPT:
            case ORDER_STATUS_ORDER_REFUNDING_SHOP:
            case ORDER_STATUS_ORDER_REFUNDING:
            case ORDER_STATUS_ORDER_WAITING_DELIVER:
            case ORDER_STATUS_ORDER_EVALUATE_WAIT:
                return mContext.getResources().getColor(R.color.red);
            default:
                return mContext.getResources().getColor(R.color.text_color_33);
        }
    }

    /**
     * Walks all items and updates only their currently bound views, fetched with
     * getViewByPosition. The null checks skip rows whose views it does not return. Only statuses
     * accepted by isTimerStatus are touched.
     */
    public void notifyTime() {
        String time;
        TextView tvTime;
        RoundTextView rtvRed;
        for (int i = 0; i < getData().size(); i++) {
            tvTime = ((TextView) getViewByPosition(i, R.id.itemOrderManager_tv_statusStr));
            rtvRed = ((RoundTextView) getViewByPosition(i, R.id.itemOrderManager_roundTv_red));

            OrderManagerItemBean orderManagerItemBean = getItem(i);
            OrderStatusEnum statusType = orderManagerItemBean.getOrderStatus();
            if (isTimerStatus(statusType)) {
                //格式化时间数据
                time = DateUtil.formatDateToMinute(orderManagerItemBean.getOrderRemainTime());
                //如果时间是正值
                if (orderManagerItemBean.getOrderRemainTime() > 0 && !TextUtils.isEmpty(time)) {
                    if (tvTime != null) {
                        switch (statusType) {
                            case ORDER_STATUS_ORDER_PAY_WAIT:
                                // Only pending-payment orders replace the status text with the
                                // countdown; a failed shop refund keeps its status text.
                                tvTime.setText("剩余支付时间: " + time);
                                break;
                            default:
                                break;
                        }
                    }

                    if (rtvRed != null) {
                        switch (statusType) {
                            case ORDER_STATUS_ORDER_TAKING_SHOP:
                                rtvRed.setTag(OrderButtonTypeEnum.TAG_EXPEDITE_ORDER);
                                break;
                            default:
                                break;
                        }
                        // Reapplies the active red styling on every tick, so the button stays red
                        // while time remains.
                        rtvRed.setTextColor(mContext.getResources().getColor(R.color.red));
                        rtvRed.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        rtvRed.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.white_click));
                        rtvRed.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.red));
                        rtvRed.getDelegate().setStrokePressColor(mContext.getResources().getColor(R.color.red_click));
                    }
                } else {//时间已经到了
                    // The expired branch runs only when both views are available.
                    if (tvTime != null && rtvRed != null) {
                        switch (statusType) {
                            case ORDER_STATUS_ORDER_PAY_WAIT:
                                // An expired payment shows a timeout message, retags the red
                                // button to open details, and greys it out.
                                tvTime.setText("支付超时");
                                rtvRed.setTag(OrderButtonTypeEnum.TAG_GO_DETAIL);
                                rtvRed.setTextColor(mContext.getResources().getColor(R.color.text_color_99));
                                rtvRed.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white_click));
                                rtvRed.getDelegate().setTextPressColor(mContext.getResources().getColor(R.color.text_color_99));
                                rtvRed.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.white_click));
                                rtvRed.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white_click));
                                rtvRed.getDelegate().setStrokePressColor(mContext.getResources().getColor(R.color.white_click));
                                break;
                            // Same switch initOrderStatus makes when a failed shop refund has no
                            // time left.
                            case ORDER_STATUS_ORDER_REFUNDED_FAILED_SHOP:
                                rtvRed.setText("查看相似服务");
                                rtvRed.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only these two statuses show a countdown or change on expiry.
     */
    private boolean isTimerStatus(OrderStatusEnum ose) {
        switch (ose) {
            case ORDER_STATUS_ORDER_PAY_WAIT:
            case ORDER_STATUS_ORDER_REFUNDED_FAILED_SHOP:
                return true;
            default:
                return false;
        }
    }

    /**
     * Does nothing for list types without a timer; otherwise it drops the queued tick and clears
     * the flag so postTimer can queue a new one later.
     */
    public void removeTimer() {
        if (handler != null && runnable != null && isHasTimerStatus()) {
            L.i("订单removeTimer " + mType);
            handler.removeCallbacks(runnable);
            isPostTimer = false;
        }
    }

    public void postTimer() {
        if (handler != null && runnable != null && !isPostTimer && isHasTimerStatus()) {
            L.i("订单postTimer " + mType);
            // postDelayed returns whether the runnable was queued, so the flag stays false if
            // posting fails.
            isPostTimer = handler.postDelayed(runnable, 1000);
        }
    }

    //只有这几种列表类型需要倒计时
    private boolean isHasTimerStatus() {
        // Only these three values of the constructor's type run the countdown.
        return mType == 10
                || mType == 30
                || mType == 40;
    }

    @Override
    public void showEmptyView() {
        //如果是在登录状态啊,则显示无订单页面
        if (Utils.isLogin()) {
            super.showEmptyView();
        } else {
            //未登录状态，则显示马上登录页面
            if (mEmptyView == null) {
                // Inflated with the RecyclerView's context and no parent; the cached view is
                // reused afterwards.
                mEmptyView = View.inflate(getRecyclerView().getContext(), R.layout.adapter_nouser_view, null);
            }
            TextView emptyView = mEmptyView.findViewById(R.id.adapter_empty_tv);
            // The listener is reattached on every call. The click casts mContext to
            // FragmentActivity, so the adapter must live in one.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.checkLoginAndGoLogin((FragmentActivity) mContext);
                }
            });
            setEmptyView(mEmptyView);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_order;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_order;
    }

}
