/*
 * Checks region choice in the truck and cargo-hall screens, and how a location fix becomes a
 * stored area. The truck list's start and destination fields open RegionActivity, while the hall's
 * start field opens a drop-down grid; each choice is read back from the text the list shows. The
 * location tests call MainActivity.onLocationChanged directly with fix() values. They read the
 * result from preferences through RxSPTool and from the server's locate rows.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.fragment.cargo.CargoSearchFragment;
import com.rennelia.app.fragment.truck.TruckSearchFragment;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.server.Server;

import org.junit.Test;

/** Pick a region (full screen with search, and the drop-down grid); resolve the device location to a region. */
public class CargoRegionTest extends CargoBidSteps {

    /**
     * Opens the 找车 tab, waits until the truck search fragment has a view, and returns that view,
     * whose labels reflect the picked region.
     */
    private static View openTrucks(MainActivity main) {
        tap(main.getWindow().getDecorView(), "找车");
        waitFor("the truck list", () -> fragment(main, TruckSearchFragment.class) != null && fragment(main, TruckSearchFragment.class).getView() != null);
        return fragment(main, TruckSearchFragment.class).getView();
    }

    /**
     * True if any text under root begins with prefix, since the chosen region shows as the start
     * of a longer label.
     */
    private static boolean startsWith(View root, String prefix) {
        return texts(root).stream().anyMatch(t -> t.startsWith(prefix));
    }

    @Test
    public void shipperPicksADestinationThroughRegionSearch() {
        use(ready("A"));
        MainActivity main = next(launch(), MainActivity.class);
        View trucks = openTrucks(main);
        tap(trucks, "目的地");
        RegionActivity region = next(main, RegionActivity.class);
        View picker = region.getWindow().getDecorView();
        // Search opens by tapping the icon glyph text from R.string.icon_search; a keyword search
        // then lists matching districts such as 海淀区.
        tap(picker, region.getString(R.string.icon_search));

        type(picker, R.id.kw, "海淀");
        click(picker, R.id.search_button);
        assertTrue(texts(picker).contains("海淀区"));
        tap(picker, "海淀区");
        assertTrue(region.isFinishing());
        // Picking the hit closes the picker and sets the full path 北京市海淀区.
        assertTrue(startsWith(trucks, "北京市海淀区"));
    }

    @Test
    public void pickerReopensOnTheLastPickAndItsFirstEntryTakesTheWholeCity() {
        use(ready("A"));
        MainActivity main = next(launch(), MainActivity.class);
        View trucks = openTrucks(main);
        tap(trucks, "起始地");
        RegionActivity first = next(main, RegionActivity.class);
        tap(first.getWindow().getDecorView(), "广东省");
        tap(first.getWindow().getDecorView(), "深圳市");
        tap(first.getWindow().getDecorView(), "南山区");
        assertTrue(first.isFinishing());
        assertTrue(startsWith(trucks, "广东省深圳市南山区"));

        // Reopening shows the last pick's level: the districts of 深圳市 alongside sibling cities
        // such as 珠海市.
        click(trucks, R.id.start_area);
        RegionActivity again = next(main, RegionActivity.class);
        View picker = again.getWindow().getDecorView();
        assertTrue(texts(picker).containsAll(java.util.Arrays.asList("南山区", "福田区", "珠海市")));
        // 全市, the first entry, picks the whole city, so the label drops the district.
        tap(picker, "全市");
        assertTrue(again.isFinishing());
        assertTrue(startsWith(trucks, "广东省深圳市"));
        assertFalse(startsWith(trucks, "广东省深圳市南山区"));
    }

    @Test
    public void driverDrillsDownTheRegionGridAndGoesBackUp() {
        use(ready("B"));
        MainActivity main = next(launch(), MainActivity.class);
        waitFor("the hall", () -> fragment(main, CargoSearchFragment.class) != null && fragment(main, CargoSearchFragment.class).getView() != null);
        View hall = fragment(main, CargoSearchFragment.class).getView();
        click(hall, R.id.start_area);
        View grid = popup().getContentView();
        // At the top level the grid is titled 全国 and has no back entry; each drill-down adds 全省 or
        // 全市 as its first choice.
        assertTrue(texts(grid).contains("选择：全国"));
        assertFalse(texts(grid).contains("返回上一级"));
        tap(grid, "四川省");
        assertTrue(texts(grid).containsAll(java.util.Arrays.asList("选择：四川省", "全省", "成都市")));
        tap(grid, "返回上一级");
        assertTrue(texts(grid).contains("选择：全国"));
        tap(grid, "四川省");
        tap(grid, "成都市");
        assertTrue(texts(grid).containsAll(java.util.Arrays.asList("选择：成都市", "全市", "锦江区")));
        // Picking 全市 closes the popup and sets the hall start to the city.
        tap(grid, "全市");

        assertFalse(popup().isShowing());
        assertTrue(startsWith(hall, "四川省成都市"));
    }

    @Test
    public void locationResolvesToItsDistrictAndTheHallOffersItAsStart() {
        JSONObject driver = use(ready("B"));
        MainActivity main = next(launch(), MainActivity.class);
        waitFor("the hall", () -> fragment(main, CargoSearchFragment.class) != null && fragment(main, CargoSearchFragment.class).getView() != null);
        View hall = fragment(main, CargoSearchFragment.class).getView();

        // The fix carries district code 510104; the activity stores that code and the joined name
        // in preferences, asks about using it as start, and sends the address to the server.
        main.onLocationChanged(fix("510104", "四川省", "成都市", "四川省成都市锦江区红星路", 30.60, 104.10));
        idle();
        assertEquals("510104", RxSPTool.getString(main, "area_code"));
        assertEquals("四川省成都市锦江区", RxSPTool.getString(main, "area_name"));
        assertTrue(dialogTexts().contains("出发地是否定位到当前位置？"));
        clickDialog("确定");
        assertTrue(startsWith(hall, "四川省成都市锦江区"));
        waitFor("the location on the server", () -> Server.rows("locate").stream()
                .anyMatch(l -> driver.getString("id").equals(l.getString("user_id")) && "四川省成都市锦江区红星路".equals(l.getString("address"))));
        JSONObject located = Server.rows("locate").stream().filter(l -> driver.getString("id").equals(l.getString("user_id"))).findFirst().get();
        // From the single district code the server row holds province, city and county codes
        // 510000, 510100 and 510104.
        assertEquals(java.util.Arrays.asList("510000", "510100", "510104"),
                java.util.Arrays.asList(located.getString("province_code"), located.getString("city_code"), located.getString("county_code")));
    }

    @Test
    public void unknownDistrictCodeFallsBackToTheNearestArea() {
        use(ready("B"));
        MainActivity main = next(launch(), MainActivity.class);
        // 519999 is not a known district, yet the stored code still resolves to 510104 for the
        // same coordinates.
        main.onLocationChanged(fix("519999", "四川省", "成都市", "四川省成都市锦江区红星路", 30.60, 104.10));
        assertEquals("510104", RxSPTool.getString(main, "area_code"));
        // A fix whose address lookup failed carries no district code at all.
        RxSPTool.putString(main, "area_code", "");
        // area_code was cleared just above, so the 510104 read next comes from this fix with an
        // empty code, not from the earlier one.
        main.onLocationChanged(fix("", "四川省", "成都市", "", 30.60, 104.10));
        assertEquals("510104", RxSPTool.getString(main, "area_code"));
    }
}
