/*
 * Seeds drivers whose served routes come from cargo published for them, then drives the shipper's
 * truck list. driverWithRoute puts a truck number and attribute on each stored user row. It then
 * publishes one cargo naming him, from a given start to 拉萨市城关区; the list filters by start region
 * and by attribute. Truck numbers end with characters of the shipper's phone, tying each number to
 * its test's shipper. The last test opens a driver's detail and checks favourite toggling, the
 * dial intent and the map intent.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.DriverLocateActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.fragment.truck.TruckDetailFragment;
import com.rennelia.app.fragment.truck.TruckSearchFragment;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The shipper finds trucks by the regions their drivers have served, and opens a driver's detail. */
public class CargoTruckTest extends CargoBidSteps {

    /**
     * A verified driver with a truck who has carried one cargo of the shipper from start (district code, then province, city and
     * district names) to 拉萨市城关区, in the shape the publish screen sends: the district code alone and the picked names.
     */
    static JSONObject driverWithRoute(JSONObject shipper, String truckNo, String[] start) {
        // The cargo is published by the shipper with driver_id set, in the shape the publish
        // screen sends: only the district code plus three names.
        JSONObject d = ready("B");
        JSONObject u = Server.store().one("user", "phone", d.getString("phone"));
        // Truck number and attribute are put on the server's user row directly, not entered
        // through the app.
        u.put("truck_no", truckNo);
        u.put("truck_attribute", new JSONObject().fluentPut("truck_length", "9.6").fluentPut("truck_type", "厢式"));
        publish(shipper, "车源" + truckNo, new JSONObject().fluentPut("driver_id", d.get("id"))
                .fluentPut("start_area_code", new JSONArray().fluentAdd(start[0]))
                .fluentPut("start_area_name", new JSONArray().fluentAdd(start[1]).fluentAdd(start[2]).fluentAdd(start[3]))
                .fluentPut("end_area_code", new JSONArray().fluentAdd("540102"))
                .fluentPut("end_area_name", new JSONArray().fluentAdd("西藏自治区").fluentAdd("拉萨市").fluentAdd("城关区")));
        return d;
    }

    private static View openTrucks(MainActivity main) {
        tap(main.getWindow().getDecorView(), "找车");
        waitFor("the truck list", () -> fragment(main, TruckSearchFragment.class) != null && fragment(main, TruckSearchFragment.class).getView() != null);
        return fragment(main, TruckSearchFragment.class).getView();
    }

    @Test
    public void shipperFiltersTrucksByStartRegion() {
        JSONObject shipper = ready("A");
        // The characters of the phone from index 6 on form the tail appended to each plate.
        String tail = shipper.getString("phone").substring(6);
        driverWithRoute(shipper, "冀A" + tail, new String[]{"130102", "河北省", "石家庄市", "长安区"});
        driverWithRoute(shipper, "川A" + tail, new String[]{"510104", "四川省", "成都市", "锦江区"});
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        View trucks = openTrucks(main);
        waitFor("both trucks", () -> texts(trucks).contains("冀A" + tail) && texts(trucks).contains("川A" + tail));

        tap(trucks, "起始地");
        RegionActivity region = next(main, RegionActivity.class);
        View picker = region.getWindow().getDecorView();
        tap(picker, "河北省");
        tap(picker, "石家庄市");
        // 确定 after the city confirms the pick at city level, with no district.
        tap(picker, "确定");
        assertTrue(region.isFinishing());

        // Filtering drops the 四川 truck; the remaining one shows its start 河北省石家庄市 and the
        // attribute from driverWithRoute as 9.6米 厢式.
        waitFor("the filtered list", () -> !texts(trucks).contains("川A" + tail));
        assertTrue(texts(trucks).contains("冀A" + tail));
        assertTrue(texts(trucks).stream().anyMatch(t -> t.startsWith("河北省石家庄市")));
        assertTrue(texts(trucks).contains("9.6米 厢式"));

        // 全部 clears the region filter, and the field's label returns to 起始地.
        tap(trucks, "全部");
        waitFor("all trucks again", () -> texts(trucks).contains("川A" + tail));
        assertTrue(texts(trucks).stream().anyMatch(t -> t.startsWith("起始地")));
    }

    @Test
    public void shipperFiltersTrucksByLengthAndTypeAndMustPickBoth() {
        JSONObject shipper = ready("A");
        String tail = shipper.getString("phone").substring(6);
        driverWithRoute(shipper, "蒙A" + tail, new String[]{"150102", "内蒙古自治区", "呼和浩特市", "新城区"});
        JSONObject flat = driverWithRoute(shipper, "蒙B" + tail, new String[]{"150102", "内蒙古自治区", "呼和浩特市", "新城区"});
        // The second driver is changed to 17.5 平板, so only the first matches 9.6米 厢式.
        Server.store().one("user", "phone", flat.getString("phone")).put("truck_attribute", new JSONObject().fluentPut("truck_length", "17.5").fluentPut("truck_type", "平板"));
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        View trucks = openTrucks(main);
        waitFor("both trucks", () -> texts(trucks).contains("蒙A" + tail) && texts(trucks).contains("蒙B" + tail));

        tap(trucks, "车长车型");
        waitFor("the attribute picker", () -> fragment(main, AttributeFragment.class) != null && fragment(main, AttributeFragment.class).getView() != null);
        View picker = fragment(main, AttributeFragment.class).getView();
        // In this picker the load-state group and the 全部 choice are absent.
        assertFalse(texts(picker).contains("装车状态"));
        assertFalse(texts(picker).contains("全部"));
        tap(picker, "9.6米");
        click(picker, R.id.tv_confirm);
        // Confirming with a length but no type is refused with a toast; both must be picked.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        tap(picker, "厢式");
        click(picker, R.id.tv_confirm);

        waitFor("the filtered list", () -> !texts(trucks).contains("蒙B" + tail));
        assertTrue(texts(trucks).contains("蒙A" + tail));
    }

    @Test
    public void shipperOpensADriverFavouritesHimCallsAndSeesHisLocation() {
        JSONObject shipper = ready("A");
        String truckNo = "晋A" + shipper.getString("phone").substring(6);
        JSONObject driver = driverWithRoute(shipper, truckNo, new String[]{"140105", "山西省", "太原市", "小店区"});
        // A location with address 太原市小店区 is posted for the driver; the detail and the map intent
        // both show that address.
        call("/bigdata/locate/create", new JSONObject().fluentPut("lat", "37.87").fluentPut("lng", "112.55").fluentPut("address", "太原市小店区"), driver.getString("token"));
        call("/portal/fav/create", new JSONObject().fluentPut("id", driver.get("id")).fluentPut("type", "user"), shipper.getString("token"));
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        View trucks = openTrucks(main);
        waitFor("the truck", () -> texts(trucks).contains(truckNo));
        tap(trucks, truckNo);
        // Waits for the trade count 交易数1, matching the one cargo published for him in
        // driverWithRoute.
        waitFor("the driver detail", () -> fragment(main, TruckDetailFragment.class) != null && fragment(main, TruckDetailFragment.class).getView() != null
                && texts(fragment(main, TruckDetailFragment.class).getView()).contains("交易数1"));

        View detail = fragment(main, TruckDetailFragment.class).getView();
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList(truckNo, driver.getString("name"), "太原市小店区", "到过的城市（2）个")));
        // The shipper favourited the driver before launch, so the detail starts at 已收藏; each tap
        // toggles the state, and the fav rows follow.
        waitFor("the favourite state", () -> texts(detail).contains("已收藏"));
        tap(detail, "已收藏");
        waitFor("unfavourited", () -> texts(detail).contains("收藏"));
        assertTrue(Server.rows("fav").stream().noneMatch(f -> shipper.getString("id").equals(f.getString("user_id")) && driver.getString("id").equals(f.getString("fav_id"))));
        tap(detail, "收藏");
        waitFor("favourited", () -> texts(detail).contains("已收藏"));
        assertTrue(Server.rows("fav").stream().anyMatch(f -> shipper.getString("id").equals(f.getString("user_id")) && driver.getString("id").equals(f.getString("fav_id"))));

        // The call button starts an intent whose data is tel: followed by the driver's phone.
        click(detail, R.id.call);
        assertEquals("tel:" + driver.getString("phone"), shadowOf(main).getNextStartedActivity().getDataString());
        click(detail, R.id.view_map);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(DriverLocateActivity.class.getName(), map.getComponent().getClassName());
        // The map intent targets DriverLocateActivity and carries a MapBean whose end area is the
        // posted address.
        assertEquals("太原市小店区", ((MapBean) map.getParcelableExtra("map")).getEndArea());
    }
}
