/*
 * Binds message-center beans into coupon notification rows. Each row shows the title, the
 * description and the last message time formatted by DateUtil.getRemainingTimeFormat. The empty
 * state uses the no-new-message picture and the no-message text.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.util.DateUtil;

public class CouponMessageNotificationAdapter extends BaseRecyclerAdapter<MessageCenterListBean, YXBaseViewHolder> {

    public CouponMessageNotificationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_couponmessagenotification);
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_newmessage;

    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_nomessage;
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MessageCenterListBean item) {
        helper.setText(R.id.couponMessageNotification_tv_title,item.getTitle());
        helper.setText(R.id.couponMessageNotification_tv_des,item.getDes());
        helper.setText(R.id.couponMessageNotification_tv_time, DateUtil.getRemainingTimeFormat(item.getLastMessageTime()));
        // Only this view of the row is registered for child clicks; the title, description and
        // time views get no listener here.
        helper.addOnClickListener(R.id.couponMessageNotification_tv_click);
    }
}
