/*
 * Walks a shipper through his published cargo on the 发货 tab. The tests mark a cargo as frequent,
 * delist it behind a confirm dialog and copy it into a new add screen. They also open its detail
 * and check the gate on 发布货源: verification first, then a payment password. Every step that calls
 * the server waits for the new text and then checks the cargo row in the server store.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoMyFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The shipper's published cargo on the 发货 tab: status tabs, keep as frequent, delist, copy, open. */
public class CargoMyTest extends CargoHallSteps {

    static View myTab(MainActivity main) {
        tap(main.getWindow().getDecorView(), "发货");
        // Returns the CargoMyFragment view, so taps and text checks stay inside the 发货 tab.
        return fragment(main, CargoMyFragment.class).getView();
    }

    private static boolean shows(View root, String name) {
        // Matches part of a text, because the row shows the name joined with its weight range,
        // such as 我的钢卷 10-12吨.
        return texts(root).stream().anyMatch(t -> t.contains(name));
    }

    @Test
    public void shipperKeepsDelistsCopiesAndOpensHisCargo() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "我的钢卷", "拉萨市", "成都市", null);
        MainActivity main = next(launch(), MainActivity.class);
        View root = myTab(main);
        waitFor("my cargo", () -> shows(root, "我的钢卷"));

        tap(root, "存为常发货源");
        waitFor("the frequent mark", () -> texts(root).contains("已存常发货源"));
        // The frequent mark is stored on the server as status_fav Y on the same cargo row.
        assertEquals("Y", Server.store().get("cargo", cargo.get("id")).getString("status_fav"));
        tap(root, "常发货源");
        waitFor("the frequent list", () -> texts(root).contains("复制") && shows(root, "我的钢卷"));

        tap(root, "发货中");
        waitFor("the delist button", () -> texts(root).contains("下架"));
        tap(root, "下架");
        assertTrue(dialogTexts().contains("该操作无法恢复，确认下架吗？"));
        clickDialog("确定");
        waitFor("the delisting", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the confirm dialog the cargo's status becomes D on the server, and the row leaves
        // the 发货中 list.
        assertEquals("D", Server.store().get("cargo", cargo.get("id")).getString("status"));
        assertFalse(shows(root, "我的钢卷"));

        tap(root, "已失效");
        waitFor("the delisted cargo", () -> shows(root, "我的钢卷") && texts(root).contains("复制"));
        tap(root, "复制");
        Intent copy = shadowOf(main).getNextStartedActivity();
        assertEquals(AddCargoActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals(cargo.getLongValue("id"), copy.getLongExtra("id", 0));
        // A copy opens the add screen with the source cargo's id, the copy flag set and the tab's
        // tag, so the form starts from that cargo.
        assertTrue(copy.getBooleanExtra("copy", false));
        assertEquals("CargoMyFragment", copy.getStringExtra("tag"));

        // publish sends money 0, so the row shows 运费面议 instead of a price; tapping it opens the
        // detail.
        tap(root, "运费面议");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CargoDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void publishingNeedsVerificationThenAPaymentPassword() {
        String phone = newPhone();
        loginAsExisting(signUp(phone, "A").getString("phone"));
        MainActivity main = next(launch(), MainActivity.class);
        View root = myTab(main);
        tap(root, "发布货源");
        assertTrue(dialogTexts().contains("请认证后操作"));
        clickDialog("取消");

        // The approval happens only on the server, so the user logs in again to give the app the
        // approved login before the second tap.
        Server.approve(phone);
        loginAsExisting(phone);
        tap(root, "发布货源");
        assertTrue(dialogTexts().contains("您还未设置支付密码，请设置"));
        // Without a payment password the add screen is never started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
