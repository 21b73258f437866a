/*
 * Binds message-center entries into list rows showing title, description and a time string derived
 * from the last message time, and supplies the image and text shown when the list is empty.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.util.DateUtil;

public class OrderMessageNotificationAdapter extends BaseRecyclerAdapter<MessageCenterListBean,YXBaseViewHolder> {
    public OrderMessageNotificationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_ordermessagenotification);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MessageCenterListBean item) {
        helper.setText(R.id.orderMessageNotification_tv_title,item.getTitle());
        helper.setText(R.id.orderMessageNotification_tv_des,item.getDes());
        // The raw last-message time goes through DateUtil's remaining-time formatter instead of
        // being shown as is.
        helper.setText(R.id.orderMessageNotification_tv_time,DateUtil.getRemainingTimeFormat(item.getLastMessageTime()));
        helper.addOnClickListener(R.id.orderMessageNotification_tv_click);
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_newmessage;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_nomessage;
    }
}
