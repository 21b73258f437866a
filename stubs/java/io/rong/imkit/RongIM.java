/* Stand-in for Rong IM's kit (io.rong.imkit.RongIM): connects, opens the chat screen and sends through
   the local conversation store of RongIMClient (no IM server here). startConversation opens the
   activity that handles rong://<package>/conversation/<type>?targetId=..&title=.. (the app's
   ConversationActivity, whose layout holds io.rong.imkit.fragment.ConversationFragment). */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public enum SentMessageErrorCode {
        NOT_IN_DISCUSSION,
        NOT_IN_GROUP,
        NOT_IN_CHATROOM,
        REJECTED_BY_BLACKLIST
    }

    public interface OnSendMessageListener {

        /**
         * May change the message; null cancels the send.
         */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    /**
     * Asked first when a message is tapped on the chat screen; true means handled.
     */
    public interface ConversationClickListener {

        boolean onMessageClick(Context context, android.view.View view, Message message);
    }

    /**
     * The stand-in kit shows no conversation list screen (the app lists conversations itself), so
     * it asks nothing of this listener.
     */
    public interface ConversationListBehaviorListener {
    }

    private static final RongIM sInstance = new RongIM();
    private static ConversationClickListener sConversationClickListener;
    private static ConversationListBehaviorListener sConversationListBehaviorListener;

    private OnSendMessageListener mSendMessageListener;
    private UserInfo mCurrentUserInfo;
    private boolean mMessageAttachedUserInfo;

    /**
     * This does nothing here, unlike Rong IM, whose init sets up the SDK before any other call.
     */
    public static void init(Context context) {
    }

    /**
     * The stand-in store keeps message objects as they are, so a custom type needs nothing more.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        sConversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return sConversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        // The flag is only stored, so messages carry no user info here; Rong IM attaches the
        // current user's info to the messages it sends when this is on.
        mMessageAttachedUserInfo = attached;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return mCurrentUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongIMClient.getInstance().refreshUserInfoCache(userInfo);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /**
     * Sends through the store: the send listener may change or cancel the message first, and hears
     * how it went after.
     */
    public void sendMessage(Message message, final RongIMClient.ResultCallback<Message> callback) {
        Message toSend = mSendMessageListener == null ? message : mSendMessageListener.onSend(message);
        if (toSend == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(toSend, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                if (mSendMessageListener != null) {
                    mSendMessageListener.onSent(sent, null);
                }
                if (callback != null) {
                    callback.onSuccess(sent);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Failures reach only the callback, so onSent never hears them and never gets a
                // SentMessageErrorCode here; Rong IM reports such failed sends through onSent.
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }
}
