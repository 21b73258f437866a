/*
 * Binds recommended-service beans into cards and opens the service detail screen when a card is
 * tapped. Each card shows a logo, price, optional coupon, shop name, title, distance, a shop-type
 * label and a nested horizontal list of service types. onCreateViewHolder prepares the nested list
 * once per holder, and convert then only feeds new type data into whatever adapter that list
 * holds. The constructor registers the adapter as its own item-click listener, so taps reach
 * onItemClick with no outside wiring.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.LinearLayoutManager;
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
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;

public class ServerDetailRecommendServerAdapter extends BaseRecyclerAdapter<HomeServListBean,YXBaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public ServerDetailRecommendServerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_serverdetail_recommend_server);
        setOnItemClickListener(this);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        YXBaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // The nested list is configured only when the inflated layout contains it. Its layout
        // manager is horizontal and not reversed, so service types run left to right.
        if (baseViewHolder.getView(R.id.homeItemService_recyclerView_serverType)!=null){
            RecyclerView view = baseViewHolder.getView(R.id.homeItemService_recyclerView_serverType);
            view.setLayoutManager(new LinearLayoutManager(parent.getContext(),LinearLayoutManager.HORIZONTAL,false));
            ServerListServerTypeAdapter serverListServerTypeAdapter = new ServerListServerTypeAdapter(view,R.layout.item_server_type);
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, HomeServListBean item) {
        helper.setYxImageUrl(R.id.homeItemService_yxImageView_head, item.getServerLogo(),ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5_BORDER);
        helper.setPriceFormatSpanny(R.id.homeItemService_tv_price, item.getServMinPrice(), true);
        // TextUtils.isEmpty treats null and "" alike, so a missing usage rule hides the coupon
        // block. Otherwise the block is shown and given the rule text.
        if (TextUtils.isEmpty(item.getMaxUsageRule())) {
            helper.setGone(R.id.homeItemService_ll_shopCoupon, false);
        } else {
            helper.setGone(R.id.homeItemService_ll_shopCoupon, true);
            helper.setShopCouponContent(R.id.homeItemService_ll_shopCoupon, item.getMaxUsageRule());
        }
        RecyclerView homeItemService_recyclerView_serverType = helper.getView(R.id.homeItemService_recyclerView_serverType);
        // The cast assumes any adapter on the nested list is a ServerListServerTypeAdapter. When
        // no adapter is attached, the item's type data is skipped.
        ServerListServerTypeAdapter adapter = (ServerListServerTypeAdapter) homeItemService_recyclerView_serverType.getAdapter();
        if (adapter!=null){
            adapter.setNewData(item.getServType());
        }
        helper.setText(R.id.homeItemService_tv_shopName, item.getShopName());
        helper.setText(R.id.homeItemService_tv_title, item.getServName());
        helper.setText(R.id.homeItemService_tv_distance, YXStringUtils.formatOneDistance(item.getDistance()));
        // Shop type 30 shows the brand label and 10 shows the company label. 20, 0 and any other
        // value hide the label image.
        switch (item.getShopType()) {
            case 30:
                //品牌
                helper.setImageResource(R.id.homeItemService_ImageView_shopType, R.mipmap.img_lable_brand);
                helper.setGone(R.id.homeItemService_ImageView_shopType, true);
                break;
            case 10:
                //公司
                helper.setGone(R.id.homeItemService_ImageView_shopType, true);
                helper.setImageResource(R.id.homeItemService_ImageView_shopType, R.mipmap.img_lable_company);
                break;
            case 20:
            case 0:
            default:
                helper.setGone(R.id.homeItemService_ImageView_shopType, false);
                break;
        }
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
    public void setEmptyView(View emptyView) {
        // Both the given view and the container that getEmptyView returns are set to wrap content.
        // The empty state therefore takes only its own height.
        super.setEmptyView(emptyView);
        if (emptyView!=null){
            emptyView.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getEmptyView()!=null){
            getEmptyView().getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes this adapter's data. The item's numeric server id is turned into a
        // string, and the detail screen is opened as a service detail.
        HomeServListBean item = (HomeServListBean) adapter.getItem(position);
        IntentUtils.gotoServiceDetail(view.getContext(), String.valueOf(item.getServerId()), GoToServiceDetailType.SERVICE);
    }
}
