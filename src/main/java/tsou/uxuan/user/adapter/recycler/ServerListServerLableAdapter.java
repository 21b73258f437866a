/*
 * Shows a list of label images, taking each image URL from the item's string content. Every image
 * is sized to a fixed width chosen by the caller.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.IStringContent;

/**
 * 服务元素标签显示
 */

public class ServerListServerLableAdapter<T extends IStringContent> extends BaseRecyclerAdapter<T,YXBaseViewHolder> {
    public ServerListServerLableAdapter(RecyclerView recyclerView,int width, int layoutResId) {
        super(recyclerView, layoutResId);
        this.mWidth=width;
    }

    /**
     * Set once in the constructor and applied as the image width to every holder this adapter
     * creates.
     */
    private int mWidth;

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (yxBaseViewHolder.getView(R.id.itemServerLable_yxImageView)!=null){
            // Height keeps a 63:19 width-to-height ratio using integer division; for example,
            // width 126 gives height 38. Sizing happens once per created holder, not on each bind.
            yxBaseViewHolder.setViewSize(R.id.itemServerLable_yxImageView,mWidth,mWidth*19/63);
        }
        return yxBaseViewHolder;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, T item) {
        helper.setYxImageUrl(R.id.itemServerLable_yxImageView,item.getContent());
    }

    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }
}
