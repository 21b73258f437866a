/*
 * Shows the action buttons at the bottom of an order detail screen: one rounded button on the left
 * and one on the right, chosen by the order's status. Construction inflates the layout, binds both
 * buttons and records the right button's default colours, then hides the whole bar. Each
 * setViewStatus call first resets both buttons and then shows zero, one or two of them. Each
 * visible button's OrderButtonTypeEnum is stored as its view tag. A click reads that tag back and
 * passes it to the registered listener, so the tag set here is the only link between a status and
 * the action it triggers.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.IOnOrderButtonClickListener;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderDetailOrderInfo;
import tsou.uxuan.user.bean.order.OrderStatusEnum;

/**
 * 交易状态按钮
 *
 */
public class OrderDetailBottomButtonView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView; stays null until then.
     */
    @BindView(R.id.orderdetail_bottom_roundTv_left)
    RoundTextView orderdetailBottomRoundTvLeft;
    @BindView(R.id.orderdetail_bottom_roundTv_right)
    RoundTextView orderdetailBottomRoundTvRight;

    private IOnOrderButtonClickListener mOnButtonClickListener;

    private String mOrderNumber;

    /**
     * Defaults captured once in initView so setViewStatus can undo the greyed style that the
     * already-reminded case applies to the right button.
     */
    private ColorStateList mRightDefaultTextColors;
    private int mRightDefaultStrokeColor;

    public OrderDetailBottomButtonView(Context context) {
        this(context, null);
    }

    public OrderDetailBottomButtonView(Context context, @Nullable AttributeSet attrs) {
        // Both constructors end here, so initView runs exactly once per instance whether the view
        // is built in code or from XML.
        super(context, attrs, 0);
        initView();
    }

    public void initView() {
        setOrientation(LinearLayout.VERTICAL);

        // Inflating with this view as root attaches the layout's children directly to it; binding
        // must happen before the next two lines read the right button, or they would hit a null
        // field.
        ButterKnife.bind(inflate(getContext(), R.layout.merge_orderdetail_bottombt, this));
        mRightDefaultTextColors = orderdetailBottomRoundTvRight.getTextColors();
        mRightDefaultStrokeColor = orderdetailBottomRoundTvRight.getDelegate().getStrokeColor();
        // The bar starts hidden, so the buttons cannot be clicked before setViewStatus has given
        // them tags.
        setVisibility(GONE);
    }

    public void setViewStatus(OrderStatusEnum statusEnum, OrderDetailOrderInfo orderInfo) {

        // orderInfo must not be null; switching on a null statusEnum also throws
        // NullPointerException.
        mOrderNumber = orderInfo.getOrderNumber();

        // Because the view is reused across calls, every button property that any case changes is
        // reset first. Without this, the earlier state would carry over: after the greyed,
        // unclickable already-reminded state, a later ORDER_PAY_WAIT call would show a grey pay
        // button that does nothing.
        setVisibility(VISIBLE);
        orderdetailBottomRoundTvLeft.setVisibility(GONE);
        orderdetailBottomRoundTvRight.setVisibility(GONE);
        orderdetailBottomRoundTvRight.setClickable(true);
        orderdetailBottomRoundTvRight.setTextColor(mRightDefaultTextColors);
        orderdetailBottomRoundTvRight.getDelegate().setStrokeColor(mRightDefaultStrokeColor);

        switch (statusEnum) {

            //预约需求页面的状态显示（每个状态一种显示方式）
            case ORDER_STATUS_RESERVE_BESPEAK_WAIT://  等待接单
                // Cases that set only the right button leave the left one hidden by the reset
                // above.
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_CANCEL_DEMAND_ORDER);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_cancel_demand_order);
                break;
            case ORDER_STATUS_RESERVE_BESPEAK_CANCEL:  // 预约需求取消
            case ORDER_STATUS_RESERVE_BESPEAK_NOBODY://无人接单
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_anew_demand_order);
                break;

            //待支付（待付款）
            case ORDER_STATUS_ORDER_PAY_WAIT:
                orderdetailBottomRoundTvLeft.setVisibility(VISIBLE);
                orderdetailBottomRoundTvLeft.setTag(OrderButtonTypeEnum.TAG_CANCEL_ORDER);
                orderdetailBottomRoundTvLeft.setText(R.string.orderdetailButtonStatus_cancel_order);

                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_GO_PAY);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_promptly_pay);

                break;
            //订单被取消
            case ORDER_STATUS_ORDER_PAY_CANCEL:
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_similarity_shop);
                break;

            //待服务
            case ORDER_STATUS_ORDER_SERVER_WAIT:
                orderdetailBottomRoundTvLeft.setVisibility(VISIBLE);
                orderdetailBottomRoundTvLeft.setTag(OrderButtonTypeEnum.TAG_APPLY_REFUND);
                orderdetailBottomRoundTvLeft.setText(R.string.orderdetailButtonStatus_apply_refund);

                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_QUE_REN_XIAOFEI);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_QueRen_Xiaofei);
                break;

            //待商家接单
            case ORDER_STATUS_ORDER_TAKING_SHOP:
                orderdetailBottomRoundTvLeft.setVisibility(VISIBLE);
                orderdetailBottomRoundTvLeft.setTag(OrderButtonTypeEnum.TAG_CANCEL_ORDER);
                orderdetailBottomRoundTvLeft.setText(R.string.orderdetailButtonStatus_cancel_order);

                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                // Three outcomes here. If a reminder is allowed, the right button is an expedite
                // action. If one was already sent, it becomes a disabled, greyed label. Otherwise
                // it is hidden and only the cancel button remains.
                if (orderInfo.getIsCanReminder()) {
                    orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_EXPEDITE_ORDER);
                    orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_expedite_order);
                } else {
                    if (orderInfo.getIsCanRemindered()) {
                        //已经催单
                        orderdetailBottomRoundTvRight.setClickable(false);
                        orderdetailBottomRoundTvRight.setText("已催单");
                        orderdetailBottomRoundTvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_99));
                        orderdetailBottomRoundTvRight.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.text_color_66));
                    } else {
                        orderdetailBottomRoundTvRight.setVisibility(GONE);
                    }
                }
                break;

            //待配送
            case ORDER_STATUS_ORDER_WAITING_DELIVER:
                // Only the refund button is shown; the right button stays hidden from the reset.
                orderdetailBottomRoundTvLeft.setVisibility(VISIBLE);
                orderdetailBottomRoundTvLeft.setTag(OrderButtonTypeEnum.TAG_APPLY_REFUND);
                orderdetailBottomRoundTvLeft.setText(R.string.orderdetailButtonStatus_apply_refund);
                break;

            //待收货
            case ORDER_STATUS_ORDER_WAITING_RECEIPT:
                orderdetailBottomRoundTvLeft.setVisibility(VISIBLE);
                orderdetailBottomRoundTvLeft.setTag(OrderButtonTypeEnum.TAG_APPLY_REFUND);
                orderdetailBottomRoundTvLeft.setText(R.string.orderdetailButtonStatus_apply_refund);

                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_QUE_REN_SHOUHUO);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_QueRen_ShouHuo);
                break;

            //订单被自动取消
            case ORDER_STATUS_ORDER_ORDER_CANCEL_AUTO:
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_similarity_shop);
                break;

            //待评价
            case ORDER_STATUS_ORDER_EVALUATE_WAIT:
                orderdetailBottomRoundTvLeft.setVisibility(VISIBLE);
                orderdetailBottomRoundTvLeft.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                orderdetailBottomRoundTvLeft.setText(R.string.orderdetailButtonStatus_again_order);

                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_GO_EVALUATE);
                // The label comes from the order data, formatted through the space_text string
                // resource, rather than from a fixed string.
                orderdetailBottomRoundTvRight.setText(getResources().getString(R.string.space_text,orderInfo.getEvaluateButtonText()));
                break;

            //已评价
            case ORDER_STATUS_ORDER_EVALUATED:
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_again_order);
                break;
            case ORDER_STATUS_ORDER_REFUNDING_SHOP:
            case ORDER_STATUS_ORDER_REFUNDING:
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_UNDO_REFUND_APPLY);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_undo_refund_apply);
                break;
            case ORDER_STATUS_ORDER_CLOSE:
            case ORDER_STATUS_ORIENT_ORDER_CANCEL:
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                // Both closed and cancelled orders reorder with the same tag; only the label
                // differs between demand orders and normal orders.
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                if (orderInfo.isDemandOrder()) {
                    orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_anew_demand_order);
                } else {
                    orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_anew_order);
                }
                break;
            case ORDER_STATUS_ORDER_REFUNDED_FAILED_SHOP:
                // Platform intervention is offered only while the remaining time is above 3000; at
                // exactly 3000 or below, the similar-service button is shown instead.
                if (orderInfo.getRemainTime() > 3000L) {
                    orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                    orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_APPLY_PLATFORM_IN);
                    orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_apply_platform_in);
                } else {
                    orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                    orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                    orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_similarity_shop);
                }
                break;
            case ORDER_STATUS_ORDER_REFUNDED_FAILED:
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS_SHOP:
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS:
                orderdetailBottomRoundTvRight.setVisibility(VISIBLE);
                orderdetailBottomRoundTvRight.setTag(OrderButtonTypeEnum.TAG_SIMILARITY_SERVER);
                orderdetailBottomRoundTvRight.setText(R.string.orderdetailButtonStatus_similarity_shop);
                break;
            default:
                // Any status not listed above hides the whole bar, including the buttons that were
                // reset to visible state.
                setVisibility(GONE);
                break;

        }
    }

    /**
     * Both buttons share one handler; the action comes from the tag that setViewStatus stored, not
     * from which button was pressed.
     */
    @OnClick({R.id.orderdetail_bottom_roundTv_left, R.id.orderdetail_bottom_roundTv_right})
    public void onButterKnifeClick(View view) {
        OrderButtonTypeEnum type;
        switch (view.getId()) {
            case R.id.orderdetail_bottom_roundTv_left:
            case R.id.orderdetail_bottom_roundTv_right:
                // The cast assumes the tag is an OrderButtonTypeEnum, which every tag set in
                // setViewStatus is.
                type = (OrderButtonTypeEnum) view.getTag();
                // With no listener registered, clicks are silently dropped.
                if (mOnButtonClickListener != null)
                    mOnButtonClickListener.onOrderBottomStatusClick(type);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setIOnOrderButtonClickListener(IOnOrderButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }
}
