/*
 * Binds address records into a recycler list with two display modes, switched by
 * setIsAddressManager. In management mode each row shows a checkbox and background that follow the
 * item's checked flag; otherwise the edit button is shown and a check mark appears only on the row
 * whose id equals the one given to setCheckedPosition. removeSelected drops the given records from
 * the data and redraws.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.AddressDetailBean;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.Utils;

/**
 * 地址管理Adapter
 */
public class AddressManagerListAdapter extends BaseRecyclerAdapter<AddressDetailBean, YXBaseViewHolder> {

    private boolean isAddressManager;

    /**
     * Holds an address id, not a position, and is compared with each item's id in convert; setting
     * it triggers no refresh, so the change shows on the next bind.
     */
    private String mCheckedPosition;

    public AddressManagerListAdapter(RecyclerView recyclerView, int itemViewId) {
        super(recyclerView, itemViewId);
    }

    /**
     * Redraws every row, because the mode decides which controls each row shows.
     */
    public void setIsAddressManager(boolean b) {
        isAddressManager = b;
        notifyDataSetChanged();
    }

    public void setCheckedPosition(String id) {
        mCheckedPosition = id;
    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
        if (vh.getView(R.id.cheacked_select_address) != null) {
            // The check-mark view is sized to 21 by 15 dp, converted to pixels, once per created
            // holder rather than on every bind.
            vh.getView(R.id.cheacked_select_address).getLayoutParams().width = DisplayUtil.dip2px(parent.getContext(),
                    21);
            vh.getView(R.id.cheacked_select_address).getLayoutParams().height = DisplayUtil.dip2px(parent.getContext(), 15);
        }
        return vh;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, AddressDetailBean item) {

        helper.setText(R.id.realname, item.getLinkman());
        helper.setText(R.id.tel, item.getCellphone());
        // Commas are removed from the stored address before display; for example, "A,B,C" shows as
        // "ABC".
        helper.setText(R.id.address, item.getAddress().replaceAll(",", ""));
        if (isAddressManager) {
            helper.setGone(R.id.img_edit_address, false);
            helper.setGone(R.id.checkBox, true);
            helper.setButtonDrawable(R.id.checkBox, R.drawable.addresscheckbox_selector_manager);
            if (item.isChecked()) {
                helper.itemView.setBackgroundColor(Utils.getColor(mContext, R.color.address_list_select));
                helper.setChecked(R.id.checkBox, true);
            } else {
                helper.itemView.setBackgroundColor(Utils.getColor(mContext, R.color.white));
                helper.setChecked(R.id.checkBox, false);
            }
            helper.setGone(R.id.cheacked_select_address, false);
        } else {
            helper.setGone(R.id.img_edit_address, true);
            helper.setGone(R.id.checkBox, false);
            helper.setGone(R.id.img_edit_address, true);
            helper.setGone(R.id.checkBox, false);
            // TextUtils.equals treats two nulls as equal, so a null mark id also matches an item
            // with a null id.
            if (TextUtils.equals(mCheckedPosition, item.getId())) {
                helper.setGone(R.id.cheacked_select_address, true);
            } else {
                helper.setGone(R.id.cheacked_select_address, false);
            }
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_yx_color));
        }

        // The default badge appears only when isdefault equals 1; any other value hides it.
        if (item.getIsdefault() == 1) {
            helper.setGone(R.id.address_default, true);
        } else {
            helper.setGone(R.id.address_default, false);
        }
        //要多出加号按钮的id
        helper.addOnClickListener(R.id.img_edit_address);
    }

    public void removeSelected(List selectedList) {
        if (getData() != null && getData().size() > 0) {
            try {
                // removeAll matches records by equals; any exception thrown here is caught and the
                // redraw is skipped.
                getData().removeAll(selectedList);
                notifyDataSetChanged();
            } catch (Exception e) {
            }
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
}
