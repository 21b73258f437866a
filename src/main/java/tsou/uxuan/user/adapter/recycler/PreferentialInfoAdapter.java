/*
 * Shows discount choices for an order: an item of type 0 is a "do not use" entry, and type 1 is an
 * actual coupon, each with a round check mark. setSelectBean stores the chosen bean in mSelectBean
 * and rebinds all rows. convert then marks the row equal to it, or the type 0 row when it is null.
 * convertContent fills amount, validity, title, rule and threshold and returns the color used for
 * the check mark.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

import java.math.BigDecimal;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.DxDownOrderPreferentialInfoBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class PreferentialInfoAdapter extends BaseRecylerMultiItemAdapter<DxDownOrderPreferentialInfoBean, YXBaseViewHolder> {

    /**
     * Picks the type 0 row's label: 40 gives one fixed text and any other value gives the other.
     */
    private int mCouponType;

    public PreferentialInfoAdapter(RecyclerView recyclerView,int couponType) {
        super(recyclerView);
        addItemType(0, R.layout.item_preferntial_noused);
        addItemType(1, R.layout.item_preferential_info);
        mCouponType = couponType;
        pad10 = DisplayUtil.dpToPx(recyclerView.getContext(), 10);
    }

    /**
     * Matched with equals against each item, so selection depends on the bean's equals, and null
     * means no coupon is chosen.
     */
    private DxDownOrderPreferentialInfoBean mSelectBean;

    public void setSelectBean(DxDownOrderPreferentialInfoBean selectBean) {
        mSelectBean = selectBean;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(YXBaseViewHolder helper, DxDownOrderPreferentialInfoBean item) {
        // Starts as red so type 0 rows also get a highlight color; convertContent returns the same
        // red for type 1.
        int color = mContext.getResources().getColor(R.color.red);
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.preferntial_tv_noused, mCouponType==40? "不使用红包":"不使用商家优惠券");
                break;
            case 1:
                color = convertContent(helper, item);
                break;
        }


        // With no selection, the "not used" item is shown as selected
        boolean willSelected = false;
        if (mSelectBean == null && item.getItemType() == 0) {
            willSelected = true;
        }else if(mSelectBean != null && mSelectBean.equals(item)){
            willSelected = true;
        }


        RoundRelativeLayout roundRelativeLayout = helper.getView(R.id.includeRoundCheckBox_roundRl_bt);
        if (willSelected) {
            roundRelativeLayout.getDelegate().setStrokeColor(color);
            RoundTextView mCenterImg = helper.getView(R.id.includeRoundCheckBox_roundTv_bt_center);
            mCenterImg.getDelegate().setBackgroundColor(color);
            helper.setVisible(R.id.includeRoundCheckBox_roundTv_bt_center, true);
        } else {
            roundRelativeLayout.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.cfcfcf));
            helper.setVisible(R.id.includeRoundCheckBox_roundTv_bt_center, false);
        }
    }

    private int convertContent(YXBaseViewHolder holder, DxDownOrderPreferentialInfoBean item) {
        RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan bigSizeSpan = new RelativeSizeSpan(1.0f);

        int color = mContext.getResources().getColor( R.color.red);
        String priceTime;
        // Type 50 shows time left from the system time to the end time through a format string;
        // any other type shows the start-to-end interval.
        if (item.getCouponType() == 50) {
            String residueStr = YXStringUtils.getResidueStr(item.getCouponEndTime(), item.getSysTime());
            priceTime = mContext.getString(R.string.period_validity_remaining, residueStr);
        } else {
            priceTime = YXStringUtils.getIntervalTimeStr(item.getCouponStartTime(), item.getCouponEndTime());
        }

        holder.setTextColor(R.id.item_myCouponinfo_tv_price, color);
        String str = mContext.getString(R.string.RMB) + item.getCouponMoney();

        SpannableString spannableString = new SpannableString(str);
        // The first span covers only the first character of the RMB string at 0.8 scale, and the
        // second covers the rest, including the coupon money, at normal size.
        spannableString.setSpan(smallSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(bigSizeSpan, 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.item_myCouponinfo_tv_price, spannableString);
        // The margin is set on every bind, to pad10 for position 0 and to 0 elsewhere, because
        // reused item views keep the margin of an earlier position.
        if (holder.getLayoutPosition() == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = pad10;
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = 0;
        }
        holder.setText(R.id.item_myCouponinfo_tv_des, priceTime);

        holder.setText(R.id.item_myCouponinfo_tv_title, item.getCouponName());
        holder.setText(R.id.item_myCouponinfo_tv_remark, item.getCouponRuleMark());

        try {
            // A limit of zero or below selects the no-threshold label, and otherwise the formatted
            // limit fills full_canuse. If BigDecimal throws, the exception is swallowed and the
            // label keeps its earlier text.
            if (new BigDecimal(item.getLimitMoney()).compareTo(BigDecimal.ZERO) <= 0) {
                holder.setText(R.id.item_myCouponinfo_tv_priceType, "无门槛");

            } else {
                holder.setText(R.id.item_myCouponinfo_tv_priceType, mContext.getResources().getString(R.string.full_canuse, YXStringUtils.priceBigDecimal(item.getLimitMoney())));
            }
        } catch (Exception e) {}
        return color;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }
    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }
    /**
     * Ten dp converted to pixels in the constructor, used as the first row's top margin.
     */
    private int pad10;
}
