/*
 * Lists service cards for either the home page or search results. The isSearch flag, fixed at
 * construction, picks which empty-state image and text are shown. Each bind fills the logo, price,
 * shop name, title and distance, plus an optional coupon row, an optional recommendation tag and a
 * shop-type badge chosen by a numeric type. The adapter registers itself as its own item click
 * listener, so a tap logs an analytics event and then opens that service's detail page.
 * setEmptyView makes the empty state wrap its content.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;

/**
 * 首页 服务adapter
 */

public class HomeMainServerAdapter extends BaseRecyclerAdapter<HomeServListBean, YXBaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Set only by the constructor. True selects the search empty state and false the home one.
     */
    private boolean isSearch = false;//是否是搜索页(默认首页)

    public HomeMainServerAdapter(RecyclerView mRecyclerView, boolean isSearch) {
        super(mRecyclerView, R.layout.item_home_server_view);
        // Because the adapter registers itself here, every instance routes taps to onItemClick
        // below, and callers need not attach a listener.
        setOnItemClickListener(this);
        this.isSearch = isSearch;
    }

    @Override
    public int getEmptyDrawable() {
        if (isSearch) {
            return R.mipmap.img_error_area_no_open;
        } else {
            return R.mipmap.img_error_norecommendshop;
        }
    }

    @Override
    public int getEmptyText() {
        if (isSearch) {
            return R.string.string_error_emptyGlobalSearch;
        } else {
            return R.string.string_error_homeEmpty;
        }
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeServListBean item) {
        helper.setYxImageUrl(R.id.homeItemService_yxImageView_head, item.getServerLogo(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5_BORDER);
        helper.setPriceFormatSpanny(R.id.homeItemService_tv_price, item.getServMinPrice(),true);
        // The coupon row shows only when the usage-rule text is non-empty, and only then is its
        // content filled. The hiding branch matters because rows are recycled: without it, a row
        // could keep an earlier item's coupon.
        if (TextUtils.isEmpty(item.getMaxUsageRule())) {
            helper.setGone(R.id.homeItemService_ll_shopCoupon, false);
        } else {
            helper.setGone(R.id.homeItemService_ll_shopCoupon, true);
            helper.setShopCouponContent(R.id.homeItemService_ll_shopCoupon, item.getMaxUsageRule());
        }
        helper.setText(R.id.homeItemService_tv_shopName, item.getShopName());
        helper.setText(R.id.homeItemService_tv_title, item.getServName());
        // Visibility follows whether the evaluate text is empty. The text itself is set in both
        // cases just below.
        if (TextUtils.isEmpty(item.getEvaluateContent())) {
            helper.setGone(R.id.homeItemService_roundTv_hotRecommend, false);
        } else {
            helper.setGone(R.id.homeItemService_roundTv_hotRecommend, true);
        }
        helper.setText(R.id.homeItemService_roundTv_hotRecommend, item.getEvaluateContent());
        helper.setText(R.id.homeItemService_tv_distance, YXStringUtils.formatOneDistance(item.getDistance()));
        // Type 10 shows the company badge, type 30 the brand badge, and 20 or any other value
        // hides it. Every branch sets visibility, so a recycled row never keeps a stale badge.
        switch (item.getShopType()) {
            case 10://企业自营
                helper.setGone(R.id.homeItemService_ImageView_shopType, true);
                helper.setImageResource(R.id.homeItemService_ImageView_shopType, R.mipmap.img_lable_company);
                break;
            case 20://个人
                //直接隐藏
                helper.setGone(R.id.homeItemService_ImageView_shopType, false);
                break;
            case 30://品牌馆
                helper.setImageResource(R.id.homeItemService_ImageView_shopType, R.mipmap.img_lable_brand);
                helper.setGone(R.id.homeItemService_ImageView_shopType, true);
                break;
            default:
                helper.setGone(R.id.homeItemService_ImageView_shopType, false);
                break;
        }

    }

    @Override
    public void setEmptyView(View emptyView) {
        // After the base class takes the view, the view passed in and the one getEmptyView returns
        // both get a WRAP_CONTENT height. The empty state is then only as tall as its own content.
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
        YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.SERVICE);
        // The bean is read from the adapter argument at the tapped position. Its server id becomes
        // a string for the detail screen, tagged with the HOME source type.
        HomeServListBean bean = (HomeServListBean) adapter.getItem(position);
        IntentUtils.gotoServiceDetail(view.getContext(),String.valueOf(bean.getServerId()), GoToServiceDetailType.HOME);
    }
}
