/*
 * Tests the call log of one of the shipper's cargos. A driver's call is recorded through the
 * server. The shipper then opens the log screen by starting its fragment from the "发货" tab's
 * fragment and taps the driver's phone number. The test checks that the tap starts a dial intent
 * for that number.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoCallLogListFragment;
import com.rennelia.app.fragment.cargo.CargoMyFragment;

import org.junit.Test;

/** The call log of one of my cargos (its button is hidden in the 发货 tab, so the test opens it as that button does). */
public class CargoCallLogTest extends CargoBidSteps {

    @Test
    public void shipperSeesWhichDriversCalledAndCallsOneBack() {
        JSONObject shipper = ready("A");
        JSONObject cargo = publish(shipper, "通话甲", null);
        JSONObject driver = ready("B");
        // Logs the call with the driver's token, so the log entry belongs to the driver, and the
        // shipper's id is given as `user_id`.
        call("/portal/call-log/create", new JSONObject().fluentPut("user_id", shipper.get("id")).fluentPut("cargo_id", cargo.get("id")), driver.getString("token"));
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "发货");
        waitFor("my cargo", () -> fragment(main, CargoMyFragment.class) != null);
        fragment(main, CargoMyFragment.class).startBrotherFragment(CargoCallLogListFragment.newInstance(cargo.getLong("id")));
        // The wait ends only once the driver's phone is listed, since the log loads after the
        // fragment's view exists.
        waitFor("the call log", () -> fragment(main, CargoCallLogListFragment.class) != null && fragment(main, CargoCallLogListFragment.class).getView() != null
                && texts(fragment(main, CargoCallLogListFragment.class).getView()).contains(driver.getString("phone")));

        tap(fragment(main, CargoCallLogListFragment.class).getView(), driver.getString("phone"));
        // Tapping a number asks the system dialer to open with `ACTION_DIAL` and a `tel:` URI.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driver.getString("phone"), dial.getDataString());
    }
}
