package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.server.Server;

import me.yokeyword.fragmentation.ISupportFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the order-area tests: a ready user, a published cargo, and an order moved along by the server's own calls. */
abstract class OrderTakeSteps extends AppTest {
    static JSONObject ok(JSONObject reply) {
        assertEquals(reply.toJSONString(), 200, (int) reply.getInteger("code"));
        return reply;
    }

    /** A fresh user of the type, logged in, verified and with the payment password PWD, as the app's own screens would leave it. */
    static JSONObject ready(String type) {
        return use(verified(loginAs(type)));
    }

    /** A cargo published by a fresh shipper through the server: 济南 (36.65,117.12) to 青岛 (36.07,120.38), freight 3000. */
    static JSONObject cargo() {
        return cargo(signUp(newPhone(), "A"));
    }

    static JSONObject cargo(JSONObject shipper) {
        JSONObject c = new JSONObject().fluentPut("cargo_name", "钢材").fluentPut("cargo_weight", new JSONArray().fluentAdd("30"))
                .fluentPut("start_area_title", "山东济南").fluentPut("end_area_title", "山东青岛")
                .fluentPut("start_area_code", new JSONArray().fluentAdd("370100")).fluentPut("end_area_code", new JSONArray().fluentAdd("370200"))
                .fluentPut("start_latitude", 36.65).fluentPut("start_longitude", 117.12)
                .fluentPut("end_latitude", 36.07).fluentPut("end_longitude", 120.38).fluentPut("money", 3000);
        JSONObject row = ok(call("/portal/cargo/create", c, shipper.getString("token"))).getJSONObject("data");
        row.put("shipper", shipper);
        return row;
    }

    /** The driver takes the cargo with plate 鲁B12345 and no info fee; the reply's order row. */
    static JSONObject order(JSONObject driver, JSONObject cargo) {
        JSONObject body = new JSONObject().fluentPut("cargo_id", cargo.get("id")).fluentPut("truck_no", "鲁B12345").fluentPut("pwd", PWD);
        String id = ok(call("/portal/order/create", body, driver.getString("token"))).getJSONObject("data").getString("order_id");
        return Server.store().get("order", id);
    }

    static void load(JSONObject driver, JSONObject order) {
        ok(call("/portal/order/confirm-load", new JSONObject().fluentPut("id", order.get("id")), driver.getString("token")));
    }

    /** Starts the app on the main screen and opens the 运单 tab until the row showing text is there. */
    static MainActivity openOrders(String text) {
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "运单");
        waitFor("the waybill " + text, () -> withText(main.getWindow().getDecorView(), text) != null);
        return main;
    }

    static void unload(JSONObject driver, JSONObject order) {
        ok(call("/portal/order/driver-finish", new JSONObject().fluentPut("id", order.get("id")), driver.getString("token")));
    }

    /** Opens the fragment in the order screens' host activity from the main screen, as OrderAdapter does with the detail page. */
    static OrderDetailActivity host(ISupportFragment page) {
        MainActivity main = next(launch(), MainActivity.class);
        OrderDetailActivity.start(main, page);
        return next(main, OrderDetailActivity.class);
    }

    /** Opens the time wheel by tapping the field and confirms the time it shows; returns the field's text. */
    static String pickTime(View field) {
        field.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_ensure).performClick();
        idle();
        return ((TextView) field).getText().toString();
    }

    static CargoDetailActivity openCargo(JSONObject cargo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CargoDetailActivity.class).putExtra("id", cargo.getLong("id"));
        CargoDetailActivity a = Robolectric.buildActivity(CargoDetailActivity.class, intent).setup().get();
        waitFor("the cargo", () -> a.<TextView>findViewById(R.id.title).getText().toString().contains("青岛"));
        return a;
    }

}
