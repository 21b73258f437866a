package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXPreference;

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
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    @Test
    public void feedbackIsSentWithItsTypeAndText() throws Exception {
        String phone = "13500000001";
        AppHost host = mineTab(phone);
        host.click("意见反馈");
        assertEquals(EditFeedbackActivity.class, host.top().getClass());
        host.click("产品建议");
        host.type("feedbackActivity_editTv_content", "希望增加夜间服务");
        assertEquals("8/100", String.valueOf(((android.widget.TextView) host.find("feedbackActivity_tv_textCount")).getText()));

        host.click("feedbackActivity_roundTv_submit");
        assertEquals("提交成功", toast());
        Map<String, Object> sent = server.store.find("feedbacks", "userId", user(phone).get("userId"));
        assertEquals("希望增加夜间服务", sent.get("content"));
        assertEquals("20", sent.get("feedbackType"));
    }

    @Test
    public void settingsShowTheAppAndClearTheCacheAndLogOut() throws Exception {
        String phone = "13500000002";
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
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
        assertTrue(server.log().subList(asked, server.log().size()).toString().contains("app/appcenter/appVersionInfo"));
        if (host.dialog() != null) {
            host.back();
        }
        host.click("分享YOU选");
        assertEquals(SettingActivity.class, host.top().getClass());

        host.click("清除缓存");
        host.click("确定");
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
        assertEquals(NetworkConstant.BASE_URL_DEVELOP.length, rows.getAdapter().getItemCount());
        assertTrue(host.text(), host.text().contains(NetworkConstant.BASE_URL_DEVELOP[0][3]) && host.text().contains(NetworkConstant.BASE_URL_DEVELOP[0][0]));
        int calls = server.log().size();
        host.click("测试环境");
        String[] test = NetworkConstant.BASE_URL_DEVELOP[2];
        assertEquals(test[0], Utils.getPreferenceData(YXPreference.Key_BASE_URL, ""));
        assertEquals(test[1], Utils.getPreferenceData(YXPreference.Key_BASE_WAP_H5_URL, ""));
        assertEquals(test[2], Utils.getPreferenceData(YXPreference.Key_BASE_H5_URL, ""));
        assertEquals(test[0], NetworkConstant.sPortServe());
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
        assertEquals("320500", row.get("intentionCityCode"));
        assertNull(host.find("applyPartner_et_Name"));
    }

    @Test
    public void aRefusedPartnerApplicationKeepsItsPage() throws Exception {
        AppHost host = signedUpInWuxi();
        host.click("homesignsuccess_roundTv_applyPartner");
        host.type("applyPartner_et_Phone", "13900139000");
        host.click("singleButtonView_roundTv_send");
        assertEquals("请填写姓名", toast());
        assertNotNull(host.find("applyPartner_et_Name"));
    }

    /** 老王 signed up for 无锡, where he is now; the city is not open yet. */
    private static AppHost signedUpInWuxi() throws Exception {
        System.setProperty("stub.location.lat", "31.566");
        System.setProperty("stub.location.lng", "120.303");
        try {
            AppHost host = mainActivity("13900139000");
            assertNotNull(host.screen(), host.find("homesignsuccess_roundTv_applyPartner"));
            return host;
        } finally {
            server.store.table("partnerEnlists").removeIf(r -> "13900139000".equals(r.get("phone")));
        }
    }

    private static void pickCity(AppHost host, String name) {
        ListView cities = (ListView) host.find("country_lvcountry");
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (withText(cities.getChildAt(i), name) != null) {
                int position = cities.getFirstVisiblePosition() + i;
                cities.performItemClick(cities.getChildAt(i), position, cities.getItemIdAtPosition(position));
                host.settle();
                return;
            }
        }
        throw new AssertionError(host.screen());
    }
}
