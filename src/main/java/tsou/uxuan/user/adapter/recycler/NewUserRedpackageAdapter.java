/*
 * Binds each new-user coupon bean to a list row. It formats the coupon amount as a currency string
 * with sized spans, shows the validity interval, title and remark, and labels the spending
 * threshold. If the amount cannot be parsed, the price is treated as 0 for sizing. If the
 * threshold cannot be parsed, its label is left unchanged.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.NewUserRedpackageBean;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 新用户红包列表
 */

public class NewUserRedpackageAdapter extends BaseRecyclerAdapter<NewUserRedpackageBean, YXBaseViewHolder> {
    public NewUserRedpackageAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, NewUserRedpackageBean item) {
        //优惠卷金额
        String strPrice = item.getCouponMoney();
        // A null or non-numeric amount makes Double.valueOf throw, so price keeps 0 and the amount
        // is sized like a whole number.
        double price = 0;
        try {
            price = Double.valueOf(strPrice);
        } catch (Exception e) {
            //数据转换异常
        }
        // True only for a fractional amount: 5.5 gives 550 % 100 = 50, so true; 10 gives 1000 %
        // 100 = 0, so false.
        boolean isHaveCent = price * 100.0 % 100.0 > 0;
        strPrice = mContext.getString(R.string.RMB) + strPrice;
        SpannableString span = new SpannableString(strPrice);
        // Shrinks only the first character of the prefixed string, which is the start of the RMB
        // resource text.
        span.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isHaveCent) {
            span.setSpan(new RelativeSizeSpan(1f), 1, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Whole amounts get the larger 1.2 size, because they have fewer characters to fit.
            span.setSpan(new RelativeSizeSpan(1.2f), 1, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.itemNewUserRedpackage_tv_price, span);
        //使用时间范围
        helper.setText(R.id.itemNewUserRedpackage_tv_time, YXStringUtils.getIntervalTime(item.getStartTime(), item.getEndTime()));
        //标题
        helper.setText(R.id.itemNewUserRedpackage_tv_title, item.getCouponName());
        //备注
        helper.setText(R.id.itemNewUserRedpackage_tv_remark, item.getCouponRuleMark());
        //使用门槛
        try {
            // A non-numeric limit throws here, and the catch skips both branches, so the threshold
            // label keeps whatever text it already had.
            BigDecimal big = new BigDecimal(item.getLimitMoney());
            // Zero or negative thresholds count as no threshold; anything else is shown with the
            // raw limit string inserted into full_canuse.
            if (big.compareTo(BigDecimal.ZERO) <= 0) {
                helper.setText(R.id.itemNewUserRedpackage_tv_priceType, "无门槛");
            } else {
                helper.setText(R.id.itemNewUserRedpackage_tv_priceType, mContext.getResources().getString(R.string.full_canuse, item.getLimitMoney()));
            }
        } catch (Exception e) {
            //数据转换异常
        }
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
