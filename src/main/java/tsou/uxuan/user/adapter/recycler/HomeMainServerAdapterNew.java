/*
 * Binds home service cards in a layout whose image box height follows each item's image aspect
 * ratio at a fixed card width. Binding otherwise matches the other home service list: price, shop
 * avatar and name, title, distance, an optional coupon text, an optional recommendation tag, and a
 * type badge using its own badge images. The empty state is always the home one. The adapter is
 * its own click listener, so a tap logs an analytics event and then opens the service detail page.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;

/**
 * 首页 服务adapter
 */

public class HomeMainServerAdapterNew extends BaseRecyclerAdapter<HomeServListBean, YXBaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The card width: 169dp converted to pixels once. It scales each item's image height and is
     * also the fallback height.
     */
    private int defWidth;

    public HomeMainServerAdapterNew(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_home_server);
        setOnItemClickListener(this);
        defWidth = DisplayUtil.dpToPx(TsouApplication.getInstance(), 169f);
    }

    @Override
    public int getEmptyDrawable() {

        return R.mipmap.img_error_norecommendshop;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_homeEmpty;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeServListBean item) {
        int height = 0;
        try {
            // Multiplying before dividing keeps precision in integer math. Example: an image 300
            // wide and 400 high with a defWidth of 338 gives 400 * 338 / 300 = 450, with 450.67
            // truncated. A width of 0 throws ArithmeticException, which the catch turns into a
            // square box of defWidth.
            height = item.getImageHeight() * defWidth / item.getImageWidth();
        } catch (Exception ignored) {
            height = defWidth;
        }
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and it is passed as the width
        // here while the height changes for each item.
        helper.setViewSize(R.id.homeItemService_ll_img, -1, height);
        helper.setYxImageUrl(R.id.homeItemService_yxImageView_head, item.getServerLogo());
        helper.setYxImageUrl(R.id.homeItemService_yxImage_shopHead, item.getShopUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        helper.setPriceFormatSpanny(R.id.homeItemService_tv_price, item.getServMinPrice(),true);
        // The coupon rule is set as plain text here, not through setShopCouponContent, and shows
        // only when non-empty. The hiding branch resets recycled rows.
        if (TextUtils.isEmpty(item.getMaxUsageRule())) {
            helper.setGone(R.id.homeItemService_ll_shopCoupon, false);
        } else {
            helper.setGone(R.id.homeItemService_ll_shopCoupon, true);
            helper.setText(R.id.homeItemService_ll_shopCoupon, item.getMaxUsageRule());
        }
        helper.setText(R.id.homeItemService_tv_shopName, item.getShopName());
        helper.setText(R.id.homeItemService_tv_title, item.getServName());
        if (TextUtils.isEmpty(item.getEvaluateContent())) {
            helper.setGone(R.id.homeItemService_roundTv_hotRecommend, false);
        } else {
            helper.setGone(R.id.homeItemService_roundTv_hotRecommend, true);
        }
        helper.setText(R.id.homeItemService_roundTv_hotRecommend, item.getEvaluateContent());
        helper.setText(R.id.homeItemService_tv_distance, YXStringUtils.formatOneDistance(item.getDistance()));
        // The type codes are the same as in the other service list: 10 gets the company badge and
        // 30 the brand badge, while 20 and unknown values hide it.
        switch (item.getShopType()) {
            case 10://企业自营
                helper.setGone(R.id.homeItemService_ImageView_shopType, true);
                helper.setImageResource(R.id.homeItemService_ImageView_shopType, R.mipmap.img_home_company_lable);
                break;
            case 20://个人
                //直接隐藏
                helper.setGone(R.id.homeItemService_ImageView_shopType, false);
                break;
            case 30://品牌馆
                helper.setImageResource(R.id.homeItemService_ImageView_shopType, R.mipmap.img_home_brand_lable);
                helper.setGone(R.id.homeItemService_ImageView_shopType, true);
                break;
            default:
                helper.setGone(R.id.homeItemService_ImageView_shopType, false);
                break;
        }

    }

    @Override
    public void setEmptyView(View emptyView) {
        // Gives both the passed empty view and the one the base class now holds a WRAP_CONTENT
        // height.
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The analytics event is logged before navigation. The tapped bean's server id is passed
        // as a string with the HOME source type.
        YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.SERVICE);
        HomeServListBean bean = (HomeServListBean) adapter.getItem(position);
        IntentUtils.gotoServiceDetail(view.getContext(),String.valueOf(bean.getServerId()), GoToServiceDetailType.HOME);
    }
}
