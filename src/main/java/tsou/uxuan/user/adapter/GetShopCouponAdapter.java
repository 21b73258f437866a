/*
 * Binds shop coupon items into a RecyclerView list, and the coupon type passed at construction
 * steers three things: the label on each item's action button, whether items get an extra top
 * margin, and which empty-page image and text are returned. The button label is set once for each
 * created holder. convert runs on every bind: it fills the price, threshold, title, validity
 * period and remark, and registers the remark toggle and the action button as child click targets.
 */
package tsou.uxuan.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.common.CouponTypeEnum;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 店铺优惠券适配器
 */

public class GetShopCouponAdapter extends BaseRecyclerAdapter<ShopCouponInfo, YXBaseViewHolder> {
    /**
     * Fixed for the adapter's life and only compared against enum constants, so a null type falls
     * into every else branch below.
     */
    private CouponTypeEnum mType;//来自哪个界面

    public GetShopCouponAdapter(RecyclerView recyclerView, CouponTypeEnum type) {
        super(recyclerView, R.layout.item_getshopcoupon);
        mType=type;
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder holder=super.onCreateViewHolder(parent, viewType);
        // The label depends only on mType, so it is set once here rather than on each bind; the
        // null check skips layouts that lack the button.
        if(holder.getView(R.id.itemGetShopCoupon_roundTv_get)!=null){
            TextView tvGet=holder.getView(R.id.itemGetShopCoupon_roundTv_get);
            if(mType==CouponTypeEnum.COUPON_TYPE_GET){
                tvGet.setText("立即领取");
            }else{
                tvGet.setText("立即使用");
            }
        }
        return holder;
    }

    @Override
    protected void convert(YXBaseViewHolder baseViewHolder, ShopCouponInfo bean) {
        baseViewHolder.setTextSpanny(R.id.itemGetShopCoupon_tv_price, YXStringUtils.getPriceFromatSpanny(mContext,bean.getLeafletQuota(),30));
        baseViewHolder.setText(R.id.itemGetShopCoupon_tv_type,bean.getSatisfyMoney());
        baseViewHolder.setText(R.id.itemGetShopCoupon_Tv_title,bean.getCouponName());
        baseViewHolder.setText(R.id.itemGetShopCoupon_Tv_time, YXStringUtils.getIntervalTimeStr(bean.getStartTime(), bean.getEndTime()));
        baseViewHolder.setText(R.id.itemGetShopCoupon_Tv_des, bean.getRemark());
        // The bean's remark flag picks the up or down arrow on the toggle and is passed straight
        // to setGone for the remark text. The view reflects the flag only at bind time, so
        // changing it takes a rebind.
        if (bean.isShowRemark()) {
            baseViewHolder.setGone(R.id.itemGetShopCoupon_Tv_des,true);
            baseViewHolder.setTextRightCompoundDrawable(R.id.itemGetShopCoupon_Tv_showHideDes,R.mipmap.img_label_up);
        } else {
            baseViewHolder.setGone(R.id.itemGetShopCoupon_Tv_des,false);
            baseViewHolder.setTextRightCompoundDrawable(R.id.itemGetShopCoupon_Tv_showHideDes,R.mipmap.img_label_down);
        }

        baseViewHolder.addOnClickListener(R.id.itemGetShopCoupon_Tv_showHideDes);
        baseViewHolder.addOnClickListener(R.id.itemGetShopCoupon_roundTv_get);

        //非领取优惠券类型进行顶部位置修改
        if(mType!=CouponTypeEnum.COUPON_TYPE_GET){
            // Holders are recycled, so the zero margin has to be written for every other position;
            // otherwise a holder that once sat at position 0 would carry its extra top margin
            // elsewhere.
            if(baseViewHolder.getLayoutPosition()==0){
                ((ViewGroup.MarginLayoutParams)baseViewHolder.itemView.getLayoutParams())
                        .topMargin= DisplayUtil.getDefaultPadding();
            }else{
                ((ViewGroup.MarginLayoutParams)baseViewHolder.itemView.getLayoutParams())
                        .topMargin=0;
            }
        }
    }

    /**
     * 重写父类该方法： 显示自定义的空页面图片
     * @return
     */
    @Override
    public int getEmptyDrawable() {
        // Shop coupon lists return 0 for the image; every other type, including null, gets the
        // no-coupon image.
        if(mType==CouponTypeEnum.COUPON_TYPE_SHOP_COUPON){
            return 0;
        }
        return R.mipmap.img_error_no_coupon;
    }

    /**
     * 重写父类该方法： 显示自定义的空页面文字
     * @return
     */
    @Override
    public int getEmptyText() {
        if(mType==CouponTypeEnum.COUPON_TYPE_RED_PACKAGE){
            return R.string.string_error_no_redpackage;
        }else if(mType==CouponTypeEnum.COUPON_TYPE_SHOP_COUPON){
            return R.string.string_error_no_coupon;
        }else{
            return 0;
        }
    }
}
