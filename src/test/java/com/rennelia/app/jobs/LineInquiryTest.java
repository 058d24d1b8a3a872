/*
 * Tests the freight price inquiry over approved dedicated lines, collecting a line, and the
 * saved-lines list. carrier sets up an approved driver line from 嘉定区 with one priced destination,
 * and inquire fills the inquiry form from 上海市 嘉定区 to a chosen end and submits it. The results list
 * prices each line by the dearer of weight and volume. Saved lines are checked in route_collect
 * through saved. The last test shows that the form keeps what was typed across reopening, and the
 * filtering test depends on this when it makes a second inquiry.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.trans_price.TansPriceInqueryListFragment;
import com.rennelia.app.fragment.trans_price.TransPriceInquiryFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Freight price inquiry over approved dedicated lines, and the saved routes. */
public class LineInquiryTest extends TaxJobs {

    /** An approved line from 嘉定区 with one price row to the given end area: 重货 per ton and 抛货 per m³. */
    static JSONObject carrier(String company, String endArea, String perTon, String perCube) {
        // The line starts at 310114, the code the inquiry's 嘉定区 start has to match. The route row
        // is found by the driver's user_id, so the driver is expected to own exactly one line.
        JSONObject driver = LinePriceTest.approvedLine(company, "310114");
        Object line = Server.rows("route").stream().filter(r -> driver.getString("id").equals(r.getString("user_id"))).findFirst().get().get("id");
        // Adds one destination with two price rows, 重货 per ton and 抛货 per m³, using the driver's
        // token so that the row is stored under the driver's own line.
        call("/portal/route/add-route-detail", new JSONObject().fluentPut("routeId", line).fluentPut("endArea", endArea).fluentPut("endAdress", "配送站")
                .fluentPut("days", 2).fluentPut("price", new JSONArray(Arrays.asList(
                        new JSONObject().fluentPut("type", "重货").fluentPut("price", perTon).fluentPut("unit", "元/吨"),
                        new JSONObject().fluentPut("type", "抛货").fluentPut("price", perCube).fluentPut("unit", "元/方")))), driver.getString("token"));
        return driver;
    }

    /**
     * The start is fixed to 上海市 嘉定区, and end takes the province, city and district names to pick
     * in turn.
     */
    static TransPriceInquiryFragment inquire(MainActivity main, String size, String weight, String... end) {
        TransPriceInquiryFragment form = open(main, TransPriceInquiryFragment.class);
        click(form, R.id.start_area);
        region(main, "上海市", "嘉定区");
        click(form, R.id.end_area);
        region(main, end);
        type(form, R.id.cargo_size, size);
        type(form, R.id.cargo_weight, weight);
        click(form, R.id.submit);
        return form;
    }

    /**
     * Keeps only the collections made by this user, matched on collector_id.
     */
    private static List<JSONObject> saved(JSONObject user) {
        return Server.rows("route_collect").stream().filter(c -> user.getString("id").equals(c.getString("collector_id"))).collect(Collectors.toList());
    }

    @Test
    public void inquireAPriceSaveTheLineAndSeeItInTheSavedList() {
        JSONObject driver = carrier("嘉鼓快运专线", "320106", "100", "50");
        JSONObject user = ready("A");
        MainActivity main = tile("运价查询");
        TransPriceInquiryFragment form = inquire(main, "10", "3", "江苏省", "南京市", "鼓楼区");
        assertTrue(text(form, R.id.distance_tips).startsWith("距离大约是："));
        waitFor("the lines", () -> fragment(main, TansPriceInqueryListFragment.class) != null);
        assertTrue(titled(root(main), "请选择运输方案"));
        // 10 m³ × 50 = 500 beats 3 t × 100 = 300, so the line is listed at 500.00元.
        assertTrue(texts(root(main)).containsAll(Arrays.asList("嘉鼓快运专线", "500.00元", "体积：10 方，重量：3 吨", "上海市嘉定区→江苏省南京市鼓楼区")));
        rowClick(root(main), "嘉鼓快运专线", R.id.detail);
        assertTrue(dialogTexts().contains("重货100元/吨；抛货50元/方；时效2天"));
        clickDialog("确定");
        rowClick(root(main), "嘉鼓快运专线", R.id.collect);
        waitToast("专线信息收藏成功");
        assertEquals(driver.getString("id"), saved(user).get(0).getString("user_id"));

        main.onBackPressed();
        idle();
        tap(root(main), "收藏列表");
        waitFor("the saved lines", () -> fragment(main, TansPriceInqueryListFragment.class) != null);
        assertTrue(texts(root(main)).contains("嘉鼓快运专线"));
        // In the saved list the collect button of the row is hidden, so a saved line cannot be
        // collected again from there.
        assertEquals(android.view.View.GONE, withText(root(main), "嘉鼓快运专线").getRootView().findViewById(R.id.collect).getVisibility());
    }

    @Test
    public void theInquiryNeedsBothEndsVolumeAndWeight() {
        ready("A");
        MainActivity main = tile("运价查询");
        TransPriceInquiryFragment form = open(main, TransPriceInquiryFragment.class);
        // Tapping the start address before any start area is chosen is refused with a toast.
        click(form, R.id.start_address);
        assertEquals("请先选择始发地！", toast());
        // Each empty submit names only the first missing input, in the order start, end, volume,
        // then weight.
        click(form, R.id.submit);
        assertEquals("集货地不能为空", toast());
        click(form, R.id.start_area);
        region(main, "上海市", "嘉定区");
        click(form, R.id.submit);
        assertEquals("落货地不能为空", toast());
        click(form, R.id.end_area);
        region(main, "江苏省", "南京市", "鼓楼区");
        click(form, R.id.submit);
        assertEquals("货物体积不能为空", toast());
        type(form, R.id.cargo_size, "4");
        click(form, R.id.submit);
        assertEquals("货物重量不能为空", toast());
    }

    @Test
    public void onlyApprovedLinesToTheAreaArePricedByTheDearerUnit() {
        carrier("宁沪重货专线", "320106", "100", "10");
        JSONObject pending = carrier("审核中专线", "320106", "1", "1");
        Server.store().get("user", pending.get("id")).put("route_status", "V");
        carrier("苏州专线", "320576", "1", "1");
        JSONObject user = ready("A");
        MainActivity main = tile("运价查询");
        // 20 m³ × 10 = 200 beats 1.5 t × 100 = 150, so the listed price is 200.00元. 苏州专线 ends at
        // 320576, not 320106, and is not listed.
        inquire(main, "20", "1.5", "江苏省", "南京市", "鼓楼区");
        waitFor("the lines", () -> fragment(main, TansPriceInqueryListFragment.class) != null);
        List<String> shown = texts(root(main));
        assertTrue(shown.containsAll(Arrays.asList("宁沪重货专线", "200.00元")));
        assertTrue(!shown.contains("审核中专线") && !shown.contains("苏州专线"));
        rowClick(root(main), "宁沪重货专线", R.id.collect);
        waitToast("专线信息收藏成功");
        // Collecting the same line a second time brings up a refusal dialog, and route_collect
        // still holds a single row.
        rowClick(root(main), "宁沪重货专线", R.id.collect);
        waitDialog("已收藏该专线");
        assertEquals(1, saved(user).size());

        main.onBackPressed();
        idle();
        // Only the end area is changed before submitting, so this inquiry depends on the start,
        // volume and weight kept from the previous one. No line is priced to 西湖区, which leads to
        // the no-data toast.
        TransPriceInquiryFragment form = open(main, TransPriceInquiryFragment.class);
        click(form, R.id.end_area);
        region(main, "浙江省", "杭州市", "西湖区");
        click(form, R.id.submit);
        waitToast("暂时未找到数据");
    }

    @Test
    public void reopeningTheInquiryRestoresTheTypedForm() {
        ready("A");
        MainActivity main = tile("运价查询");
        TransPriceInquiryFragment form = open(main, TransPriceInquiryFragment.class);
        click(form, R.id.start_area);
        region(main, "上海市", "嘉定区");
        type(form, R.id.cargo_name, "家具");
        type(form, R.id.cargo_size, "12.5");
        type(form, R.id.cargo_weight, "2.25");
        // The form is left with back and reopened from its tile; every typed value and the start
        // area are expected to come back unchanged.
        main.onBackPressed();
        idle();
        tap(root(main), "运价查询");
        TransPriceInquiryFragment again = open(main, TransPriceInquiryFragment.class);
        assertEquals("上海市嘉定区", text(again, R.id.start_area));
        assertEquals("家具", text(again, R.id.cargo_name));
        assertEquals("12.5", text(again, R.id.cargo_size));
        assertEquals("2.25", text(again, R.id.cargo_weight));
    }
}
