package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.DriverLocateActivity;
import com.rennelia.app.activity.DriverTrackActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.MapRouteActivity;
import com.rennelia.app.base.BaseConstant;

import org.junit.Test;

import java.util.List;

/** Jobs O-J14 to O-J16: a truck's position, a waybill's transport track and a cargo's route, each on a map. */
public class OrderMapTest extends OrderTakeSteps {

    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        return v;
    }

    /** The driver's phone reports where it is, as LocateUtil does. */
    private static void report(JSONObject driver, String city, String address, double lat, double lng) {
        ok(call("/bigdata/locate/create", new JSONObject().fluentPut("province_name", "山东省").fluentPut("city_name", city)
                .fluentPut("address", address).fluentPut("lat", String.valueOf(lat)).fluentPut("lng", String.valueOf(lng)), driver.getString("token")));
    }

    private static DriverLocateActivity locateFromTruckList(JSONObject driver) {
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "找车");
        waitFor("the truck", () -> withText(main.getWindow().getDecorView(), driver.getString("phone")) != null);
        rowOf(withText(main.getWindow().getDecorView(), driver.getString("phone"))).findViewById(R.id.iv_locate).performClick();
        return next(main, DriverLocateActivity.class);
    }

    @Test
    public void shipperSeesATrucksPositionAndDistance() {
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        com.rennelia.server.Server.approve(driver.getString("phone"));
        report(driver, "青岛市", "青岛市黄岛区前湾港路", 36.07, 120.38);
        ready("A");
        BaseConstant.lastLocateArea = "117.12,36.65,济南市历下区";
        try {
            DriverLocateActivity a = locateFromTruckList(driver);
            List<String> shown = texts(a.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("青岛市黄岛区前湾港路"));
            assertTrue(shown.toString(), shown.contains("距您约298.9公里"));
        } finally {
            BaseConstant.lastLocateArea = null;
        }
    }

    @Test
    public void withoutOwnPositionTheDistanceIsUnknown() {
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        com.rennelia.server.Server.approve(driver.getString("phone"));
        report(driver, "青岛市", "青岛市市北区", 36.08, 120.37);
        ready("A");
        assertTrue(texts(locateFromTruckList(driver).getWindow().getDecorView()).contains("距离未知"));
    }

    @Test
    public void shipperFollowsTheTransportTrack() {
        JSONObject shipper = ready("A");
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        JSONObject order = order(driver, cargo(shipper));
        load(driver, order);
        report(driver, "济南市", "济南市历城区港沟", 36.66, 117.20);
        report(driver, "潍坊市", "潍坊市坊子区", 36.65, 119.16);
        MainActivity main = openOrders("运输轨迹");
        tap(main.getWindow().getDecorView(), "运输轨迹");
        DriverTrackActivity a = next(main, DriverTrackActivity.class);
        waitFor("the track", () -> withText(a.getWindow().getDecorView(), "潍坊市坊子区") != null);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("山东省 潍坊市", "山东省 济南市", "济南市历城区港沟")));
        assertTrue(shown.indexOf("潍坊市坊子区") < shown.indexOf("济南市历城区港沟"));
    }

    @Test
    public void driverSeesTheCargoRoute() {
        JSONObject cargo = cargo();
        ready("B");
        CargoDetailActivity detail = openCargo(cargo);
        detail.findViewById(R.id.map).performClick();
        MapRouteActivity a = next(detail, MapRouteActivity.class);
        assertEquals("山东济南", a.<TextView>findViewById(R.id.start_area).getText().toString());
        assertEquals("山东青岛", a.<TextView>findViewById(R.id.end_area).getText().toString());
        assertEquals("直线距离约298.9公里", a.<TextView>findViewById(R.id.msg).getText().toString());
    }
}
