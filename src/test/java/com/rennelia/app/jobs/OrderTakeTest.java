/*
 * Drives the cargo ordering flow under Robolectric, from a cargo's detail activity through the
 * order page to payment, and then checks both the screen and the rows held by Server.
 * openOrderPage reaches the order page from the cargo detail, and typePlate enters a plate through
 * the plate-keyboard fragment. A plate has to be confirmed before the contract link or the order
 * submit will act. idle() follows each click that adds a fragment or dialog, so the next lookup
 * finds it. Saved orders are read back per driver through ordersOf, and cargo status and wallet
 * balance are read straight from Server's store.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.fragment.order.OrderAddFragment;
import com.rennelia.app.fragment.order.OrderTruckNoFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/** A driver orders a cargo from its detail page, entering the plate on the plate keyboard, the info fee and the payment password. */
public class OrderTakeTest extends OrderTakeSteps {

    /**
     * Keeps only order rows whose driver_id equals this driver's id, so an empty list means
     * nothing was saved for that driver, which the refusal tests assert.
     */
    private static List<JSONObject> ordersOf(JSONObject driver) {
        return Server.rows("order").stream().filter(o -> driver.getString("id").equals(o.getString("driver_id"))).collect(Collectors.toList());
    }

    /** Opens the order page from the cargo detail and waits until the cargo is shown on it. */
    private static OrderAddFragment openOrderPage(CargoDetailActivity a) {
        a.findViewById(R.id.ll_buy).performClick();
        // Lets the click's fragment transaction run, so fragment() can find OrderAddFragment on
        // the next line.
        idle();
        OrderAddFragment page = fragment(a, OrderAddFragment.class);
        // The route field fills in after the page opens, so the page is returned only once it
        // shows the cargo's route and later reads don't see empty views.
        waitFor("the order page", () -> ((TextView) page.getView().findViewById(R.id.route)).getText().toString().contains("济南"));
        return page;
    }

    private static void typePlate(CargoDetailActivity a, String plate) {
        View root = a.getWindow().getDecorView();
        // Clicking the truck_no field brings up the plate keyboard. Each character is then tapped
        // by its key label under the decor view, so 鲁B12345 means seven taps.
        fragment(a, OrderTruckNoFragment.class).getView().findViewById(R.id.truck_no).performClick();
        for (char c : plate.toCharArray()) {
            tap(root, String.valueOf(c));
        }
    }

    @Test
    public void driverOrdersACargoWithThePlateKeyboard() {
        JSONObject cargo = cargo();
        JSONObject driver = ready("B");
        // The deposit of 100 covers the 50 info fee typed later, which leaves the 50 that the
        // wallet check at the end expects.
        Server.deposit(driver.getString("phone"), "100");
        CargoDetailActivity a = openCargo(cargo);
        View view = openOrderPage(a).getView();
        assertEquals("运费3000元", ((TextView) view.findViewById(R.id.money)).getText().toString());

        view.findViewById(R.id.truck).performClick();
        idle();
        typePlate(a, "鲁B12345");
        // Confirming the plate writes it back into the order page's truck field, which is checked
        // next.
        fragment(a, OrderTruckNoFragment.class).getView().findViewById(R.id.submit_pay).performClick();
        idle();
        assertEquals("鲁B12345", ((TextView) view.findViewById(R.id.truck)).getText().toString());
        view.findViewById(R.id.tv_ws_paper).performClick();
        // The contract link starts another activity, and its url extra must end with the cargo id,
        // the driver id and the plate as query parameters.
        String contract = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertTrue(contract, contract.endsWith("cargo_id=" + cargo.get("id") + "&driver_id=" + driver.get("id") + "&truck_no=鲁B12345"));

        ((EditText) view.findViewById(R.id.remark)).setText("明早装车");
        view.findViewById(R.id.submit).performClick();
        idle();
        // Submit first opens a dialog asking for the info fee, and the payment password is typed
        // after it in that order.
        assertTrue(dialogTexts().toString().contains("输入信息费"));
        typeInDialog("50");
        typePassword(PWD);
        waitFor("the order", () -> dialogTexts().contains("下单成功"));
        clickDialog("确定");

        // Once the success dialog is closed the detail activity finishes. book_money is compared
        // with compareTo, so a stored 50.00 still matches 50.
        assertTrue(a.isFinishing());
        JSONObject o = ordersOf(driver).get(0);
        assertEquals("鲁B12345", o.getString("truck_no"));
        assertEquals("明早装车", o.getString("remark"));
        assertEquals(0, new BigDecimal("50").compareTo(o.getBigDecimal("book_money")));
        // The cargo's status changes to B once it is ordered, while a failed payment leaves it at
        // A, as the third test shows.
        assertEquals("B", Server.store().get("cargo", cargo.get("id")).getString("status"));
        assertEquals(0, new BigDecimal("50").compareTo(Server.store().one("user", "phone", driver.getString("phone")).getBigDecimal("wallet_money")));
    }

    @Test
    public void plateMustBeCompleteBeforeItIsTaken() {
        JSONObject cargo = cargo();
        ready("B");
        CargoDetailActivity a = openCargo(cargo);
        View view = openOrderPage(a).getView();
        view.findViewById(R.id.tv_ws_paper).performClick();
        // With no plate chosen, the contract link only toasts and opens nothing.
        assertEquals("请先选择车牌号", ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.truck).performClick();
        idle();
        // 鲁B12 is only four characters, so confirming it is refused with the empty-plate toast and
        // the order page's truck field stays empty.
        typePlate(a, "鲁B12");
        fragment(a, OrderTruckNoFragment.class).getView().findViewById(R.id.submit_pay).performClick();
        idle();
        assertEquals("车牌号不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) view.findViewById(R.id.truck)).getText().toString());
    }

    @Test
    public void shortBalanceOpensRechargeAndAWrongPasswordIsRefused() {
        JSONObject cargo = cargo();
        JSONObject driver = ready("B");
        // This driver gets no deposit, so once the password check passes, the balance check fails.
        CargoDetailActivity a = openCargo(cargo);
        View view = openOrderPage(a).getView();
        view.findViewById(R.id.truck).performClick();
        idle();
        typePlate(a, "鲁B12345");
        fragment(a, OrderTruckNoFragment.class).getView().findViewById(R.id.submit_pay).performClick();
        idle();

        view.findViewById(R.id.submit).performClick();
        idle();
        typeInDialog("50");
        // A wrong password is refused before the balance is looked at. After closing that dialog,
        // submit must be clicked again to get a fresh fee dialog.
        typePassword("654321");
        waitFor("the refusal", () -> dialogTexts().contains("支付密码错误"));
        clickDialog("确定");

        view.findViewById(R.id.submit).performClick();
        idle();
        typeInDialog("50");
        typePassword(PWD);
        // With the right password the short balance is reported and RechargeActivity is started.
        // No order row is written, and the cargo keeps status A.
        waitFor("the refusal", () -> dialogTexts().contains("余额不足，请先充值"));
        assertEquals("com.rennelia.app.activity.RechargeActivity",
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ordersOf(driver).isEmpty());
        assertEquals("A", Server.store().get("cargo", cargo.get("id")).getString("status"));
    }

    @Test
    public void aCargoTakenMeanwhileCannotBeOrdered() {
        JSONObject cargo = cargo();
        JSONObject driver = ready("B");
        CargoDetailActivity a = openCargo(cargo);
        // A second account orders the same cargo after the detail page is open but before the
        // order page is. The order page therefore shows the expired-cargo dialog on load, and
        // submit repeats it.
        order(withPwd(signUp(newPhone(), "B")), cargo);
        View view = openOrderPage(a).getView();
        waitFor("the refusal", () -> dialogTexts().contains("货源已失效"));
        clickDialog("确定");
        view.findViewById(R.id.submit).performClick();
        idle();
        assertTrue(dialogTexts().contains("货源已失效"));
        assertTrue(ordersOf(driver).isEmpty());
    }
}
