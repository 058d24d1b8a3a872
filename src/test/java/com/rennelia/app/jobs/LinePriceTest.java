/*
 * Tests how a driver with an approved line maintains its destination price rows: adding, editing
 * in place, deleting, the form's checks, and refusals for another driver's row. approvedLine
 * builds an approved line through the portal plus Server.approveRoute, and other test classes
 * reuse it. rows reads the route_detail rows of the user's line, and prices fills the twelve fee
 * fields.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.railway.RailwayAddPriceFragment;
import com.rennelia.app.fragment.railway.RailwayLineLookFragment;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Maintain the own published line and its price rows (发布专线 once the line is approved). */
public class LinePriceTest extends TaxJobs {
    /**
     * Fee fields for 重货, 抛货 and 重抛 in that order, four per cargo type: price, pick-up, delivery,
     * discount. prices types its values by this position.
     */
    private static final int[] PRICES = {R.id.heavy_price, R.id.heavy_pick_up_price, R.id.heavy_delivery_price, R.id.heavy_discount_amount,
            R.id.light_price, R.id.light_pick_up_price, R.id.light_delivery_price, R.id.light_discount_amount,
            R.id.heavy_light_price, R.id.heavy_light_pick_up_price, R.id.heavy_light_delivery_price, R.id.heavy_light_discount_amount};

    /** A driver whose line application (company, start) has been approved, as the review leaves it. */
    static JSONObject approvedLine(String company, String startArea) {
        JSONObject user = ready("B");
        String token = user.getString("token");
        // select-route returns the id of the user's route record, and add-route then fills that
        // same id with company, address and start before the approval.
        long id = call("/portal/route/select-route", new JSONObject(), token).getJSONObject("data").getLongValue("id");
        call("/portal/route/add-route", new JSONObject().fluentPut("id", id).fluentPut("companyName", company).fluentPut("phone", user.getString("phone"))
                .fluentPut("address", "上海市嘉定区曹安公路1号").fluentPut("startArea", startArea).fluentPut("startAddress", "嘉定物流园"), token);
        Server.approveRoute(user.getString("phone"));
        return user;
    }

    static List<JSONObject> rows(JSONObject user) {
        // Takes the user's first route and returns every route_detail row that points to it.
        // Before any price row is added the list is empty.
        JSONObject line = Server.rows("route").stream().filter(r -> user.getString("id").equals(r.getString("user_id"))).findFirst().get();
        return Server.rows("route_detail").stream().filter(d -> line.getString("id").equals(d.getString("route_id"))).collect(Collectors.toList());
    }

    private static void prices(RailwayAddPriceFragment add, String... values) {
        // Expects at least twelve values, one for each entry of PRICES; fewer would fail with an
        // index error.
        for (int i = 0; i < PRICES.length; i++) {
            type(add, PRICES[i], values[i]);
        }
    }

    @Test
    public void addEditAndDeleteAPriceRow() {
        JSONObject user = approvedLine("通达零担专线", "310114");
        MainActivity main = tile("发布专线");
        RailwayLineLookFragment look = open(main, RailwayLineLookFragment.class);
        waitFor("the line", () -> text(look, R.id.company_name).equals("通达零担专线"));
        assertEquals("嘉定物流园", text(look, R.id.start_detail));
        assertEquals("上海市嘉定区", text(look, R.id.area_start));
        assertTrue(titled(root(main), "运输线路及运价查看"));

        click(look, R.id.add_end);
        RailwayAddPriceFragment add = open(main, RailwayAddPriceFragment.class);
        assertTrue(titled(root(main), "添加运输线路及运价"));
        click(add, R.id.end_area);
        region(main, "江苏省", "南京市", "鼓楼区");
        type(add, R.id.end_detail, "鼓楼配送站");
        type(add, R.id.days, "2");
        prices(add, "180", "50", "60", "5", "90", "20", "30", "8", "150", "40", "45", "6");
        ((CompoundButton) add.getView().findViewById(R.id.heavy_pick_up_unit)).setChecked(true);
        click(add, R.id.submit);
        waitFor("the new row", () -> withText(root(main), "预计送达天数：2天") != null);
        assertTrue(texts(root(main)).containsAll(Arrays.asList("180", "江苏省南京市鼓楼区", "鼓楼配送站")));
        JSONObject row = rows(user).get(0);
        assertEquals("320106", row.getString("end_area"));
        JSONArray stored = row.getJSONArray("price");
        assertEquals("重货", stored.getJSONObject(0).getString("type"));
        // Checking heavy_pick_up_unit before submitting stores 元/单 as the 重货 pick-up unit, while
        // the unchecked 抛货 row keeps 元/方.
        assertEquals("元/单", stored.getJSONObject(0).getString("pick_up_unit"));
        assertEquals("元/方", stored.getJSONObject(1).getString("pick_up_unit"));

        tap(root(main), "预计送达天数：2天");
        RailwayAddPriceFragment edit = open(main, RailwayAddPriceFragment.class);
        assertTrue(titled(root(main), "编辑运输线路及运价"));
        // The edit form loads the stored row asynchronously, so the test waits for the last cargo
        // type's price before reading the switch.
        waitFor("the stored prices", () -> text(edit, R.id.heavy_light_price).equals("150"));
        assertTrue(((CompoundButton) edit.getView().findViewById(R.id.heavy_pick_up_unit)).isChecked());
        type(edit, R.id.heavy_price, "200");
        click(edit, R.id.submit);
        waitFor("the line", () -> fragment(main, RailwayAddPriceFragment.class) == null);
        waitFor("the changed row", () -> withText(root(main), "200") != null);
        // The edit updates the existing row instead of adding a second one.
        assertEquals(1, rows(user).size());
        assertEquals("200", rows(user).get(0).getJSONArray("price").getJSONObject(0).getString("price"));

        rowClick(root(main), "预计送达天数：2天", R.id.delete);
        clickDialog("确定");
        waitToast("删除成功");
        assertTrue(rows(user).isEmpty());
        tap(root(main), "←");
        // Back from the line screen returns to the 我的 page, which must be visible again.
        waitFor("the 我的 screen", () -> fragment(main, RailwayLineLookFragment.class) == null);
        assertTrue(fragment(main, MyFragment.class).isVisible());
    }

    @Test
    public void aPriceRowNeedsItsDestinationAndEveryFee() {
        JSONObject user = approvedLine("畅行专线", "310114");
        MainActivity main = tile("发布专线");
        RailwayLineLookFragment look = open(main, RailwayLineLookFragment.class);
        waitFor("the line", () -> text(look, R.id.company_name).equals("畅行专线"));
        click(look, R.id.add_end);
        RailwayAddPriceFragment add = open(main, RailwayAddPriceFragment.class);
        // The 重货 price is 0 and the 抛货 discount (index 7) is empty, so after the destination each
        // of these two is refused in turn.
        prices(add, "0", "50", "60", "5", "90", "20", "30", "", "150", "40", "45", "6");
        click(add, R.id.submit);
        // A missing destination is reported in a dialog, while missing fees are reported in
        // toasts.
        assertTrue(dialogTexts().contains("落货地不能为空"));
        clickDialog("确定");
        click(add, R.id.end_area);
        region(main, "浙江省", "杭州市", "西湖区");
        click(add, R.id.submit);
        // A 重货 price of 0 is refused with the same message as an empty one.
        assertEquals("请输入重货价格", toast());
        type(add, R.id.heavy_price, "170");
        click(add, R.id.submit);
        assertEquals("请输入抛货免提送货费数量", toast());
        assertTrue(rows(user).isEmpty());

        JSONObject other = approvedLine("他人专线", "310115");
        // A second driver adds a price row on its own line, and the first user's token then cannot
        // read or delete it.
        long row = call("/portal/route/add-route-detail", new JSONObject().fluentPut("routeId", Server.rows("route").stream()
                .filter(r -> other.getString("id").equals(r.getString("user_id"))).findFirst().get().get("id")).fluentPut("endArea", "330106")
                .fluentPut("price", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", "重货").fluentPut("price", "100"))), other.getString("token"))
                .getJSONObject("data").getLongValue("id");
        assertEquals("专线不存在", call("/portal/route/select-route-detail", new JSONObject().fluentPut("id", row), user.getString("token")).getString("message"));
        assertEquals("专线不存在", call("/portal/route/delete-route-detail", new JSONObject().fluentPut("id", row), user.getString("token")).getString("message"));
    }
}
