/*
 * Covers feedback, the settings screen, the environment list and the partner application, starting
 * from helpers in MineTestSupport such as mineTab() and mainActivity(). Each test acts through
 * AppHost, then checks preferences, files and rows in server.store. Pictures are made on disk by
 * picture() and handed to the screen through a reflective onActivityResult call, then uploaded to
 * the local server. The partner tests set the location through system properties in
 * signedUpInWuxi(); locateAsBefore() clears them after every test.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Map;

import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXPreference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, the settings screen (share, about, version, cache, log out, environments) and the
 *  partner application. */
public class SettingsTest extends MineTestSupport {

    @After
    public void locateAsBefore() {
        // Clears the coordinates that signedUpInWuxi() sets, so later tests locate as before.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's screen: the default one leaves no room for the pictures
    public void feedbackIsSentWithItsTypeTextAndPictures() throws Exception {
        String phone = "13500000001";
        AppHost host = mineTab(phone);
        host.click("意见反馈");
        assertEquals(EditFeedbackActivity.class, host.top().getClass());
        host.click("产品建议");
        // Typing 101 characters leaves the counter at 100/100, so the box holds at most 100.
        host.type("feedbackActivity_editTv_content", new String(new char[101]).replace('\0', '长'));
        // "希望增加夜间服务" is eight characters, hence 8/100.
        assertEquals("100/100", String.valueOf(((android.widget.TextView) host.find("feedbackActivity_tv_textCount")).getText()));
        host.type("feedbackActivity_editTv_content", "希望增加夜间服务");
        assertEquals("8/100", String.valueOf(((android.widget.TextView) host.find("feedbackActivity_tv_textCount")).getText()));

        // two pictures from the album, uploaded to the stand-in's OSS
        Utils.savePreferenceData(MImageService.PREFS_KEY_OSS_ENDPOINT, "http://127.0.0.1:" + server.port());
        host.click("addimage_yximage_content");
        host.click("本地相册");
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(picture("fb1.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(picture("fb2.png"))));
        // the system picker answers the image selector (its request 1)
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        Intent data = new Intent();
        data.setClipData(picked);
        result.invoke(host.top(), 1, Activity.RESULT_OK, data);
        // Uploading takes several settle() rounds; up to 50 are tried until the counter reads 2/3.
        for (int i = 0; i < 50 && !host.text().contains("2/3"); i++) {
            host.settle();
        }
        assertTrue(host.text(), host.text().contains("2/3"));

        host.click("feedbackActivity_roundTv_submit");
        assertEquals("提交成功", toast());
        Map<String, Object> sent = server.store.find("feedbacks", "userId", user(phone).get("userId"));
        assertEquals("希望增加夜间服务", sent.get("content"));
        assertEquals("20", sent.get("feedbackType"));
        String[] urls = String.valueOf(sent.get("images")).split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each URL is the local server's address followed by a path starting "//feedback/",
            // with the double slash included.
            assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "//feedback/"));
            // The path after the host and port names the object stored on the server, and fetching
            // the same URL over HTTP must return the same bytes.
            byte[] stored = server.object(url.substring(("http://127.0.0.1:" + server.port()).length()));
            byte[] served = new byte[stored.length];
            try (DataInputStream in = new DataInputStream(new URL(url).openStream())) {
                in.readFully(served);
            }
            assertArrayEquals(stored, served);
        }
    }

    @Test
    public void settingsShowTheAppAndClearTheCacheAndLogOut() throws Exception {
        String phone = "13500000002";
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Two MiB of zeros makes the cache size non-zero before settings shows it.
            out.write(new byte[2 * 1024 * 1024]);
        }
        AppHost host = mineTab(phone);
        host.click("personalFragment_img_setting");
        assertEquals(SettingActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("\"2.0"));

        host.click("关于我们");
        assertTrue(host.text(), host.top() instanceof WebViewShowActivity && host.text().contains("关于YOU选"));
        host.top().finish();
        host.settle();
        int asked = server.log().size();
        host.click("当前版本");
        // Only the requests made after the click are searched, so a version request from earlier
        // cannot satisfy this check.
        assertTrue(server.log().subList(asked, server.log().size()).toString().contains("app/appcenter/appVersionInfo"));
        // The version check may or may not open a dialog, so one is closed only if present.
        if (host.dialog() != null) {
            host.back();
        }
        host.click("分享YOU选");
        // Sharing leaves the settings screen on top.
        assertEquals(SettingActivity.class, host.top().getClass());

        host.click("清除缓存");
        host.click("确定");
        // After clearing, the shown size is 0.0M and the file written above is gone.
        assertTrue(host.text(), host.text().contains("0.0M"));
        assertFalse(cached.exists());

        host.click("setting_Tv_exit");
        host.click("确定");
        assertFalse(Utils.isLogin());
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("登录/注册"));
    }

    @Test
    public void theEnvironmentListSavesThePickedHosts() throws Exception {
        AppHost host = mineTab("13500000003");
        host.click("personalFragment_img_setting");
        // the row is hidden on this screen; the code opens the list from it
        host.top().findViewById(R.id.setting_lineLayout_DevType).performClick();
        host.settle();
        assertEquals(MainPullListActivity.class, host.top().getClass());
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) host.find("mainPullList_recyclerView");
        // The list has one row per BASE_URL_DEVELOP entry, and shows columns 3 and 0 of the first.
        assertEquals(NetworkConstant.BASE_URL_DEVELOP.length, rows.getAdapter().getItemCount());
        assertTrue(host.text(), host.text().contains(NetworkConstant.BASE_URL_DEVELOP[0][3]) && host.text().contains(NetworkConstant.BASE_URL_DEVELOP[0][0]));
        int calls = server.log().size();
        host.click("测试环境");
        // 测试环境 is entry 2. Its columns 0, 1 and 2 go to the three URL preferences, and
        // sPortServe() then returns column 0.
        String[] test = NetworkConstant.BASE_URL_DEVELOP[2];
        assertEquals(test[0], Utils.getPreferenceData(YXPreference.Key_BASE_URL, ""));
        assertEquals(test[1], Utils.getPreferenceData(YXPreference.Key_BASE_WAP_H5_URL, ""));
        assertEquals(test[2], Utils.getPreferenceData(YXPreference.Key_BASE_H5_URL, ""));
        assertEquals(test[0], NetworkConstant.sPortServe());
        // Picking an environment only saves it; no request is made.
        assertEquals(calls, server.log().size());
    }

    @Test
    public void partnerApplicationIsSentWithThePickedCity() throws Exception {
        AppHost host = signedUpInWuxi();
        host.click("homesignsuccess_roundTv_applyPartner");
        host.type("applyPartner_et_Name", "老王");
        host.type("applyPartner_et_Phone", "13900139000");
        host.type("applyPartner_et_Explain", "本地人脉广");
        host.click("applyPartner_linelayout_intentionCity");
        assertEquals(ChangeCityAreaActivity.class, host.top().getClass());
        pickCity(host, "苏州市");
        host.click("singleButtonView_roundTv_send");
        Map<String, Object> row = server.store.find("partnerEnlists", "phone", "13900139000");
        assertEquals("老王", row.get("partnerName"));
        // The city picked on the other screen is sent by its code, 320500, rather than its name.
        assertEquals("320500", row.get("intentionCityCode"));
        // back on the home page, which now offers no application
        assertNull(host.find("applyPartner_et_Name"));
        assertNotNull(host.screen(), host.find("homesignsuccess_tv_city"));
        assertNull(host.screen(), host.find("homesignsuccess_roundTv_applyPartner"));
    }

    @Test
    public void aRefusedPartnerApplicationKeepsItsPage() throws Exception {
        AppHost host = signedUpInWuxi();
        host.click("homesignsuccess_roundTv_applyPartner");
        host.type("applyPartner_et_Phone", "13900139000");
        host.click("singleButtonView_roundTv_send");
        // The name is empty, so the page stays open with the form shown.
        assertEquals("请填写姓名", toast());
        assertNotNull(host.find("applyPartner_et_Name"));
    }

    /** 老王 signed up for 无锡, where he is now; the city is not open yet. */
    private static AppHost signedUpInWuxi() throws Exception {
        // The system properties give the location the home page uses to place the user in 无锡.
        System.setProperty("stub.location.lat", "31.566");
        System.setProperty("stub.location.lng", "120.303");
        try {
            AppHost host = mainActivity("13900139000");
            assertNotNull(host.screen(), host.find("homesignsuccess_roundTv_applyPartner"));
            return host;
        } finally {
            // Once the home page is up, any partnerEnlists row for this phone is removed, so the
            // row that find() reads later is the one the test sends.
            server.store.table("partnerEnlists").removeIf(r -> "13900139000".equals(r.get("phone")));
        }
    }

    private static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40×40 ARGB bitmap compressed to PNG at quality 100 gives a small real image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void pickCity(AppHost host, String name) {
        ListView cities = (ListView) host.find("country_lvcountry");
        // Only the list rows now laid out are searched, so the city has to be visible without
        // scrolling.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (withText(cities.getChildAt(i), name) != null) {
                // The adapter position is the first visible position plus the child index, which
                // keeps the click right even if the list is scrolled.
                int position = cities.getFirstVisiblePosition() + i;
                cities.performItemClick(cities.getChildAt(i), position, cities.getItemIdAtPosition(position));
                host.settle();
                return;
            }
        }
        // When the city is not among the visible rows, the error carries a dump of the screen.
        throw new AssertionError(host.screen());
    }
}
