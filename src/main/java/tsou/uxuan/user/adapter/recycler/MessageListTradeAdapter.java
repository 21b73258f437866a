/*
 * Binds trade message rows. Each row shows a title, a time and a description, and the title is
 * coloured from the attachment's colour code, or the black_1e colour when there is no attachment.
 */
package tsou.uxuan.user.adapter.recycler;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.bean.MessageListBean;

public class MessageListTradeAdapter extends BaseRecyclerAdapter<MessageListBean, YXBaseViewHolder> {

    public MessageListTradeAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MessageListBean item) {
        // Appending "" turns a null field into the text "null" instead of passing null to the
        // view.
        helper.setText(R.id.tv_title, item.getMsgTitle() + "");
        helper.setText(R.id.tv_time, item.getMsgCreateTime() + "");
        helper.setText(R.id.tv_content, item.getMsgDesc() + "");
        MessageListBean.MsgAttached msgAttached = item.getMsgAttached();
        if (msgAttached != null) {
            try {
                // For example, code 10 yields R.color.red, code 20 the green, and code 30 or any
                // other value the grey. If the lookup throws, the exception is only printed, and
                // the title keeps whatever colour the reused view already had.
                int highLightNameColor = getTitleTextColor(msgAttached.getColor());
                helper.setTextColor(R.id.tv_title, highLightNameColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_1e));
        }
    }

    /**
     * 10：红色
     * 20：绿色
     * 其他：灰色
     *
     * @param type
     * @return
     */
    public int getTitleTextColor(int type) {
        // Case 30 and the default case produce the same grey, so any code other than 10 and 20
        // ends up grey.
        int nameColor;
        switch (type) {
            case 10:  //红色
                nameColor = mContext.getResources().getColor(R.color.red);
                break;
            case 20:  //绿色
                nameColor = Color.parseColor("#1cca69");
                break;
            case 30:  //文本灰色
                nameColor = Color.parseColor("#787878");
                break;
            default:  //文本灰色
                nameColor = Color.parseColor("#787878");
                break;
        }
        return nameColor;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_newmessage;
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_no_newmessage;
    }
}
