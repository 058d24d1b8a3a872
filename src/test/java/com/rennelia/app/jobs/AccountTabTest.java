/*
 * Checks that tiles on the 我的 tab and the 拼一车 button on a cargo's detail switch the main screen's
 * visible tab. Several tab fragments exist at once, so a tab counts as shown only when its
 * fragment is not hidden. The gating test shows that an unverified user gets 请认证后操作 and a verified
 * user without a payment password gets a prompt, and neither switches the tab. The last test
 * creates a cargo through the API as a shipper, then opens it as a driver.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoMyFragment;
import com.rennelia.app.fragment.cargo.CargoSearchFragment;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.app.fragment.user.MyFragment;

import org.junit.Test;

/** Other screens switch the main screen's tab (the 我的 tiles 发货数 and 交易数, a cargo's 拼一车). */
public class AccountTabTest extends AccountMenuSteps {

    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        // Tests visibility, not presence, since a tab fragment can stay attached while hidden.
        return !fragment(main, tab).isHidden();
    }

    @Test
    public void shipperTilesOpenThePublishedCargoAndWaybillTabs() {
        user("A", true);
        MainActivity main = openMy();
        tapOn(main, "发货数");
        assertTrue(shown(main, CargoMyFragment.class));
        // Switching tabs hides 我的 instead of removing it.
        assertFalse(shown(main, MyFragment.class));

        // Returns to 我的 through the bottom bar so the second tile can be tapped.
        tap(main.getWindow().getDecorView(), "我的");
        assertTrue(shown(main, MyFragment.class));
        tapOn(main, "交易数");
        assertTrue(shown(main, OrderSearchFragment.class));
        assertFalse(shown(main, MyFragment.class));
        // Only the trade tab may be visible; the cargo tab shown a moment ago must be hidden
        // again.
        assertFalse(shown(main, CargoMyFragment.class));
    }

    @Test
    public void driverTradeTileOpensTheWaybillTab() {
        user("B", true);
        MainActivity main = openMy();
        // A driver's profile has no 发货数 tile, only 交易数.
        assertFalse(screen(main).contains("发货数"));
        tapOn(main, "交易数");
        assertTrue(shown(main, OrderSearchFragment.class));
        assertFalse(shown(main, MyFragment.class));
    }

    @Test
    public void tilesNeedVerificationAndAPaymentPassword() {
        JSONObject user = user("A", false);
        MainActivity main = openMy();
        tapOn(main, "发货数");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("请认证后操作"));
        clickDialog("取消");
        // Cancelling the dialog leaves the user on 我的.
        assertTrue(shown(main, MyFragment.class));

        // Approves the user on the server and refreshes its data; leaving 我的 and coming back makes
        // the screen reload the profile, and the wait ends once 点击认证 is gone.
        com.rennelia.server.Server.approve(user.getString("phone"));
        refresh(user);
        tap(main.getWindow().getDecorView(), "找货");
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the reloaded profile", () -> !screen(main).stream().anyMatch(s -> s.contains("点击认证")));
        tapOn(main, "交易数");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("您还未设置支付密码，请设置"));
        assertTrue(shown(main, MyFragment.class));
    }

    @Test
    public void sharedLoadOfACargoOpensTheCargoHall() {
        JSONObject shipper = user("A", true);
        // fastjson's ordered object keeps the fields in insertion order.
        JSONObject cargo = new JSONObject(true);
        cargo.put("cargo_name", "钢材");
        // Area codes are sent as province-then-city arrays.
        cargo.put("start_area_code", JSONArray.parseArray("[\"51\",\"5101\"]"));
        cargo.put("end_area_code", JSONArray.parseArray("[\"63\",\"6301\"]"));
        cargo.put("truck_load", "零担");
        cargo.put("hand_date", "2030-01-01");
        JSONObject reply = call("/portal/cargo/create", cargo, shipper.getString("token"));
        // The reply is the failure message, so a refused create shows the server's answer.
        assertEquals(reply.toJSONString(), 200, (int) reply.getInteger("code"));

        user("B", true);
        MainActivity main = openMy();
        // Opens the new cargo's detail as the driver, using the id from the create reply.
        CargoDetailActivity.start(main, reply.getJSONObject("data").getLong("id"));
        CargoDetailActivity detail = next(main, CargoDetailActivity.class);
        settle();
        tap(detail.getWindow().getDecorView(), "拼一车");
        // 拼一车 must close the detail screen; after the looper runs, the main screen shows the cargo
        // hall tab.
        assertTrue(detail.isFinishing());
        idle();
        assertTrue(shown(main, CargoSearchFragment.class));
        assertFalse(shown(main, MyFragment.class));
    }
}
