package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.server.Server;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1200dp")
/** Job O-J1: the waybill list with its status tabs, paging and refresh. */
public class OrderListTest extends AppTest {

    /** A verified user with the payment password 123456. */
    static JSONObject user(String type) {
        JSONObject u = signUp(newPhone(), type);
        Server.approve(u.getString("phone"));
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", u.getString("phone")), null);
        call("/user/user/change-password", new JSONObject().fluentPut("pwd", "123456").fluentPut("repwd", "123456")
                .fluentPut("captcha", Server.lastCaptcha(u.getString("phone"))), u.getString("token"));
        return call("/user/user/profile", new JSONObject(), u.getString("token")).getJSONObject("data");
    }

    static String cargo(JSONObject shipper, String name) {
        JSONObject c = new JSONObject().fluentPut("cargo_name", name).fluentPut("money", 3000)
                .fluentPut("start_area_name", JSONArray.parseArray("[\"山东省\",\"青岛市\"]")).fluentPut("start_area_code", JSONArray.parseArray("[\"370000\",\"370200\"]"))
                .fluentPut("end_area_name", JSONArray.parseArray("[\"江苏省\",\"南京市\"]")).fluentPut("end_area_code", JSONArray.parseArray("[\"320000\",\"320100\"]"));
        JSONObject r = call("/portal/cargo/create", c, shipper.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r.getJSONObject("data").getString("id");
    }

    /** The driver takes the cargo, as the order screen does; returns the order id. */
    static String take(JSONObject driver, String cargoId, String truck) {
        Server.deposit(driver.getString("phone"), "50");
        JSONObject r = call("/portal/order/create", new JSONObject().fluentPut("cargo_id", cargoId).fluentPut("truck_no", truck)
                .fluentPut("pwd", "123456").fluentPut("book_money", "50"), driver.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r.getJSONObject("data").getString("order_id");
    }

    static void signIn(JSONObject user) {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", user.getString("token"));
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "phone", user.getString("phone"));
        RetrofitFactory.getInstance().setAccessToken(user.getString("token"));
        Session.saveUser(RuntimeEnvironment.getApplication(), user.toJSONString());
    }

    static JSONObject step(String path, JSONObject user, String orderId, Object... kv) {
        JSONObject body = new JSONObject().fluentPut("id", orderId);
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        JSONObject r = call(path, body, user.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r;
    }

    static JSONObject order(String id) {
        return Server.store().get("order", id);
    }

    static OrderSearchFragment waybills(JSONObject user) {
        signIn(user);
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "运单");
        return fragment(main, OrderSearchFragment.class);
    }

    @Test
    public void orderListShowsWaybillsByTabAndRefreshes() {
        JSONObject shipper = user("A"), driver = user("B");
        String loading = take(driver, cargo(shipper, "钢材"), "鲁B12345");
        String onTheWay = take(driver, cargo(shipper, "煤炭"), "鲁B12345");
        step("/portal/order/confirm-load", driver, onTheWay, "gmt_shipment", "2024-05-01 08:00:00");

        View root = waybills(driver).getView();
        waitFor("both waybills", () -> texts(root).containsAll(Arrays.asList("订单状态：待装货", "订单状态：待卸货")));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("钢材", "煤炭", "山东省青岛市 → 江苏省南京市", "运费￥3000", "确认装货", "确认卸货",
                shipper.getString("phone") + " / " + shipper.getString("phone"))));
        assertFalse("the keyword bar is the shipper's", shown.contains("搜索"));

        tap(root, " 待卸货  ");
        waitFor("the on-the-way tab", () -> !texts(root).contains("钢材"));
        assertTrue(texts(root).containsAll(Arrays.asList("煤炭", "订单状态：待卸货")));

        step("/portal/order/driver-finish", driver, onTheWay, "gmt_unload", "2024-05-02 08:00:00");
        OrderSearchFragment list = fragment((MainActivity) root.getContext(), OrderSearchFragment.class);
        list.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the refreshed tab", () -> !texts(root).contains("煤炭"));
        assertEquals("C", order(onTheWay).getString("status"));
    }
}
