/*
 * Tests a cargo's detail screen for a driver. It covers the shown fields, share, call, route map,
 * bidding with the payment password, and taking a plain cargo. It also covers each refusal a bid
 * can meet: the shipper's own cargo, an empty amount, a wrong or missing password, a passed
 * deadline, and a driver who is not a candidate. `open` starts the screen as the hall does, and
 * `bidding` publishes a bid cargo with an open deadline. The checks read the dialogs, the started
 * intents and the server rows.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MapRouteActivity;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A cargo's detail, with call, share and route map. */
public class CargoDetailTest extends CargoHallSteps {

    /** Opens the detail of a cargo as the hall's row tap does, and waits until it is shown. */
    static CargoDetailActivity open(Object id) {
        // Converts the id through its string form, so it works whether the JSON holds it as an
        // `Integer`, a `Long` or a `String`; the screen reads a `long` extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CargoDetailActivity.class).putExtra("id", Long.valueOf(String.valueOf(id)));
        CargoDetailActivity a = Robolectric.buildActivity(CargoDetailActivity.class, intent).setup().get();
        // The title contains "→" only after the cargo has loaded, for example "拉萨市→成都市".
        waitFor("the detail", () -> ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString().contains("→"));
        return a;
    }

    @Test
    public void driverSeesDetailCallsSharesAndOpensTheRouteMap() {
        JSONObject shipper = ready("A");
        // The start coordinates and the distance given here come back below: as "1250km" on the
        // screen, and as the route's start point.
        JSONObject cargo = publish(shipper, "详情钢卷", "拉萨市", "成都市", new JSONObject().fluentPut("money", 3200)
                .fluentPut("start_latitude", "29.6").fluentPut("start_longitude", "91.1").fluentPut("distance", "1250"));
        JSONObject driver = use(ready("B"));

        CargoDetailActivity a = open(cargo.get("id"));
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList(
                "拉萨市→成都市", "1250km", "整车 | 9.6米 | 厢式", "详情钢卷 10-12吨", "运费3200元", shipper.getString("phone"))));

        tap(root, "分享");
        assertTrue(dialogTexts().contains("请将该页面截图，用会员中心的扫一扫功能即可快速找到该货源"));
        clickDialog("确定");

        a.findViewById(R.id.ll_phone).performClick();
        assertEquals("tel:" + shipper.getString("phone"), shadowOf(a).getNextStartedActivity().getData().toString());
        // The call is logged to the server in the background, so the test waits for a `call_log`
        // row. Ids are compared as strings because their stored types may differ.
        waitFor("the call log", () -> Server.rows("call_log").stream().anyMatch(l ->
                driver.getString("id").equals(l.getString("user_id")) && String.valueOf(cargo.get("id")).equals(String.valueOf(l.get("cargo_id")))));

        a.findViewById(R.id.map).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapRouteActivity.class.getName(), map.getComponent().getClassName());
        MapBean bean = map.getParcelableExtra("map");
        // The start point comes from the published coordinates. The end point is expected within
        // 0.001 of 30.6, 104.0, alongside a non-blank end area name.
        assertArrayEquals(new double[]{29.6, 91.1}, bean.getStartGeo(), 0.001);
        assertArrayEquals(new double[]{30.6, 104.0}, bean.getEndGeo(), 0.001);
        assertTrue(StrKit.notBlank(bean.getEndArea()));
    }

    static JSONObject bidding(JSONObject shipper, String name) {
        // The deadline 2030-01-01 12:00:00 is shown on the detail as "2030-01-01 12:00", without
        // seconds.
        return publish(shipper, name, "拉萨市", "成都市", new JSONObject().fluentPut("cargo_bid", "Y").fluentPut("gmt_bid", "2030-01-01 12:00:00"));
    }

    @Test
    public void driverBidsWithThePaymentPassword() {
        JSONObject cargo = bidding(ready("A"), "竞标钢卷");
        JSONObject driver = use(ready("B"));
        CargoDetailActivity a = open(cargo.get("id"));
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("竞标报价", "2030-01-01 12:00")));

        a.findViewById(R.id.ll_buy).performClick();
        typeInDialog("4500.5");
        typePassword(PWD);
        waitFor("the bid reply", () -> dialogTexts().contains("报价成功"));
        // The stored bid records the driver as `bidder_id` and the decimal amount exactly,
        // compared by value.
        JSONObject bid = Server.rows("bid").stream().filter(b -> cargo.getString("id").equals(b.getString("cargo_id"))).findFirst().get();
        assertEquals(driver.getString("id"), bid.getString("bidder_id"));
        assertEquals(0, new java.math.BigDecimal("4500.5").compareTo(bid.getBigDecimal("bid_money")));
        clickDialog("确定");
        // Dismissing the success alert closes the detail screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void takingAPlainCargoOpensTheOrderPage() {
        JSONObject cargo = publish(ready("A"), "下单钢卷", "拉萨市", "成都市", null);
        use(ready("B"));
        CargoDetailActivity a = open(cargo.get("id"));
        a.findViewById(R.id.ll_buy).performClick();
        idle();
        // A cargo not open for bids leads to the order form instead of a quote dialog.
        org.junit.Assert.assertNotNull(fragment(a, com.rennelia.app.fragment.order.OrderAddFragment.class));
    }

    @Test
    public void bidIsRefusedForOwnCargoEmptyAmountAndWrongPassword() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidding(shipper, "拒绝钢卷");
        use(shipper);
        CargoDetailActivity own = open(cargo.get("id"));
        own.findViewById(R.id.ll_buy).performClick();
        assertTrue(dialogTexts().contains("您不能操作自己的货源"));
        clickDialog("确定");

        use(ready("B"));
        CargoDetailActivity a = open(cargo.get("id"));
        a.findViewById(R.id.ll_buy).performClick();
        // Confirming the quote dialog while it is empty shows a toast. The next step can still
        // type into the latest dialog.
        clickDialog("确定");
        assertEquals("请填入填写报价金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        typeInDialog("300");
        // The server answers "支付密码错误" to this password, and no bid row is written.
        typePassword("654321");
        waitFor("the refusal", () -> dialogTexts().contains("支付密码错误"));
        assertTrue(Server.rows("bid").stream().noneMatch(b -> cargo.getString("id").equals(b.getString("cargo_id"))));
    }

    @Test
    public void bidWithoutAPaymentPasswordAsksToSetOne() {
        JSONObject cargo = bidding(ready("A"), "无密钢卷");
        String phone = newPhone();
        signUp(phone, "B");
        Server.approve(phone);
        loginAsExisting(phone);
        CargoDetailActivity a = open(cargo.get("id"));
        a.findViewById(R.id.ll_buy).performClick();
        assertTrue(dialogTexts().contains("您还未设置支付密码，请设置"));
    }

    @Test
    public void bidsAreRefusedToNonCandidatesAndAfterTheDeadline() {
        JSONObject shipper = ready("A");
        JSONObject invited = ready("B");
        // One cargo's deadline has already passed.
        JSONObject closed = publish(shipper, "截止钢卷", "拉萨市", "成都市", new JSONObject().fluentPut("cargo_bid", "Y").fluentPut("gmt_bid", "2020-01-01 12:00:00"));
        // The other cargo limits bidders to `invited`, and a different driver is logged in below.
        JSONObject chosen = publish(shipper, "候选钢卷", "拉萨市", "成都市", new JSONObject().fluentPut("cargo_bid", "Y")
                .fluentPut("gmt_bid", "2030-01-01 12:00:00").fluentPut("bid_users", new com.alibaba.fastjson.JSONArray().fluentAdd(invited.getLong("id"))));
        use(ready("B"));
        // Each pair holds a cargo and the refusal it must produce; the same quote and password
        // steps run for both.
        for (Object[] c : new Object[][]{{closed, "竞标已截止"}, {chosen, "您不是该货源的竞标候选人"}}) {
            CargoDetailActivity a = open(((JSONObject) c[0]).get("id"));
            a.findViewById(R.id.ll_buy).performClick();
            typeInDialog("500");
            typePassword(PWD);
            waitFor("the refusal", () -> dialogTexts().contains((String) c[1]));
            clickDialog("确定");
        }
        assertTrue(Server.rows("bid").stream().noneMatch(b -> closed.getString("id").equals(b.getString("cargo_id")) || chosen.getString("id").equals(b.getString("cargo_id"))));
    }
}
