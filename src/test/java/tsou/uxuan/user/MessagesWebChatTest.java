package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import tsou.uxuan.user.util.IntentUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Messages, web pages, chat and push, each from the screen a user reaches it from.
 */
public class MessagesWebChatTest extends AppTestBase {

    private AppHost mHost;

    /** Closes the screens a test left open, so they hear no events of the next test. */
    @After
    public void closeScreens() {
        while (mHost != null && mHost.top() != null) {
            mHost.top().finish();
            mHost.settle();
        }
    }

    /** The main screen of a user who logged in on an earlier run, past the terms and popups. */
    private AppHost mainScreen(String phone) {
        loggedInAs(phone);
        AppHost host = mHost = new AppHost();
        IntentUtils.gotoMainActivity(RuntimeEnvironment.getApplication());
        host.settle();
        host.answerPermissions(true);
        host.click("bt_right");
        host.click("dialogNewUserRedpackage_img_close");
        return host;
    }

    private static String badge(AppHost host) {
        return host.text().replaceAll("(?s).*baseHome_messageCountView\\s*\\n\\s*- \"(\\d+)\".*", "$1");
    }

    private static List<Map<String, Object>> unread(String phone, Object msgType) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (server.store) {
            Object userId = server.store.find("users", "phone", phone).get("userId");
            for (Map<String, Object> m : server.store.where("messages", "userId", userId)) {
                if (String.valueOf(m.get("msgType")).equals(String.valueOf(msgType)) && "0".equals(String.valueOf(m.get("isRead")))) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    @Test
    public void messageCenterListsOrderMessagesAndOpeningThemDropsTheBadge() {
        AppHost host = mainScreen("13811110011");
        assertEquals("3", badge(host));

        host.click("baseHome_rl_message");
        assertTrue(host.text(), host.text().contains("订单通知") && host.text().contains("您的订单YX202406110011商家已接单"));

        host.click("订单通知");
        assertTrue(host.text().contains("订单已支付"));
        assertEquals(0, unread("13811110011", 2).size());
        host.click("orderMessageNotification_tv_click");
        assertEquals(DxOrderDetailActivity.class, host.top().getClass());
        assertEquals("YX202406110011", host.top().getIntent().getStringExtra("orderNumber"));

        // 返回首页（订单详情页上可能还有它自己的对话框）
        for (int i = 0; i < 6 && !(host.top() instanceof MainActivity); i++) {
            host.back();
        }
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("1", badge(host));
    }

    @Test
    public void messageCenterRowsOfEachKindOpenTheirLists() {
        AppHost host = mainScreen("13811110014");
        host.click("baseHome_rl_message");
        // 系统消息有自己的列表
        host.click("欢迎使用");
        assertTrue(host.text(), host.text().contains("系统消息通知") && host.text().contains("感谢您的使用"));
        host.back();

        // 商家优惠券的消息打开卡券的商家优惠券页
        host.click("优惠信息");
        host.click("couponMessageNotification_tv_click");
        ViewPager pager = (ViewPager) host.find("menuLayout_viewPager");
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void chatWithAShopKeepsTheSentMessage() {
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "101",
                TextMessage.obtain("您好，有什么可以帮您？"), null);
        AppHost host = mainScreen("13811110013");
        host.click("baseHome_rl_message");
        // 会话的商家名来自 getShopRecord
        host.click("洁净家政服务中心");
        assertEquals(ConversationActivity.class, host.top().getClass());
        assertTrue(host.text().contains("您好，有什么可以帮您？"));

        host.type("edit", "明天上午可以上门吗");
        host.click("button1");
        assertTrue(host.text().contains("明天上午可以上门吗"));
        synchronized (server.store) {
            Object userId = server.store.find("users", "phone", "13811110013").get("userId");
            assertEquals(1, server.store.where("chatShops", "userId", userId).size());
        }
        host.back();
        host.click("洁净家政服务中心");
        assertTrue(host.text().contains("明天上午可以上门吗"));
    }

    @Test
    public void pushReachesTheMainScreen() {
        AppHost host = mainScreen("13811110012");
        assertEquals("1", badge(host));

        // 新的订单消息，随后推送通知到达
        synchronized (server.store) {
            server.store.table("messages").add(Store_map("messageId", 1201, "userId", 12, "msgType", 2, "title", "商家已完成服务",
                    "content", "您的订单已完成", "isRead", 0, "createTime", "2024-06-12 18:00:00"));
        }
        push(new Intent().putExtra("type", "notification").putExtra("title", "订单消息")
                .putExtra("extraMap", "{\"c\":\"A001\",\"types\":\"1\"}"));
        host.settle();
        assertEquals("2", badge(host));

        push(new Intent().putExtra("type", "message").putExtra("content", "{\"c\":\"A032\",\"t\":\"您有新的优惠\"}"));
        host.settle();
        // ToastShow 的提示是自己的布局
        assertEquals("您有新的优惠", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());

        push(new Intent().putExtra("type", "notificationOpened").putExtra("extraMap", "{\"c\":\"A001\"}"));
        host.settle();
        assertEquals(SingleFragmentEmptyActivity.class, host.top().getClass());
        assertTrue(host.text().contains("您的订单已完成"));
    }

    /** Delivers a push as the push service does: a broadcast to the manifest's receiver. */
    private static void push(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setAction("com.alibaba.sdk.android.push.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static Map<String, Object> Store_map(Object... kv) {
        return tsou.uxuan.stubserver.Store.map(kv);
    }
}
