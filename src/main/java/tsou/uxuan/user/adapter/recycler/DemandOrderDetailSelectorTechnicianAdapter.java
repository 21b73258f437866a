/*
 * Binds the technicians who bid on a demand order into detail-page rows: avatar, name, IM button,
 * price, bid time, shop-type badge, and a DemandAdditionalView carrying the remark, images and
 * voice URL. Four views per row are registered for child clicks. The expanded state of the extra
 * section is read from each item's isShowMore flag. refreshShowMoreStatus flips that section on a
 * row already on screen without rebinding it, so the item's flag and the drawn state stay in step
 * only if the caller updates both.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailArtificerListInfo;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;

/**
 * 需求订单详情页面竞标技师列表适配器
 */

public class DemandOrderDetailSelectorTechnicianAdapter extends BaseRecyclerAdapter<DemandOrderDetailArtificerListInfo, YXBaseViewHolder> {
    public DemandOrderDetailSelectorTechnicianAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_detail_selector_technician);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, DemandOrderDetailArtificerListInfo item) {
        //技师头像
        helper.setYxImageUrl(R.id.itemOrderDetail_yxImg_head, item.getHeadUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        //技师名
        helper.setText(R.id.itemOrderDetail_tv_technicianName, item.getArtificerName());
        //IM按钮
        helper.setGone(R.id.itemOrderDetail_img_im, item.getImIsOpen());
        //店铺点击
        helper.addOnClickListener(R.id.itemOrderDetail_rl_goShop);
        helper.addOnClickListener(R.id.itemOrderDetail_img_im);
        helper.addOnClickListener(R.id.itemOrderDetail_roundTv_selectedTa);
        helper.addOnClickListener(R.id.itemOrderDetail_img_showMore);

        LineLayout lineLayout_price = helper.getView(R.id.itemOrderDetail_lineLayout_price);
        // The price and time rows are null-checked, so a layout without them still binds; the
        // price goes through YXStringUtils.getPriceFromatSpannyNoBold and the bid time through
        // DateUtil.formatTimeStampToString.
        if (lineLayout_price != null) {
            lineLayout_price.setDesSpan(YXStringUtils.getPriceFromatSpannyNoBold(mContext, item.getPrice(), false));
        }
        LineLayout lineLayout_time = helper.getView(R.id.itemOrderDetail_lineLayout_time);
        if (lineLayout_time != null) {
            //竞标期时间
            lineLayout_time.setDesStr(DateUtil.formatTimeStampToString(item.getRobTime()));
        }
        //收起更多

        DemandAdditionalView demandAdditionalView = helper.getView(R.id.itemOrderDetail_demandAdditional);
        demandAdditionalView.setData(item.getRemark(), item.getImages(), item.getVoiceUrl());

        // The arrow image follows the expanded state: up when the extra details are shown, down
        // when they are collapsed. Both branches run so a recycled row does not keep the previous
        // item's state.
        if (item.isShowMore()) {
            demandAdditionalView.showMore(true);
            helper.setImageResource(R.id.itemOrderDetail_img_showMore, R.mipmap.img_label_up);
        } else {
            demandAdditionalView.showMore(false);
            helper.setImageResource(R.id.itemOrderDetail_img_showMore, R.mipmap.img_label_down);
        }
        // Personal shops hide the badge; company and brand shops show it with getShopTypeStr().
        // Any other shop type leaves the badge as the recycled holder last set it.
        switch (item.getShopType()) {
            case PERSONAGE:
                helper.setGone(R.id.itemOrderDetail_roundTv_shopType, false);
                break;
            case COMPANY:
            case BRAND:
                helper.setGone(R.id.itemOrderDetail_roundTv_shopType, true);
                helper.setText(R.id.itemOrderDetail_roundTv_shopType, item.getShopTypeStr());
                break;
            default:
                break;
        }
    }

    public void refreshShowMoreStatus(int pos, boolean isShowMore) {
        DemandAdditionalView demandAdditionalView = (DemandAdditionalView) getViewByPosition(pos, R.id.itemOrderDetail_demandAdditional);
        ImageView img_more = (ImageView) getViewByPosition(pos, R.id.itemOrderDetail_img_showMore);
        // Returns without change when either view is not found for the position; the row then
        // picks up the state from its item at the next bind.
        if (demandAdditionalView == null || img_more == null) {
            return;
        }
        if (isShowMore) {
            demandAdditionalView.showMore(true);
            img_more.setImageResource(R.mipmap.img_label_up);
        } else {
            demandAdditionalView.showMore(false);
            img_more.setImageResource(R.mipmap.img_label_down);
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
}
