/*
 * Drives the freight-payment fragment against the in-process server. waybill builds an order
 * through the server's own create, load and, when asked, unload calls. host opens OrderPayFragment
 * on that order, and pay taps the submit button and types a password into the prompt. Each test
 * then reads the order row back from Server.store() to check what the payment changed or left
 * alone.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.fragment.order.OrderPayFragment;
import com.rennelia.server.Server;

import org.junit.Test;

/** Unreached screen: the shipper pays the freight of an unloaded waybill with the payment password. */
public class OrderPayTest extends OrderTakeSteps {

    /** A waybill of a fresh logged-in shipper, loaded by its driver; unloaded too when asked. */
    private static JSONObject waybill(boolean unloaded) {
        // ready gives the shipper the payment password PWD, which pay types later in the
        // successful case.
        JSONObject shipper = ready("A");
        JSONObject driver = withPwd(signUp(newPhone(), "B"));
        JSONObject order = order(driver, cargo(shipper));
        load(driver, order);
        if (unloaded) {
            unload(driver, order);
        }
        return order;
    }

    private static void pay(OrderDetailActivity a, String pwd) {
        fragment(a, OrderPayFragment.class).getView().findViewById(R.id.submit_pay).performClick();
        // idle lets the click's work run, so the password prompt exists before typePassword types
        // into it.
        idle();
        typePassword(pwd);
    }

    @Test
    public void shipperPaysTheFreight() {
        JSONObject order = waybill(true);
        OrderDetailActivity a = host(OrderPayFragment.newInstance(order.getLong("id"), "OrderDetailFragment"));
        pay(a, PWD);
        // The success dialog is confirmed first, and only then is the host activity checked for
        // finishing.
        waitFor("the payment", () -> dialogTexts().contains("支付成功"));
        clickDialog("确定");

        assertTrue(a.isFinishing());
        JSONObject row = Server.store().get("order", order.get("id"));
        assertEquals("E", row.getString("status"));
        assertEquals("CASH", row.getString("pay_type"));
    }

    @Test
    public void aWrongPasswordOrAnOrderStillOnTheWayIsNotPaid() {
        JSONObject order = waybill(true);
        OrderDetailActivity a = host(OrderPayFragment.newInstance(order.getLong("id"), "OrderDetailFragment"));
        // A wrong password leaves the dialog up and the host open, and the order keeps C, the
        // status the unloaded waybill already had.
        pay(a, "000000");
        waitFor("the refusal", () -> dialogTexts().contains("支付密码错误"));
        clickDialog("确定");
        assertFalse(a.isFinishing());
        assertEquals("C", Server.store().get("order", order.get("id")).getString("status"));

        // This order is only loaded, not unloaded, so the correct PWD is still refused and its
        // status B must stay unchanged.
        JSONObject onTheWay = waybill(false);
        a = host(OrderPayFragment.newInstance(onTheWay.getLong("id"), "OrderDetailFragment"));
        pay(a, PWD);
        waitFor("the refusal", () -> dialogTexts().contains("运单状态已变化，请刷新后重试"));
        assertEquals("B", Server.store().get("order", onTheWay.get("id")).getString("status"));
    }
}
