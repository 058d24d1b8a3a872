/*
 * Holds the shared steps the order tests build on and tests the waybill list itself. Static
 * helpers create users through the server API, post cargo as a shipper and have a driver take it.
 * Others push an order through a step, sign a user into the app's storage and open the list under
 * the "运单" tab. Other test classes chain them as user, cargo, take, step, then waybills. The tests
 * cover status tabs and refresh, paging at the end, the verification and payment-password guards
 * on row actions, and the shipper's keyword search with its clear button.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.app.fragment.order.OrderSearchMessageFragment;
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
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h1200dp")
/** The waybill list with its status tabs, paging and refresh. */
public class OrderListTest extends AppTest {

    /** A verified user with the payment password 123456. */
    static JSONObject user(String type) {
        // The user is signed up with a fresh phone, approved and given the payment password PWD.
        // It is then reloaded from the server so its JSON matches what a logged-in app stores.
        JSONObject u = signUp(newPhone(), type);
        Server.approve(u.getString("phone"));
        setPassword(u);
        return profile(u);
    }

    static void setPassword(JSONObject u) {
        // A captcha is requested first because Server.lastCaptcha reads the one just issued for
        // that phone; the two calls must run in this order.
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", u.getString("phone")), null);
        call("/user/user/change-password", new JSONObject().fluentPut("pwd", PWD).fluentPut("repwd", PWD)
                .fluentPut("captcha", Server.lastCaptcha(u.getString("phone"))), u.getString("token"));
    }

    /** The user as the server now sees it, as the app stores it after a login. */
    static JSONObject profile(JSONObject u) {
        // Returns only the data object of the profile response.
        return call("/user/user/profile", new JSONObject(), u.getString("token")).getJSONObject("data");
    }

    static String cargo(JSONObject shipper, String name) {
        // Every cargo shares one route, truck and weight, so rows differ only by name. List texts
        // such as "钢材 30-32吨" and "运费￥3000" follow from the name, weights 30 and 32 and money
        // 3000.
        JSONObject c = new JSONObject().fluentPut("cargo_name", name).fluentPut("money", 3000)
                .fluentPut("start_area_name", JSONArray.parseArray("[\"山东省\",\"青岛市\"]")).fluentPut("start_area_code", JSONArray.parseArray("[\"370000\",\"370200\"]"))
                .fluentPut("end_area_name", JSONArray.parseArray("[\"江苏省\",\"南京市\"]")).fluentPut("end_area_code", JSONArray.parseArray("[\"320000\",\"320100\"]"))
                .fluentPut("start_area_title", "山东省青岛市").fluentPut("end_area_title", "江苏省南京市").fluentPut("truck_load", "整车")
                .fluentPut("truck_length", JSONArray.parseArray("[\"9.6\"]")).fluentPut("truck_type", JSONArray.parseArray("[\"高栏\"]"))
                .fluentPut("cargo_weight", JSONArray.parseArray("[\"30\",\"32\"]")).fluentPut("hand_date", "2024-05-01").fluentPut("hand_time", "全天")
                .fluentPut("hand_type", "一装一卸");
        JSONObject r = call("/portal/cargo/create", c, shipper.getString("token"));
        // The whole response is the failure message, so a refused create shows its reason.
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r.getJSONObject("data").getString("id");
    }

    /** The driver takes the cargo, as the order screen does; returns the order id. */
    static String take(JSONObject driver, String cargoId, String truck) {
        // The driver is credited 50 before the order pays a book_money of 50 with the payment
        // password PWD.
        Server.deposit(driver.getString("phone"), "50");
        JSONObject r = call("/portal/order/create", new JSONObject().fluentPut("cargo_id", cargoId).fluentPut("truck_no", truck)
                .fluentPut("pwd", PWD).fluentPut("book_money", "50"), driver.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        // Returns data.order_id, whereas cargo returns data.id.
        return r.getJSONObject("data").getString("order_id");
    }

    /**
     * Writes token and phone into the app's preferences, sets the token on the Retrofit factory
     * and saves the user JSON as the session. The next launched activity therefore starts logged
     * in as this user, so call it before launch.
     */
    static void signIn(JSONObject user) {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", user.getString("token"));
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "phone", user.getString("phone"));
        RetrofitFactory.getInstance().setAccessToken(user.getString("token"));
        Session.saveUser(RuntimeEnvironment.getApplication(), user.toJSONString());
    }

    static JSONObject step(String path, JSONObject user, String orderId, Object... kv) {
        JSONObject body = new JSONObject().fluentPut("id", orderId);
        // kv is read as key, value pairs, so keys must be Strings and the length even; an odd
        // length makes kv[i + 1] throw. For example, step(path, u, "7", "gmt_unload", t) sends
        // {"id":"7","gmt_unload":t}.
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        JSONObject r = call(path, body, user.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r;
    }

    static JSONObject order(String id) {
        // Reads the order row straight from the in-process server's store, bypassing the app.
        return Server.store().get("order", id);
    }

    /** The texts of every dialog still showing; other screens may have opened a dialog after the one looked for. */
    static List<String> shownDialogTexts() {
        List<String> out = new java.util.ArrayList<>();
        // Dialogs that were shown but have since closed are skipped.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) out.addAll(texts(d.getWindow().getDecorView()));
        return out;
    }

    /** Taps the action on the showing dialog that has the given text. */
    static void answer(String text, String action) {
        // Only the first showing dialog that contains the text gets the tap; if none does, the
        // error lists what the shown dialogs hold.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                tap(d.getWindow().getDecorView(), action);
                return;
            }
        throw new AssertionError("no dialog with " + text + " in " + shownDialogTexts());
    }

    /**
     * Signs the user in, launches to MainActivity, presses the waybill tab and returns its list
     * fragment.
     */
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
        // Only the second order is confirmed as loaded, so the two fall under different status
        // tabs.
        step("/portal/order/confirm-load", driver, onTheWay, "gmt_shipment", "2024-05-01 08:00:00");

        View root = waybills(driver).getView();
        waitFor("both waybills", () -> texts(root).containsAll(Arrays.asList("订单状态：待装货", "订单状态：待卸货")));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("钢材 30-32吨", "煤炭 30-32吨", "山东省青岛市 → 江苏省南京市", "运费￥3000", "确认装货", "确认卸货",
                shipper.getString("phone") + " / " + shipper.getString("phone"))));
        assertFalse("the keyword bar is the shipper's", shown.contains("搜索"));

        // The tab label is matched with its surrounding spaces, as it stands.
        tap(root, " 待卸货  ");
        waitFor("the on-the-way tab", () -> !texts(root).contains("钢材 30-32吨"));
        assertTrue(texts(root).containsAll(Arrays.asList("煤炭 30-32吨", "订单状态：待卸货")));

        // The waybill is finished on the server while the list is open; it drops off the tab only
        // after onRefresh and a second of idling the main looper.
        step("/portal/order/driver-finish", driver, onTheWay, "gmt_unload", "2024-05-02 08:00:00");
        OrderSearchFragment list = fragment((MainActivity) root.getContext(), OrderSearchFragment.class);
        list.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the refreshed tab", () -> !texts(root).contains("煤炭 30-32吨"));
        assertEquals("C", order(onTheWay).getString("status"));
    }

    @Test
    public void orderListLoadsTheNextPageAtTheEnd() {
        JSONObject shipper = user("A"), driver = user("B");
        // Eleven waybills are created, which is one more than the first page holds.
        for (int i = 1; i <= 11; i++) take(driver, cargo(shipper, "货物" + i), "鲁B12345");
        OrderSearchFragment list = waybills(driver);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // The last-created cargo is on the first page, while the first-created one appears only
        // after paging.
        waitFor("the first page", () -> texts(rows).contains("货物11 30-32吨"));
        // The adapter count is one more than the ten rows of the first page.
        assertEquals(10 + 1, rows.getAdapter().getItemCount());

        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Two seconds of idling let the smooth scroll finish and the load at the end run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 11 + 1);
        // Scrolling to position 11 binds the newly loaded row so its text can be read.
        rows.scrollToPosition(11);
        idle();
        assertTrue(texts(rows).contains("货物1 30-32吨"));
    }

    @Test
    public void orderListRowsNeedVerificationAndAPaymentPassword() {
        // The shipper is approved but has no payment password, while the driver has a password but
        // is not approved.
        JSONObject shipper = signUp(newPhone(), "A");
        Server.approve(shipper.getString("phone"));
        JSONObject driver = signUp(newPhone(), "B");
        setPassword(driver);
        take(driver, cargo(shipper, "水泥"), "鲁B12345");

        // profile() reloads each user so the saved session reflects that state.
        View driverList = waybills(profile(driver)).getView();
        waitFor("the waybill", () -> texts(driverList).contains("水泥 30-32吨"));
        tap(driverList, "水泥 30-32吨");
        // The unapproved driver's row tap is stopped by a verification prompt.
        assertTrue(dialogTexts().contains("请认证后操作"));
        clickDialog("取消");

        View shipperList = waybills(profile(shipper)).getView();
        waitFor("the shipper's waybill", () -> texts(shipperList).contains("水泥 30-32吨"));
        tap(shipperList, "取消订单");
        // Cancelling as a shipper without a payment password is stopped by a prompt to set one.
        assertTrue(dialogTexts().contains("您还未设置支付密码，请设置"));
    }

    @Test
    public void orderListSearchesTheShippersWaybillsByKeyword() {
        JSONObject shipper = user("A"), driver = user("B");
        take(driver, cargo(shipper, "钢材"), "鲁B12345");
        take(driver, cargo(shipper, "饲料"), "鲁B12345");
        OrderSearchFragment list = waybills(shipper);
        MainActivity main = (MainActivity) list.getActivity();
        waitFor("both waybills", () -> texts(list.getView()).containsAll(Arrays.asList("钢材 30-32吨", "饲料 30-32吨")));

        // The search bar is the shipper's; the first test asserts the driver lacks it.
        tap(list.getView(), "搜索");
        OrderSearchMessageFragment search = fragment(main, OrderSearchMessageFragment.class);
        search.getView().findViewById(R.id.search_button).performClick();
        // An empty keyword is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.getView().findViewById(R.id.kw)).setText(" 饲料 ");
        search.getView().findViewById(R.id.search_button).performClick();
        idle();

        waitFor("the matching waybill only", () -> !texts(list.getView()).contains("钢材 30-32吨"));
        assertTrue(texts(list.getView()).containsAll(Arrays.asList("饲料 30-32吨", "订单状态：待装货")));
        View clear = list.getView().findViewById(R.id.kw_delete);
        // The clear button shows while a keyword is active.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        waitFor("all waybills again", () -> texts(list.getView()).containsAll(Arrays.asList("搜索", "钢材 30-32吨", "饲料 30-32吨")));
        // After clearing, all waybills return and the clear button is hidden again.
        assertEquals(View.GONE, clear.getVisibility());
    }
}
