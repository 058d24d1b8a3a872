/*
 * Tests the "my commissions" list from both sides. The carrier agrees to the price or cancels the
 * commission, and the shipper agrees, names the receiver and pays from the wallet, which turns the
 * commission into a cargo row and a waybill. commission creates a route_order through the portal
 * as the shipper, and myCommissions signs a user in and opens the list once a given text is shown.
 * Tests call the carrier's side first and then the shipper's.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.trans_price.MyAuthorAgreeFragment;
import com.rennelia.app.fragment.trans_price.MyAuthorListFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.math.BigDecimal;

/** My commissions: the carrier agrees or cancels, the shipper agrees and pays into a waybill. */
public class LineMyCommissionTest extends TaxJobs {

    /** A shipper's commission of the carrier's line, as the commission form leaves it. */
    static JSONObject commission(JSONObject shipper, JSONObject carrier, String cargo, String price) {
        // Every commission made here is for company 苏南专线 on the 上海市嘉定区 to 江苏省南京市鼓楼区 route, so
        // callers wait for that company name in the list.
        call("/portal/route-order/add", new JSONObject().fluentPut("company_user_id", carrier.getString("id")).fluentPut("company_name", "苏南专线")
                .fluentPut("cargo_name", cargo).fluentPut("price", price).fluentPut("start_area_name", "上海市嘉定区").fluentPut("start_area_code", "310114")
                .fluentPut("end_area_name", "江苏省南京市鼓楼区").fluentPut("end_area_code", "320106").fluentPut("cargo_weight", "3").fluentPut("cargo_volume", "9")
                .fluentPut("truck_load", "整车").fluentPut("truck_length", "9.6").fluentPut("truck_type", "厢式").fluentPut("hand_date", "2030-01-02")
                .fluentPut("hand_time", "上午").fluentPut("hand_type", "一装一卸"), shipper.getString("token"));
        // The row is found by shipper and cargo name, so two commissions in one test need
        // different cargo names or this returns the first one.
        return Server.rows("route_order").stream().filter(r -> shipper.getString("id").equals(r.getString("user_id")) && cargo.equals(r.getString("cargo_name")))
                .findFirst().get();
    }

    static MainActivity myCommissions(JSONObject user, String shown) {
        // use switches the signed-in user before the tile opens, so the list shows that user's
        // side of the commission.
        use(user);
        MainActivity main = tile("我的委托");
        open(main, MyAuthorListFragment.class);
        waitFor("the commissions", () -> withText(root(main), shown) != null);
        return main;
    }

    @Test
    public void theCarrierAgreesAndTheShipperPaysIntoAWaybill() {
        JSONObject carrier = ready("B");
        JSONObject shipper = ready("A");
        JSONObject order = commission(shipper, carrier, "茶叶", "600");
        Server.deposit(shipper.getString("phone"), "1000");

        MainActivity driverSide = myCommissions(carrier, "苏南专线");
        assertTrue(texts(root(driverSide)).containsAll(java.util.Arrays.asList("¥600", "议价", "装车日期：2030-01-02上午")));
        // The carrier agrees first; its row then waits for the shipper, and only then does the
        // shipper's agree open the payment form.
        rowClick(root(driverSide), "苏南专线", R.id.author_agree);
        assertTrue(dialogTexts().contains("确定要同意该价格运输吗？"));
        clickDialog("确定");
        waitToast("提交成功");
        waitFor("the waiting row", () -> withText(root(driverSide), "等待对方回复") != null);

        MainActivity main = myCommissions(shipper, "苏南专线");
        rowClick(root(main), "苏南专线", R.id.author_agree);
        MyAuthorAgreeFragment agree = open(main, MyAuthorAgreeFragment.class);
        settle();
        assertEquals("600元", text(agree, R.id.cargo_money));
        type(agree, R.id.end_person, "林收货");
        click(agree, R.id.submit);
        clickDialog("付到平台");
        // The pay keyboard is a popup that may not exist yet, so the wait checks for null before
        // checking whether it is showing.
        waitFor("the pay keyboard", () -> shadowOfPopup() != null && shadowOfPopup().isShowing());
        typePassword(PWD);
        waitDialog("委托成功，已形成运单");
        clickDialog("确定");
        waitFor("the finished row", () -> withText(root(main), "该委托已成功形成运单") != null);

        assertEquals("Y", order.getString("status"));
        JSONObject cargo = Server.rows("cargo").stream().filter(c -> order.getString("id").equals(c.getString("entrust_id"))).findFirst().get();
        assertEquals("林收货", cargo.getString("end_person"));
        JSONObject waybill = Server.rows("order").stream().filter(o -> cargo.getString("id").equals(o.getString("cargo_id"))).findFirst().get();
        assertEquals(carrier.getString("id"), waybill.getString("driver_id"));
        assertEquals(0, new BigDecimal("400").compareTo(Server.store().get("user", shipper.get("id")).getBigDecimal("wallet_money")));
    }

    @Test
    public void theCarrierCancelsACommission() {
        JSONObject carrier = ready("B");
        JSONObject shipper = ready("A");
        JSONObject order = commission(shipper, carrier, "瓷砖", "900");
        MainActivity shipperSide = myCommissions(shipper, "苏南专线");
        assertTrue(texts(root(shipperSide)).contains("等待对方回复"));

        MainActivity main = myCommissions(carrier, "苏南专线");
        rowClick(root(main), "苏南专线", R.id.author_cancel);
        assertTrue(dialogTexts().contains("确定要取消委托吗？"));
        clickDialog("确定");
        waitToast("取消成功");
        waitFor("the cancelled row", () -> withText(root(main), "该委托已取消") != null);
        assertEquals("C", order.getString("status"));
        // After a cancel the commission is no longer pending, so the portal refuses a later agree
        // with this message.
        assertEquals("暂无待处理的委托", call("/portal/route-order/agree", new JSONObject().fluentPut("id", order.get("id")), carrier.getString("token")).getString("message"));
    }

    /**
     * Returns the newest popup window that Robolectric recorded for the application, or null while
     * none has been shown.
     */
    private static android.widget.PopupWindow shadowOfPopup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
