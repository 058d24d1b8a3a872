/*
 * Exercises the dedicated-line screens. Opening the add form makes the server create a line row at
 * once; the form and its destination sub-form then fill that line. The tests check both the screen
 * text and the stored tax_line and tax_line_detail rows. The lines and destinations helpers read
 * those rows straight from Server, comparing ids as strings, and newLine has to run before any
 * typing, because destinations attach to the id the form receives. The last test shows that a line
 * left unsubmitted stays out of the view-route listing, even though its row exists.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.tax.RailwayAddRouteFragment;
import com.rennelia.app.fragment.tax.TaxRailwayLineAddFragment;
import com.rennelia.app.fragment.tax.TaxRailwayLineLookFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Tax dedicated lines: create a line with its destinations, then view it and delete a destination. */
public class TaxLineTest extends TaxJobs {

    /**
     * Compares user_id through getString, so a numeric id and its string form compare equal.
     */
    static List<JSONObject> lines(JSONObject user) {
        return Server.rows("tax_line").stream().filter(l -> user.getString("id").equals(l.getString("user_id"))).collect(Collectors.toList());
    }

    /**
     * Each destination points at its line through route_id.
     */
    static List<JSONObject> destinations(JSONObject line) {
        return Server.rows("tax_line_detail").stream().filter(d -> line.getString("id").equals(d.getString("route_id"))).collect(Collectors.toList());
    }

    /** Adds a destination on the add-destination screen the given screen opened. */
    static void destination(MainActivity main, String detail, String perTon, String perCar, String... region) {
        // Assumes the add-destination fragment is already open, because the caller has clicked
        // add_end on the line form or on the look screen.
        RailwayAddRouteFragment route = open(main, RailwayAddRouteFragment.class);
        click(route, R.id.add_end);
        // Region picking returns to the same fragment, so the detail and the prices are typed
        // after it.
        region(main, region);
        type(route, R.id.end_detail, detail);
        type(route, R.id.money_dun, perTon);
        type(route, R.id.money_che, perCar);
        click(route, R.id.submit);
    }

    /** Waits until the server made the line and its reply, the line id the destinations attach to, reached the form. */
    static void newLine(JSONObject user) {
        // Expects exactly one row, so this only works for the user's first line.
        waitFor("a new line id", () -> lines(user).size() == 1);
        settle();
    }

    @Test
    public void createALineWithDestinationsThenViewAndDeleteOne() {
        JSONObject user = ready("A");
        MainActivity main = tile("专线录入");
        // The empty-list toast confirms that the list screen has loaded before 录入 is tapped.
        waitToast("暂无数据");
        tap(root(main), "录入");
        TaxRailwayLineAddFragment add = open(main, TaxRailwayLineAddFragment.class);
        newLine(user);
        // The row is taken before submit and checked after it, so the test expects the form to
        // update this same row rather than add a new one.
        JSONObject line = lines(user).get(0);
        type(add, R.id.company_name, "申通专线物流");
        type(add, R.id.company_phone, "13812345678");
        type(add, R.id.company_address, "上海市浦东新区川沙路8号");
        click(add, R.id.familiar_attrar);
        attributes(main, "9.6米", "厢式");
        // The form shows the picked attributes joined by |, while the list later shows 9.6米，厢式 and
        // the stored truck_length is just ["9.6"].
        assertEquals("9.6|厢式", text(add, R.id.familiar_attrar));
        click(add, R.id.add_start);
        region(main, "上海市", "浦东新区");
        type(add, R.id.end_detail, "川沙仓库");
        click(add, R.id.add_end);
        destination(main, "星湖街仓", "120", "3000", "江苏省", "苏州市", "苏州工业园区");
        // The row text lists each filled price followed by a trailing space.
        waitFor("the destination", () -> withText(root(main), "每吨价格：￥120 每车价格：￥3000 ") != null);
        click(add, R.id.submit);
        waitToast("添加成功");
        waitFor("the new line", () -> withText(root(main), "申通专线物流") != null);
        assertTrue(texts(root(main)).contains("9.6米，厢式"));
        assertTrue(texts(root(main)).contains("上海市浦东新区→江苏省苏州市苏州工业园区"));
        // start_area holds the code of the region that was picked by name.
        assertEquals("310115", line.getString("start_area"));
        assertEquals(Arrays.asList("9.6"), line.getJSONArray("truck_length"));

        tap(root(main), "申通专线物流");
        TaxRailwayLineLookFragment look = open(main, TaxRailwayLineLookFragment.class);
        assertEquals("川沙仓库", text(look, R.id.start_detail));
        waitFor("the destinations", () -> withText(root(main), "星湖街仓") != null);
        assertTrue(texts(root(main)).contains("江苏省苏州市苏州工业园区"));
        click(look, R.id.add_end);
        // The per-car price is left empty, so the row shows only the per-ton price.
        destination(main, "鼓楼仓", "150", "", "江苏省", "南京市", "鼓楼区");
        waitFor("the second destination", () -> withText(root(main), "每吨价格：￥150 ") != null);
        // Adding a destination from the look screen stores it at once on the same line.
        assertEquals(2, destinations(line).size());

        // Deletes the first destination by its row text. After confirming, only the 南京市鼓楼区
        // destination remains, and its stored end_area is checked.
        rowClick(root(main), "每吨价格：￥120 每车价格：￥3000 ", R.id.delete);
        clickDialog("确定");
        waitToast("删除成功");
        assertEquals(1, destinations(line).size());
        assertEquals("320106", destinations(line).get(0).getString("end_area"));
    }

    @Test
    public void aLineNeedsNameNumberStartAndADestination() {
        JSONObject user = ready("A");
        MainActivity main = tile("专线录入");
        waitToast("暂无数据");
        tap(root(main), "录入");
        TaxRailwayLineAddFragment add = open(main, TaxRailwayLineAddFragment.class);
        newLine(user);
        // Submit checks in order: company name, at least one of mobile or landline, the start,
        // then at least one destination. Each step fills only the field the last toast asked for.
        click(add, R.id.submit);
        assertEquals("公司名称不能为空", toast());
        type(add, R.id.company_name, "顺达专线");
        click(add, R.id.submit);
        assertEquals("手机号码或者座机号码请至少填写一个", toast());
        // A landline alone satisfies the phone rule; it is stored in tel.
        type(add, R.id.company_tel, "021-55556666");
        click(add, R.id.submit);
        assertEquals("出发地不能为空", toast());
        click(add, R.id.add_start);
        region(main, "上海市", "浦东新区");
        click(add, R.id.submit);
        assertEquals("请至少选择一个目的地", toast());

        click(add, R.id.add_end);
        RailwayAddRouteFragment route = open(main, RailwayAddRouteFragment.class);
        click(route, R.id.submit);
        assertEquals("路线目的地不能为空", toast());
        click(route, R.id.add_end);
        region(main, "江苏省", "苏州市", "苏州工业园区");
        click(route, R.id.submit);
        assertEquals("请至少填写一种价格", toast());
        // Any one price is enough; here only money_fang is filled, and it is shown as 每方价格.
        type(route, R.id.money_fang, "80");
        click(route, R.id.submit);
        waitFor("the destination", () -> withText(root(main), "每方价格：￥80 ") != null);
        // With no detail typed, the stored end_address is 未填写.
        assertEquals("未填写", destinations(lines(user).get(0)).get(0).getString("end_address"));
        click(add, R.id.submit);
        waitToast("添加成功");
        assertEquals("021-55556666", lines(user).get(0).getString("tel"));
    }

    @Test
    public void leavingTheFormUnsubmittedListsNoEmptyLine() {
        JSONObject user = ready("A");
        MainActivity main = tile("专线录入");
        waitToast("暂无数据");
        tap(root(main), "录入");
        open(main, TaxRailwayLineAddFragment.class);
        waitFor("a new line id", () -> lines(user).size() == 1);
        // Backing out leaves the line the server created unsubmitted, so the view-route call then
        // lists nothing for this user.
        main.onBackPressed();
        idle();
        JSONObject list = call("/portal/invoice/view-route", new JSONObject(), user.getString("token"));
        assertTrue(list.getJSONArray("data").isEmpty());
    }
}
