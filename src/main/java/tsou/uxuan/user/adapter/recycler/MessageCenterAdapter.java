/*
 * Binds message-center rows. A row is either a fixed order or coupon notice, or a chat row keyed
 * by a shop id. convert fills the description and a relative time, then picks the title, logo and
 * unread badge by type. For a row whose bean reports no shop info, it also starts an async shop
 * lookup through getUserInfo. The response updates the RongIM user cache. refreShopInfoByPosition
 * then patches the views at the layout position captured at bind time and writes the title and
 * logo back into the bean.
 */
package tsou.uxuan.user.adapter.recycler;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.common.AppMessageCountEnum;
import tsou.uxuan.user.common.MessageCenterTypeEnum;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.view.MessageCountView;
import tsou.uxuan.user.widget.YxImageView;

public class MessageCenterAdapter extends BaseRecyclerAdapter<MessageCenterListBean, YXBaseViewHolder> {
    public MessageCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message_center);
    }

    @Override
    protected void convert(YXBaseViewHolder helper, MessageCenterListBean item) {
        helper.setText(R.id.messageCenter_tv_des, item.getDes());
        MessageCountView messageCountView = helper.getView(R.id.messageCenter_messageCount);
        helper.setText(R.id.messageCenter_tv_time, DateUtil.getRemainingTimeFormat(item.getLastMessageTime()));
        // This check runs on every bind. The layout position passed along is the one the response
        // later uses to find the row's views, so it reflects where the row sat when it was bound.
        if (!item.isHasShopInfo()) {
            getUserInfo(item.getShopId(), helper.getLayoutPosition());
        }
        // The fixed types ignore the item's own title and logo, so a shop lookup result for such a
        // row only changes the view until it is bound again.
        // fill 不认识的类型为 null：按默认的行显示
        switch (item.getType() == null ? MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_IM : item.getType()) {
            case MESSAGE_CENTER_TYPE_ORDER:
                //订单通知
                helper.setText(R.id.messageCenter_tv_title, "订单通知");
                helper.setImageResource(R.id.messageCenter_YxImg_logo, R.mipmap.img_messagecenter_order);
                // Fixed rows read their unread count from the app-wide AppMessageCountEnum, so the
                // bean's own unread count only matters in the default branch.
                messageCountView.setMessageCount(AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_ORDER.getMessageCount());
                break;
            case MESSAGE_CENTER_TYPE_COUPON:
                //优惠信息
                helper.setText(R.id.messageCenter_tv_title, "优惠信息");
                helper.setImageResource(R.id.messageCenter_YxImg_logo, R.mipmap.img_messagecenter_coupon);
                messageCountView.setMessageCount(AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_COUPON.getMessageCount());
                break;
            default:
                helper.setText(R.id.messageCenter_tv_title, item.getTitle());
                helper.setYxImageUrl(R.id.messageCenter_YxImg_logo, item.getLogoUrl(), ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
                messageCountView.setMessageCount(item.getUnReadMessageCount());
                break;
        }
    }

    @Override
    public int getEmptyText() {
        return R.string.string_error_nomessage;
    }

    @Override
    public int getEmptyDrawable() {
        return R.mipmap.img_error_no_newmessage;
    }

    /**
     * A null or empty id returns before any request is made. The id is posted as the shopId
     * parameter. onError does nothing, so on failure the row keeps whatever title and logo it was
     * bound with.
     */
    public void getUserInfo(String userId, final int position) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        L.i("融云获取店铺信息");
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/im/appUserIm/getShopRecord", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int statusCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject data) {
                String headUrl = data.optString("headUrl");
                String shopName = data.optString("shopName");
                // The fetched name and avatar are stored under this id in RongIM's user cache, so
                // the chat screens can show the same shop details.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, shopName, Uri.parse(headUrl)));
                refreShopInfoByPosition(position, headUrl, shopName);
            }
        }, new OkHttpClientManager.Param("shopId", userId));
    }

    /**
     * Each view is null-checked because the row at this position may not be laid out when the
     * response arrives. Writing the title and logo into the bean means the next convert of a
     * default-type row shows the fetched values, even if the views were missed here.
     */
    public void refreShopInfoByPosition(int position, String headUrl, String shopName) {
        YxImageView headImage = (YxImageView) getViewByPosition(position, R.id.messageCenter_YxImg_logo);
        TextView shopNameTv = (TextView) getViewByPosition(position, R.id.messageCenter_tv_title);
        if (headImage != null) {
            headImage.setImageUrl(headUrl, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON);
        }
        if (shopNameTv != null) {
            shopNameTv.setText(shopName);
        }
        if (getItem(position) != null) {
            getItem(position).setLogoUrl(headUrl);
            getItem(position).setTitle(shopName);
        }
    }
}
