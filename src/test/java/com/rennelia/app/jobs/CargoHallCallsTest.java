/*
 * Checks that a driver can reach a cargo he called from his call history. A shipper publishes a
 * cargo. A second verified user logs a call to that shipper about it through the server. The app,
 * logged in as that user, lists the call under 通话 and opens the cargo's detail from it.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.DriverCallFragment;

import org.junit.Test;

import java.util.Arrays;

/** A driver's call history, opened from the cargo hall's 通话 button. */
public class CargoHallCallsTest extends CargoHallSteps {

    @Test
    public void driverSeesTheCargoHeCalledAndOpensIt() {
        JSONObject shipper = ready("A");
        JSONObject cargo = publish(shipper, "通话钢卷", "拉萨市", "成都市", null);
        JSONObject driver = use(ready("B"));
        // The call is created with the second user's token, so it lands in the history of the
        // login that use stored in the app.
        call("/portal/call-log/create", new JSONObject().fluentPut("cargo_id", cargo.get("id")).fluentPut("user_id", shipper.get("id")), driver.getString("token"));

        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "通话");
        View root = fragment(main, DriverCallFragment.class).getView();
        // The row title is the cargo name plus the weight range that publish sends; 10 and 12 give
        // 10-12吨.
        waitFor("the call history", () -> texts(root).contains("通话钢卷 10-12吨"));
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("拉萨市→成都市", "有效")));

        tap(root, "通话钢卷 10-12吨");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CargoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is told which cargo to show by the long id extra.
        assertEquals(cargo.getLongValue("id"), detail.getLongExtra("id", 0));
    }
}
