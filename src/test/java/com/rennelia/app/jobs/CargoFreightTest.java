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

/** Job C-J8: the shipper changes the freight of a published cargo from the 发货 tab. */
public class CargoFreightTest extends CargoBidSteps {

    private static View openFreight(MainActivity main) {
        View root = main.getWindow().getDecorView();
        tap(root, "发货");
        waitFor("my cargo", () -> shown(root, R.id.cargo_update) != null);
        click(root, R.id.cargo_update);
        waitFor("the freight screen", () -> fragment(main, CargoMoneyFragment.class) != null
                && fragment(main, CargoMoneyFragment.class).getView() != null);
        return fragment(main, CargoMoneyFragment.class).getView();
    }

    @Test
    public void shipperRaisesTheFreightAndPaysTheHeldPartFromTheWallet() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "运费甲", null);
        Server.deposit(shipper.getString("phone"), "1000");
        MainActivity main = next(launch(), MainActivity.class);
        View money = openFreight(main);

        type(money, R.id.total_money, "800");
        type(money, R.id.bill_money, "100");
        assertEquals("700", texts(money.findViewById(R.id.cash_money)).get(0));
        ((CheckBox) money.findViewById(R.id.wallet_money)).setChecked(true);
        assertTrue(texts(money).contains("运费：您的运费将支付到行四方平台代管"));
        click(money, R.id.submit);
        waitFor("the password popup", () -> popup() != null);
        enterPwd();
        waitFor("the success alert", () -> dialogTexts().contains("运费修改成功"));
        clickDialog("确定");

        JSONObject c = row("cargo", cargo.get("id"));
        assertEquals(0, c.getBigDecimal("money").compareTo(new java.math.BigDecimal("800")));
        assertEquals(0, c.getBigDecimal("wallet_money").compareTo(new java.math.BigDecimal("700")));
        assertEquals(0, c.getBigDecimal("bill_money").compareTo(new java.math.BigDecimal("100")));
        assertEquals(0, Server.store().one("user", "phone", shipper.getString("phone")).getBigDecimal("wallet_money").compareTo(new java.math.BigDecimal("200")));
    }
}
