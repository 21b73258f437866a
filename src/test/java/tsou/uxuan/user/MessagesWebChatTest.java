/*
 * Drives the app's message center, web pages, chat and push handling through the screens a user
 * reaches them from, and checks each result against the local server's store. Every test starts at
 * mainScreen, which sets or clears the login, opens MainActivity and gets past the terms and the
 * new-user popup. mHost holds that host so closeScreens can finish every activity once the test
 * ends. Checks read the badge from the host's text dump, unread counts from server.store under its
 * lock, and web answers from callbacks collected in the order of the calls.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import tsou.uxuan.stubserver.Store;
import tsou.uxuan.user.adapter.recycler.MessageCenterAdapter;
import tsou.uxuan.user.bean.MessageCenterListBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, web pages, chat and push, each from the screen a user reaches it from.
 */
public class MessagesWebChatTest extends AppTestBase {

    /**
     * The host of the running test; mainScreen sets it, and closeScreens reads it after the test
     * ends.
     */
    private AppHost mHost;

    /** Closes the screens a test left open, so they hear no events of the next test. */
    @After
    public void closeScreens() {
        // Each finish needs a settle, so the stack really drops the activity before top() is asked
        // again.
        while (mHost != null && mHost.top() != null) {
            mHost.top().finish();
            mHost.settle();
        }
    }

    /** The main screen of a user who logged in on an earlier run, past the terms and popups. */
    private AppHost mainScreen(String phone) {
        // A null phone means a user who never logged in, so the login is cleared from both the
        // static field and the Realm copy.
        if (phone != null) {
            loggedInAs(phone);
        } else {
            // 从未登录
            StaticConstant.UserLoginBean = null;
            ApplicationRealmHelper.getInstance().deleteLoginBean();
        }
        // Kept in mHost as well, so the screens this host opens are closed after the test.
        AppHost host = mHost = new AppHost();
        IntentUtils.gotoMainActivity(RuntimeEnvironment.getApplication());
        host.settle();
        host.answerPermissions(true);
        // Accepts the terms, then closes the new-user red packet dialog, which leaves the plain
        // home screen.
        host.click("bt_right");
        host.click("dialogNewUserRedpackage_img_close");
        return host;
    }

    /** The number on the home bell, or "" when it shows none. */
    private static String badge(AppHost host) {
        // Matches the badge view's name in the text dump, followed by a line holding its quoted
        // number. For example, a line with baseHome_messageCountView and then a line with - "3"
        // returns "3". No match returns "".
        Matcher m = Pattern.compile("baseHome_messageCountView\\s*\\n\\s*- \"(\\d+)\"").matcher(host.text());
        return m.find() ? m.group(1) : "";
    }

    /** The user's unread messages of a msgType on the server. */
    private static int unread(String phone, int msgType) {
        int n = 0;
        // Held on the store's lock because the server thread writes the same tables while the app
        // runs.
        synchronized (server.store) {
            Object userId = server.store.find("users", "phone", phone).get("userId");
            for (Map<String, Object> m : server.store.where("messages", "userId", userId)) {
                // Counts only rows of the given msgType whose isRead is 0, so messages already
                // opened are not counted.
                if (Store.num(m.get("msgType")) == msgType && Store.num(m.get("isRead")) == 0) n++;
            }
        }
        return n;
    }

    @Test
    public void messageCenterListsOrderMessagesAndOpeningThemDropsTheBadge() {
        AppHost host = mainScreen("13811110011");
        // The user starts with three unread messages. Opening the order notifications marks every
        // unread row of msgType 2 as read, and the badge then falls to "1".
        assertEquals("3", badge(host));

        host.click("baseHome_rl_message");
        assertTrue(host.text(), host.text().contains("订单通知") && host.text().contains("您的订单YX202406110011商家已接单"));

        host.click("订单通知");
        assertTrue(host.text().contains("订单已支付"));
        assertEquals(0, unread("13811110011", 2));
        host.click("orderMessageNotification_tv_click");
        assertEquals(DxOrderDetailActivity.class, host.top().getClass());
        assertEquals("YX202406110011", host.top().getIntent().getStringExtra("orderNumber"));

        // Back presses return to MainActivity, whose resume refreshes the bell.
        backTo(host, MainActivity.class);
        assertEquals("1", badge(host));
    }

    @Test
    public void messageCenterRowsOfEachKindOpenTheirLists() throws Exception {
        AppHost host = mainScreen("13811110014");
        host.click("baseHome_rl_message");
        // 系统消息有自己的列表
        host.click("欢迎使用");
        assertTrue(host.text(), host.text().contains("系统消息通知") && host.text().contains("感谢您的使用"));
        host.back();

        // 不认识的消息类型照常显示，点了不做什么
        RecyclerView list = (RecyclerView) host.find("baseRecyclerViewPull_recycler");
        ((MessageCenterAdapter) list.getAdapter()).addData(MessageCenterListBean.fill(new BaseJSONObject("{\"type\":\"ACTIVITY_MESSAGE\",\"title\":\"新活动\"}")));
        host.settle();
        host.click("新活动");
        assertEquals(SingleFragmentEmptyActivity.class, host.top().getClass());
        assertTrue(host.text().contains("我的消息"));

        // 商家优惠券的消息打开卡券的商家优惠券页
        host.click("优惠信息");
        host.click("couponMessageNotification_tv_click");
        ViewPager pager = (ViewPager) host.find("menuLayout_viewPager");
        // Page 1 of the card-coupon pager is the one the coupon message opens.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void webPageAnswersThePageAndItsJumpsOpenScreens() {
        AppHost host = mainScreen("13811110015");
        host.click("我的");
        host.click("邀请有礼");
        assertEquals(WebViewShowActivity.class, host.top().getClass());
        BridgeWebView page = host.top().findViewById(R.id.weibo_wv);
        // The invite page loads from the local server's base URL, not from the app's own domain.
        assertEquals(server.baseUrl() + "h5/activity/inviteFriends", shadowOf(page).getLastLoadedUrl());

        // Answers arrive through callbacks, so index 0, 1 and 2 match the three calls in order;
        // reLaunch and closeWindow later add index 3 and 4.
        List<String> answers = new ArrayList<>();
        page.callJavaHandler("getNetworkType", null, answers::add);
        page.callJavaHandler("updateAppMessageShareData", "{\"shareTitle\":\"邀请有礼\",\"shareLinkUrl\":\"" + server.baseUrl() + "h5/a.html\"}", answers::add);
        page.callJavaHandler("getLocation", null, answers::add);
        // Settles before reading the answers, because some handlers reply only after their work
        // runs on the main looper.
        host.settle();
        assertTrue(answers.get(0), answers.get(0).contains("\"networkType\""));
        assertTrue(answers.get(1).contains("\"code\":\"ok\""));
        // A share setup that succeeds makes the title's right-hand share button visible.
        assertTrue(host.find("includeMainTitle_Tv_rightRight").isShown());
        // The location answer carries the latitude the test setup supplies.
        assertTrue(answers.get(2), answers.get(2).contains("\"latitude\":\"30.2966\""));

        // reLaunch 按服务端的路由表打开原生页面
        page.callJavaHandler("reLaunch", "{\"type\":1,\"url\":\"/pages/shop/detail?shopId=101\"}", answers::add);
        host.settle();
        assertEquals(ShopDetailActivity.class, host.top().getClass());
        assertEquals("101", host.top().getIntent().getStringExtra("shopId"));
        assertTrue(answers.get(3).contains("\"code\":\"ok\""));
        // Returns to the web page, so the next native calls act on the same WebViewShowActivity.
        backTo(host, WebViewShowActivity.class);

        WebViewShowActivity.YXJavaScriptInterface appNative = (WebViewShowActivity.YXJavaScriptInterface) shadowOf(page).getJavascriptInterface("appNative");
        // 登录票据只给应用自己域名的页面
        assertEquals("", appNative.getUserTicketInfo());
        appNative.gotoServiceMessage("301");
        host.settle();
        assertEquals(SerVerDetailActivity.class, host.top().getClass());
        assertEquals("301", host.top().getIntent().getStringExtra("serverId"));
        backTo(host, WebViewShowActivity.class);

        // closeWindow answers with a success text and finishes the web screen, so MainActivity is
        // on top again.
        page.callJavaHandler("closeWindow", null, answers::add);
        host.settle();
        assertTrue(answers.get(4).contains("关闭成功"));
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void uploadImageAnswersTheUploadedUrlsOrAFailure() throws Exception {
        AppHost host = mainScreen("13811110015");
        String endpoint = "http://127.0.0.1:" + server.port();
        // Points the image upload at the local server, so the uploaded object can be read back by
        // its key.
        Utils.savePreferenceData(MImageService.PREFS_KEY_OSS_ENDPOINT, endpoint);
        host.click("我的");
        host.click("邀请有礼");
        Activity web = host.top();
        BridgeWebView page = web.findViewById(R.id.weibo_wv);
        // The picker intent the app starts. receiveResult needs an equal intent to hand the result
        // to the web screen.
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        File picture = new File(web.getCacheDir(), "web_upload.png");
        // A seven-byte file. The length check below compares the stored object with it.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        List<String> answers = new ArrayList<>();
        page.callJavaHandler("uploadImage", "{\"count\":1,\"bucket\":1}", answers::add);
        host.settle();
        // Stands in for the user picking the file, handing its file URI back as the picker's
        // result.
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs off the main thread, so this polls for up to 100 × 50 ms = 5 s, settling
        // each time, until an answer arrives.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            host.settle();
        }
        // Takes the first URL in the imgUrl array of the JSON answer, then undoes JSON's escaped
        // slashes.
        String url = answers.get(0).replaceAll(".*\"imgUrl\":\\[\"([^\"]+)\"\\].*", "$1").replace("\\/", "/");
        // The object key starts with a slash, so endpoint plus key has a double slash. The part
        // after the endpoint is the key that server.object looks up.
        assertTrue(answers.get(0), url.startsWith(endpoint + "//"));
        assertEquals(7, server.object(url.substring(endpoint.length())).length);

        // 选择器回来却什么也没选：页面也得到回答
        page.callJavaHandler("uploadImage", "{\"count\":1}", answers::add);
        host.settle();
        // A result intent with no data is the picker coming back empty, and the page must still
        // get the fail answer as its second reply.
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent());
        host.settle();
        assertEquals(2, answers.size());
        assertTrue(answers.get(1).contains("\"code\":\"fail\""));
    }

    /** Records the cookies the page would be sent with when it is loaded. */
    @Implements(WebView.class)
    public static class CookieAtLoadWebView extends ShadowWebView {
        /**
         * Static, so the test can read it after the activity's own WebView loads. Each loadUrl
         * overwrites it, so it holds the cookie of the last load.
         */
        static String cookieAtLoad;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Read before the real load, so it captures the cookie the page is sent with.
            cookieAtLoad = CookieManager.getInstance().getCookie(url);
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = CookieAtLoadWebView.class)
    public void appPagesLoadWithTheUsersCookiesAndNativeCallsTakeTheirArguments() {
        AppHost host = mainScreen("13811110016");
        // 应用自己域名的页面（占位域名：这里不会真的去取）
        IntentUtils.gotoWebViewShowDetailActivityUnCheckLogin((FragmentActivity) host.top(), "活动", "https://wap.sitealpha.example/app/act.html");
        host.settle();
        BridgeWebView page = host.top().findViewById(R.id.weibo_wv);
        // A page on the app's domain gets the area code and the user's mobile appended as query
        // parameters.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("?appAreaCode=330104&appUserMobile=13811110016"));
        // String.valueOf turns a null cookie into "null", so the check fails with a message
        // instead of throwing.
        assertTrue(String.valueOf(CookieAtLoadWebView.cookieAtLoad), String.valueOf(CookieAtLoadWebView.cookieAtLoad).contains("appUserTicket=" + Utils.getTicket()));

        WebViewShowActivity.YXJavaScriptInterface appNative = (WebViewShowActivity.YXJavaScriptInterface) shadowOf(page).getJavascriptInterface("appNative");
        // On the app's own domain the interface hands out the same ticket as Utils.getTicket.
        assertEquals(Utils.getTicket(), appNative.getUserTicketInfo());
        // 分享平台不是数字时按默认的分享
        appNative.UxuanAppShare("内容", "标题", "https://wap.sitealpha.example/app/act.html", "", "wx");
        host.settle();
        // Opens the trade screen with the id and name passed from the page as intent extras.
        appNative.UxuanAppGotoIndustry("1", "https://wap.sitealpha.example/img/trade1.png", "家政保洁");
        host.settle();
        assertEquals(TradeDetailActivity.class, host.top().getClass());
        assertEquals("1", host.top().getIntent().getStringExtra("tradeId"));
        assertEquals("家政保洁", host.top().getIntent().getStringExtra("tradeName"));
    }

    /**
     * Presses back at most six times, stopping as soon as the wanted screen is on top, then
     * asserts it got there. This keeps a wrong path from looping forever.
     */
    static void backTo(AppHost host, Class<? extends Activity> screen) {
        for (int i = 0; i < 6 && host.top().getClass() != screen; i++) {
            host.back();
        }
        assertEquals(screen, host.top().getClass());
    }

    @Test
    public void chatWithAShopKeepsTheSentMessage() {
        AppHost host = mainScreen("13811110013");
        // 商家发来消息：首页的角标算上它
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "101",
                TextMessage.obtain("您好，有什么可以帮您？"), null);
        host.settle();
        // The message the shop just sent counts toward the home badge, giving "1".
        assertEquals("1", badge(host));
        host.click("baseHome_rl_message");
        // 会话的商家名来自 getShopRecord
        host.click("洁净家政服务中心");
        assertEquals(ConversationActivity.class, host.top().getClass());
        assertTrue(host.text().contains("您好，有什么可以帮您？"));

        host.type("edit", "明天上午可以上门吗");
        host.click("button1");
        assertTrue(host.text().contains("明天上午可以上门吗"));
        // Sending a message must make the server record the chat with that shop for this user.
        synchronized (server.store) {
            Object userId = server.store.find("users", "phone", "13811110013").get("userId");
            assertEquals("101", server.store.where("chatShops", "userId", userId).get(0).get("shopId"));
        }
        // Reopening the conversation shows the sent message again, so it was kept and not just
        // drawn once.
        host.back();
        host.click("洁净家政服务中心");
        assertTrue(host.text().contains("明天上午可以上门吗"));
        backTo(host, MainActivity.class);
        // Once the conversation has been read, the badge shows no number, so badge returns "".
        assertEquals("", badge(host));
    }

    @Test
    public void chatAsksALoggedOutUserToLogIn() {
        AppHost host = mainScreen(null);
        // 商家页的聊天按钮
        IntentUtils.goToRongConversationActivity((FragmentActivity) host.top(), "101", "洁净家政服务中心");
        host.settle();
        // Without a login the conversation screen never opens: MainActivity stays on top with the
        // login dialog.
        assertEquals(MainActivity.class, host.top().getClass());
        assertNotNull(host.find("loginDialog_ed_phone"));
    }

    @Test
    public void pushReachesTheMainScreen() {
        AppHost host = mainScreen("13811110012");
        // The user starts with one unread message.
        assertEquals("1", badge(host));

        // 新的订单消息，随后推送通知到达
        synchronized (server.store) {
            server.store.table("messages").add(Store.map("messageId", 1201, "userId", 12, "msgType", 2, "title", "商家已完成服务",
                    "content", "您的订单已完成", "isRead", 0, "createTime", "2024-06-12 18:00:00"));
        }
        push(new Intent().putExtra("type", "notification").putExtra("title", "订单消息")
                .putExtra("extraMap", "{\"c\":\"A001\",\"types\":\"1\"}"));
        host.settle();
        assertEquals("2", badge(host));

        // A push of type message shows no notification. Its "t" text appears as a toast.
        push(new Intent().putExtra("type", "message").putExtra("content", "{\"c\":\"A032\",\"t\":\"您有新的优惠\"}"));
        host.settle();
        // ToastShow 的提示是自己的布局
        assertEquals("您有新的优惠", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());

        // Opening the notification leads to the message list, which shows the new order message.
        push(new Intent().putExtra("type", "notificationOpened").putExtra("extraMap", "{\"c\":\"A001\"}"));
        host.settle();
        assertEquals(SingleFragmentEmptyActivity.class, host.top().getClass());
        assertTrue(host.text().contains("您的订单已完成"));
    }

    /** Delivers a push as the push service does: a broadcast to the manifest's receiver. */
    private static void push(Intent intent) {
        // Setting the package limits the broadcast to the app's own receiver for this action.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setAction("com.alibaba.sdk.android.push.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

}
