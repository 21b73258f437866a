/*
 * Binds shop cards for the home page and for search. Two flags set through setters shape the
 * output: isSearch picks the empty-state image and text, and isDetail picks which of two coupon
 * containers appears. Each bind sets the head image, type badge, name, optional label image,
 * price, trade category, distance, coupon and service summary. Each optional part is hidden when
 * its source string is empty. The flags are read at bind time and whenever the empty state is
 * queried, so a change affects only rows bound or empty states built afterwards. setEmptyView
 * makes the empty state wrap its content.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeRecommendShopBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 推荐商户列表
 */

public class HomeMainShopAdapter extends BaseRecyclerAdapter<HomeRecommendShopBean, YXBaseViewHolder> {
    private boolean isSearch = false;//是否是搜索页(默认首页)
    /**
     * When true, the coupon appears in the detail-style container instead of the regular one.
     */
    private boolean isDetail = false;

    public void setDetail(boolean detail) {
        // This only stores the flag and triggers no rebind, so rows already on screen keep their
        // current coupon container.
        isDetail = detail;
    }

    public HomeMainShopAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_common_shop);
    }

    public void setIsSearch(boolean isSearch) {
        // This only stores the flag and is read by getEmptyDrawable and getEmptyText on each call.
        this.isSearch = isSearch;
    }

    @Override
    public int getEmptyDrawable() {
        if (isSearch) {
            return R.mipmap.img_error_area_no_open;
        } else {
            return R.mipmap.img_error_empty;
        }
    }

    @Override
    public int getEmptyText() {
        if (isSearch) {
            return R.string.string_error_emptyGlobalSearch;
        } else {
            return R.string.string_error_empty;
        }
    }


    @Override
    protected void convert(YXBaseViewHolder helper, HomeRecommendShopBean item) {
        helper.setYxImageUrl(R.id.homeItemShop_yxImageView_head, item.getShopUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5_BORDER);
        // The badge is shown first, and only the else branch hides it. Types 10 and 30 keep it
        // visible with their image, and any other type hides it.
        helper.setGone(R.id.homeItemShop_ImageView_shopType, true);
        if (item.getShopType() == 10) {//企业自营
            helper.setImageResource(R.id.homeItemShop_ImageView_shopType, R.mipmap.img_lable_company);
        } else if (item.getShopType() == 30) {//品牌馆
            helper.setImageResource(R.id.homeItemShop_ImageView_shopType, R.mipmap.img_lable_brand);
        } else {
            helper.setGone(R.id.homeItemShop_ImageView_shopType, false);
        }
        helper.setText(R.id.homeItemShop_tv_title, item.getShopName());
        if (TextUtils.isEmpty(item.getLabelImgUrl())) {
            helper.setGone(R.id.homeItemShop_yxImageView_label, false);
        } else {
            helper.setGone(R.id.homeItemShop_yxImageView_label, true);
            helper.setYxImageUrl(R.id.homeItemShop_yxImageView_label, item.getLabelImgUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_BANNER);
        }
        helper.setPriceFormatSpanny(R.id.homeItemShop_tv_price, item.getPrice(), true);
        if (TextUtils.isEmpty(item.getIndustryCategoryStr())) {
            helper.setGone(R.id.homeItemShop_tv_trade, false);
        } else {
            helper.setGone(R.id.homeItemShop_tv_trade, true);
            helper.setText(R.id.homeItemShop_tv_trade, item.getIndustryCategoryStr());
        }
        // Distance comes in as a string. An empty value hides the view; otherwise
        // formatOneDistance formats it for display.
        if (TextUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.homeItemShop_tv_distance, false);
        } else {
            helper.setGone(R.id.homeItemShop_tv_distance, true);
            helper.setText(R.id.homeItemShop_tv_distance, YXStringUtils.formatOneDistance(item.getDistance()));
        }
        // With no coupon, both containers are hidden. Otherwise isDetail shows exactly one of
        // them, yet both are filled, so whichever the flag picks on a later bind already has
        // content.
        if (TextUtils.isEmpty(item.getCouponInformation())) {
            helper.setGone(R.id.homeItemShop_ll_shopCoupon, false);
            helper.setGone(R.id.homeItemShop_ll_shopCouponDetail, false);

        } else {
            if (isDetail) {
                helper.setGone(R.id.homeItemShop_ll_shopCouponDetail, true);
                helper.setGone(R.id.homeItemShop_ll_shopCoupon, false);
            } else {
                helper.setGone(R.id.homeItemShop_ll_shopCoupon, true);
                helper.setGone(R.id.homeItemShop_ll_shopCouponDetail, false);
            }
            helper.setShopCouponContent(R.id.homeItemShop_ll_shopCoupon, item.getCouponInformation());
            helper.setShopCouponContent(R.id.homeItemShop_ll_shopCouponDetail, item.getCouponInformation());
        }
        if (TextUtils.isEmpty(item.getServiceDisplay())) {
            helper.setGone(R.id.homeItemShop_tv_servers, false);
        } else {
            helper.setGone(R.id.homeItemShop_tv_servers, true);
            helper.setText(R.id.homeItemShop_tv_servers, item.getServiceDisplay());
        }
    }


    @Override
    public void setEmptyView(View emptyView) {
        // Both the view passed in and the one getEmptyView returns after the base call get a
        // WRAP_CONTENT height.
        super.setEmptyView(emptyView);
        if(emptyView!=null){
            ViewGroup.LayoutParams lp=emptyView.getLayoutParams();
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if(getEmptyView() != null){
            ViewGroup.LayoutParams lp=getEmptyView().getLayoutParams();
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
