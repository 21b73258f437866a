/* Stand-in for Rong IM (io.rong.imlib.RongIMClient): no IM server here, so this is a local in-process
   conversation store. connect answers success (the token stands for the user id); sent messages are
   stored in their conversation and answered as sent; insertIncomingMessage stores a message from the
   other side and counts it unread; getConversationList lists the stored conversations with the
   title and portrait of the cached user info. Callbacks arrive on the main thread, as the SDK's do. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIMClient {

    /**
     * Only three codes here, whereas Rong IM defines many more.
     */
    public enum ErrorCode {
        RC_CONN_USER_OR_PASSWD_ERROR,
        RC_NET_UNAVAILABLE,
        UNKNOWN
    }

    public static abstract class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED,
            DISCONNECTED,
            CONNECTING,
            NETWORK_UNAVAILABLE,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient sInstance = new RongIMClient();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // type + targetId -> conversation, in order of the latest message
    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    private final Map<String, UserInfo> mUserInfos = new HashMap<>();
    private ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String mCurrentUserId;
    private OnReceiveMessageListener mReceiveMessageListener;
    private ConnectionStatusListener mConnectionStatusListener;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sInstance.mReceiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sInstance.mConnectionStatusListener = listener;
    }

    /**
     * An empty token is refused (onTokenIncorrect); any other connects as the user it stands for.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        // No server is contacted, so any non-empty token succeeds and becomes the current user id,
        // whereas Rong IM checks the token with its server and can fail.
        sInstance.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                sInstance.mCurrentUserId = token;
                sInstance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public void logout() {
        mCurrentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        mStatus = status;
        if (mConnectionStatusListener != null) {
            mConnectionStatusListener.onChanged(status);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfos.put(userInfo.getUserId(), userInfo);
        }
    }

    public UserInfo getUserInfo(String userId) {
        return mUserInfos.get(userId);
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback, final Conversation.ConversationType... types) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Conversations live only in this process's memory and are lost on restart,
                // whereas Rong IM keeps them in a local database.
                List<Conversation> list = new ArrayList<>();
                for (Conversation conversation : mConversations.values()) {
                    if (types == null || types.length == 0 || Arrays.asList(types).contains(conversation.getConversationType())) {
                        UserInfo info = mUserInfos.get(conversation.getTargetId());
                        if (info != null) {
                            conversation.setConversationTitle(info.getName());
                            conversation.setPortraitUrl(info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
                        }
                        list.add(0, conversation);
                    }
                }
                callback.onSuccess(list);
            }
        });
    }

    /**
     * The stored messages of a conversation, oldest first.
     */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        Conversation conversation = mConversations.get(type + "/" + targetId);
        return conversation == null ? new ArrayList<Message>() : new ArrayList<>(conversation.getMessages());
    }

    /**
     * The unread count of all stored conversations.
     */
    public int getTotalUnreadCount() {
        int count = 0;
        for (Conversation conversation : mConversations.values()) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = mConversations.get(type + "/" + targetId);
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    /**
     * Stores the message as sent by the current user.
     */
    public void sendMessage(final Message message, final ResultCallback<Message> callback) {
        // The message is stored at once and onError is never called, whereas Rong IM sends the
        // message over the network and can report failure.
        message.setSenderUserId(mCurrentUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        store(message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * Stores a message from the target (the other side of the conversation) as received and unread,
     * and hands it to the receive listener.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                      final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(targetId);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        Conversation conversation = store(message);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReceiveMessageListener != null) {
                    mReceiveMessageListener.onReceived(message, 0);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    private Conversation store(Message message) {
        String key = message.getConversationType() + "/" + message.getTargetId();
        Conversation conversation = mConversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
        }
        message.setSentTime(System.currentTimeMillis());
        conversation.getMessages().add(message);
        // the latest conversation goes last
        mConversations.put(key, conversation);
        return conversation;
    }
}
