/*
 * Shows an order's status as an image, a title and a description line, and keeps the description
 * updated by a per-second countdown where the status has a deadline. setViewStatus is the entry
 * point: it resets the image, cancels any running countdown, sets the title, then picks the
 * description by status as plain text, text with an inline tappable button, or a timer. Button
 * taps and timer expiry both reach the single listener as OrderButtonTypeEnum values,
 * TAG_TIMER_OVER for an expired timer. removeTimer stops the countdown from outside.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.IOnOrderButtonClickListener;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderDetailOrderInfo;
import tsou.uxuan.user.bean.order.OrderStatusEnum;
import tsou.uxuan.user.textspan.span.NoUnderlineClickSpan;
import tsou.uxuan.user.textspan.span.RoundBackgroundColorSpan;
import tsou.uxuan.user.textspan.toolkit.TextSpanBuilder;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.Spanny;

public class OrderDetailStatusView extends RelativeLayout {

    @BindView(R.id.orderdetail_status_img)
    ImageView orderdetailStatusImg;
    @BindView(R.id.orderdetail_status_tv_title)
    TextView orderdetailStatusTvTitle;
    @BindView(R.id.orderdetail_status_tv_des)
    TextView orderdetailStatusTvDes;

    /**
     * Padding in pixels, converted from 12dp and 20dp in initView; 12 is applied left and right,
     * 20 top and bottom.
     */
    private int pad12;
    private int pad20;

    /**
     * The live countdown. setViewStatus cancels it before each status case starts at most one new
     * timer, so only one timer writes to the description at a time.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Receives both inline button taps and TAG_TIMER_OVER; may be null, in which case both are
     * dropped.
     */
    private IOnOrderButtonClickListener mIOnOrderButtonClickListener;

    public OrderDetailStatusView(Context context) {
        // Delegates so code-created and XML-inflated views both run initView.
        this(context, null);
    }

    public OrderDetailStatusView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public void initView() {
        // With this view as root, inflate attaches the layout's children here and returns this
        // view, so ButterKnife binds this view's annotated fields from its own children.
        View view = inflate(getContext(), R.layout.include_orderdetail_status, this);
        ButterKnife.bind(view);
        setBackgroundResource(R.drawable.bg_order_status);
        pad12 = DisplayUtil.dip2px(getContext(), 12);
        pad20 = DisplayUtil.dip2px(getContext(), 20);
        // Without a link movement method, the click spans added in setStatusDesSpannableString
        // would not receive taps.
        orderdetailStatusTvDes.setMovementMethod(LinkMovementMethod.getInstance());
        setPadding(pad12, pad20, pad12, pad20);
    }

    public void setViewStatus(OrderStatusEnum orderStatusEnum, OrderDetailOrderInfo orderInfo) {
        // Default image for every status; the cases below override it for finished or rejected
        // states, so a previous status's image never carries over.
        orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_dengdai);
        // An earlier countdown would otherwise keep overwriting the new description and still fire
        // TAG_TIMER_OVER.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        setStatusTitle(orderInfo.getOrderStatusStr());

        switch (orderStatusEnum) {
            case ORDER_STATUS_RESERVE_BESPEAK_OFFLINE:  // 预约离线
                setStatusDes("您的专属服务管家人员正在为您寻找合适的服务商。请保持联系方式畅通，稍后会尽快联系您,谢谢");
                break;
            case ORDER_STATUS_RESERVE_BESPEAK_WAIT:     // 预约等待中
                // No fixed text here: the timer's ticks fill the description. With a remaining
                // time of zero or less no timer starts and the description is left as it was.
                startTimer(orderInfo.getRemainTime(), R.string.demandorder_Timer_format);
                break;
            case ORDER_STATUS_RESERVE_BESPEAK_OFFER:    // 预约已报价
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_wancheng);
                setStatusDes("请选择已经报价的服务师");
                break;
            case ORDER_STATUS_RESERVE_BESPEAK_CANCEL:   //预约已取消
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                setStatusDes("预约已取消，如有需要请重新预约");
                break;
            case ORDER_STATUS_RESERVE_BESPEAK_NOBODY:   // 预约流局
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                if (orderInfo.isQuote()) {
                    setStatusDes("因为逾时未对商家的报价做出选择，此次预约已过期，如有需要请重新预约");
                } else {
                    setStatusDes("由于规定时间未暂无商户报价，预约已关闭，如有需要请重新预约");
                }
                break;
            case ORDER_STATUS_ORIENT_ORDER_CANCEL: //订单取消
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                setStatusDesSpannableString("订单已取消，如有需要请", null, "重新下单", OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                break;
            case ORDER_STATUS_ORDER_TAKING_SHOP: // 待商家接单
                setStatusDes("请耐心等待，若商家长时间未接单，可取消订单，重新选择其他商家选购");
                break;
            case ORDER_STATUS_ORDER_PAY_WAIT:  // 待付款
                setStatusDes("待付款");
                // The static text shows until the countdown's ticks replace it; if the remaining
                // time is not positive it stays.
                startTimer(orderInfo.getRemainTime(), R.string.order_payTimer_format);
                break;
            case ORDER_STATUS_ORDER_PAY_CANCEL: // 用户取消订单
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                setStatusDesSpannableString("您已取消订单，支付款项将退回至原支付账户，如有疑问请", null, "联系平台客服", OrderButtonTypeEnum.TAG_ORDER_HELP);
                break;
            case ORDER_STATUS_ORDER_ORDER_CANCEL_AUTO: // 商家超时自动取消订单
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                setStatusDesSpannableString("由于商家长时间未接单，已为您自动取消订单，支付款项将退回至原支付账户，如有疑问请", null, "联系平台客服", OrderButtonTypeEnum.TAG_ORDER_HELP);
                break;
            case ORDER_STATUS_ORDER_SERVER_WAIT: // 待服务
                setStatusDes("待商家服务");
                // Uses the shop-side remaining time, not getRemainTime as the other timed states
                // do.
                startTimer(orderInfo.getRemainShopTime(), R.string.order_waitingConsumption_format);
                break;
            case ORDER_STATUS_ORDER_REFUNDING_SHOP: // 申请退款-商家处理,等待商家处理
                setStatusDes("等待商家退款");
                startTimer(orderInfo.getRemainTime(), R.string.WaitingShopRefund_Timer_format);
                break;
            case ORDER_STATUS_ORDER_REFUNDING: // 申请退款-平台审核
                setStatusDesSpannableString("若平台审核通过，款项将退回到原支付账户，\n如有疑问请", null, "联系平台客服", OrderButtonTypeEnum.TAG_ORDER_HELP);
                break;
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS_SHOP: // 申请退款-商家已同意退款
            case ORDER_STATUS_ORDER_REFUNDED_SUCCESS: // 申请退款-平台已同意退款
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_wancheng);
                // Both refund-approved states share this text; only the party named at the start
                // differs, chosen by comparing with the shop variant.
                setStatusDesSpannableString((orderStatusEnum == OrderStatusEnum.ORDER_STATUS_ORDER_REFUNDED_SUCCESS_SHOP ? "服务商" : "平台") + "同意退款，"
                        + "支付款项已退回原账户，\n 如有疑问请", null, "联系平台客服", OrderButtonTypeEnum.TAG_ORDER_HELP);
                break;
            case ORDER_STATUS_ORDER_REFUNDED_FAILED_SHOP:   // 申请退款-商家已拒绝
                // Offers the platform-intervention button only while more than 3000 ms remain. For
                // example, 2500 ms left gives the plain refusal text and no timer, while 60000 ms
                // starts a countdown that redraws text plus button every second.
                if (orderInfo.getRemainTime() > 3000) {
                    startTimerHasBt(orderInfo.getRemainTime(), true, R.string.WaitingShopRefundFail_Timer_format,
                            R.string.empty, "申请平台介入", OrderButtonTypeEnum.TAG_APPLY_PLATFORM_IN);
                } else {
                    setStatusDes("商家拒绝了您的退款申请");
                }
                break;
            case ORDER_STATUS_ORDER_REFUNDED_FAILED: // 申请退款-平台已拒绝
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                // The refund remark is formatted into the refund_fail_cause string before the help
                // button is appended.
                setStatusDesSpannableString(getContext().getString(R.string.refund_fail_cause, orderInfo.getRefundedRemark()), null, "联系平台客服", OrderButtonTypeEnum.TAG_ORDER_HELP);
                break;
            case ORDER_STATUS_ORDER_WAITING_DELIVER:
                setStatusDes("商家正在打包准备中，请耐心等待");
                break;
            case ORDER_STATUS_ORDER_WAITING_RECEIPT:
                setStatusDesSpannableString("商家已送出，点击查看", null, "配送详情", OrderButtonTypeEnum.TAG_GO_EXPRESS_DETAIL);
                break;
            case ORDER_STATUS_ORDER_EVALUATE_WAIT:  // 待评价
                setStatusDesSpannableString("对商家的服务满意吗？", "晒图吧", "立即评价", OrderButtonTypeEnum.TAG_GO_EVALUATE);
                break;
            case ORDER_STATUS_ORDER_EVALUATED:   // 已评价
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_wancheng);
                setStatusDes("订单完成，感谢对乐购的支持");
                break;
            case ORDER_STATUS_ORDER_CLOSE:  // 订单关闭
                orderdetailStatusImg.setImageResource(R.mipmap.img_orderstatus_jujue);
                setStatusDesSpannableString("由于规定时间未完成支付，订单已关闭，如有需要请", null, "重新下单", OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                break;
            // Clears the description; the title still shows the status string from the order info.
            case ORDER_STATUS_UNKNOWN:  // 未知
                setStatusDes("");
                break;
            default:
                break;
        }
    }

    /**
     * 设置大按钮回调
     */
    public void setIOnOrderButtonClickListener(IOnOrderButtonClickListener listener) {
        this.mIOnOrderButtonClickListener = listener;
    }

    /**
     * The null checks guard the bound views, which the binding's unbind sets to null.
     */
    private void setStatusTitle(String text) {
        if (orderdetailStatusTvTitle != null) {
            orderdetailStatusTvTitle.setText(text);
        }
    }

    private void setStatusDes(String text) {
        if (orderdetailStatusTvDes != null) {
            orderdetailStatusTvDes.setText(text);
        }
    }

    /**
     * A Spanny argument picks this overload, a literal String the String one, other CharSequences
     * the third; all end in the same setText.
     */
    private void setStatusDes(Spanny text) {
        if (orderdetailStatusTvDes != null) {
            orderdetailStatusTvDes.setText(text);
        }
    }

    /**
     * 显示按钮的文本
     *
     * @param btText    按钮文本
     */
    private void setStatusDesSpannableString(String startText, String endText, String btText, final OrderButtonTypeEnum buttonType) {
        if (orderdetailStatusTvDes != null) {
            // Builds startText, two spaces, the button text carrying the spans below, then two
            // spaces and endText. An empty or null startText or endText drops that part and its
            // spacer, e.g. ("a", null, "b", t) gives "a  b".
            TextSpanBuilder builder = TextSpanBuilder.create("");
            if (!TextUtils.isEmpty(startText)) {
                builder.append(startText);
                builder.append("  ");
            }

            // The three spans are chained onto the button-text append: a background span, a click
            // span and a line-height span.
            builder.append(btText)
                    .span(new RoundBackgroundColorSpan(
                            -1,
                            -1
                            , 2,
                            0,
                            3,
                            0
                            , 3
                    ))
                    .span(new NoUnderlineClickSpan() {
                        @Override
                        @Instrumented
                        public void onClick(@NonNull View widget) {
                            // The click goes to VdsAgent first; the final buttonType captured from
                            // the call is what the listener receives.
                            VdsAgent.onClick(this, widget);
                            // With no listener set, the tap does nothing.
                            if (mIOnOrderButtonClickListener != null) {
                                mIOnOrderButtonClickListener.onOrderBottomStatusClick(buttonType);
                            }
                        }
                    })
                    .span(new LineHeightSpan() {
                        @Override
                        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
                            fm.descent = 15;
                            fm.top = -50;
                            fm.ascent = -44;
                            fm.bottom = 17;
                        }
                    })
            ;
            if (!TextUtils.isEmpty(endText)) {
                builder.append("  ");
                builder.append(endText);
            }

            // Each call replaces the whole description, so a per-second timer rebuilds the text
            // and a new click span on every tick.
            orderdetailStatusTvDes.setText(builder.build());

        }
    }

    private void setStatusDes(CharSequence text) {
        if (orderdetailStatusTvDes != null) {
            orderdetailStatusTvDes.setText(text);
        }
    }


    /**
     * Counts down from time milliseconds in 1000 ms steps, writing formatRes filled with the
     * remaining time at each tick; a time of zero or less starts nothing and leaves
     * mCountDownTimer unchanged.
     */
    private void startTimer(long time, @StringRes final int formatRes) {
        if (time <= 0) {
            return;
        }
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setStatusDes(getResources().getString(formatRes, DateUtil.formatDateToMinute(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // On expiry the description is cleared and the listener gets TAG_TIMER_OVER
                // through the same callback used for button taps.
                setStatusDes("");
                if (mIOnOrderButtonClickListener != null) {
                    mIOnOrderButtonClickListener.onOrderBottomStatusClick(OrderButtonTypeEnum.TAG_TIMER_OVER);
                }
            }
        }.start();
    }


    /**
     * @param isTimeInstart 时间是否在开头
     * @param startStrRes   第一段文本
     * @param btStr         按钮文本
     * @param btClickType   按钮枚举类型
     */
    private void startTimerHasBt(long time, final boolean isTimeInstart, @StringRes final int startStrRes, @StringRes final int endStrRes, final String btStr, final OrderButtonTypeEnum btClickType) {
        if (time <= 0) {
            return;
        }
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The countdown goes into the string on the side named by isTimeInstart; the other
                // string is read without arguments. With true, startStrRes receives the formatted
                // time and endStrRes is plain, and both flank the button.
                String timeDes;
                String btDes;
                if (isTimeInstart) { //时间在开头
                    timeDes = getResources().getString(startStrRes, DateUtil.formatDateToMinute(millisUntilFinished));
                    btDes = getResources().getString(endStrRes);
                } else {
                    timeDes = getResources().getString(startStrRes);
                    btDes = getResources().getString(endStrRes, DateUtil.formatDateToMinute(millisUntilFinished));
                }
                setStatusDesSpannableString(timeDes, btDes, btStr, btClickType);
            }

            @Override
            public void onFinish() {
                setStatusDes("");
                if (mIOnOrderButtonClickListener != null) {
                    mIOnOrderButtonClickListener.onOrderBottomStatusClick(OrderButtonTypeEnum.TAG_TIMER_OVER);
                }
            }
        }.start();
    }


    /**
     * Cancels and drops the countdown; does nothing if none is running.
     */
    public void removeTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


}
