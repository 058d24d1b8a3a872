/*
 * Drives the driver's cargo hall against the test server in three cases. The first filters the
 * list by start province from a popup grid and opens a row's detail. The second uses a part-load
 * cargo's 拼一车 button to set the hall's route filter. The third checks that an unverified user
 * without a payment password is stopped before any detail opens. Each test waits for server
 * replies to reach the hall's views before it asserts.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.rennelia.app.R;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Find cargo in the cargo hall, filter it by route, open its detail. */
public class CargoHallTest extends CargoHallSteps {

    @Test
    public void driverFindsCargoFiltersByStartAndOpensDetail() {
        JSONObject shipper = ready("A");
        // The name carries part of this shipper's phone, so the test can tell its own rows from
        // any other cargo the hall lists.
        String name = "大厅" + shipper.getString("phone").substring(7);
        JSONObject tibet = publish(shipper, name + "甲", "拉萨市", "成都市", null);
        publish(shipper, name + "乙", "青海省", "成都市", null);
        use(ready("B"));

        MainActivity main = next(launch(), MainActivity.class);
        View root = main.getWindow().getDecorView();
        // Waiting for the first of this test's rows means the hall has loaded before the filter is
        // opened.
        waitFor("the hall list", () -> texts(root).stream().anyMatch(t -> t.startsWith(name)));
        assertTrue(texts(root).contains("通话"));

        main.findViewById(R.id.start_area).performClick();
        // The start-area filter shows its choices in a popup window, not in the activity's own
        // views.
        View grid = popup().getContentView();
        tap(grid, "西藏自治区");
        tap(grid, "全省");
        // 甲 was published from 拉萨市 and 乙 from 青海省, so after picking 西藏自治区 with 全省 only 乙 has to
        // leave the list.
        waitFor("the filtered list", () -> !texts(root).stream().anyMatch(t -> t.startsWith(name + "乙")));
        assertTrue(texts(root).contains(name + "甲 10-12吨"));
        assertTrue(texts(root).contains("西藏自治区▼"));

        tap(root, name + "甲 10-12吨");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CargoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tibet.getLongValue("id"), detail.getLongExtra("id", 0));
    }

    static PopupWindow popup() {
        // Returns the popup the application showed last, here the one the start_area click just
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void shareATruckFromAPartLoadDetailFiltersTheHallByItsRoute() {
        JSONObject shipper = ready("A");
        String name = "拼车" + shipper.getString("phone").substring(7);
        // Only 甲 is published as 零担; its route 拉萨市 to 西宁市 is what the hall's filter must take
        // over.
        JSONObject part = publish(shipper, name + "甲", "拉萨市", "西宁市", new JSONObject().fluentPut("truck_load", "零担"));
        publish(shipper, name + "乙", "拉萨市", "成都市", null);
        use(ready("B"));
        MainActivity main = next(launch(), MainActivity.class);
        View root = main.getWindow().getDecorView();
        // The hall must be loaded before the detail opens, because the route filter is later read
        // from this same main view.
        waitFor("the hall list", () -> texts(root).stream().anyMatch(t -> t.startsWith(name)));

        CargoDetailActivity detail = CargoDetailTest.open(part.get("id"));
        tap(detail.getWindow().getDecorView(), "拼一车");
        // Tapping 拼一车 closes the detail; the route then shows up as the hall's start and end
        // labels.
        assertTrue(detail.isFinishing());
        waitFor("the route filter", () -> texts(root).contains("拉萨市▼") && texts(root).contains("西宁市▼"));
        waitFor("the filtered list", () -> texts(root).contains(name + "甲 10-12吨"));
    }

    @Test
    public void hallRowsNeedAVerifiedUserWithAPaymentPassword() {
        publish(ready("A"), "门槛钢卷", "拉萨市", "成都市", null);
        String phone = newPhone();
        // The user is signed up and logged in but never approved, and no payment password is set,
        // unlike the users that ready makes.
        loginAsExisting(signUp(phone, "B").getString("phone"));
        MainActivity main = next(launch(), MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitFor("the hall list", () -> texts(root).stream().anyMatch(t -> t.endsWith("吨")));
        // Any row ending in 吨 is a cargo row; the first one is tapped because only the check
        // matters, not which cargo it is.
        tap(root, texts(root).stream().filter(t -> t.endsWith("吨")).findFirst().get());
        assertTrue(dialogTexts().contains("请认证后操作"));
        // No activity may start, so the verification dialog is the only result of the tap.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
