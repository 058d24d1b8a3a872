/*
 * Tests three map screens. The first is a truck's last reported position and its distance, which
 * the shipper opens from the truck list. The second is a loaded waybill's transport track built
 * from the driver's reports, and the third is a cargo's route as a driver sees it. Positions reach
 * the server when a fix is fed to MainActivity.onLocationChanged while the driver is signed in.
 * The report helper waits for the matching locate row and closes the screens so the next user's
 * launch starts fresh.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.DriverLocateActivity;
import com.rennelia.app.activity.DriverTrackActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.MapRouteActivity;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.List;

/** A truck's position, a waybill's transport track and a cargo's route, each on a map. */
public class OrderMapTest extends OrderTakeSteps {

    private static View rowOf(View v) {
        // Walks up the parents until the next one is the RecyclerView and returns that row; the
        // view must sit inside a RecyclerView for the walk to end there.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The driver's phone, with the app running, gets a position fix, which the app reports; then the app is closed. */
    private void report(JSONObject driver, String adCode, String city, String address, double lat, double lng) {
        use(driver);
        // The fix carries the given area code, city, address and coordinates with a fixed
        // province.
        next(launch(), MainActivity.class).onLocationChanged(fix(adCode, "山东省", city, address, lat, lng));
        waitFor("the position on the server", () -> Server.rows("locate").stream()
                .anyMatch(l -> driver.getString("id").equals(l.getString("user_id")) && address.equals(l.getString("address"))));
        // Screens are closed so the next launch, possibly as another user, starts anew.
        closeScreens();
    }

    private static DriverLocateActivity locateFromTruckList(JSONObject driver, AMapLocation here) {
        MainActivity main = next(launch(), MainActivity.class);
        // A null position leaves the shipper without a fix of its own, the case that shows "距离未知".
        if (here != null) {
            main.onLocationChanged(here);
        }
        tap(main.getWindow().getDecorView(), "找车");
        waitFor("the truck", () -> withText(main.getWindow().getDecorView(), driver.getString("phone")) != null);
        // Presses the locate icon in the row whose text is the driver's phone.
        rowOf(withText(main.getWindow().getDecorView(), driver.getString("phone"))).findViewById(R.id.iv_locate).performClick();
        return next(main, DriverLocateActivity.class);
    }

    @Test
    public void shipperSeesATrucksPositionAndDistance() {
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        Server.approve(driver.getString("phone"));
        report(driver, "370211", "青岛市", "青岛市黄岛区前湾港路", 36.07, 120.38);
        ready("A");
        // The shipper's own fix differs from the driver's report, and "距您约298.9公里" is the distance
        // expected between these two coordinates.
        DriverLocateActivity a = locateFromTruckList(driver, fix("370102", "山东省", "济南市", "济南市历下区", 36.65, 117.12));
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("青岛市黄岛区前湾港路"));
        assertTrue(shown.toString(), shown.contains("距您约298.9公里"));
    }

    @Test
    public void withoutOwnPositionTheDistanceIsUnknown() {
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        Server.approve(driver.getString("phone"));
        ready("A");
        assertTrue(texts(locateFromTruckList(driver, null).getWindow().getDecorView()).contains("距离未知"));
    }

    @Test
    public void shipperFollowsTheTransportTrack() {
        JSONObject shipper = verified(signUp(newPhone(), "A"));
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        JSONObject order = order(driver, cargo(shipper));
        load(driver, order);
        report(driver, "370112", "济南市", "济南市历城区港沟", 36.66, 117.20);
        // Two reports in order; the track is expected to list the later one first.
        report(driver, "370704", "潍坊市", "潍坊市坊子区", 36.65, 119.16);
        use(shipper);
        MainActivity main = openOrders("运输轨迹");
        tap(main.getWindow().getDecorView(), "运输轨迹");
        DriverTrackActivity a = next(main, DriverTrackActivity.class);
        waitFor("the track", () -> withText(a.getWindow().getDecorView(), "潍坊市坊子区") != null);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("山东省 潍坊市", "山东省 济南市", "济南市历城区港沟")));
        // The later report's address must come before the earlier one's.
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
        // The route screen shows the cargo's two areas and the straight-line distance expected
        // between them.
        assertEquals("直线距离约298.9公里", a.<TextView>findViewById(R.id.msg).getText().toString());
    }
}
