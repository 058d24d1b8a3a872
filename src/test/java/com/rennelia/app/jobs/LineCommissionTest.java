/*
 * Tests commissioning a dedicated line found by the price inquiry, and the form's checks before a
 * route_order row is created. authorize runs an inquiry from 嘉定区 to 鼓楼区 for 6 m³ and 2 t, then
 * opens the commission form for the named company. The stored order is then read back with
 * commissions, filtered by the shipper's id.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.trans_price.TansPriceInqueryListFragment;
import com.rennelia.app.fragment.trans_price.TransAuthorizeFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** Commission a dedicated line found by the price inquiry. */
public class LineCommissionTest extends TaxJobs {

    /**
     * Selects the route_order rows whose user_id is the shipper's id. Rows created by other users
     * in the same store are left out.
     */
    static List<JSONObject> commissions(JSONObject shipper) {
        return Server.rows("route_order").stream().filter(r -> shipper.getString("id").equals(r.getString("user_id"))).collect(Collectors.toList());
    }

    /** Opens the commission form for the only line the inquiry finds. */
    static TransAuthorizeFragment authorize(MainActivity main, String company) {
        // The carrier lines this is used with are priced to end area 320106, which the 鼓楼区 pick
        // has to match for the company row to be listed.
        LineInquiryTest.inquire(main, "6", "2", "江苏省", "南京市", "鼓楼区");
        waitFor("the lines", () -> fragment(main, TansPriceInqueryListFragment.class) != null);
        rowClick(root(main), company, R.id.author);
        return open(main, TransAuthorizeFragment.class);
    }

    @Test
    public void commissionALine() {
        JSONObject carrier = LineInquiryTest.carrier("南京快线", "320106", "80", "30");
        JSONObject user = ready("A");
        MainActivity main = tile("运价查询");
        TransAuthorizeFragment form = authorize(main, "南京快线");
        assertTrue(titled(root(main), "委托运输"));
        assertEquals("南京快线", text(form, R.id.cargo_driver));
        assertEquals("货物重量：2吨，体积：6方", text(form, R.id.cargo_info));
        click(form, R.id.truck_attr);
        attributes(main, "整车", "9.6米", "厢式");
        type(form, R.id.cargo_name, "服装");
        click(form, R.id.hand_time);
        pick(1, 2);
        click(form, R.id.hand_type);
        pick(3);
        // pick(3) on the handling picker is expected to show 两装一卸.
        assertEquals("两装一卸", text(form, R.id.hand_type));
        click(form, R.id.submit);
        waitDialog("委托成功");
        clickDialog("确定");
        assertTrue(fragment(main, TransAuthorizeFragment.class) == null);

        // Only one commission was submitted, so the first row is that order. Its price comes from
        // the dearer unit: 6 m³ × 30 = 180 beats 2 t × 80 = 160, giving "180.00".
        JSONObject order = commissions(user).get(0);
        assertEquals("N", order.getString("status"));
        assertEquals(carrier.getString("id"), order.getString("company_user_id"));
        assertEquals("服装", order.getString("cargo_name"));
        assertEquals("上午", order.getString("hand_time"));
        assertEquals("9.6", order.getString("truck_length"));
        assertEquals("180.00", order.getString("price"));
        assertTrue(Server.rows("message").stream().anyMatch(m -> carrier.getString("id").equals(m.getString("user_id")) && "新委托".equals(m.getString("title"))));
    }

    @Test
    public void aCommissionNeedsTruckCargoTimeAndHandling() {
        LineInquiryTest.carrier("金陵专线", "320106", "80", "30");
        JSONObject user = ready("A");
        MainActivity main = tile("运价查询");
        TransAuthorizeFragment form = authorize(main, "金陵专线");
        // Each submit shows a dialog naming only the first missing field, in the order truck
        // attributes, cargo name, load time, then handling.
        click(form, R.id.submit);
        assertTrue(dialogTexts().contains("请选择车长车型"));
        clickDialog("确定");
        click(form, R.id.truck_attr);
        attributes(main, "零担", "4.2米", "高栏");
        click(form, R.id.submit);
        assertTrue(dialogTexts().contains("请填写货物名称"));
        clickDialog("确定");
        type(form, R.id.cargo_name, "书籍");
        click(form, R.id.submit);
        assertTrue(dialogTexts().contains("装车时间不能为空"));
        clickDialog("确定");
        click(form, R.id.hand_time);
        pick(0, 0);
        click(form, R.id.submit);
        assertTrue(dialogTexts().contains("装卸方式不能为空"));
        // No submit got past the checks, so no route_order row was created for this shipper.
        assertTrue(commissions(user).isEmpty());
    }
}
