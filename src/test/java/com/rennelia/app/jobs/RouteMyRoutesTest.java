/*
 * Tests the route list and route editor. routeTab mounts RouteFragment into MainFragment's tab
 * container and shows it in place of CargoSearchFragment. The tests add, edit and delete routes
 * through RouteAddFragment and check the user's driver_route rows in Server. addArea opens the
 * region picker for one side of a route and picks a region path. Truck attributes are picked
 * before each submit. The list title carries the route count, and the tests wait on it to see each
 * change reach the list.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.cargo.CargoSearchFragment;
import com.rennelia.app.fragment.route.RouteAddFragment;
import com.rennelia.app.fragment.route.RouteFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** My routes (unreached: shown here as the main screen's tab it is written as): list, add, edit, delete, search cargo by a route. */
public class RouteMyRoutesTest extends TaxJobs {

    /** Shows RouteFragment as a tab of the main screen, in place of the first tab. */
    private static RouteFragment routeTab(MainActivity main) {
        MainFragment home = open(main, MainFragment.class);
        RouteFragment route = RouteFragment.newInstance();
        // commitNow adds the tab synchronously, so showHideFragment can swap it in straight away
        // and hide the cargo search tab.
        home.getChildFragmentManager().beginTransaction().add(R.id.fl_tab_container, route).commitNow();
        home.showHideFragment(route, fragment(main, CargoSearchFragment.class));
        idle();
        return route;
    }

    private static List<JSONObject> routes(JSONObject user) {
        // Keeps only driver_route rows whose user_id is this user's id.
        return Server.rows("driver_route").stream().filter(r -> user.getString("id").equals(r.getString("user_id"))).collect(Collectors.toList());
    }

    private static void addArea(RouteAddFragment add, int side, MainActivity main, String... region) {
        // side is the id of the start or end area block. That block's own add button opens the
        // picker, and the region is then chosen level by level, for example province, city and
        // district.
        add.getView().findViewById(side).findViewById(R.id.add).performClick();
        idle();
        region(main, region);
    }

    @Test
    public void addEditSearchAndDeleteARoute() {
        JSONObject user = ready("B");
        MainActivity main = next(launch(), MainActivity.class);
        RouteFragment route = routeTab(main);
        waitFor("the empty list", () -> text(route, R.id.route_title).equals("所有路线（0）"));

        click(route, R.id.route_add);
        RouteAddFragment add = open(main, RouteAddFragment.class);
        assertTrue(titled(root(main), "添加路线"));
        // In add mode the delete button is hidden. It becomes visible only once an existing route
        // has loaded, which the edit steps wait on.
        assertEquals(View.GONE, add.getView().findViewById(R.id.delete).getVisibility());
        addArea(add, R.id.start_area, main, "上海市", "浦东新区");
        addArea(add, R.id.end_area, main, "江苏省", "苏州市", "苏州工业园区");
        // Two end areas are added, so the saved route's end_area array holds 2 entries.
        addArea(add, R.id.end_area, main, "江苏省", "南京市", "鼓楼区");
        click(add, R.id.truck_type);
        attributes(main, "9.6米", "厢式");
        click(add, R.id.submit);
        waitToast("保存成功");
        waitFor("the new route", () -> text(route, R.id.route_title).equals("所有路线（1）"));
        // The list row joins the picked length and type with "，". The editor shows the same pair
        // as "9.6|厢式", without 米.
        assertTrue(texts(root(main)).contains("9.6米，厢式"));
        assertEquals(2, routes(user).get(0).getJSONArray("end_area").size());

        rowClick(root(main), "9.6米，厢式", R.id.tv_edit);
        RouteAddFragment edit = open(main, RouteAddFragment.class);
        waitFor("the stored route", () -> edit.getView().findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        assertTrue(texts(edit.getView()).stream().anyMatch(t -> t.startsWith("苏州工业园区")));
        assertEquals("9.6|厢式", text(edit, R.id.truck_type));
        // Adding a second start area while editing gives start_area 2 entries, and the route count
        // stays 1 because the same route is updated.
        addArea(edit, R.id.start_area, main, "上海市", "嘉定区");
        click(edit, R.id.submit);
        waitToast("保存成功");
        waitFor("the list", () -> fragment(main, RouteAddFragment.class) == null);
        assertEquals(1, routes(user).size());
        assertEquals(2, routes(user).get(0).getJSONArray("start_area").size());

        // Areas in a row's text are separated by spaces and appear in the order they were added.
        waitFor("the changed route", () -> texts(root(main)).stream().anyMatch(t -> t.startsWith("浦东新区 嘉定区 ")));
        // Tapping the row body, not its edit link, opens cargo search with the route's start and
        // end areas already filled in.
        tap(root(main), "9.6米，厢式");
        CargoSearchFragment search = open(main, CargoSearchFragment.class);
        waitFor("the cargo search by the route", () -> text(search, R.id.start_area).startsWith("浦东新区 嘉定区"));
        assertTrue(text(search, R.id.end_area).startsWith("苏州工业园区 鼓楼区"));

        // Swaps the route tab back in so its row can be tapped for editing again.
        home(main).showHideFragment(route, search);
        idle();
        rowClick(root(main), "9.6米，厢式", R.id.tv_edit);
        RouteAddFragment again = open(main, RouteAddFragment.class);
        waitFor("the stored route", () -> again.getView().findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        click(again, R.id.delete);
        waitToast("删除成功");
        waitFor("the empty list", () -> text(route, R.id.route_title).equals("所有路线（0）"));
        assertTrue(routes(user).isEmpty());
    }

    @Test
    public void aRouteNeedsBothEndsAndARemovedAreaIsLeftOut() {
        JSONObject user = ready("B");
        MainActivity main = next(launch(), MainActivity.class);
        RouteFragment route = routeTab(main);
        click(route, R.id.route_add);
        RouteAddFragment add = open(main, RouteAddFragment.class);
        // Submitting with no areas raises a dialog, not a toast.
        click(add, R.id.submit);
        waitDialog("请选择出发地和目的地");
        clickDialog("确定");
        addArea(add, R.id.start_area, main, "上海市", "浦东新区");
        addArea(add, R.id.end_area, main, "江苏省", "苏州市", "苏州工业园区");
        addArea(add, R.id.end_area, main, "江苏省", "南京市", "鼓楼区");
        // Each area chip is labelled with its name followed by " ×", and tapping it removes that
        // area, leaving only 鼓楼区 as an end area.
        tap(add.getView().findViewById(R.id.end_area), "苏州工业园区 ×");
        assertTrue(withText(add.getView(), "苏州工业园区 ×") == null);
        click(add, R.id.truck_type);
        attributes(main, "4.2米", "高栏");
        click(add, R.id.submit);
        waitToast("保存成功");
        // The one end area left must be the second one picked, which is checked by its stored id.
        assertEquals("320106", routes(user).get(0).getJSONArray("end_area").getJSONObject(0).getString("id"));
        assertEquals(1, routes(user).get(0).getJSONArray("end_area").size());
    }

    private static MainFragment home(MainActivity main) {
        return fragment(main, MainFragment.class);
    }
}
