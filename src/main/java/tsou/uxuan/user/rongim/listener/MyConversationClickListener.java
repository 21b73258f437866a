/*
 * Logs the target id of each tapped message in a conversation and leaves the click to RongIM's
 * default handling.
 */
package tsou.uxuan.user.rongim.listener;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import tsou.uxuan.user.okhttp.L;

/**
 * 会话界面点击监听：点击消息交给融云默认处理
 */
public class MyConversationClickListener implements RongIM.ConversationClickListener {

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        L.i("点击消息 " + message.getTargetId());
        // 返回 false 由融云继续处理
        return false;
    }
}
