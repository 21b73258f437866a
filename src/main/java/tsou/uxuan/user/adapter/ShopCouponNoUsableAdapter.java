/*
 * Binds coupons that cannot be used to a RecyclerView through the shared base adapter, filling one
 * row per ShopCouponInfo. The coupon type given at construction only chooses the empty-state text.
 * Each bind sets every field, the remark toggle, the status image and the top margin, because rows
 * are recycled between coupons.
 */
package tsou.uxuan.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.common.CouponTypeEnum;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class ShopCouponNoUsableAdapter extends BaseRecyclerAdapter<ShopCouponInfo, YXBaseViewHolder> {

    private CouponTypeEnum mType;

    public ShopCouponNoUsableAdapter(RecyclerView mRecyclerView, CouponTypeEnum type) {
        super(mRecyclerView, R.layout.item_getshopcoupon_nousable);

        mType = type;
    }

    @Override
    public int getEmptyText() {
        // Red packages and shop coupons each have their own message; any other type returns 0,
        // meaning no string resource.
        if (mType == CouponTypeEnum.COUPON_TYPE_RED_PACKAGE) {
            return R.string.string_error_no_nousableRedpackage;
        } else if (mType == CouponTypeEnum.COUPON_TYPE_SHOP_COUPON) {
            return R.string.string_error_no_nousableCoupon;
        } else {
            return 0;
        }
    }

    @Override
    protected void convert(YXBaseViewHolder helper, ShopCouponInfo detail) {
        helper.setTextSpanny(R.id.itemGetShopCoupon_tv_price, YXStringUtils.getPriceFromatSpanny(mContext, detail.getLeafletQuota(), 30, R.color.cbcbcb,false));
        helper.setText(R.id.itemGetShopCoupon_tv_type, detail.getSatisfyMoney());
        helper.setText(R.id.itemGetShopCoupon_Tv_title, detail.getCouponName());
        helper.setText(R.id.itemGetShopCoupon_Tv_time, YXStringUtils.getIntervalTimeStr(detail.getStartTime(), detail.getEndTime()));
        helper.setText(R.id.itemGetShopCoupon_Tv_des, detail.getRemark());
        // The description visibility and the arrow both come from isShowRemark, so a recycled row
        // never keeps the state of the coupon it showed before.
        if (detail.isShowRemark()) {
            helper.setGone(R.id.itemGetShopCoupon_Tv_des, true);
            helper.setTextRightCompoundDrawable(R.id.itemGetShopCoupon_Tv_showHideDes, R.mipmap.img_label_gray_up);
        } else {
            helper.setGone(R.id.itemGetShopCoupon_Tv_des, false);
            helper.setTextRightCompoundDrawable(R.id.itemGetShopCoupon_Tv_showHideDes, R.mipmap.img_label_gray_down);
        }
        // Registers the toggle view so taps on it go to the adapter's child click listener, which
        // is expected to flip isShowRemark and rebind the row.
        helper.addOnClickListener(R.id.itemGetShopCoupon_Tv_showHideDes);
        // 30 显示已使用图标，40 显示已失效图标
        switch (detail.getCouponStatus()) {
            // Status 30 shows the used image and 40 shows the expired image; any other status
            // leaves the image untouched.
            case 30:
                helper.setImageResource(R.id.itemGetShopCoupon_roundTv_get,R.mipmap.img_coupon_used);
                break;
            case 40:
                helper.setImageResource(R.id.itemGetShopCoupon_roundTv_get, R.mipmap.img_coupon_shixiao);
                break;
        }
        // Only the first row gets the default padding on top, and the others are reset to 0
        // because a recycled view may carry the first row's margin.
        if(helper.getLayoutPosition()==0){
            ((ViewGroup.MarginLayoutParams)helper.itemView.getLayoutParams()).topMargin= DisplayUtil.getDefaultPadding();
        }else{
            ((ViewGroup.MarginLayoutParams)helper.itemView.getLayoutParams()).topMargin= 0;
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_coupon;
    }
}
