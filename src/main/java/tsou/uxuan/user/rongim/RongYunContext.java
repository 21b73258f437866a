/*
 * Wires the RongCloud IM client to the app through a single process-wide instance created by init.
 * That instance registers itself as the send, receive and connection-status listener and installs
 * the conversation-list and click listeners. It also swaps the default extension module for one
 * that hides the file plugin. The connect callback it hands out stores the current user's profile
 * in the IM cache after a successful connect, and asks the application for a new token when the
 * token is rejected. getInstance returns null until init has run.
 */
package tsou.uxuan.user.rongim;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Iterator;
import java.util.List;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.common.MessageCountOperationUtils;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.rongim.listener.MyConversationClickListener;
import tsou.uxuan.user.rongim.listener.MyConversationListBehaviorListener;
import tsou.uxuan.user.util.Utils;

public class RongYunContext implements RongIMClient.OnReceiveMessageListener, RongIM.OnSendMessageListener, RongIMClient.ConnectionStatusListener {

    /**
     * Set once by init and null until then, so anything calling getInstance must run after init.
     */
    private static RongYunContext mRongCloudInstance;

    private Context mContext;
    /**
     * Static, so every instance shares one lazily built connect callback.
     */
    private static RongIMClient.ConnectCallback mConnectCallback;

    /**
     * Listeners are registered during construction, so creating an instance is enough to attach it
     * to the IM SDK; init is the path that keeps this to one instance.
     */
    public RongYunContext(Context mContext) {
        this.mContext = mContext;
        initListener();
    }

    /**
     * 初始化融云的各个监听器。
     * <p/>
     */
    public void initListener() {

        // Makes the SDK attach the sender's user info to outgoing messages.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().setSendMessageListener(this);// 设置发送消息的监听器
        RongIM.setOnReceiveMessageListener(this);//设置接收消息的监听器
        RongIM.setConnectionStatusListener(this);
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());//设置会话列表界面操作的监听器
        RongIM.setConversationClickListener(new MyConversationClickListener());
        setMyExtensionModule();
    }

    /**
     * 用自定义扩展模块替换默认扩展模块
     */
    public void setMyExtensionModule() {

        // The swap happens only when a DefaultExtensionModule is registered. A null list or no
        // match leaves the modules untouched, so the file-button filter then never applies.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                // Unregistering first makes the file-filtering module replace the default one
                // rather than sit beside it.
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * 获取 RongYunContext 实例。
     *
     * @return RongYunContext 实例。
     */
    public static RongYunContext getInstance() {
        return mRongCloudInstance;
    }

    /**
     * 获取 RongCloud Context 。
     *
     * @return RongCloud Context。
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 初始化融云 RongCloud.
     * <p/>
     * 注意：listener私有化，在此设置listener.
     *
     * @param context 上下文。
     */

    public static void init(Context context) {

        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from each building one. Later calls with
        // another context are ignored.
        if (mRongCloudInstance == null) {

            synchronized (RongYunContext.class) {

                if (mRongCloudInstance == null) {

                    mRongCloudInstance = new RongYunContext(context);

                }
            }
        }
    }

    public RongIMClient.ConnectCallback getConnectCallback() {
        // Built on the first call and reused afterwards, so repeated connects share the same
        // callback object.
        if (mConnectCallback == null) {
            mConnectCallback = new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    //重新获取 token
                    L.i("重新获取 token ConnectCallback connect onTokenIncorrect");
                    // When the token is rejected, the application is asked to bind a fresh token
                    // instead of retrying this one.
                    TsouApplication.getInstance().bindRongYunToken();
                }

                @Override
                public void onSuccess(String s) {
                    // If building the profile throws, for instance when the head-image string
                    // cannot be parsed into a Uri, the catch sets the same id and nickname without
                    // a portrait, so the user still has cached info.
                    try {
                        UserInfo mUserInfo = new UserInfo(Utils.getUserId(), Utils.getUserNickName(), Uri.parse(Utils.getUserHeadImg()));
                        RongIM.getInstance().setCurrentUserInfo(mUserInfo);
                        RongIM.getInstance().refreshUserInfoCache(mUserInfo);
                    } catch (Exception e) {
                        UserInfo mUserInfo = new UserInfo(Utils.getUserId(), Utils.getUserNickName(), null);
                        RongIM.getInstance().setCurrentUserInfo(mUserInfo);
                        RongIM.getInstance().refreshUserInfoCache(mUserInfo);
                    }
                    L.i("连接成功  ConnectCallback connect onSuccess  用户ID = " + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    L.i("ConnectCallback connect onError-ErrorCode=" + errorCode);
                }
            };
        }
        return mConnectCallback;
    }


    /**
     * 自定义 ExtensionModule，过滤掉文件功能按钮
     */
    public class MyExtensionModule extends DefaultExtensionModule {
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
            // Filters the list the parent returns in place; removing through the iterator avoids
            // the ConcurrentModificationException that removal in a for-each loop would throw. A
            // null or empty list is returned as is.
            List<IPluginModule> moduleList = super.getPluginModules(conversationType);
            if (moduleList != null && !moduleList.isEmpty()) {
                Iterator<IPluginModule> iterator = moduleList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof FilePlugin) {
                        iterator.remove();
                    }
                }
            }
            return moduleList;
        }
    }


    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode error) {
        if (message.getSentStatus() == Message.SentStatus.FAILED) {
            if (error == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM || error == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION || error == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                ///状态1: 不在讨论组, 群组, 聊天室...
            } else if (error == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
                ///状态2: 你在他的黑名单中..
            }
        }
        L.i("融云消息发送 状态1=" + message.toString());
        // Only a message in SENT status triggers a fire-and-forget POST reporting the target id as
        // shopId, so failed sends are never reported.
        if (message.getSentStatus() == Message.SentStatus.SENT) {
            OkHttpClientManager
                    .getInstance(TsouApplication.getInstance())
                    .postAsyn("app/qt360/v3.7.0/getShopForSendMessage", null,
                            new OkHttpClientManager.Param("shopId", message.getTargetId()));
        }


        // Logging only: each known content type logs its main field, and any other type logs a
        // generic line.
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) content;
            L.d("onSent-TextMessage:" + textMessage.getContent());
        } else if (content instanceof ImageMessage) {//图片消息
            L.d("onSent-ImageMessage:" + ((ImageMessage) content).getRemoteUri());
        } else if (content instanceof VoiceMessage) {//语音消息
            L.d("onSent-voiceMessage:" + ((VoiceMessage) content).getUri().toString());
        } else if (content instanceof RichContentMessage) {//图文消息
            L.d("onSent-RichContentMessage:" + ((RichContentMessage) content).getContent());
        } else {
            L.d("onSent-其他消息，自己来判断处理");
        }

        return false;
    }

    /**
     * Returns the message unchanged, so outgoing messages are not altered before sending.
     */
    @Override
    public Message onSend(Message message) {
        return message;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        L.i("连接状态 onChange  connectionStatus = " + connectionStatus);
        // Only logs; a status not listed in the cases gets no log beyond the line above.
        switch (connectionStatus) {

            case CONNECTED://连接成功。

                L.i("连接状态  连接成功");
                break;
            case DISCONNECTED://断开连接。

                L.i("连接状态  断开连接");
                break;
            case CONNECTING://连接中。

                L.i("连接状态  连接中");
                break;
            case NETWORK_UNAVAILABLE://网络不可用。

                L.i("连接状态  网络不可用。");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线

                L.i("连接状态  用户账户在其他设备登录，本机会被踢掉线");
                break;
        }
    }

    /**
     * Runs for every incoming message without checking sender or type, so any received message
     * triggers a count refresh.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        // 收到商家消息：刷新消息数
        MessageCountOperationUtils.getAppMessageCount();
        return false;
    }


}
