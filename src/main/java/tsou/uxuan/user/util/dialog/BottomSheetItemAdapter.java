/*
 * Binds each IStringContent item to one row of item_bottom_sheet_dialog by showing its
 * getContent() text; BottomSheetDialogUtils uses it for the list sheet.
 */
package tsou.uxuan.user.util.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.core.iml.IStringContent;

public class BottomSheetItemAdapter<T extends IStringContent> extends BaseRecyclerAdapter<T, YXBaseViewHolder> {

    public BottomSheetItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bottom_sheet_dialog);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, IStringContent item) {
        // Text is set only when the row's root view is itself a TextView; any other layout leaves
        // the row unbound.
        if (helper.itemView instanceof TextView) {
            ((TextView) helper.itemView).setText(item.getContent());
        }
    }

    /**
     * Both empty-state hooks return 0 in place of a resource id.
     */
    @Override
    public int getEmptyDrawable() {
        return 0;
    }

    @Override
    public int getEmptyText() {
        return 0;
    }
}
