/*
 * Lists trades, each row with an icon, a name and a nested four-column grid of that trade's
 * service projects. The nested grid and its item adapter are built once when a holder is created.
 * convert then swaps in the row's project list and a click listener tied to that row's Tree. A
 * project tap thus reaches the onProjectClick callback with the trade and the project's position
 * inside that trade's list.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.HomeAllTradeAndPrjBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YxDrawableUtils;

public class SendDemandSelectServPrjAdapter extends BaseRecyclerAdapter<HomeAllTradeAndPrjBean.Tree, YXBaseViewHolder>{

    public SendDemandSelectServPrjAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Setup is done here rather than in convert so each nested grid gets one layout manager
        // and one decoration; adding the decoration on every bind would stack the offsets.
        if(yxBaseViewHolder.getView(R.id.selectservprj_noScrollGridView)!=null){
            RecyclerView recyclerView = (RecyclerView) yxBaseViewHolder.getView(R.id.selectservprj_noScrollGridView);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(parent.getContext(),4);
            recyclerView.setLayoutManager(gridLayoutManager);
            RecyclerView.ItemDecoration itemDecoration = YxDrawableUtils.getRecyclerViewGridOffsetsDivider(8);
            recyclerView.addItemDecoration(itemDecoration);
            // the item adapter attaches itself to the grid
            new SendDemandServPrjItemAdapter(recyclerView, R.layout.item_senddemand_servprj);
        }
        return yxBaseViewHolder;
    }

    @Override
    protected void convert(YXBaseViewHolder holder, final HomeAllTradeAndPrjBean.Tree data) {

        holder.setYxImageUrl(R.id.img_trade_head, data.getTrade().getIcon(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        holder.setText(R.id.tv_trade_name, data.getTrade().getTradeName());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.selectservprj_noScrollGridView);
        if(data.getServproj()!=null&&data.getServproj().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            // Reuses the adapter attached when the holder was created, replacing its data instead
            // of building a new one.
            SendDemandServPrjItemAdapter sendDemandServPrjItemAdapter = (SendDemandServPrjItemAdapter) recyclerView.getAdapter();
            if(sendDemandServPrjItemAdapter!=null){
                sendDemandServPrjItemAdapter.setNewData(data.getServproj());
                // Re-set on every bind because a recycled grid must report the Tree now bound,
                // captured through the final parameter; mProjectClick is read at click time, so it
                // may be set after binding.
                sendDemandServPrjItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(mProjectClick!=null){
                            mProjectClick.onClick(data,position);
                        }
                    }
                });
            }
        }else{
            // A null or empty project list hides the grid.
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getEmptyDrawable() {
        // Unlike the other adapters here, an empty list gets a real image and text.
        return R.mipmap.img_error_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_empty;
    }


    private onProjectClick mProjectClick;
    public interface onProjectClick{
        void onClick( HomeAllTradeAndPrjBean.Tree tree,int position);
    }
    public void setmProjectClick(onProjectClick projectClick){
        this.mProjectClick = projectClick;
    }
}
