/*
 * Tests the shipper changing a published cargo's freight through the "修改运费" screen of the "发货"
 * tab. Cash is worked out on screen as the total minus the bill and fuel card amounts. Paying from
 * the wallet asks for the payment password through a popup. The final server state is checked on
 * the cargo row and on the user's wallet balance.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoMoneyFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The shipper changes the freight of a published cargo from the 发货 tab. */
public class CargoFreightTest extends CargoBidSteps {

    /**
     * The "发货" tab is ready once the `cargo_update` button is shown; it lists the cargo the test
     * published.
     */
    private static View openFreight(MainActivity main) {
        View root = main.getWindow().getDecorView();
        tap(root, "发货");
        waitFor("my cargo", () -> shown(root, R.id.cargo_update) != null);
        tap(root, "修改运费");
        waitFor("the freight screen", () -> fragment(main, CargoMoneyFragment.class) != null
                && fragment(main, CargoMoneyFragment.class).getView() != null);
        return fragment(main, CargoMoneyFragment.class).getView();
    }

    @Test
    public void shipperRaisesTheFreightAndPaysTheHeldPartFromTheWallet() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "运费甲", null);
        // Gives the shipper 1000 in the wallet before the app loads, so the 700 held below can be
        // paid.
        Server.deposit(shipper.getString("phone"), "1000");
        MainActivity main = next(launch(), MainActivity.class);
        View money = openFreight(main);

        type(money, R.id.total_money, "800");
        type(money, R.id.bill_money, "100");
        // Cash is the total minus the bill amount: 800 - 100 = 700.
        assertEquals("700", texts(money.findViewById(R.id.cash_money)).get(0));
        ((CheckBox) money.findViewById(R.id.wallet_money)).setChecked(true);
        // Checking the wallet box shows the note that the freight is held by the platform.
        assertTrue(texts(money).contains("运费：您的运费将支付到行四方平台代管"));
        click(money, R.id.submit);
        // Paying from the wallet opens a password popup rather than a dialog, so the test waits
        // for the popup before typing.
        waitFor("the password popup", () -> popup() != null);
        typePassword(PWD);
        waitFor("the success alert", () -> dialogTexts().contains("运费修改成功"));
        clickDialog("确定");

        JSONObject c = row("cargo", cargo.get("id"));
        assertEquals(0, c.getBigDecimal("money").compareTo(new java.math.BigDecimal("800")));
        assertEquals(0, c.getBigDecimal("wallet_money").compareTo(new java.math.BigDecimal("700")));
        assertEquals(0, c.getBigDecimal("bill_money").compareTo(new java.math.BigDecimal("100")));
        // 700 held from 1000 leaves 200 in the wallet.
        assertEquals(0, Server.store().one("user", "phone", shipper.getString("phone")).getBigDecimal("wallet_money").compareTo(new java.math.BigDecimal("200")));
    }

    @Test
    public void freightChecksRejectAMissingTotalNegativeCashAndACardWithoutItsNumber() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "运费乙", null);
        View money = openFreight(next(launch(), MainActivity.class));

        // Submitting with no total is refused before anything else is checked.
        click(money, R.id.submit);
        assertTrue(dialogTexts().contains("请输入总运费金额"));
        clickDialog("确定");
        type(money, R.id.total_money, "100");
        type(money, R.id.bill_money, "150");
        // A bill above the total gives negative cash, 100 - 150 = -50, which submit refuses.
        assertEquals("-50", texts(money.findViewById(R.id.cash_money)).get(0));
        click(money, R.id.submit);
        assertTrue(dialogTexts().contains("现金不能为负数，请修改运费总额"));
        clickDialog("确定");

        // The bill is cleared first, so a cash of 1000 - 300 = 700 stays positive and the card
        // number check is reached.
        type(money, R.id.bill_money, "");
        type(money, R.id.total_money, "1000");
        click(money, R.id.fuel_card_name);
        // Confirming the card name dialog picks "中石油".
        clickDialog("确定");
        assertTrue(texts(money).contains("中石油"));
        type(money, R.id.fuel_card_money, "300");
        type(money, R.id.fuel_card_num, "123");
        click(money, R.id.submit);
        // A 3-digit card number is refused, because the last 6 digits are asked for.
        assertEquals("请填写卡号后6位", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server: the cargo still has no
        // `fuel_card_money`.
        assertEquals(null, row("cargo", cargo.get("id")).get("fuel_card_money"));
    }

    @Test
    public void offlineFreightWithAFuelCardIsStoredAsCashAndCardWithoutPayment() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "运费丙", null);
        View money = openFreight(next(launch(), MainActivity.class));
        type(money, R.id.total_money, "1000");
        click(money, R.id.fuel_card_name);
        clickDialog("确定");
        type(money, R.id.fuel_card_num, "123456");
        type(money, R.id.fuel_card_money, "300");
        // 1000 - 300 on the card = 700 cash.
        assertEquals("700", texts(money.findViewById(R.id.cash_money)).get(0));
        click(money, R.id.submit);
        waitFor("the success alert", () -> dialogTexts().contains("运费修改成功"));

        JSONObject c = row("cargo", cargo.get("id"));
        assertEquals(0, c.getBigDecimal("money").compareTo(new BigDecimal("1000")));
        assertEquals(0, c.getBigDecimal("cash_money").compareTo(new BigDecimal("700")));
        assertEquals(0, c.getBigDecimal("fuel_card_money").compareTo(new BigDecimal("300")));
        // `signum` is 0 for any zero scale, so nothing is recorded as held in the wallet.
        assertEquals(0, c.getBigDecimal("wallet_money").signum());
    }

    @Test
    public void loweringHeldFreightRefundsTheSurplusWithoutAskingForPayment() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "运费丁", null);
        // The cargo row is edited directly so that it starts with 700 already held and paid.
        row("cargo", cargo.get("id")).fluentPut("wallet_money", new BigDecimal("700")).put("paid_money", new BigDecimal("700"));
        View money = openFreight(next(launch(), MainActivity.class));
        type(money, R.id.total_money, "300");
        ((CheckBox) money.findViewById(R.id.wallet_money)).setChecked(true);
        click(money, R.id.submit);
        waitFor("the success alert", () -> dialogTexts().contains("运费修改成功"));

        // Lowering the total to 300 with the wallet keeps 300 held. The surplus, 700 - 300 = 400,
        // is the wallet balance the test expects, and no password is asked for.
        assertEquals(0, row("cargo", cargo.get("id")).getBigDecimal("wallet_money").compareTo(new BigDecimal("300")));
        assertEquals(0, Server.store().one("user", "phone", shipper.getString("phone")).getBigDecimal("wallet_money").compareTo(new BigDecimal("400")));
    }
}
