/*
 * Drives the wallet's invoice screens against the test server: only eligible orders are listed,
 * the company form demands a tax number, and a submitted application becomes a stored bill,
 * empties the list and shows as in progress in the history. fillFirstOrder is shared by both tests
 * and expects the invoice list screen to be open.
 */
package tsou.uxuan.user;


import org.junit.Test;

import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invoices (from the wallet): completed orders not yet invoiced, applying, and the history.
 */
public class InvoiceTest extends AppTestBase {

    @Test
    public void appliesForACompanyInvoiceAndTheOrderLeavesTheList() throws Exception {
        Map<String, Object> u = OrderTest.buyer("13700008012", 0);
        // Only this order, with total 115, is expected in the list; the 60 order must stay out.
        Map<String, Object> done = OrderListDetailTest.order(u, "YX20260020", 70, 115);
        OrderListDetailTest.order(u, "YX20260021", 30, 60);
        AppHost host = MineTestSupport.mineTab("13700008012");
        host.click("钱包");
        host.click("发票管理");
        assertTrue(host.text(), host.text().contains("¥115"));
        assertFalse(host.text().contains("¥60"));
        fillFirstOrder(host, "开票总额115元", "杭州某某科技有限公司", "13700008012");
        host.click("applyInvoiceEdit_rbt_company");
        host.click("提交");
        // The first submit, with the company type and no tax number, must be refused with a toast.
        assertEquals("请填写税号", OrderTest.toast());
        host.type("applyInvoiceEdit_edit_companyTaxFileNumber", "91330100MA2XXXXX");
        host.click("提交");
        synchronized (server.store) {
            Map<String, Object> bill = server.store.find("bills", "userId", u.get("userId"));
            // The company choice is stored as "20", and billMoney must equal the chosen order's
            // 115 total.
            assertEquals("20", bill.get("billHeadType"));
            assertEquals(115.0, ((Number) bill.get("billMoney")).doubleValue(), 0.001);
            assertTrue(done.containsKey("billId"));
        }
        // Once the only eligible order is invoiced, the list shows its empty message.
        assertTrue(host.text(), host.text().contains("暂无可开票订单"));
        host.click("开票记录");
        assertTrue(host.text(), host.text().contains("开票中"));
        // A fresh application is still in progress, so no failure reason is shown.
        assertFalse(host.text(), host.text().contains("失败原因"));
    }

    /** A finished order of the seed is invoiced as one the app made. */
    @Test
    public void invoicesASeededOrder() throws Exception {
        AppHost host = MineTestSupport.mineTab("13800138000");
        host.click("钱包");
        host.click("发票管理");
        // No company radio is clicked here, so the first submit is expected to go through without
        // a tax number.
        fillFirstOrder(host, "开票总额68元", "小杭", "13800138000");
        host.click("提交");
        host.click("开票记录");
        assertTrue(host.text(), host.text().contains("精剪造型") && host.text().contains("开票中"));
    }

    /** Picks the first order of the list, goes on by the button of its total and fills the form. */
    private static void fillFirstOrder(AppHost host, String total, String title, String phone) {
        host.click("invoiceUnknownItem_Rbt");
        // The total button is found by its exact text, so callers must pass the wording the list
        // shows.
        host.click(total);
        host.type("applyInvoiceEdit_edit_title", title);
        host.type("applyInvoiceEdit_edit_linkManName", "张三");
        host.type("applyInvoiceEdit_edit_linkManPhone", phone);
        host.type("applyInvoiceEdit_edit_linkManAddress", "杭州市江干区天城路1号");
    }
}
