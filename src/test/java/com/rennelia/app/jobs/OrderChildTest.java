/*
 * Covers transshipping a waybill to a new carrier. Users, cargo and waybills are set up through
 * the OrderListTest helpers and server calls before any screen opens. The first test opens the
 * shipper's cargo form from the transship button and checks which fields carry over. The second
 * creates a child cargo for a second driver and reads it in the first driver's child list. Each
 * screen is read only after waiting for its rendered text, since the data arrives asynchronously.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.fragment.order.OrderChildListFragment;
import com.rennelia.app.fragment.order.OrderSearchFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A waybill transshipped to another carrier, and its child waybills. */
@Config(qualifiers = "h1200dp")
public class OrderChildTest extends AppTest {

    @Test
    public void orderChildTransshipOpensTheWaybillsCargoForANewCarrier() {
        // In these tests type "A" acts as the shipper and type "B" as the driver, as the cargo,
        // take and waybills calls show.
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String cargo = OrderListTest.cargo(shipper, "钢材");
        String id = OrderListTest.take(driver, cargo, "鲁B12345");
        // The waybill is moved past loading before the shipper's list opens; the transship button
        // is then expected on its row.
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderSearchFragment list = OrderListTest.waybills(shipper);
        waitFor("the transship button", () -> withText(list.getView(), "转运") != null);
        tap(list.getView(), "转运");

        AddCargoActivity form = next(list.getActivity(), AddCargoActivity.class);
        Intent intent = form.getIntent();
        // The getLongExtra default of 0 turns a missing "id" or "parent_order_id" extra into a
        // mismatch rather than an exception.
        assertEquals(Long.parseLong(cargo), intent.getLongExtra("id", 0));
        assertEquals(Long.parseLong(id), intent.getLongExtra("parent_order_id", 0));
        assertEquals("Y", intent.getStringExtra("isMain"));
        View root = form.getWindow().getDecorView();
        // The line joins the cargo name with the weight range 30 and 32 set by
        // OrderListTest.cargo.
        waitFor("the waybill's cargo", () -> texts(root).contains("钢材 30-32吨"));
        assertTrue(texts(root).containsAll(Arrays.asList("山东省青岛市", "整车|9.6|高栏", "一装一卸")));
        // Only the destination starts blank, while start area, truck load, length, type and
        // handling type are carried over from the original cargo.
        assertTrue(((TextView) root.findViewById(R.id.end_area)).getText().toString().isEmpty());
        TextView money = root.findViewById(R.id.cargo_money);
        money.performClick();
        typeInDialog("100");
        // Typing 100 in the dialog shows "￥100".
        assertEquals("￥100", money.getText().toString());
        money.performClick();
        typeInDialog("0");
        // Typing 0 clears the field instead of showing "￥0".
        assertEquals("", money.getText().toString());
    }

    @Test
    public void orderChildListShowsTheTransshippedWaybills() {
        // The variable next is a second type-B user who will carry the child waybill.
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B"), next = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        // The child row is later expected to show next's name followed by the plate used in this
        // take.
        OrderListTest.take(next, OrderListTest.cargo(shipper, "煤炭"), "苏A67890");
        // The child is posted as a cargo whose parent_order_id is the loaded waybill, with is_main
        // "Y", next as driver and money 0. Weights 30 and 32 make its row read "钢材 30-32吨" like
        // the parent's.
        JSONObject transship = new JSONObject().fluentPut("cargo_name", "钢材").fluentPut("parent_order_id", id).fluentPut("is_main", "Y")
                .fluentPut("driver_id", next.get("id")).fluentPut("money", 0).fluentPut("start_area_title", "江苏省徐州市")
                .fluentPut("end_area_title", "江苏省南京市").fluentPut("end_area_code", JSONArray.parseArray("[\"320000\",\"320100\"]"))
                .fluentPut("cargo_weight", JSONArray.parseArray("[\"30\",\"32\"]"));
        assertEquals(200, (int) call("/portal/cargo/create", transship, shipper.getString("token")).getInteger("code"));

        OrderSearchFragment list = OrderListTest.waybills(driver);
        waitFor("the child button", () -> withText(list.getView(), "查看子订单") != null);
        tap(list.getView(), "查看子订单");
        // The child list is reached from the driver's waybill list, not the shipper's.
        View children = fragment(list.getActivity(), OrderChildListFragment.class).getView();
        waitFor("the child waybill", () -> texts(children).contains(next.getString("name") + "  苏A67890"));
        // "刚刚" is the time label expected on a row just created; the full text list is the failure
        // message.
        assertTrue(texts(children).toString(), texts(children).containsAll(Arrays.asList("钢材 30-32吨", "刚刚")));
        // The route is matched only by its start and end, leaving whatever separator sits between
        // them free.
        assertTrue(texts(children).stream().anyMatch(t -> t.startsWith("江苏省徐州市") && t.endsWith("江苏省南京市")));
    }
}
