/*
 * Shows the user's demand orders as a list. Each row has a title, picture, booking time, remark,
 * service type, a colored status line and two action buttons whose text, visibility and tag depend
 * on the order status. For type 10, a Handler runs a one-second countdown: each tick subtracts
 * 1000 ms from every item's remaining time and rewrites the status text of the rows on screen. The
 * countdown follows the RecyclerView's window attachment, stopping on detach and restarting on
 * attach; other types never start it.
 */
package tsou.uxuan.user.adapter.recycler;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.order.DemandOrderManagerItemBean;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.bean.order.OrderStatusEnum;
import tsou.uxuan.user.bean.order.demandorder.DemandListArtificerBean;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.Spanny;
import tsou.uxuan.user.view.DiscussionAvatarView;

/**
 * @describe:需求单列表adapter
 */

public class DemandOrderManagerListAdapter extends BaseRecyclerAdapter<DemandOrderManagerItemBean, YXBaseViewHolder> {
    /**
     * Bound to the Looper of the thread that creates the adapter; the countdown ticks run on that
     * thread and write to views from it.
     */
    private Handler handler = new Handler();
    /**
     * Each tick lowers every item's remaining time by 1000 ms, stored back as a string, and
     * refreshes the visible status texts through notifyTime. It then reposts itself, so it keeps
     * running until removeCallbacks is called. Remaining time keeps dropping below zero, and
     * notifyTime treats any value at or under 0 as finished.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getData() != null) {
                for (int i = 0; i < getData().size(); i++) {
                    getItem(i).setOrderRemainTime(String.valueOf(getItem(i).getOrderRemainTime() - 1000));
                }
                notifyTime();
            }

            handler.postDelayed(runnable, 1000);
        }
    };

    public DemandOrderManagerListAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_demand_order_listmanager);
        // Only type-10 lists start the countdown, and the first tick comes one second after
        // construction.
        if (type == 10) {
            handler.postDelayed(runnable, 1000);
            recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps a single pending runnable, so re-attaching
                    // cannot start a second chain that would count down twice per second.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(runnable);
                }
            });
        }
    }

    @Override
    protected void convert(YXBaseViewHolder helper, DemandOrderManagerItemBean item) {
        helper.setText(R.id.itemDemandOrderManager_tv_title, item.getOrderTitle());//标题
        helper.setYxImageUrl(R.id.itemDemandOrderManager_yxImage_logo, item.getOrderPic(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_ID_FILLET_5);//图标

        // Quick-service orders show "尽快服务" in place of a booking time. Each line pairs a label
        // colored text_color_33 with a value colored text_color_99.
        String result = item.getIsQuickServer() ? "尽快服务" : item.getBespeakTime();
        helper.setTextSpanny(R.id.itemDemandOrderManager_tv_time, new Spanny(mContext.getString(R.string.contentEndAndSpace, "预约时间:"), new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_33)))
                .append(result, new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_99))));
        helper.setTextSpanny(R.id.itemDemandOrderManager_tv_remark, new Spanny(mContext.getString(R.string.contentEndAndSpace, "需求描述:"), new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_33)))
                .append(item.getRemark(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_99))));//需求简述


        helper.setText(R.id.itemDemandOrderManager_roundTv_serverType, item.getServTypeStr());//服务类型

        helper.addOnClickListener(R.id.itemDemandOrderManager_roundTv_red);//查看详情或重新预约
        helper.addOnClickListener(R.id.itemDemandOrderManager_roundTv_gray);//取消按钮

        // convert writes the plain status string; in a type-10 list, notifyTime replaces it with
        // the countdown text at the next tick while time remains.
        helper.setTextColor(R.id.itemDemandOrderManager_tv_statusStr, getOrderStatusTextColor(item.getOrderStatus()));
        helper.setText(R.id.itemDemandOrderManager_tv_statusStr, item.getOrderStatusStr());//状态
        initOrderStatus(helper, item);
    }

    /**
     * Starts by hiding the bottom hint, the technician name and the avatar strip, so a recycled
     * holder never keeps them from another status; each case then turns on what it needs. Each
     * button's tag holds an OrderButtonTypeEnum naming the action that button stands for.
     */
    public void initOrderStatus(YXBaseViewHolder helper, DemandOrderManagerItemBean info) {
        RoundTextView roundTv_gray = helper.getView(R.id.itemDemandOrderManager_roundTv_gray);
        RoundTextView roundTv_red = helper.getView(R.id.itemDemandOrderManager_roundTv_red);
        helper.setGone(R.id.itemDemandOrderManager_tv_bottom, false);
        helper.setGone(R.id.itemDemandOrderManager_tv_technician, false);
        helper.setGone(R.id.itemDemandOrderManager_discussionAvatarView_technician, false);
        switch (info.getOrderStatus()) {
            // Waiting for quotes: the red button opens the details, the gray button cancels the
            // booking, and a please-wait hint shows.
            case ORDER_STATUS_RESERVE_BESPEAK_WAIT:
                roundTv_red.setText("查看详情");
                roundTv_red.setVisibility(View.VISIBLE);
                roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_DEMAND_DETAIL);
                roundTv_gray.setText("取消预约");
                roundTv_gray.setTag(OrderButtonTypeEnum.TAG_CANCEL_DEMAND_ORDER);
                roundTv_gray.setVisibility(View.VISIBLE);

                helper.setGone(R.id.itemDemandOrderManager_tv_bottom, true);
                helper.setText(R.id.itemDemandOrderManager_tv_bottom, "商家报价中，请耐心等待");
                break;
            // No merchant took the order, or the booking was cancelled: only the red rebook button
            // shows, with a hint matching the case.
            case ORDER_STATUS_RESERVE_BESPEAK_NOBODY:
                roundTv_red.setText("重新预约");
                roundTv_red.setVisibility(View.VISIBLE);
                roundTv_red.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                roundTv_gray.setVisibility(View.GONE);

                helper.setGone(R.id.itemDemandOrderManager_tv_bottom, true);
                helper.setText(R.id.itemDemandOrderManager_tv_bottom, "暂无商家接单，可尝试稍后重新预约");
                break;
            case ORDER_STATUS_RESERVE_BESPEAK_CANCEL:
                roundTv_red.setText("重新预约");
                roundTv_red.setVisibility(View.VISIBLE);
                roundTv_red.setTag(OrderButtonTypeEnum.TAG_AGAIN_DOWN);
                roundTv_gray.setVisibility(View.GONE);
                helper.setGone(R.id.itemDemandOrderManager_tv_bottom, true);
                helper.setText(R.id.itemDemandOrderManager_tv_bottom, "已取消预约，如仍有需要可尝试重新预约");
                break;
            // Quoted: the red button opens the quotes, and the avatar strip lists the bidding
            // technicians.
            case ORDER_STATUS_RESERVE_BESPEAK_OFFER:
                roundTv_red.setText("查看报价");
                roundTv_red.setVisibility(View.VISIBLE);
                roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_DEMAND_DETAIL);
                roundTv_gray.setVisibility(View.GONE);
                helper.setGone(R.id.itemDemandOrderManager_tv_bottom, true);
                helper.setGone(R.id.itemDemandOrderManager_discussionAvatarView_technician, true);
                DiscussionAvatarView view = helper.getView(R.id.itemDemandOrderManager_discussionAvatarView_technician);

                if (view != null) {
                    List<DemandListArtificerBean> technicianPics = info.getArtificerList();
                    if (technicianPics != null && !technicianPics.isEmpty()) {
                        // One technician shows that technician's name; more show a count, so 3
                        // gives "等3个服务师". With a null or empty list, the technician text is made
                        // visible without new text being set.
                        if (technicianPics.size() == 1) {
                            helper.setText(R.id.itemDemandOrderManager_tv_technician, technicianPics.get(0).getArtificerName());
                        } else {
                            helper.setText(R.id.itemDemandOrderManager_tv_technician, "等" + technicianPics.size() + "个服务师");
                        }
                        view.initDatas(technicianPics);
                    }
                }
                helper.setGone(R.id.itemDemandOrderManager_tv_technician, true);
                helper.setText(R.id.itemDemandOrderManager_tv_bottom, "已报价服务师");
                break;
            // Any other status shows only the red details button and hides the gray one.
            default:
                roundTv_gray.setVisibility(View.GONE);
                roundTv_red.setText("查看详情");
                roundTv_red.setTag(OrderButtonTypeEnum.TAG_GO_DEMAND_DETAIL);
                roundTv_red.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void notifyTime() {
        // Loops over every data item. The text view is null-checked because the lookup may find no
        // view for a position, and such items change no text.
        for (int i = 0; i < getData().size(); i++) {
            TextView tv = (TextView) getViewByPosition(i, R.id.itemDemandOrderManager_tv_statusStr);
            // At or below zero the plain status string comes back; above zero the row shows "待报价:"
            // plus DateUtil.formatDateToMinute of the remaining milliseconds.
            if (getItem(i).getOrderRemainTime() <= 0) {
                if (tv != null) {
                    tv.setText(getData().get(i).getOrderStatusStr());
                }
            } else {
                String time = DateUtil.formatDateToMinute(getItem(i).getOrderRemainTime());
                if (tv != null) {
                    tv.setText("待报价:  " + time);
                }
            }
        }
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_order;
    }

    /**
     * Waiting and quoted orders get red status text; every other status uses text_color_33.
     */
    public int getOrderStatusTextColor(OrderStatusEnum ose) {
        switch (ose) {
            case ORDER_STATUS_RESERVE_BESPEAK_WAIT:
            case ORDER_STATUS_RESERVE_BESPEAK_OFFER:
                return mContext.getResources().getColor(R.color.red);
            default:
                return mContext.getResources().getColor(R.color.text_color_33);
        }
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_order;
    }
}
