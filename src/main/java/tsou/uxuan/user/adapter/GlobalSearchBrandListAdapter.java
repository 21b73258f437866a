/*
 * Shows brand search results as rows with a bordered rounded logo, the brand name and a summary,
 * each row on a white background and with its look button sent through the child click mechanism.
 * Both empty-page hooks return 0, which no Android resource id uses.
 */
package tsou.uxuan.user.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.GlobalSearchBrandsListBean;
import tsou.uxuan.user.util.ImageLoaderUtil;

/**
 * 全局搜索-品牌列表适配器
 */

public class GlobalSearchBrandListAdapter  extends BaseRecyclerAdapter<GlobalSearchBrandsListBean, YXBaseViewHolder> {
    public GlobalSearchBrandListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brands_content);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder holder=super.onCreateViewHolder(parent, viewType);
        // The background is set once for each created holder rather than on each bind, since it
        // never depends on the item.
        if(holder.itemView!=null){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
        return holder;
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
    protected void convert(YXBaseViewHolder baseViewHolder, GlobalSearchBrandsListBean bean) {
        baseViewHolder.setYxImageUrl(R.id.itemBrandsContent_yximage_head,bean.getBrandPic(),
                ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5_BORDER);
        // Registering the button lets the adapter's child click listener tell which brand's button
        // was pressed.
        baseViewHolder.addOnClickListener(R.id.itemBrandsContent_roundTv_look);
        baseViewHolder.setText(R.id.itemBrandsContent_tv_brandTitle,bean.getBrandName());
        baseViewHolder.setText(R.id.itemBrandsContent_tv_brandDes,bean.getSummary());
    }
}
