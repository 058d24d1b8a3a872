/*
 * Exercises the 发布专线 application form against the server's route rows and the user's route_status.
 * route() reads the user's first route row, and form() opens the add fragment and waits for its
 * prefill. One test submits a full form and checks the saved line. The other submits step by step
 * to hit each validation message in order.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.railway.RailwayLineAddFragment;
import com.rennelia.server.Server;

import org.junit.Test;

/** A driver applies for an own dedicated line (发布专线 while the line status is N). */
public class LineApplyTest extends TaxJobs {

    private static JSONObject route(JSONObject user) {
        return Server.rows("route").stream().filter(r -> user.getString("id").equals(r.getString("user_id"))).findFirst().get();
    }

    private static RailwayLineAddFragment form(MainActivity main, JSONObject user) {
        RailwayLineAddFragment add = open(main, RailwayLineAddFragment.class);
        // Waits until company_phone holds the user's phone, showing the prefill is done before any
        // field is typed.
        waitFor("the prefilled form", () -> text(add, R.id.company_phone).equals(user.getString("phone")));
        return add;
    }

    @Test
    public void applyForALineThenWaitForReview() {
        JSONObject user = ready("B");
        MainActivity main = tile("发布专线");
        RailwayLineAddFragment add = form(main, user);
        assertTrue(titled(root(main), "专线申请"));
        type(add, R.id.company_name, "宏运冷链专线");
        type(add, R.id.contact_name, "陈经理");
        type(add, R.id.company_address, "苏州市吴中区宝带西路5号");
        type(add, R.id.end_detail, "吴中物流园");
        click(add, R.id.familiar_attrar);
        attributes(main, "13米", "冷藏");
        click(add, R.id.start_area);
        region(main, "江苏省", "苏州市", "苏州工业园区");
        click(add, R.id.submit);
        waitToast("添加成功");
        JSONObject line = route(user);
        assertEquals("宏运冷链专线", line.getString("company_name"));
        assertEquals("陈经理", line.getString("contact_name"));
        // start_area holds only the picked district's code, and end_detail is saved as
        // start_address.
        assertEquals("320576", line.getString("start_area"));
        assertEquals("吴中物流园", line.getString("start_address"));
        // Submitting moves route_status from N to V; with V the tile only toasts 请等待审核 and opens
        // no form.
        assertEquals("V", Server.store().get("user", user.get("id")).getString("route_status"));

        MainActivity later = tile("发布专线");
        assertEquals("请等待审核", toast());
        assertNull(fragment(later, RailwayLineAddFragment.class));
    }

    @Test
    public void theApplicationNeedsNameValidPhoneAddressAndStart() {
        JSONObject user = ready("B");
        MainActivity main = tile("发布专线");
        RailwayLineAddFragment add = form(main, user);
        // Checks run in order: company name, phone format, address, then start area, which is
        // reported in a dialog rather than a toast.
        click(add, R.id.submit);
        assertEquals("公司名称不能为空", toast());
        type(add, R.id.company_name, "快捷专线");
        type(add, R.id.company_phone, "12345678901");
        click(add, R.id.submit);
        assertEquals("联系人手机号码错误", toast());
        type(add, R.id.company_phone, user.getString("phone"));
        click(add, R.id.submit);
        assertEquals("营业地址不能为空", toast());
        type(add, R.id.company_address, "无锡市梁溪区1号");
        click(add, R.id.submit);
        assertTrue(dialogTexts().contains("集货地不能为空"));
        // No failed submit changes route_status, so it stays N.
        assertEquals("N", Server.store().get("user", user.get("id")).getString("route_status"));
    }
}
