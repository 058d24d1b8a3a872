/*
 * Tests the upstream info page of a waybill. openSource reaches it through the main screen's 运单
 * tab, the waybill's detail activity and its source-info link, and field() reads the page's
 * inputs. One test saves three values, checks them in the order row in Server's store, and reopens
 * the page to see them loaded back. The other test shows that blank input is refused and nothing
 * is written.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.fragment.order.OrderDetailFragment;
import com.rennelia.app.fragment.order.OrderSourceFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The shipper enters the upstream customer, trade number and amount of a waybill from its detail page. */
public class OrderUpstreamTest extends OrderTakeSteps {

    /** Opens the shipper's waybill from the 运单 tab, then its upstream info page. */
    private static OrderDetailActivity openSource(JSONObject driver) {
        // The waybill row is found by its label, which is the driver's phone written twice and
        // joined by " / ". That same text is then tapped to open the detail.
        MainActivity main = openOrders(driver.getString("phone") + " / " + driver.getString("phone"));
        tap(main.getWindow().getDecorView(), driver.getString("phone") + " / " + driver.getString("phone"));
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        OrderDetailFragment page = fragment(detail, OrderDetailFragment.class);
        // Waits until truck_no is non-empty, meaning the waybill has loaded, before the
        // source-info link is clicked.
        waitFor("the waybill", () -> ((TextView) page.getView().findViewById(R.id.truck_no)).getText().length() > 0);
        page.getView().findViewById(R.id.tv_source_info).performClick();
        idle();
        return detail;
    }

    private static EditText field(OrderDetailActivity a, int id) {
        // The fragment is looked up on every call, because the source page is removed after a save
        // and a new one is added when it is reopened.
        return fragment(a, OrderSourceFragment.class).getView().findViewById(id);
    }

    @Test
    public void shipperSavesUpstreamInfoAndSeesItAgain() {
        JSONObject shipper = ready("A");
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        JSONObject order = order(driver, cargo(shipper));
        OrderDetailActivity a = openSource(driver);
        field(a, R.id.source_customer).setText("青岛港务");
        field(a, R.id.out_trade_no).setText("QD-2024-001");
        // source_money is kept as typed, so 2800.5 comes back as the string "2800.5".
        field(a, R.id.source_money).setText("2800.5");
        fragment(a, OrderSourceFragment.class).getView().findViewById(R.id.submit_pay).performClick();
        waitFor("the save", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");
        // After the success dialog the source page is gone, leaving OrderDetailFragment in place
        // so its link can reopen the page.
        assertNull(fragment(a, OrderSourceFragment.class));
        JSONObject row = Server.store().get("order", order.get("id"));
        assertEquals("青岛港务", row.getString("source_customer"));
        assertEquals("QD-2024-001", row.getString("out_trade_no"));
        assertEquals("2800.5", row.getString("source_money"));

        fragment(a, OrderDetailFragment.class).getView().findViewById(R.id.tv_source_info).performClick();
        idle();
        // The reopened page fills its fields from the server after it opens, so the test waits on
        // the customer field before reading the trade number.
        waitFor("the saved info", () -> field(a, R.id.source_customer).getText().toString().equals("青岛港务"));
        assertEquals("QD-2024-001", field(a, R.id.out_trade_no).getText().toString());
    }

    @Test
    public void nothingFilledInIsNotSent() {
        JSONObject shipper = ready("A");
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        JSONObject order = order(driver, cargo(shipper));
        OrderDetailActivity a = openSource(driver);
        // A field holding only spaces counts as empty, so the page toasts that at least one field
        // is needed and out_trade_no stays null.
        field(a, R.id.out_trade_no).setText("   ");
        fragment(a, OrderSourceFragment.class).getView().findViewById(R.id.submit_pay).performClick();
        idle();
        assertEquals("请至少填写一个信息", ShadowToast.getTextOfLatestToast());
        assertNull(Server.store().get("order", order.get("id")).get("out_trade_no"));
    }
}
