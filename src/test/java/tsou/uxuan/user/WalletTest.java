/*
 * Tests of the MINE tab and the wallet pages, built on helpers inherited from MineTestSupport.
 * Each test opens the tab as a given phone's user through mineTab, clicks and types through the
 * pages, and then checks screen text, toasts and the server store rows that the app's requests
 * changed. Most tests use their own phone number, so their store rows stay apart. The one that
 * changes a shared config row restores it in a finally block.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import tsou.uxuan.user.widget.wheelview.lib.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MINE tab's overview and the wallet: balance, records, withdrawing, accounts, pay password,
 *  consumption fund and gold. */
public class WalletTest extends MineTestSupport {
    /**
     * The seeded user whose balance, coupon and record counts several tests expect.
     */
    private static final String XIAOHANG = "13800138000";

    @Test
    public void mineTabShowsTheUsersCountsAndOpensItsPages() throws Exception {
        AppHost host = mineTab(XIAOHANG);
        String text = host.text();
        // The phone must be shown masked, with its middle four digits replaced by ****.
        assertTrue(text, text.contains("小杭") && text.contains("138****8000"));
        assertTrue(text, text.contains("128.5元") && text.contains("1张可用") && text.contains("2条"));
        // gold shows (its count moves with other tests of the run: daily points, evaluations)
        assertTrue(text, text.contains("金币") && text.matches("(?s).*\"\\d+个\".*"));

        host.click("联系客服");
        assertTrue(host.text(), host.dialog() != null);
        host.back();
        int applies = server.store.table("shopSettledApplies").size();
        host.click("商户招募");
        // Opening merchant recruitment must add exactly one apply row on the server before the web
        // page shows.
        assertEquals(applies + 1, server.store.table("shopSettledApplies").size());
        assertEquals(WebViewShowActivity.class, host.top().getClass());
        // Finishing the web page and settling brings the tab back, so the next label can be
        // clicked on it.
        host.top().finish();
        host.settle();
        host.click("邀请有礼");
        assertTrue(host.text(), host.top() instanceof WebViewShowActivity && host.text().contains("邀请有奖"));
        host.top().finish();
        host.settle();
        host.click("合伙人招募");
        assertEquals(WebViewShowActivity.class, host.top().getClass());
    }

    @Test
    public void goldIsHiddenWhenTheActivityIsClosed() throws Exception {
        Map<String, Object> config = server.store.find("configs", "key", "integral_activity_open");
        // Set to "0" to close the gold activity. It is set back to "1" in the finally block, so
        // later tests see gold again.
        config.put("value", "0");
        try {
            AppHost host = mineTab(XIAOHANG);
            assertFalse(host.text(), host.text().contains("金币"));
        } finally {
            config.put("value", "1");
        }
    }

    @Test
    public void balanceShowsTotalsAndTheRecordsOfAPickedMonth() throws Exception {
        AppHost host = mineTab(XIAOHANG);
        host.click("钱包");
        assertEquals("128.5", text(host, "tv_balance_count"));
        // Income is larger than the balance by the seeded withdrawal of 20: 148.5 − 20 = 128.5.
        assertEquals("148.5", text(host, "tv_balance_income"));

        host.click("收支记录");
        host.click("balancePaymentsRecord_linearlayout_month");
        View picker = popup();
        WheelView year = first(picker, WheelView.class);
        // Moves the year wheel back by the number of years between now and the year the seeded
        // records are in. This assumes the wheel starts on the current year.
        year.setCurrentItem(year.getCurrentItem() - (java.time.LocalDate.now().getYear() - 2024));
        // The month wheel is taken as the second child of the year wheel's parent, but only when
        // the year wheel is that parent's first WheelView. Otherwise month is null.
        WheelView month = first((View) year.getParent(), WheelView.class) == year
                ? (WheelView) ((android.view.ViewGroup) year.getParent()).getChildAt(1) : null;
        // Item index 5 of the month wheel is counted from 0.
        month.setCurrentItem(5);
        withText(picker, "确定").performClick();
        host.settle();
        assertEquals("2024年", text(host, "balancePaymentsRecord_tv_year"));
        assertEquals("128.5", text(host, "balancePaymentsRecord_tv_income"));
        // The picked month's totals match the seeded records: one refund of 128.5 and one expense
        // of 20.
        assertEquals("20", text(host, "balancePaymentsRecord_tv_expenditure"));
        assertTrue(host.text(), host.text().contains("退款") && host.text().contains("+128.5"));
        // The expenditure filter must list only the negative record.
        host.click("balancePaymentsRecord_radioButton_expenditure");
        assertTrue(host.text(), host.text().contains("-20"));
        host.back();

        host.click("提现记录");
        assertTrue(host.text(), host.text().contains("提现成功") && host.text().contains("20"));
    }

    @Test
    public void newUserSetsAPayPassword() throws Exception {
        String phone = "13700000001";
        AppHost host = mineTab(phone);
        host.click("钱包");
        host.click("支付密码设置");
        assertEquals(SettingPayPassWordActivity.class, host.top().getClass());
        host.type("gridpasswordview1", "123456");
        host.type("gridpasswordview2", "654321");
        host.click("passwod_submit");
        // Typing two different passwords leaves the page open with a mismatch toast.
        assertEquals("两次输入的密码不一致", toast());
        host.type("gridpasswordview2", "123456");
        host.click("passwod_submit");
        // The server keeps the password in the form that sent() produces from the typed digits.
        assertEquals(sent("123456"), user(phone).get("payPassword"));
        assertEquals(MineBalanceActivity.class, host.top().getClass());
    }

    @Test
    public void payPasswordIsChangedWithTheOldOneAndFoundBySms() throws Exception {
        String phone = "13700000002";
        // Seeding an existing password makes the pay-password entry open the settings page, not
        // the setup page.
        user(phone).put("payPassword", sent("111111"));
        AppHost host = mineTab(phone);
        host.click("钱包");
        host.click("支付密码设置");
        assertEquals(PaySettingActivity.class, host.top().getClass());

        host.click("paySetting_tv_changePassword");
        host.type("gridpasswordview", "000000");
        host.click("button_submit");
        assertEquals("支付密码错误", toast());
        // A wrong old password keeps the user on the validation page.
        assertEquals(ValidationPayPassWordActivity.class, host.top().getClass());
        host.type("gridpasswordview", "111111");
        host.click("button_submit");
        host.type("gridpasswordview1", "222222");
        host.type("gridpasswordview2", "222222");
        host.click("passwod_submit");
        assertEquals(sent("222222"), user(phone).get("payPassword"));

        host.click("paySetting_tv_findPassword");
        host.click("find_pay_password_send");
        host.type("find_pay_password_code", "000000");
        host.click("button_submit");
        assertEquals("验证码错误", toast());
        // The real code is read from the server, after a wrong one has been rejected.
        host.type("find_pay_password_code", server.lastSmsCode(phone));
        host.click("button_submit");
        host.type("gridpasswordview1", "333333");
        host.type("gridpasswordview2", "333333");
        host.click("passwod_submit");
        assertEquals(sent("333333"), user(phone).get("payPassword"));
        // After the password is found again by SMS, the flow returns to the pay settings page.
        assertEquals(PaySettingActivity.class, host.top().getClass());
    }

    @Test
    public void withdrawalAccountsAreAddedAndDeleted() throws Exception {
        String phone = "13700000003";
        AppHost host = mineTab(phone);
        host.click("钱包");
        host.click("提现账户");
        host.click("绑定提现账号");
        assertEquals(MineAddWithdrawalsAccountActivity.class, host.top().getClass());
        host.type("yx_account_edit", "wang@example.com");
        host.type("yx_name_edit", "王五");
        host.click("yx_ok");
        assertEquals(MineWithdrawalsAccountListActivity.class, host.top().getClass());
        // The first account was added from the default form, and the list labels it with the 支付宝
        // type.
        assertTrue(host.text(), host.text().contains("wang@example.com") && host.text().contains("支付宝"));

        host.click("layout_add_count");
        host.click("银联卡");
        host.click("yx_upay_bank_edit");
        // Opens the bank popup and confirms its first choice. The list below then names the bank
        // of that choice.
        withText(popup(), "确定").performClick();
        host.type("yx_upay_zhihang_edit", "滨江支行");
        host.type("yx_yinlian_account_edit", "6222020000001234");
        host.type("yx_upay_name_edit", "王五");
        host.click("yx_ok");
        // The card number is shown masked, with only its last four digits and double spaces
        // between groups.
        assertTrue(host.text(), host.text().contains("****  ****  ****  1234") && host.text().contains("中国工商银行"));
        // Both accounts must exist as rows on the server for this user, not just in the list on
        // screen.
        assertEquals(2, server.store.where("bankCards", "userId", user(phone).get("userId")).size());

        // Clicking the account's text opens its detail page, whose delete button removes it.
        host.click("wang@example.com");
        assertEquals(MineBindCardDetailActivity.class, host.top().getClass());
        host.click("tv_tixian_delate");
        assertEquals(MineWithdrawalsAccountListActivity.class, host.top().getClass());
        assertFalse(host.text(), host.text().contains("wang@example.com"));
        // Only the card is left on the server after the delete.
        assertEquals(1, server.store.where("bankCards", "userId", user(phone).get("userId")).size());
    }

    @Test
    public void withdrawingChecksTheAmountAndThePayPasswordAndLowersTheBalance() throws Exception {
        String phone = "13700000004";
        Map<String, Object> u = user(phone);
        // Seeds a balance of 50 and a pay password, so both the amount checks and the password
        // dialog can be reached.
        u.put("usable", 50.0);
        u.put("payPassword", sent("123456"));
        // Two accounts for the same user with different account types. Only the type-20 row
        // carries bank fields.
        server.store.table("bankCards").add(tsou.uxuan.stubserver.Store.map("id", 7001L, "userId", u.get("userId"), "accountType", 10,
                "accountName", "王五", "cardNumber", "wang@example.com"));
        server.store.table("bankCards").add(tsou.uxuan.stubserver.Store.map("id", 7004L, "userId", u.get("userId"), "accountType", 20,
                "accountName", "王五", "cardNumber", "6222020000005678", "bankId", "1", "bankName", "中国工商银行"));
        AppHost host = mineTab(phone);
        host.click("钱包");
        host.click("提现");
        assertEquals(MineWithdrawalsActivity.class, host.top().getClass());
        // the first account is preselected; the card is picked from the account list
        host.click("layout_tixian_count");
        // Clicks the row whose text holds the card's last four digits.
        host.click("5678");
        assertEquals(MineWithdrawalsActivity.class, host.top().getClass());
        assertEquals("****  ****  ****  5678", text(host, "tv_tixian_bankid"));
        // A lone "." is refused with a toast naming the minimum of 10.0. So is 5, which is below
        // it. Then 60 is refused because it exceeds the balance of 50.
        host.type("yx_tixian_edit", ".");
        host.click("yx_ok");
        assertTrue(toast(), toast().contains("10.0"));
        host.type("yx_tixian_edit", "5");
        host.click("yx_ok");
        assertTrue(toast(), toast().contains("10.0"));
        host.type("yx_tixian_edit", "60");
        host.click("yx_ok");
        assertTrue(toast(), toast().contains("50"));
        host.type("yx_tixian_edit", "30");
        host.click("yx_ok");
        // Entering the password completes the withdrawal of 30, so the server balance drops from
        // 50 to 20.
        host.type("verificationPayPassDialog_gridView", "123456");
        assertEquals(20.0, (double) u.get("usable"), 0.001);
        // The withdrawal row must record the card chosen from the list, not the account that was
        // preselected.
        assertEquals(7004L, server.store.find("withdrawals", "userId", u.get("userId")).get("accountId"));
        host.back();
        host.click("完成");
        assertEquals(MineBalanceActivity.class, host.top().getClass());
        assertEquals("20", text(host, "tv_balance_count"));
        host.click("提现记录");
        // The new withdrawal is listed as pending, with its amount of 30.
        assertTrue(host.text(), host.text().contains("审核中") && host.text().contains("30"));
    }

    @Test
    public void withdrawingWithoutAPayPasswordSetsOneFirst() throws Exception {
        String phone = "13700000005";
        Map<String, Object> u = user(phone);
        u.put("usable", 50.0);
        server.store.table("bankCards").add(tsou.uxuan.stubserver.Store.map("id", 7002L, "userId", u.get("userId"), "accountType", 10,
                "accountName", "赵六", "cardNumber", "zhao@example.com"));
        AppHost host = mineTab(phone);
        host.click("钱包");
        host.click("提现");
        host.type("yx_tixian_edit", "10");
        host.click("yx_ok");
        // With no pay password set, confirming the amount leads to the setup page first.
        assertEquals(SettingPayPassWordActivity.class, host.top().getClass());
        host.type("gridpasswordview1", "123456");
        host.type("gridpasswordview2", "123456");
        host.click("passwod_submit");
        assertEquals(MineWithdrawalsActivity.class, host.top().getClass());
        // Back on the withdraw page with the amount still entered, confirming now shows the
        // password dialog.
        host.click("yx_ok");
        assertNotNull(host.find("verificationPayPassDialog_gridView"));
        host.type("verificationPayPassDialog_gridView", "123456");
        // The balance drops by the amount withdrawn: 50 − 10 = 40.
        assertEquals(40.0, (double) u.get("usable"), 0.001);
    }

    @Test
    public void aFrozenAccountLeadsToItsFreezeDetail() throws Exception {
        String phone = "13700000006";
        // A freeze row for this user makes the withdraw page show a freeze notice with a detail
        // link.
        server.store.table("accountFreezes").add(tsou.uxuan.stubserver.Store.map("userId", user(phone).get("userId"),
                "freezeStr", "涉嫌刷单", "operateTime", "2024-06-05 12:00:00"));
        AppHost host = mineTab(phone);
        host.click("钱包");
        host.click("提现");
        host.click("查看详情");
        assertEquals(MineAccountFreezeDetailActivity.class, host.top().getClass());
        assertTrue(host.text(), host.text().contains("涉嫌刷单"));
        // the phone's dialer
        ComponentName dialer = new ComponentName("com.android.dialer", Activity.class.getName());
        // Registers an activity for ACTION_DIAL with the tel scheme, so the complaint button's
        // dial intent finds an activity to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
        host.click("freezedetail_bt_complaint");
        host.click("确定");
        // The dial activity now on top was started with the service number as a tel: URI.
        assertEquals("tel:400-000-0000", String.valueOf(host.top().getIntent().getData()));
    }

    @Test
    public void consumptionFundShowsItsBalanceAndRecords() throws Exception {
        AppHost host = mineTab(XIAOHANG);
        host.click("钱包");
        host.click("消费金");
        // The fund balance shown is the seeded net of its records: +20 and −5 give 15.
        assertEquals("15", text(host, "tv_consumption_fund"));
        host.click("bt_consumptionfund_detail");
        assertTrue(host.text(), host.text().contains("下单抵扣") && host.text().contains("-5") && host.text().contains("+20"));
    }

    @Test
    public void goldShowsTheCoinsOnceThePopupIsSeenAndItsRecordsByMonth() throws Exception {
        AppHost host = mineTab(XIAOHANG);
        host.click("金币");
        assertEquals(MineGoldActivity.class, host.top().getClass());
        // The page must show the user's coin count exactly as the server row holds it.
        assertTrue(host.text(), host.text().contains(String.valueOf(user(XIAOHANG).get("integral"))));
        host.click("知道了");
        // Dismissing the popup must have the server mark it as seen, with the flag set to 1.
        assertEquals(1, user(XIAOHANG).get("integralPopupSeen"));
        host.click("mineGoldDetail_roundRl_topContent");
        // The detail list groups records by month, and the seeded daily-login record appears under
        // its month.
        assertTrue(host.text(), host.text().contains("2024年06月") && host.text().contains("每日登录"));
        // today's login gold leads, under this month
        assertTrue(host.text(), host.text().contains(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date())));
    }

    /**
     * Assumes the view found is a TextView. A missing id or a different view type throws.
     */
    private static String text(AppHost host, String id) {
        return String.valueOf(((android.widget.TextView) host.find(id)).getText());
    }
}
