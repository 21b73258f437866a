/*
 * Robolectric tests that drive the account screens through AppHost clicks and typing against a
 * stub server, whose store they seed and then inspect. Each test starts with no stored login and
 * closes every screen afterward, so one test's state does not carry into the next. Most tests open
 * the app with laterRun, go to the mine tab, and check both the screen text and the server rows.
 * Each test uses its own phone number.
 */
package tsou.uxuan.user;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zhongjiang.dyn.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import tsou.uxuan.stubserver.Store;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.fragment.dialog.LoginDialogFragment;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tsou.uxuan.user.StartAndMainTest.laterRun;
import static tsou.uxuan.user.StartAndMainTest.loginDialog;

/** Jobs 5-7 and 9-11: logging in and out, the invite code, the profile and the bound phone. */
public class AccountTest extends AppTestBase {

    /**
     * Runs before each test, so every test begins logged out whatever the previous one left.
     */
    @Before
    public void loggedOut() {
        StartAndMainTest.logOutLocally();
    }

    /**
     * Closes every open screen after each test, so no activity stays on top for the next one.
     */
    @After
    public void closeScreens() {
        StartAndMainTest.closeAll();
    }

    /** Job 5: the code the server sent logs in; a wrong one shows the server's message. */
    @Test
    public void logInBySmsCodeShowsPhoneOnMineTab() {
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        assertNotNull(loginDialog(host));
        host.type("loginDialog_ed_phone", "13900000010");
        host.click("loginDialog_roundTv_getVerificationCode");
        assertEquals("发送成功", AppHost.lastToast());
        assertFalse(host.text().contains("获取验证码"));
        // Types a code sure to differ from the one sent: if the server sent 000000 it types
        // 111111, otherwise 000000, so the refusal path always runs.
        host.type("loginDialog_ed_verificationCode", "000000".equals(server.lastSmsCode("13900000010")) ? "111111" : "000000");
        host.click("loginDialog_roundTv_submit");
        assertEquals("验证码错误", AppHost.lastToast());
        // The refused code must leave no login behind.
        assertFalse(Utils.isLogin());
        // Now the code the server actually recorded for this phone.
        host.type("loginDialog_ed_verificationCode", server.lastSmsCode("13900000010"));
        host.click("loginDialog_roundTv_submit");
        assertNull(loginDialog(host));
        assertEquals("13900000010", ApplicationRealmHelper.getInstance().queryLoginBean().getUsername());
        // The mine tab shows the number masked, 13900000010 as 139****0010.
        assertTrue(host.text(), host.text().contains("139****0010"));
        // the device is bound for push to this user
        Map<String, Object> device = server.store.find("devices", "userId", ApplicationRealmHelper.getInstance().queryLoginBean().getUserId());
        // The push device id the app registered must be the clientId on this user's device row.
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), device.get("clientId"));
        // a later run: the application restores the kept login at start
        StartAndMainTest.closeAll();
        // Clearing the in-memory login bean and rerunning the application's onCreate mimics a cold
        // start, so only the kept login can make the next check pass.
        tsou.uxuan.user.config.StaticConstant.UserLoginBean = null;
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
        AppHost later = laterRun();
        later.click("我的");
        assertTrue(later.text().contains("139****0010"));
    }

    /** Job 6: WeChat sign-in answers cancelled; a WeChat account's phone binding logs in. */
    @Test
    public void weChatCancelledAndBindingPhoneLogsIn() {
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        // The cancelled WeChat answer must leave the user logged out.
        host.click("loginDialog_img_wxLogin");
        assertFalse(Utils.isLogin());
        // Seeds a pending third-party record under uid wx-test, which showDialog below takes as
        // its second argument to open the dialog for binding a phone to that account.
        server.store.table("threePending").add(Store.map("uid", "wx-test", "three_type", 1, "name", "微信用户", "iconurl", "", "gender", ""));
        LoginDialogFragment.showDialog((FragmentActivity) host.top(), "wx-test");
        // Lets the dialog's pending work run before typing into it.
        host.settle();
        host.type("loginDialog_ed_phone", "13900000015");
        host.click("loginDialog_roundTv_getVerificationCode");
        host.type("loginDialog_ed_verificationCode", server.lastSmsCode("13900000015"));
        host.click("loginDialog_roundTv_submit");
        assertTrue(Utils.isLogin());
        // Binding moves the account into threeAccounts under the same uid.
        assertNotNull(server.store.find("threeAccounts", "uid", "wx-test"));
    }

    /** Job 7: logging out in Settings ends the server's session and shows the logged-out tabs;
     * the logout request still carries the ticket, so no 401 brings up the login dialog. */
    @Test
    public void logOutInSettings() {
        // The ticket is read before logout, so the server's session for it can be looked up
        // afterward.
        String ticket = loggedInAs("13900000011").getTicket();
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalFragment_img_setting");
        host.click("setting_Tv_exit");
        // bt_right confirms the exit prompt.
        host.click("bt_right");
        // No user for the old ticket means the server ended that session.
        assertNull(server.store.userByTicket(ticket));
        assertFalse(Utils.isLogin());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.text().contains("登录/注册"));
        // No login dialog means the logout request met no 401.
        assertNull(loginDialog(host));
    }

    /** Job 9: a new user is asked for an invite code; an empty one is refused, a code is kept. */
    @Test
    public void newUserInviteCode() {
        LoginBean bean = loggedInAs("13900000012");
        // isCreate 1 marks the stored login as a new account, saved back before start so the app
        // opens on the invite-code prompt, where bt_right submits.
        bean.setIsCreate(1);
        ApplicationRealmHelper.getInstance().saveLoginBean(bean);
        AppHost host = laterRun();
        host.click("bt_right");
        // The first submit, with the box still empty, is refused with a toast.
        assertEquals("请输入邀请码", AppHost.lastToast());
        host.type("edit", "HZ0001");
        host.click("bt_right");
        Map<String, Object> user = server.store.userByPhone("13900000012");
        // Compares string forms so the inviter's id matches whatever number type each row holds.
        assertEquals(String.valueOf(server.store.find("users", "inviteCode", "HZ0001").get("userId")), String.valueOf(user.get("invitedBy")));
    }

    /** Job 10: the profile shows the server's user and edits the nickname and sex. */
    @Test
    public void profileEditsNickname() {
        loggedInAs("13900000016");
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        assertTrue(host.top() instanceof MineCenterActivity);
        // The expected nickname ends in the phone's last four digits, like 用户0017 for 13900000017
        // below.
        assertTrue(host.text(), host.text().contains("13900000016") && host.text().contains("用户0016"));
        host.click("personalCenter_lineLayout_name");
        host.type("edit", "新名字");
        host.click("bt_right");
        // The server row, not just the screen, must hold the new nickname.
        assertEquals("新名字", server.store.userByPhone("13900000016").get("nickName"));
        assertTrue(host.text().contains("新名字"));
        host.click("personalCenter_lineLayout_sex");
        // Picking a sex saves it at once; no further confirm is clicked.
        host.click("女");
        assertEquals("女", server.store.userByPhone("13900000016").get("sex"));
    }

    /** Job 10: the signature row opens its editor prefilled; the saved signature, an empty one
     *  too, shows on the profile and on the user's own neighbour page. */
    @Test
    public void profileEditsSignature() {
        loggedInAs("13900000017");
        // Seeds an old signature so the editor's prefill can be checked.
        server.store.userByPhone("13900000017").put("autograph", "旧签名");
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        host.click("personalCenter_lineLayout_signature");
        assertEquals("旧签名", ((TextView) host.find("singleEdittext_edittext")).getText().toString());
        // Saving an empty signature must clear it on the server, not keep the old text.
        host.type("singleEdittext_edittext", "");
        host.click("保存");
        assertEquals("", server.store.userByPhone("13900000017").get("autograph"));
        assertFalse(host.text(), host.text().contains("旧签名"));
        host.click("personalCenter_lineLayout_signature");
        host.type("singleEdittext_edittext", "每天进步一点点");
        host.click("保存");
        assertTrue(host.text(), host.top() instanceof MineCenterActivity && host.text().contains("每天进步一点点"));
        // Back to the tabs, then to the neighbour list, where the user's own entry shows under its
        // nickname.
        host.back();
        host.click("看看");
        host.click("homeCommunity_rl_neighbor");
        host.click("用户0017");
        assertEquals("每天进步一点点", ((TextView) host.find("neighborDetailListHead_tv_signature")).getText().toString());
    }

    /** Job 10: a picture from the album, cropped, goes up to OSS; the profile keeps its address. */
    @Test
    public void profileAvatarUploadsAndSavesHeadUrl() throws Exception {
        loggedInAs("13900000018");
        // Points the OSS endpoint at the stub server, so the upload lands there and the head
        // address can be fetched back.
        String oss = "http://127.0.0.1:" + server.port();
        // Saved before laterRun starts the app.
        Utils.savePreferenceData(MImageService.PREFS_KEY_OSS_ENDPOINT, oss);
        // The shadowed external storage reports mounted before the album flow starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        host.click("personalCenter_rl_head");
        host.click("本地相册");
        // the system picker the image selector opened answers with a picture
        assertTrue(String.valueOf(host.top()), host.top() instanceof ImageSelectorActivity);
        // answerPicture returns true when it answered a pending picture request; this first one is
        // the album pick.
        assertTrue(host.answerPicture());
        // the crop screen writes the activity's cropUri
        assertTrue(host.answerPicture());
        // The upload finishes later, so settle is repeated while headImg is still empty, at most
        // 50 times; the loop stops at the first non-empty value.
        for (int i = 0; i < 50 && "".equals(server.store.userByPhone("13900000018").get("headImg")); i++) {
            host.settle();
        }
        String url = String.valueOf(server.store.userByPhone("13900000018").get("headImg"));
        assertTrue(url, url.startsWith(oss + "/"));
        assertEquals(url, Utils.getUserHeadImg());
        // A 200 shows the stub really stored the uploaded picture.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /** Job 10: binding WeChat answers cancelled and changes nothing; a binding is undone. */
    @Test
    public void weChatUnbindAndCancelledBind() {
        // The user id is boxed as a Long so the seeded row's user_id and the later where lookup
        // use the same type.
        Object userId = Long.valueOf(loggedInAs("13900000019").getUserId());
        // Seeds a bound WeChat account whose name, 微信小九, is the row clicked to unbind.
        server.store.table("threeAccounts").add(Store.map("id", 9901L, "user_id", userId, "user_three_id", 9901L,
                "three_type", 1, "uid", "wx-bound", "name", "微信小九"));
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        host.click("微信小九");
        // Confirms the unbind prompt.
        host.click("bt_right");
        assertNull(server.store.find("threeAccounts", "uid", "wx-bound"));
        // The bind button now shows; its cancelled answer adds no row, and the button stays.
        host.click("立即绑定");
        assertTrue(server.store.where("threeAccounts", "user_id", userId).isEmpty());
        assertNotNull(host.find("立即绑定"));
    }

    /** Job 11: the bound phone changes by a code to the old number, then one to the new. */
    @Test
    public void changePhoneBySms() {
        loggedInAs("13900000013");
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        host.click("personalCenter_lineLayout_phone");
        // bt_sms chooses checking by a code sent to the current number.
        host.click("bt_sms");
        host.click("tv_send_code");
        host.type("ed_code", server.lastSmsCode("13900000013"));
        // A correct old-number code opens the new-number screen.
        host.click("bt_change");
        assertTrue(String.valueOf(host.top()), host.top() instanceof UpdateMineBindPhoneEditActivity);
        host.type("ed_newphone", "13900000014");
        host.click("tv_send_code");
        host.type("ed_code", server.lastSmsCode("13900000014"));
        host.click("bt_bound");
        // The user row is found by the new phone, so its phone field changed.
        assertEquals("13900000014", server.store.userByPhone("13900000014").get("phone"));
        // The locally kept user name follows the new number too.
        assertEquals("13900000014", Utils.getUserName());
        host.back();
        assertTrue(host.text(), host.text().contains("13900000014"));
    }

    /** Job 11, reported: the code button counts down once; the send's answer starts no second
     * countdown that locks it again after the 60 s. */
    @Test
    public void changePhoneCodeCountsDownOnce() {
        loggedInAs("13900000020");
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        host.click("personalCenter_lineLayout_phone");
        host.click("bt_sms");
        TextView send = (TextView) host.find("tv_send_code");
        String label = send.getText().toString();
        // Uptime at the click anchors the 60 s countdown.
        long clicked = SystemClock.uptimeMillis();
        send.performClick();
        // the answer comes 10 s after the click
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        host.settle();
        // The button is still locked within the first countdown.
        assertFalse(send.isClickable());
        // Idles to 62 s after the click: 2 s past one countdown but short of the 70 s a restart at
        // 10 s would need, so a restored label and clickable button mean only one countdown ran.
        ShadowLooper.idleMainLooper(clicked + 62000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertEquals(label, send.getText().toString());
        assertTrue(send.isClickable());
    }

    /** Job 11 by pay password: a wrong password is refused and not sent again; the right one
     * goes on to the new number. */
    @Test
    public void changePhoneByPayPasswordSendsAFailedPasswordOnce() {
        loggedInAs("13900000017");
        // Stores the pay password 123456 in the form Utils.getAES128String gives it.
        server.store.userByPhone("13900000017").put("payPassword", Utils.getAES128String("123456"));
        AppHost host = laterRun();
        host.click("我的");
        host.click("personalfragment_rl_LoggedIn");
        host.click("personalCenter_lineLayout_phone");
        host.click("bt_payworld");
        // Types a wrong password, 111111 against the stored 123456.
        host.type("gridpasswordview1", "111111");
        host.click("bt_change");
        assertEquals("支付密码错误", AppHost.lastToast());
        // Splitting the log on chackPayPassword gives a piece count that grows with each call, so
        // equal counts before and after mean no new request.
        int checks = server.log().toString().split("chackPayPassword").length;
        host.click("bt_change");
        // A second click with the same wrong password must send nothing.
        assertEquals(checks, server.log().toString().split("chackPayPassword").length);
        host.type("gridpasswordview1", "123456");
        host.click("bt_change");
        assertTrue(String.valueOf(host.top()), host.top() instanceof UpdateMineBindPhoneEditActivity);
    }

    /** A chat link opened logged out shows the login dialog over the chat screen. */
    @Test
    public void chatLoggedOutShowsLoginDialog() {
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("rong://tsou.uxuan.user/conversation/private?targetId=1&title=店铺"));
        // Built directly with Robolectric rather than through AppHost; settle then runs the
        // pending work.
        ConversationActivity chat = org.robolectric.Robolectric.buildActivity(ConversationActivity.class, link).setup().get();
        settle();
        // The chat must stay open with the login dialog added under its tag.
        assertFalse(chat.isFinishing());
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.SHOW_DIALOG_TAG));
    }
}
