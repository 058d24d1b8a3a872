/*
 * Drives the tax invoice screens end to end: each test seeds finished waybills and a receiving
 * company through Server and the portal API, opens the tax tile, ticks waybills in the list
 * fragment and fills the submit fragment. Assertions read both the on-screen amounts and the
 * stored rows, so the shown sums, the invoice record, the wallet balance and the invoiced flag are
 * checked together. Seeding has to come before the tile is opened, because the list and the
 * enterprise picker load what already exists on the server.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.tax.CargoTransTaxFragment;
import com.rennelia.app.fragment.tax.TaxEnterpriseInfoListFragment;
import com.rennelia.app.fragment.tax.TaxHistoryInvoiceRecordFragment;
import com.rennelia.app.fragment.tax.TaxHistoryOrderForMeListFragment;
import com.rennelia.app.fragment.tax.TaxHistoryOrderForMeSubmitFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;

/** Invoice my finished waybills, paying the fee from the wallet, and see the invoice records. */
public class TaxInvoiceTest extends TaxJobs {

    /** A waybill the shipper's driver has finished, as the order flow leaves it. */
    static JSONObject finishedOrder(JSONObject shipper, JSONObject driver, String money) {
        // The cargo row supplies the route the list row shows as 上海市浦东新区→江苏省苏州市. Its status "B"
        // and the order's status "E" are the values under which the tests find these orders in the
        // invoicing list.
        JSONObject cargo = Server.store().add("cargo", new JSONObject().fluentPut("user_id", shipper.getLong("id"))
                .fluentPut("start_area_title", "上海市浦东新区").fluentPut("end_area_title", "江苏省苏州市").fluentPut("truck_load", "整车")
                .fluentPut("truck_length", new JSONArray(Arrays.asList("9.6"))).fluentPut("truck_type", new JSONArray(Arrays.asList("厢式")))
                .fluentPut("hand_type", "一装一卸").fluentPut("cargo_name", "钢材").fluentPut("status", "B"));
        // money is parsed from the caller's string into a BigDecimal, so an amount such as "1000"
        // is stored exactly.
        JSONObject order = Server.store().add("order", new JSONObject().fluentPut("cargo_id", cargo.getLong("id"))
                .fluentPut("shipper_id", shipper.getLong("id")).fluentPut("driver_id", driver.getLong("id"))
                .fluentPut("money", new BigDecimal(money)).fluentPut("status", "E"));
        // The waybill number is only known once the store has assigned the id, so it is set
        // afterwards. For example, an order with id 7 gets "YD7", which is the text the list row
        // shows after "运单号：".
        order.put("order_no", "YD" + order.get("id"));
        return order;
    }

    /**
     * Registers an invoice recipient company for the user through the portal API, using the user's
     * token, and returns the reply's data object. The tests later pick this company by its name in
     * the enterprise list.
     */
    static JSONObject company(JSONObject user, String name) {
        return call("/portal/invoice/add-company", new JSONObject().fluentPut("companyName", name).fluentPut("taxNo", "91320500MA1X00002Y")
                .fluentPut("bankName", "建设银行苏州分行").fluentPut("bankNo", "6217000000000002").fluentPut("deliveryAddress", "苏州市工业园区星湖街9号"),
                user.getString("token")).getJSONObject("data");
    }

    /**
     * Ticks or unticks the row's select control, finding the row by "运单号：" plus the number.
     * Calling it twice on the same waybill toggles it back, which the second test relies on.
     */
    private static void check(MainActivity main, String orderNo) {
        rowClick(root(main), "运单号：" + orderNo, R.id.tax_order_select);
    }

    @Test
    public void invoiceAFinishedWaybillAndSeeTheRecord() {
        // A type-A user is the payer and a type-B user the driver; both waybills belong to this
        // same pair.
        JSONObject user = ready("A");
        JSONObject driver = signUp(newPhone(), "B");
        JSONObject big = finishedOrder(user, driver, "1000");
        JSONObject small = finishedOrder(user, driver, "500");
        company(user, "苏州恒达贸易有限公司");
        // The wallet holds 100, which is enough for the 30 fee on the 1000 waybill.
        Server.deposit(user.getString("phone"), "100");

        MainActivity main = tile("网络货运税票");
        click(open(main, CargoTransTaxFragment.class), R.id.ll_tax_open_my);
        TaxHistoryOrderForMeListFragment list = open(main, TaxHistoryOrderForMeListFragment.class);
        // Waiting for the second waybill's row makes sure the list has loaded both rows before one
        // of them is ticked.
        waitFor("the waybills", () -> withText(root(main), "运单号：" + small.getString("order_no")) != null);
        assertTrue(texts(root(main)).contains("上海市浦东新区→江苏省苏州市"));
        check(main, big.getString("order_no"));
        // Only the 1000 waybill is ticked, so the tax amount is ￥1000, the fee ￥30 and the total
        // ￥1030. The fees these tests check are all 3%: 300 gives 9 and 200 gives 6.
        waitFor("the amounts", () -> text(list, R.id.tv_money_tax).equals("￥1000"));
        assertEquals("￥30", text(list, R.id.tv_money_fee));
        assertEquals("￥1030", text(list, R.id.tv_money_total));

        click(list, R.id.submit);
        TaxHistoryOrderForMeSubmitFragment submit = open(main, TaxHistoryOrderForMeSubmitFragment.class);
        // The submit screen repeats the list's amount and fee on one line.
        assertEquals("开票金额：￥1000  手续费：￥30", text(submit, R.id.show_money));
        click(submit, R.id.tax_company);
        open(main, TaxEnterpriseInfoListFragment.class);
        waitFor("the enterprises", () -> withText(root(main), "苏州恒达贸易有限公司") != null);
        tap(root(main), "苏州恒达贸易有限公司");
        assertEquals("苏州恒达贸易有限公司", text(submit, R.id.tax_company));
        type(submit, R.id.tax_address, "苏州市工业园区星湖街9号");
        type(submit, R.id.tax_name, "李出纳");
        type(submit, R.id.tax_phone, "13900000009");
        click(submit, R.id.submit);
        typePassword(PWD);
        waitToast("开票成功");

        // The flag is read from the object store().add returned, which the test expects the server
        // to have updated for the ticked waybill only.
        assertTrue(big.getBooleanValue("invoiced"));
        assertFalse(small.getBooleanValue("invoiced"));
        // The wallet drops from 100 to 70, so only the ￥30 fee is charged, not the ￥1000 invoiced.
        // compareTo ignores BigDecimal scale, so a stored 70.00 also matches.
        assertEquals(0, new BigDecimal("70").compareTo(Server.store().get("user", user.get("id")).getBigDecimal("wallet_money")));
        // After success the list reloads, and the invoiced waybill no longer appears in it.
        waitFor("the reloaded list", () -> withText(root(main), "运单号：" + big.getString("order_no")) == null);

        tap(root(main), "开票记录");
        open(main, TaxHistoryInvoiceRecordFragment.class);
        waitFor("the record", () -> withText(root(main), "开票金额：￥1000") != null);
        // The new record shows the chosen company, the recipient that was typed in and the status
        // 待开票.
        assertTrue(texts(root(main)).containsAll(Arrays.asList("苏州恒达贸易有限公司", "李出纳", "待开票")));
    }

    /** Opens the waybill list of a verified shipper and waits for the given waybill. */
    private static TaxHistoryOrderForMeListFragment waybills(MainActivity main, JSONObject shown) {
        click(open(main, CargoTransTaxFragment.class), R.id.ll_tax_open_my);
        // The row is awaited before the fragment is looked up, so callers always get a list whose
        // data has already arrived.
        waitFor("the waybills", () -> withText(root(main), "运单号：" + shown.getString("order_no")) != null);
        return open(main, TaxHistoryOrderForMeListFragment.class);
    }

    @Test
    public void aSecondInvoiceCountsOnlyTheNewSelection() {
        JSONObject user = ready("A");
        JSONObject driver = signUp(newPhone(), "B");
        JSONObject first = finishedOrder(user, driver, "100");
        JSONObject second = finishedOrder(user, driver, "200");
        JSONObject third = finishedOrder(user, driver, "400");
        JSONObject co = company(user, "杭州远达实业有限公司");
        // A wallet of 100 covers the fee of the first invoice on ￥100.
        Server.deposit(user.getString("phone"), "100");
        MainActivity main = tile("网络货运税票");
        TaxHistoryOrderForMeListFragment list = waybills(main, first);
        check(main, first.getString("order_no"));
        waitFor("the amounts", () -> text(list, R.id.tv_money_tax).equals("￥100"));
        click(list, R.id.submit);
        TaxHistoryOrderForMeSubmitFragment submit = open(main, TaxHistoryOrderForMeSubmitFragment.class);
        click(submit, R.id.tax_company);
        waitFor("the enterprises", () -> withText(root(main), "杭州远达实业有限公司") != null);
        tap(root(main), "杭州远达实业有限公司");
        type(submit, R.id.tax_address, "杭州市西湖区文三路1号");
        type(submit, R.id.tax_name, "赵收");
        type(submit, R.id.tax_phone, "13700000007");
        click(submit, R.id.submit);
        typePassword(PWD);
        // After the first invoice the list reloads without the first waybill, and the selection
        // total resets to ￥0, so later sums start fresh.
        waitFor("the reloaded list", () -> withText(root(main), "运单号：" + first.getString("order_no")) == null);
        waitFor("the cleared amounts", () -> text(list, R.id.tv_money_tax).equals("￥0"));

        check(main, second.getString("order_no"));
        waitFor("the new amounts", () -> text(list, R.id.tv_money_tax).equals("￥200"));
        assertEquals("￥6", text(list, R.id.tv_money_fee));
        // Select all now ticks only the two remaining waybills: 200 + 400 = 600.
        click(list, R.id.select_all);
        waitFor("the amounts of all", () -> text(list, R.id.tv_money_tax).equals("￥600"));
        // Unticking the third waybill leaves 200; ticking it again restores 600.
        check(main, third.getString("order_no"));
        waitFor("the amounts of one", () -> text(list, R.id.tv_money_tax).equals("￥200"));
        check(main, third.getString("order_no"));
        waitFor("the amounts of both again", () -> text(list, R.id.tv_money_tax).equals("￥600"));
        // The third waybill was only toggled and never submitted, so it stays uninvoiced.
        assertFalse(third.getBooleanValue("invoiced"));
        // The user's stored invoice names the company picked in the first submission as
        // drawee_name, which matches company_name from the add-company reply.
        assertEquals(co.get("company_name"), Server.rows("invoice").stream()
                .filter(i -> user.getString("id").equals(i.getString("user_id"))).findFirst().get().get("drawee_name"));
    }

    @Test
    public void invoiceIsRefusedWithoutSelectionFieldsOrTheRightPassword() {
        JSONObject user = ready("A");
        JSONObject order = finishedOrder(user, signUp(newPhone(), "B"), "300");
        company(user, "南京顺丰达有限公司");
        MainActivity main = tile("网络货运税票");
        TaxHistoryOrderForMeListFragment list = waybills(main, order);
        // With nothing ticked, submit only shows a toast, and the submit fragment never opens.
        click(list, R.id.submit);
        assertEquals("请至少选择一个运单", toast());
        assertNull(fragment(main, TaxHistoryOrderForMeSubmitFragment.class));

        check(main, order.getString("order_no"));
        // Ticking the 300 waybill gives a ￥9 fee.
        waitFor("the amounts", () -> text(list, R.id.tv_money_fee).equals("￥9"));
        click(list, R.id.submit);
        TaxHistoryOrderForMeSubmitFragment submit = open(main, TaxHistoryOrderForMeSubmitFragment.class);
        // The form checks its fields in order: the company first, then the recipient name once the
        // address is filled.
        click(submit, R.id.submit);
        assertEquals("受票公司不能为空", toast());
        click(submit, R.id.tax_company);
        waitFor("the enterprises", () -> withText(root(main), "南京顺丰达有限公司") != null);
        tap(root(main), "南京顺丰达有限公司");
        type(submit, R.id.tax_address, "南京市鼓楼区中山路3号");
        click(submit, R.id.submit);
        assertEquals("收件人姓名不能为空", toast());
        type(submit, R.id.tax_name, "钱收");
        type(submit, R.id.tax_phone, "13600000006");
        click(submit, R.id.submit);
        typePassword(PWD);
        // No deposit was made, so the balance cannot cover the ￥9 fee and payment is refused with
        // a 余额不足 dialog; the waybill stays uninvoiced.
        waitDialog("余额不足");
        clickDialog("确定");
        assertFalse(order.getBooleanValue("invoiced"));

        // With 50 deposited the balance is enough, so the direct API call isolates the password
        // check. The recipient id is read from this user's stored tax_company row, and pwd 654321
        // is expected to be rejected.
        Server.deposit(user.getString("phone"), "50");
        JSONObject reply = call("/portal/invoice/add-invoice", new JSONObject().fluentPut("ids", Arrays.asList(order.getLong("id")))
                .fluentPut("drawee_user_id", Server.rows("tax_company").stream().filter(c -> user.getString("id").equals(c.getString("user_id"))).findFirst().get().get("id"))
                .fluentPut("express_address", "南京").fluentPut("express_name", "钱收").fluentPut("express_phone", "13600000006").fluentPut("pwd", "654321"), user.getString("token"));
        assertEquals("支付密码错误", reply.getString("message"));
        assertFalse(order.getBooleanValue("invoiced"));
    }
}
