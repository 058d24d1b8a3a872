package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Job C-J1: find cargo in the cargo hall, filter it by route, open its detail. */
public class CargoHallTest extends CargoHallSteps {

    @Test
    public void driverFindsCargoFiltersByStartAndOpensDetail() {
        JSONObject shipper = ready("A");
        String name = "大厅" + shipper.getString("phone").substring(7);
        JSONObject tibet = publish(shipper, name + "甲", "西藏自治区", "成都市", null);
        publish(shipper, name + "乙", "青海省", "成都市", null);
        use(ready("B"));

        MainActivity main = next(launch(), MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitFor("the hall list", () -> texts(root).stream().anyMatch(t -> t.startsWith(name)));
        assertTrue(texts(root).contains("通话"));

        main.findViewById(R.id.start_area).performClick();
        View grid = popup().getContentView();
        tap(grid, "西藏自治区");
        tap(grid, "全省");
        waitFor("the filtered list", () -> !texts(root).stream().anyMatch(t -> t.startsWith(name + "乙")));
        assertTrue(texts(root).contains(name + "甲 10-12吨"));
        assertTrue(texts(root).contains("西藏自治区▼"));

        tap(root, name + "甲 10-12吨");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CargoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tibet.getLongValue("id"), detail.getLongExtra("id", 0));
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
