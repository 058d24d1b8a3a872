/*
 * Drives the driver's load and unload confirmation fragments directly by hosting each in an
 * OrderDetailActivity through host, not by navigating to them. Each test makes a ready driver and
 * an order and submits the form. It then checks the order row in Server.store(): status "B" and
 * load_time after loading, status "C" and unload_time after unloading, with the picked time
 * gaining ":00". Starting or ending location reporting is expected to fail here, which shows as a
 * log line under the tag "ssssssssssss====". The validation test covers an empty plate, an empty
 * time, a plate shortened after it was complete, and an order loaded behind the screen's back.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.parkingwang.keyboard.view.InputView;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.fragment.order.ConfirmDriverLoadingFragment;
import com.rennelia.app.fragment.order.ConfirmDriverUnLoadingFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Unreached screens: the driver confirms loading, then unloading, of a waybill, which starts and stops its location reporting. */
public class OrderConfirmTest extends OrderTakeSteps {

    private static ConfirmDriverLoadingFragment loading(JSONObject order, String plate) {
        // Passes the order's id and order_no, the literal 0L, the given plate, two area codes and
        // a caller name as they stand; the plate lets a test choose whether the plate field starts
        // filled.
        return ConfirmDriverLoadingFragment.newInstance(order.getLong("id"), 0L, plate, order.getString("order_no"), "370100", "370200", "OrderDetailFragment");
    }

    private static View page(OrderDetailActivity a, Class<? extends androidx.fragment.app.Fragment> type) {
        return fragment(a, type).getView();
    }

    @Test
    public void driverConfirmsLoading() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        OrderDetailActivity a = host(loading(order, "鲁B12345"));
        // Waits until the "数据加载中" dialog shown while the page checks location has closed.
        waitFor("the location check", () -> !dialogTexts().contains("数据加载中"));
        View page = page(a, ConfirmDriverLoadingFragment.class);
        // The plate given to newInstance appears in the plate keyboard field.
        assertEquals("鲁B12345", ((InputView) page.findViewById(R.id.truck_no)).getNumber());
        String time = pickTime(page.findViewById(R.id.loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        waitFor("the confirmation", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");

        assertTrue(a.isFinishing());
        JSONObject row = Server.store().get("order", order.get("id"));
        assertEquals("B", row.getString("status"));
        // pickTime returns the picked time without seconds, and the server stores it with ":00"
        // appended.
        assertEquals(time + ":00", row.getString("load_time"));
        assertTrue(ShadowLog.getLogsForTag("ssssssssssss====").stream().anyMatch(l -> l.msg.startsWith("网络货运定位启动失败")));
    }

    @Test
    public void loadingNeedsAPlateATimeAndAnOrderNotYetLoaded() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        OrderDetailActivity a = host(loading(order, "鲁B88888"));
        View page = page(a, ConfirmDriverLoadingFragment.class);
        // Unlike the first test, plate 鲁B88888 is not shown in the field, so the first submit
        // fails on the plate check.
        assertEquals("", ((InputView) page.findViewById(R.id.truck_no)).getNumber());
        page.findViewById(R.id.submit_pay).performClick();
        assertEquals("车牌号不能为空！", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.truck_no).performClick();
        // The plate is typed key by key on the on-screen plate keyboard, each key found by its
        // character.
        for (char c : "鲁B54321".toCharArray()) {
            tap(a.getWindow().getDecorView(), String.valueOf(c));
        }
        page.findViewById(R.id.submit_pay).performClick();
        assertEquals("装货时间不能为空！", ShadowToast.getTextOfLatestToast());

        // A plate cut short again after it was complete is not sent.
        page.findViewById(R.id.truck_no).performClick();
        // Deleting one character leaves an incomplete plate, which the next submit rejects even
        // though a time is now picked.
        tap(a.getWindow().getDecorView(), "删除");
        pickTime(page.findViewById(R.id.loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        assertEquals("车牌号不能为空！", ShadowToast.getTextOfLatestToast());
        // Typing "1" again restores 鲁B54321.
        tap(a.getWindow().getDecorView(), "1");

        // The order is loaded on the server while the page is open, so the submit below meets a
        // changed status and gets a refusal dialog. The stored plate stays 鲁B12345, not the one
        // typed here.
        load(driver, order);
        pickTime(page.findViewById(R.id.loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        waitFor("the refusal", () -> dialogTexts().contains("运单状态已变化，请刷新后重试"));
        assertEquals("鲁B12345", Server.store().get("order", order.get("id")).getString("truck_no"));
    }

    @Test
    public void driverConfirmsUnloading() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        // The order must be loaded before the unloading page is hosted.
        load(driver, order);
        OrderDetailActivity a = host(ConfirmDriverUnLoadingFragment.newInstance(order.getLong("id"), "鲁B12345",
                order.getString("order_no"), "370100", "370200", "OrderDetailFragment"));
        waitFor("the location check", () -> !dialogTexts().contains("数据加载中"));
        View page = page(a, ConfirmDriverUnLoadingFragment.class);
        page.findViewById(R.id.submit_pay).performClick();
        assertEquals("卸货时间不能为空！", ShadowToast.getTextOfLatestToast());

        String time = pickTime(page.findViewById(R.id.loading_time));
        page.findViewById(R.id.submit_pay).performClick();
        waitFor("the confirmation", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");

        assertTrue(a.isFinishing());
        JSONObject row = Server.store().get("order", order.get("id"));
        assertEquals("C", row.getString("status"));
        assertEquals(time + ":00", row.getString("unload_time"));
        // Ending location reporting is expected to fail in this environment, which the log tag
        // records.
        assertTrue(ShadowLog.getLogsForTag("ssssssssssss====").stream().anyMatch(l -> l.msg.startsWith("网络货运定位结束失败")));
    }
}
