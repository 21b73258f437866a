package tsou.uxuan.user.rongim.listener;

import io.rong.imkit.RongIM;

/**
 * 会话列表界面操作监听：会话列表由应用自己的消息中心展示，这里沿用融云的默认处理
 */
public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
}
