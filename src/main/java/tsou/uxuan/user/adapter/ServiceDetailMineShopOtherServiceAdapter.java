/*
 * Lays out the shop's other services as fixed-width cards, each showing a price, a title and a
 * square image. Card and image size are set once for each created holder from the screen width,
 * and convert adds a 12dp left margin to the card at layout position 0.
 */
package tsou.uxuan.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.shopdetail.ShopDetailServerList;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;

/**
 * 服务详情-当前店铺其他服务适配器
 */

public class ServiceDetailMineShopOtherServiceAdapter extends BaseRecyclerAdapter<ShopDetailServerList,YXBaseViewHolder> {

    public ServiceDetailMineShopOtherServiceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_servicedetail_minishopother_service);
    }

    /**
     * 重写父类该方法： 隐藏空页面
     * @return
     */
    @Override
    public int getEmptyText() {
        return 0;
    }

    /**
     * 重写父类该方法： 显示自定义的空页面图片
     * @return
     */
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
     public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         YXBaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
         //获取屏幕宽度
        int screenWidth= StaticConstant.screenWidth;
        // The width is 100/375 of the screen in int arithmetic, multiplied before dividing to keep
        // precision; a 1080 pixel screen gives 108000 / 375 = 288 pixels.
        int width=screenWidth*100/375;
        // The image is made square at that width and the card gets the same width; each step is
        // skipped when its view or layout params are absent.
        if(baseViewHolder.getView(R.id.itemServiceDetailOtherService_yxImage_logo)!=null){
            //yximage设置宽高
            baseViewHolder.getView(R.id.itemServiceDetailOtherService_yxImage_logo).getLayoutParams().width=width;
            baseViewHolder.getView(R.id.itemServiceDetailOtherService_yxImage_logo).getLayoutParams().height=width;
        }
        if(baseViewHolder.itemView!=null&&baseViewHolder.itemView.getLayoutParams()!=null){
            //根据布局计算好的宽度(maginleft+yximage+yximserver.desOrPrice+maginright)
            baseViewHolder.itemView.getLayoutParams().width=width;
        }

        return baseViewHolder;
     }

    /**
     * 绑定数据
     * @param baseViewHolder
     * @param item
     */
    @Override
    protected void convert(YXBaseViewHolder baseViewHolder, ShopDetailServerList item) {
        // Text and image are refreshed on every bind, since holders are reused for different
        // services.
        baseViewHolder.setPriceFormatSpanny(R.id.itemServiceDetailOtherService_tv_price, item.getPrice(),false);
        baseViewHolder.setText(R.id.itemServiceDetailOtherService_tv_title, item.getServName());
        baseViewHolder.setYxImageUrl(R.id.itemServiceDetailOtherService_yxImage_logo, item.getImage());

        //第一个position设置LeftMargin，其余设置RightMargin为0
        if(baseViewHolder.getLayoutPosition()==0){
            ((ViewGroup.MarginLayoutParams)baseViewHolder.itemView.getLayoutParams())
                    .leftMargin= DisplayUtil.dpToPx(mContext,12);
        }else{
            ((ViewGroup.MarginLayoutParams)baseViewHolder.itemView.getLayoutParams())
                    .rightMargin=DisplayUtil.dpToPx(mContext,0);
        }
    }
}
