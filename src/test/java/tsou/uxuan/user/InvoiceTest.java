package tsou.uxuan.user;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.util.IntentUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invoices (from the wallet): completed orders not yet invoiced, applying, and the history.
 */
public class InvoiceTest extends AppTestBase {

    @Test
    public void appliesForACompanyInvoiceAndTheOrderLeavesTheList() {
        Map<String, Object> u = OrderTest.buyer("13700008012", 0);
        Map<String, Object> done = OrderListDetailTest.order(u, "YX20260020", 70, 115);
        OrderListDetailTest.order(u, "YX20260021", 30, 60);
        AppHost host = new AppHost();
        IntentUtils.gotoSingleFragmentEmptyActivity(RuntimeEnvironment.getApplication(), new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                SingleFragmentActivityTypeEnum.TYPE_INVOICE_MANAGER);
        host.settle();
        assertTrue(host.text(), host.text().contains("¥115"));
        assertFalse(host.text().contains("¥60"));
        host.click("invoiceUnknownItem_Rbt");
        host.click("开票总额115元");
        host.click("applyInvoiceEdit_rbt_company");
        host.type("applyInvoiceEdit_edit_title", "杭州某某科技有限公司");
        host.type("applyInvoiceEdit_edit_linkManName", "张三");
        host.type("applyInvoiceEdit_edit_linkManPhone", "13700008012");
        host.type("applyInvoiceEdit_edit_linkManAddress", "杭州市江干区天城路1号");
        host.click("提交");
        assertEquals("请填写税号", OrderTest.toast());
        host.type("applyInvoiceEdit_edit_companyTaxFileNumber", "91330100MA2XXXXX");
        host.click("提交");
        synchronized (server.store) {
            Map<String, Object> bill = server.store.find("bills", "userId", u.get("userId"));
            assertEquals("20", bill.get("billHeadType"));
            assertEquals(115.0, ((Number) bill.get("billMoney")).doubleValue(), 0.001);
            assertTrue(done.containsKey("billId"));
        }
        assertTrue(host.text(), host.text().contains("暂无可开票订单"));
        host.click("开票记录");
        assertTrue(host.text(), host.text().contains("开票中"));
    }
}
