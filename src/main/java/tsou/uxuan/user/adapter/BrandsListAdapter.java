/*
 * Multi-type brand list with three row kinds: a trade filter grid, a section title and a brand
 * card containing a collapsible shop list. onCreateViewHolder builds the nested RecyclerViews and
 * their adapters once per holder. convert later retrieves those adapters from the views with
 * getAdapter and gives them the row's data. The selected trade is stored here and pushed into
 * every trade grid on each bind. A grid tap is forwarded to OnBrandsListItemChildClickListener,
 * and onRefreshTradeSelected stores a new selection and rebinds all rows.
 */
package tsou.uxuan.user.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecylerMultiItemAdapter;
import tsou.uxuan.user.adapter.recycler.ItemRoundTextAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.bean.BrandsListBean;
import tsou.uxuan.user.bean.BrandsListTradeBean;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YxDrawableUtils;

public class BrandsListAdapter extends BaseRecylerMultiItemAdapter<BrandsListBean, YXBaseViewHolder> {

    /**
     * Null until onRefreshTradeSelected is called.
     */
    private BrandsListTradeBean mSelectedBrandsListTradeBean;
    private OnBrandsListItemChildClickListener mOnBrandsListItemChildClickListener;

    public BrandsListAdapter(RecyclerView recyclerView, OnBrandsListItemChildClickListener listener) {
        super(recyclerView);
        // convert casts the TRADE layout's root to RecyclerView and the TITLE layout's root to
        // TextView, so both layouts must match those types.
        addItemType(BrandsListBean.BrandListType.CONTENT.getType(), R.layout.item_brands_type_content);
        addItemType(BrandsListBean.BrandListType.TITLE.getType(), R.layout.item_brands_type_title);
        addItemType(BrandsListBean.BrandListType.TRADE.getType(), R.layout.item_brands_type_trade);
        this.mOnBrandsListItemChildClickListener = listener;
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder yxBaseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == BrandsListBean.BrandListType.TRADE.getType()) {
            RecyclerView recyclerView = (RecyclerView) yxBaseViewHolder.itemView;
            if (recyclerView == null) {
                return yxBaseViewHolder;
            }
            // Set up here, not in convert, because onCreateViewHolder runs once per holder. Adding
            // the divider on every bind would stack duplicates.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewGridOffsetsDivider(12));
            // convert fetches this adapter through getAdapter, so it depends on the constructor
            // attaching it to the grid.
            ItemRoundTextAdapter itemRoundTextAdapter = new ItemRoundTextAdapter(recyclerView, R.layout.item_signle_roundtextview);
            itemRoundTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnBrandsListItemChildClickListener != null) {
                        // Tapping the already-selected trade does nothing.
                        if (adapter.getItem(position).equals(((ItemRoundTextAdapter) adapter).getSelectData())) {
                            return;
                        }
                        // The selection is not changed here; the listener receives the tapped
                        // trade.
                        mOnBrandsListItemChildClickListener.onTradeItemListener(adapter, (BrandsListTradeBean) adapter.getItem(position));
                    }
                }
            });
        } else if (viewType == BrandsListBean.BrandListType.CONTENT.getType()) {
            RecyclerView recyclerView = yxBaseViewHolder.getView(R.id.itemBrandsContent_recycler_shop);
            if (recyclerView == null) {
                return yxBaseViewHolder;
            }
            // As with the grid, the divider is added only once per holder. The shop adapter
            // created next keeps its default type, so its rows open shop detail with the KALIST
            // source.
            recyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(true));
            // the adapter attaches itself to the recycler view
            new BrandShopListAdapter((RoundTextView) yxBaseViewHolder.getView(R.id.itemBrandsContent_roundTv_lookMoreShop), recyclerView);
        }
        return yxBaseViewHolder;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, BrandsListBean item) {
        // The casts below depend on the nested adapters built in onCreateViewHolder for that view
        // type.
        if (item.getItemType() == BrandsListBean.BrandListType.TRADE.getType()) {
            ((ItemRoundTextAdapter) ((RecyclerView) helper.itemView).getAdapter()).setNewData(item.getBrandsListTradeBeans());
            ((ItemRoundTextAdapter) ((RecyclerView) helper.itemView).getAdapter()).setSelectData(mSelectedBrandsListTradeBean);
        } else if (item.getItemType() == BrandsListBean.BrandListType.TITLE.getType()) {
            ((TextView) helper.itemView).setText(item.getTitleStr());
        } else if (item.getItemType() == BrandsListBean.BrandListType.CONTENT.getType()) {
            helper.setYxImageUrl(R.id.itemBrandsContent_yximage_head, item.getBrandPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5_BORDER);
            // Taps on this button reach the base adapter's child-click listener, not the listener
            // given to the constructor.
            helper.addOnClickListener(R.id.itemBrandsContent_roundTv_look);
            helper.setText(R.id.itemBrandsContent_tv_brandTitle, item.getBrandName());
            helper.setText(R.id.itemBrandsContent_tv_brandDes, item.getSummary());
            // The shop section is visible only when the brand has at least one shop; setGone(id,
            // true) shows the view.
            if (item.getBrandShopList() != null && item.getBrandShopList().size() > 0) {
                helper.setGone(R.id.itemBrandsContent_ll_shopList, true);
                ((BrandShopListAdapter) ((RecyclerView) helper.getView(R.id.itemBrandsContent_recycler_shop)).getAdapter()).setNewData(item.getBrandShopList());
            } else {
                helper.setGone(R.id.itemBrandsContent_ll_shopList, false);
            }
            helper.addOnClickListener(R.id.itemBrandsContent_roundTv_lookMoreShop);
            // BrandShopListAdapter.getItemCount reads this tag to find the collapse flag, so it
            // must be the row's BrandsListBean.
            helper.setTag(R.id.itemBrandsContent_roundTv_lookMoreShop, item);
        }
    }

    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }

    public void onRefreshItemShopStatus(int position) {
        // Does nothing when no shop list view is found for the position. When it is found,
        // redrawing it makes the shop adapter read the collapse flag again.
        View viewByPosition = getViewByPosition(position, R.id.itemBrandsContent_recycler_shop);
        if (viewByPosition != null && viewByPosition instanceof RecyclerView) {
            ((RecyclerView) viewByPosition).getAdapter().notifyDataSetChanged();
        }
    }

    public void onRefreshTradeSelected(BrandsListTradeBean selectedBrandsListTradeBean) {
        this.mSelectedBrandsListTradeBean = selectedBrandsListTradeBean;
        // Rebinds every row so each trade grid receives the new selection.
        notifyDataSetChanged();
    }

    public interface OnBrandsListItemChildClickListener {
        void onTradeItemListener(BaseQuickAdapter adapter, BrandsListTradeBean brandsListTradeBean);
    }
}
