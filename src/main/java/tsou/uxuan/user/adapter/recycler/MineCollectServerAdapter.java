/*
 * Binds collected-service cards. Each card shows an activity badge, the name, a price per unit,
 * the first picture, a status label chosen from the service status, and a cancel/delete overlay
 * driven by the bean's isLongShow flag. onCreateViewHolder sets the picture height from the screen
 * width once per holder, since that height does not depend on the item. itemNotify toggles the
 * overlay on a row already on screen without rebinding it.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MineCollectServerBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.view.MixtureTextView;

/**
 * 服务
 */

public class MineCollectServerAdapter extends BaseRecyclerAdapter<MineCollectServerBean, YXBaseViewHolder> {
    public MineCollectServerAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder holder, MineCollectServerBean item) {
        // An activity status of exactly 1 passes true, and any other value passes false.
        if (item.getActivityStatus() == 1) {
            holder.setGone(R.id.mycollect_server_left_redactivity, true);
        } else {
            holder.setGone(R.id.mycollect_server_left_redactivity, false);
        }
        MixtureTextView mixtureTextView = (MixtureTextView) holder.getView(R.id.mycollect_textview_left);
        mixtureTextView.setText(item.getServName());
        // The text is the formatted price followed by "元/" and the unit, so a unit of "次" gives
        // "<price>元/次".
        holder.setText(R.id.mycollect_pice_left, YXStringUtils.priceBigDecimal(item.getPrice()) + "元/" + item.getPriceUnit());
        // Only the first entry from getImages is displayed. A null or empty result takes the else
        // branch.
        String[] pictures = Utils.getImages(item.getServPic());
        if (pictures != null && pictures.length > 0) {
            holder.setGone(R.id.mycollect_img_left, true);
            holder.setYxImageUrl(R.id.mycollect_img_left, pictures[0]);
        } else {
            holder.setVisible(R.id.mycollect_img_left, false);
        }
        // The card registers both click and long-click, and the cancel and delete buttons register
        // clicks, all through the holder.
        holder.addOnClickListener(R.id.ll_mycollect_left);
        holder.addOnLongClickListener(R.id.ll_mycollect_left);
        if (item.isLongShow()) {
            holder.setGone(R.id.ll_mycollect_cancel_left, true);
        } else {
            holder.setGone(R.id.ll_mycollect_cancel_left, false);
        }
        holder.addOnClickListener(R.id.btn_mycollect_cancel_left);
        holder.addOnClickListener(R.id.btn_mycollect_delete_left);
        // Status 70 shows Expired. Status 50 shows restIng only when the shop is resting or
        // getArtificerNum is true, and otherwise hides the label. Status 60 shows Alreadylaid. Any
        // other status hides the label. Every branch sets the label explicitly because reused
        // holders keep the previous row's state.
        if (item.getServStatus() == 70) {
            holder.setGone(R.id.collect_service_adapter_leftshopstatus, true);
            holder.setText(R.id.collect_service_adapter_leftshopstatus, R.string.Expired);
        } else if (item.getServStatus() == 50) {
            if (item.getShopIsRest() || item.getArtificerNum()) {
                holder.setGone(R.id.collect_service_adapter_leftshopstatus, true);
                holder.setText(R.id.collect_service_adapter_leftshopstatus, R.string.restIng);
            } else {
                holder.setGone(R.id.collect_service_adapter_leftshopstatus, false);
            }
        } else if (item.getServStatus() == 60) {
            holder.setGone(R.id.collect_service_adapter_leftshopstatus, true);
            holder.setText(R.id.collect_service_adapter_leftshopstatus, R.string.Alreadylaid);
        } else {
            holder.setGone(R.id.collect_service_adapter_leftshopstatus, false);
        }

    }

    @Override
    public YXBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YXBaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        View view = baseViewHolder.getView(R.id.mycollect_img_left);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is screenWidth / 2 minus 36dp. For example, a 1080 px screen at density 3
            // gives 540 − 108 = 432 px.
            params.height = StaticConstant.screenWidth / 2 - DisplayUtil.dpToPx(mContext, 36);
        }

        return baseViewHolder;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_collected_server;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_collected_server_shop;
    }

    /**
     * Mirrors the isLongShow branch of convert for a row that is already bound. The looked-up view
     * is used directly, so index must refer to a row whose views are currently laid out.
     */
    public void itemNotify(int index, MineCollectServerBean item) {
        View leftView = getViewByPosition(index, R.id.ll_mycollect_cancel_left);
        if (item.isLongShow()) {
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
        }
    }
}
