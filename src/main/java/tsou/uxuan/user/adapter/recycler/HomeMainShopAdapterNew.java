/*
 * Binds home shop cards in a layout where the image height follows each item's image ratio at a
 * fixed width. The coupon text and the label image sit together with a container that collapses
 * when both are hidden. Binding otherwise follows the other shop list, but with a single coupon
 * text view, different badge images, and fixed home empty-state resources. setEmptyView makes the
 * empty state wrap its content.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeRecommendShopBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 推荐商户列表
 */

public class HomeMainShopAdapterNew extends BaseRecyclerAdapter<HomeRecommendShopBean, YXBaseViewHolder> {
    /**
     * 169.5dp converted to pixels once. It sets the height scale and is passed to the image loader
     * as the target width.
     */
    private int defWidth;

    public HomeMainShopAdapterNew(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_home_shop);
        defWidth = DisplayUtil.dpToPx(TsouApplication.getInstance(), 169.5f);
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeRecommendShopBean item) {
        int height = 0;
        try {
            // Example: an image 400 wide and 200 high with a defWidth of 339 gives 200 * 339 / 400
            // = 169, with 169.5 truncated. A zero width throws, and the catch then uses a square
            // box of defWidth.
            height = item.getImageHeight() * defWidth / item.getImageWidth();
        } catch (Exception ignored) {
            height = defWidth;
        }
        helper.setViewSize(R.id.homeItemShop_ll_image, -1, height);
        // The computed width and height go to the loader along with the URL and the 8-fillet
        // style, matching the box sized just above.
        helper.setYxImageUrl(R.id.homeItemShop_yxImageView_head, item.getShopUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_8, defWidth, height);
        // The badge is shown first and hidden only for types other than 10 and 30.
        helper.setGone(R.id.homeItemShop_ImageView_shopType, true);
        if (item.getShopType() == 10) {//企业自营
            helper.setImageResource(R.id.homeItemShop_ImageView_shopType, R.mipmap.img_home_company_lable);
        } else if (item.getShopType() == 30) {//品牌馆
            helper.setImageResource(R.id.homeItemShop_ImageView_shopType, R.mipmap.img_home_brand_lable);
        } else {
            helper.setGone(R.id.homeItemShop_ImageView_shopType, false);
        }
        helper.setText(R.id.homeItemShop_tv_title, item.getShopName());
        helper.setPriceFormatSpanny(R.id.homeItemShop_tv_price, item.getPrice(), true);
        if (TextUtils.isEmpty(item.getIndustryCategoryStr())) {
            helper.setGone(R.id.homeItemShop_tv_trade, false);
        } else {
            helper.setGone(R.id.homeItemShop_tv_trade, true);
            helper.setText(R.id.homeItemShop_tv_trade, item.getIndustryCategoryStr());
        }
        if (TextUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.homeItemShop_tv_distance, false);
        } else {
            helper.setGone(R.id.homeItemShop_tv_distance, true);
            helper.setText(R.id.homeItemShop_tv_distance, YXStringUtils.formatOneDistance(item.getDistance()));
        }
        if (TextUtils.isEmpty(item.getCouponInformation())) {
            helper.setGone(R.id.homeItemShop_ll_shopCoupon, false);
        } else {
            helper.setGone(R.id.homeItemShop_ll_shopCoupon, true);
            // The coupon goes in as plain text here, unlike the other shop list, which uses
            // setShopCouponContent.
            helper.setText(R.id.homeItemShop_ll_shopCoupon, item.getCouponInformation());
        }
        if (TextUtils.isEmpty(item.getLabelImgUrl())) {
            helper.setGone(R.id.homeItemShop_yxImageView_label, false);
        } else {
            helper.setGone(R.id.homeItemShop_yxImageView_label, true);
            helper.setYxImageUrl(R.id.homeItemShop_yxImageView_label, item.getLabelImgUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_BANNER);
        }
        // This must run after the coupon and label visibility calls above, because it reads their
        // result. It hides the coupon view's parent when neither is visible. The else branch makes
        // that parent visible again, so a recycled row does not stay collapsed.
        if (!helper.isVisibility(R.id.homeItemShop_ll_shopCoupon) && !helper.isVisibility(R.id.homeItemShop_yxImageView_label)) {
            ((View) helper.getView(R.id.homeItemShop_ll_shopCoupon).getParent()).setVisibility(View.GONE);
        } else {
            ((View) helper.getView(R.id.homeItemShop_ll_shopCoupon).getParent()).setVisibility(View.VISIBLE);
        }
        // The service summary shows only when non-empty, and the hiding branch clears recycled
        // rows.
        if (TextUtils.isEmpty(item.getServiceDisplay())) {
            helper.setGone(R.id.homeItemShop_tv_servers, false);
        } else {
            helper.setGone(R.id.homeItemShop_tv_servers, true);
            helper.setText(R.id.homeItemShop_tv_servers, item.getServiceDisplay());
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        // Both the passed empty view and the one the base class now holds get a WRAP_CONTENT
        // height, so the empty state takes only its content's height.
        super.setEmptyView(emptyView);
        if (emptyView != null) {
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getEmptyView() != null) {
            ViewGroup.LayoutParams lp = getEmptyView().getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
