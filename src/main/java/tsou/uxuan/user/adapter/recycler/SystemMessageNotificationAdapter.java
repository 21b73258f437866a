/*
 * Binds system notification beans into rows of title, description and a time string derived from
 * the last message time. One text view in each row is marked as separately clickable.
 */
package tsou.uxuan.user.adapter.recycler;

import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.util.DateUtil;

public class SystemMessageNotificationAdapter extends BaseRecyclerAdapter<MessageCenterListBean, YXBaseViewHolder> {
    public SystemMessageNotificationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_systemmessagenotification);
    }

    /**
     * The click view is registered through addOnClickListener, so taps on it go to the adapter's
     * item-child click listener rather than to the row's item click.
     */
    @Override
    protected void convert(YXBaseViewHolder helper, MessageCenterListBean item) {
        //标题
        helper.setText(R.id.systemMessageNotification_tv_title, item.getTitle());
        //描述
        helper.setText(R.id.systemMessageNotification_tv_des, item.getDes());
        //时间
        helper.setText(R.id.systemMessageNotification_tv_time, DateUtil.getRemainingTimeFormat(item.getLastMessageTime()));
        //独立可点击
        helper.addOnClickListener(R.id.systemMessageNotification_tv_click);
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
