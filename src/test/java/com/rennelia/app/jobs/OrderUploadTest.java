/*
 * Tests the loading-data upload screen by hosting ConfirmLoadingDataFragment directly in an
 * OrderDetailActivity through host(). The fragment is fed a waybill row that row() fetches from
 * the order search endpoint. Each test creates an order for a ready driver, picks times with
 * pickTime, submits, and reads the order back from Server's store. Stored times gain a :00 seconds
 * suffix over what pickTime returns. A second fragment instance built earlier must not change
 * which waybill the shown screen uploads to.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.fragment.order.ConfirmLoadingDataFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Unreached screen: the driver uploads a waybill's plate and loading and unloading times. */
public class OrderUploadTest extends OrderTakeSteps {

    /** The driver's waybill row as the 运单 list receives it. */
    private static OrderSimpleBean row(JSONObject driver, JSONObject order) {
        // Only page 1 of the 全部 search is scanned with the driver's token, so the order must
        // appear there or the AssertionError below is thrown.
        JSONObject list = ok(call("/portal/order/search", new JSONObject().fluentPut("tags", "全部").fluentPut("page", 1), driver.getString("token")));
        for (Object o : list.getJSONObject("data").getJSONArray("list")) {
            if (order.getString("id").equals(((JSONObject) o).getString("order_id"))) {
                // Going through toJSONString and parseObject builds a new OrderSimpleBean on each
                // call, so the rows for two orders are separate objects.
                return com.alibaba.fastjson.JSON.parseObject(((JSONObject) o).toJSONString(), OrderSimpleBean.class);
            }
        }
        throw new AssertionError("no waybill " + order);
    }

    @Test
    public void driverUploadsPlateAndTimes() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        OrderDetailActivity a = host(ConfirmLoadingDataFragment.newInstance("OrderSearchFragment", row(driver, order)));
        View page = fragment(a, ConfirmLoadingDataFragment.class).getView();
        assertTrue(texts(page).contains("钢材 30吨"));
        String start = pickTime(page.findViewById(R.id.loading_time));
        String end = pickTime(page.findViewById(R.id.un_loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        waitFor("the upload", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");

        assertTrue(a.isFinishing());
        JSONObject saved = Server.store().get("order", order.get("id"));
        assertEquals("鲁B12345", saved.getString("truck_no"));
        // pickTime returns the time without seconds, and the stored load_time and unload_time are
        // that text with :00 appended.
        assertEquals(start + ":00", saved.getString("load_time"));
        assertEquals(end + ":00", saved.getString("unload_time"));
    }

    @Test
    public void aScreenKeepsItsOwnWaybillWhenAnotherIsOpenedFirst() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        JSONObject other = order(driver, cargo());
        ConfirmLoadingDataFragment screen = ConfirmLoadingDataFragment.newInstance("OrderSearchFragment", row(driver, order));
        // This instance is built but never shown. If the screen kept its row in shared state, the
        // submit below would update other instead of order.
        ConfirmLoadingDataFragment.newInstance("OrderSearchFragment", row(driver, other));
        View page = fragment(host(screen), ConfirmLoadingDataFragment.class).getView();
        pickTime(page.findViewById(R.id.loading_time));
        pickTime(page.findViewById(R.id.un_loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        waitFor("the upload", () -> dialogTexts().contains("提交成功"));
        assertTrue(Server.store().get("order", order.get("id")).get("load_time") != null);
        // The unshown screen's waybill must still have no load_time.
        assertEquals(null, Server.store().get("order", other.get("id")).get("load_time"));
    }

    @Test
    public void bothTimesAreNeeded() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        OrderDetailActivity a = host(ConfirmLoadingDataFragment.newInstance("OrderSearchFragment", row(driver, order)));
        View page = fragment(a, ConfirmLoadingDataFragment.class).getView();
        // With no times picked, submit stops at the loading-time toast. With only the loading time
        // picked, it stops at the unloading-time toast, and the order is never written.
        page.findViewById(R.id.submit_pay).performClick();
        assertEquals("装货时间不能为空！", ShadowToast.getTextOfLatestToast());
        pickTime(page.findViewById(R.id.loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        assertEquals("卸货时间不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Server.store().get("order", order.get("id")).get("load_time"));
    }
}
