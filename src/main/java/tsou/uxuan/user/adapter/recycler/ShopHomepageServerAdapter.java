/*
 * Binds a shop's service list into rows with an image, title, price, a nested horizontal
 * service-type list and a bottom divider. onCreateViewHolder sets up the nested list once per
 * holder, and convert pushes each item's types into it. Whether the last row keeps its divider
 * depends on the hasLine flag, which only the two-argument setNewData changes.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.shopdetail.ShopDetailServerList;
import tsou.uxuan.user.util.ImageLoaderUtil;

public class ShopHomepageServerAdapter extends BaseRecyclerAdapter<ShopDetailServerList, YXBaseViewHolder> {
    public ShopHomepageServerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shophomepage_serverproj_adapter);
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        YXBaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // The nested list is prepared only if the layout holds it. convert later fetches its
        // adapter back and casts it, skipping the type data when no adapter is attached.
        if (baseViewHolder.getView(R.id.itemserver_recyclerView_serverType) != null) {
            RecyclerView view = baseViewHolder.getView(R.id.itemserver_recyclerView_serverType);
            view.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            ServerListServerTypeAdapter serverListServerTypeAdapter = new ServerListServerTypeAdapter(view, R.layout.item_server_type);
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, ShopDetailServerList item) {
        helper.setYxImageUrl(R.id.item_server_img_server, item.getImage(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);
        helper.setText(R.id.item_server_title, item.getServName());
        RecyclerView typeRecyclerView = helper.getView(R.id.itemserver_recyclerView_serverType);
        ServerListServerTypeAdapter serverTypeAdapter = (ServerListServerTypeAdapter) typeRecyclerView.getAdapter();
        if (serverTypeAdapter != null) {
            serverTypeAdapter.setNewData(item.getServType());
        }
        helper.setPriceFormatSpanny(R.id.item_server_price, item.getPrice(), true);
        // The divider is hidden only on the last row, and only when hasLine is false. For example,
        // with five items and hasLine false, position 4 hides it while positions 0 to 3 show it.
        if (helper.getLayoutPosition() == getItemCount() - 1 && !hasLine) { //最后一条不需要分割线
            helper.setGone(R.id.item_serverproject_bottom_line, false);
        } else {
            helper.setGone(R.id.item_serverproject_bottom_line, true);
        }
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
    public void setNewData(@Nullable List<ShopDetailServerList> data) {
        super.setNewData(data);
    }

    private boolean hasLine;
    public void setNewData(@Nullable List<ShopDetailServerList> data,boolean hasLine) {
        super.setNewData(data);
        this.hasLine = hasLine;
    }

}
