/*
 * Shows a shop coupon text in a RoundTextView inflated from view_shopcoupon into this
 * RelativeLayout, with horizontal padding. The view field is bound at the end of construction, so
 * setContent reaches the text view once the constructor returns.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.util.DisplayUtil;

/**
 * des: 店铺优惠券
 */
public class ShopCouponWeight extends RelativeLayout {
    @BindView(R.id.shopCoupon_roundTv_content)
    RoundTextView shopCouponRoundTvContent;
    /**
     * Last text given to setContent.
     */
    private String content;

    public ShopCouponWeight(Context context) {
        this(context, null);
    }

    public ShopCouponWeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCouponWeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_shopcoupon, this);
        // 5 dp converted to pixels for the left and right padding; the top and bottom stay 0.
        int padding = DisplayUtil.dpToPx(context, 5);
        setPadding(padding, 0, padding, 0);
        // Must follow inflate, because binding looks up shopCoupon_roundTv_content among the
        // children just added.
        ButterKnife.bind(this);
    }

    public void setContent(String content){
        this.content = content;
        // Skips the text update while the field is unbound.
        if (shopCouponRoundTvContent != null) {
            shopCouponRoundTvContent.setText(content);
        }
    }
}
