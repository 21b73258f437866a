/*
 * Binds shop coupons into rows showing a size-styled amount, spending threshold, validity
 * interval, shop name and rule, plus a go-shop button whose visibility follows isShowGoShop.
 * setShowGoShop rebinds all rows so the flag applies at once. getCouponIds turns the coupon ids of
 * the current data into a JSON array string.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.PushShopCouponBean;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.util.YXStringUtils;

public class PushShopRedpackageAdapter extends BaseRecyclerAdapter<PushShopCouponBean, YXBaseViewHolder> {
    private boolean isShowGoShop;

    public void setShowGoShop(boolean showGoShop) {
        isShowGoShop = showGoShop;
        notifyDataSetChanged();
    }
    public boolean isShowGoShop(){
        return  isShowGoShop;
    }

    public PushShopRedpackageAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, PushShopCouponBean item) {
        String leafletQUota = item.getLeafletQuota();
        double money;
        // A null or unparsable quota throws and gives 0.0, so it counts as a whole amount, while
        // the raw string is still used in the price text.
        try {
           money = Double.valueOf(leafletQUota) ;
        }catch (Exception e){
            money =0.0;
        }
        // Checks for a fractional part: "12.5" gives 1250 % 100 = 50, so the digits stay at 1.0,
        // while "12" gives 0 and the digits grow to 1.2.
        boolean hasFloat = money*100 % 100 > 0;
        String interValTime = YXStringUtils.getIntervalTime(item.getStartTime(), item.getEndTime());
        String str = mContext.getString(R.string.RMB) + leafletQUota;

        SpannableString spannableString = new SpannableString(str);
        RelativeSizeSpan smallSizeSpan = null;
        RelativeSizeSpan bigSizeSpan = null;
        smallSizeSpan = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(smallSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (hasFloat) {
            bigSizeSpan = new RelativeSizeSpan(1.0f);
            spannableString.setSpan(bigSizeSpan, 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            bigSizeSpan = new RelativeSizeSpan(1.2f);
            spannableString.setSpan(bigSizeSpan, 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.itemPushShopRedpackage_tv_price, spannableString);
        try{
            // A non-positive amount picks the no-threshold label, and otherwise the raw
            // satisfy-money string is passed unformatted into full_canuse. A parse failure is
            // caught and leaves the label as it was.
            if (new BigDecimal(item.getSatisfyMoney()).compareTo(BigDecimal.ZERO) <= 0) {
                helper.setText(R.id.itemPushShopRedpackage_tv_priceType, "无门槛");

            } else {
                helper.setText(R.id.itemPushShopRedpackage_tv_priceType, mContext.getResources().getString(R.string.full_canuse,item.getSatisfyMoney()));
            }
        }catch (Exception e){
        }

        helper.setText(R.id.itemPushShopRedpackage_tv_time, interValTime);
        helper.setText(R.id.itemPushShopRedpackage_tv_title, item.getShopName());
        helper.setText(R.id.itemPushShopRedpackage_tv_remark, item.getRule());
        // Registered on every bind, so taps on the button reach the adapter's child-click handling
        // whenever the button is shown.
        helper.addOnClickListener(R.id.itemPushShopRedpackage_roundTv_goShop);
        if (isShowGoShop){
            helper.setGone(R.id.itemPushShopRedpackage_roundTv_goShop,true);
        }else {
            helper.setGone(R.id.itemPushShopRedpackage_roundTv_goShop,false);

        }
    }

    public String getCouponIds() {
        BaseJSONArray jsonArray = new BaseJSONArray();
        // One id per item in data order, with duplicates kept.
        for (PushShopCouponBean bean : getData()) {
            jsonArray.put(bean.getCouponId());
        }
        return jsonArray.toString();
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
