/*
 * Drives the wallet hub's fuel-card side through the app's screens under Robolectric. It covers
 * the hub's three entries, a 四统油 recharge, listing and editing a fuel card, and paying part of a
 * freight with a picked card. Each test first prepares users, deposits and cards by calling the
 * server directly with ready and fuelCard. It then taps through fragments and dialogs, using shown
 * and waitFor until each screen or reply appears, and ends by checking the server's stored rows or
 * balances against what the screens showed.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.FuelActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RechargeActivity;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.cargo.CargoMoneyFragment;
import com.rennelia.app.fragment.cargo.CargoPayFragment;
import com.rennelia.app.fragment.fuel_card.FuelCardAddFragment;
import com.rennelia.app.fragment.fuel_card.FuelCardFragment;
import com.rennelia.app.fragment.fuel_card.FuelCardSelectFragment;
import com.rennelia.app.fragment.wallet.QianBaoFragment;
import com.rennelia.app.fragment.wallet.SiTongYouWalletFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/** The fuel-card hub, the 四统油 balance, the fuel card list and edit, picking a fuel card to pay freight. */
public class MoneyFuelTest extends MoneySteps {

    /**
     * Saves a fuel card for the user through the portal API, with id 0 and the FuelCardFragment
     * tag, using the user's token. It returns the reply's data object, whose id lets later checks
     * read the stored fuel_card row.
     */
    private static JSONObject fuelCard(JSONObject u, String name, String no, String remark) {
        return call("/portal/fuel_card/save", new JSONObject().fluentPut("id", 0).fluentPut("tag", "FuelCardFragment")
                .fluentPut("card_name", name).fluentPut("card_no", no).fluentPut("remark", remark), u.getString("token")).getJSONObject("data");
    }

    /** Nothing in the app opens the fuel-card hub; a 我的 entry would start it beside the main tabs like this. */
    private static MainActivity openHub() {
        MainActivity main = next(launch(), MainActivity.class);
        // The hub is pushed as a sibling of the main fragment. idle then runs the pending fragment
        // transaction, so the hub exists before callers look for it.
        fragment(main, MainFragment.class).startBrotherFragment(QianBaoFragment.newInstance());
        idle();
        return main;
    }

    @Test
    public void hubOffersTheLoanBankTheCardsAndTheBalance() {
        // The user gets a deposit of 88.00, so the 加油卡提现 entry is expected to open a wallet
        // showing ￥88.00.
        JSONObject u = ready("A", "88.00");
        fuelCard(u, "中石油", "9000111122223333", "主卡");
        MainActivity main = openHub();
        View hub = shown(main, QianBaoFragment.class, "加油卡绑定");
        tap(hub, "加油卡绑定");
        assertTrue(dialogTexts().contains("选择贷款银行"));
        // The bank picker is a NumberPicker inside the latest dialog, and its displayed values
        // must be exactly these two banks, in this order.
        assertArrayEquals(new String[]{"网商银行", "新网银行"}, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues());
        clickDialog("取消");
        tap(hub, "加油卡充值");
        shown(main, FuelCardFragment.class, "9000111122223333");
        // Back pops the fuel card list, so the hub's view is on screen again for the next tap.
        main.onBackPressed();
        idle();
        tap(hub, "加油卡提现");
        shown(main, SiTongYouWalletFragment.class, "￥88.00");
    }

    @Test
    public void siTongYouRechargeIsOrderedAndTheBalanceWaitsForThePayment() {
        JSONObject u = ready("B", "20.00");
        MainActivity main = openHub();
        tap(shown(main, QianBaoFragment.class, "加油卡提现"), "加油卡提现");
        tap(shown(main, SiTongYouWalletFragment.class, "￥20.00"), "加油卡充值");
        RechargeActivity recharge = next(main, RechargeActivity.class);
        View screen = recharge.getWindow().getDecorView();
        type(screen, R.id.money, "100");
        tap(screen, "支付宝支付");
        tap(screen, "确认充值");
        // The order is created but not paid, so the dialog reports 支付状态：未支付.
        waitFor("the recharge order", () -> dialogShows("支付状态：未支付"));
        // The user object is captured before confirming. The later wait compares references, so it
        // passes only once a new user object has been put in the Session.
        UserBean before = Session.getUser(main);
        clickDialog("确定");
        assertTrue(recharge.isFinishing());
        waitFor("the balance reload the recharge starts", () -> Session.getUser(main) != before);
        JSONObject order = Server.store().one("recharge", "user_id", user(u.getString("phone")).get("id"));
        assertEquals("ALIPAY", order.getString("type"));
        // compareTo is used so that 100 matches however many decimals the stored money has.
        assertEquals(0, new BigDecimal("100").compareTo(order.getBigDecimal("money")));
        // The balance is still ￥20.00 because the recharge order was never paid.
        shown(main, SiTongYouWalletFragment.class, "￥20.00");
    }

    @Test
    public void shipperEditsAFuelCardFromTheList() {
        // The card is created as 中石油, so the form should open with the CNPC radio button checked.
        JSONObject u = ready("A", null);
        JSONObject card = fuelCard(u, "中石油", "9000111122223333", "主卡");
        MainActivity main = openHub();
        tap(shown(main, QianBaoFragment.class, "加油卡充值"), "加油卡充值");
        View list = shown(main, FuelCardFragment.class, "9000111122223333");
        assertTrue(texts(list).containsAll(List.of("中石油", "主卡")));
        tap(list, "9000111122223333");
        View form = shown(main, FuelCardAddFragment.class, "9000111122223333");
        assertTrue(texts(form).contains("主卡"));
        assertTrue(((RadioButton) form.findViewById(R.id.type_cnpc)).isChecked());
        type(form, R.id.card_no, "9000111122224444");
        // Choosing Sinopec is what turns the stored card_name into 中石化. The test checks both the
        // list and the stored row for it.
        form.findViewById(R.id.type_sinopec).performClick();
        tap(form, "保存");
        waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        shown(main, FuelCardFragment.class, "9000111122224444");
        assertTrue(texts(fragment(main, FuelCardFragment.class).getView()).contains("中石化"));

        JSONObject stored = Server.store().get("fuel_card", card.get("id"));
        assertEquals("中石化", stored.getString("card_name"));
        assertEquals("9000111122224444", stored.getString("card_no"));
    }

    @Test
    public void driverSeesOnlyOwnCardsAndCannotEditThem() {
        // This card belongs to a different type-A user and must not appear in the type-B user's
        // list.
        fuelCard(ready("A", null), "中海油", "9000555566667777", "别人的卡");
        JSONObject u = ready("B", null);
        fuelCard(u, "壳牌", "9000888899990000", "");
        MainActivity main = openHub();
        tap(shown(main, QianBaoFragment.class, "加油卡充值"), "加油卡充值");
        View list = shown(main, FuelCardFragment.class, "9000888899990000");
        assertNull(withText(list, "9000555566667777"));
        tap(list, "9000888899990000");
        // For this type-B user, tapping a card opens no edit form.
        assertNull(fragment(main, FuelCardAddFragment.class));
    }

    @Test
    public void payingFreightTakesTheRestFromThePickedFuelCard() {
        JSONObject u = use(verified(loginAs("A")));
        // 800.00 is deposited, and the freight is 1000. With 600 from the wallet, 400 is left for
        // the fuel card, and the balance is expected to end at 800 − 600 = 200.00.
        Server.deposit(u.getString("phone"), "800.00");
        fuelCard(u, "中石油", "9000111122223333", "主卡");
        AddCargoActivity add = CargoPublishTest.openAdd(next(launch(), MainActivity.class));
        CargoPublishTest.fillCargo(add, "油卡钢材");
        add.findViewById(R.id.mode_platform).performClick();
        // The money sub-screen is where the total freight and the wallet checkbox are set before
        // the cargo is submitted.
        add.findViewById(R.id.cargo_money).performClick();
        View money = CargoPublishTest.sub(add, CargoMoneyFragment.class);
        type(money, R.id.total_money, "1000");
        ((CheckBox) money.findViewById(R.id.wallet_money)).setChecked(true);
        money.findViewById(R.id.submit).performClick();
        idle();
        add.findViewById(R.id.submit).performClick();
        // The pay screen must show the 1000 total entered on the money screen.
        View pay = shown(add, CargoPayFragment.class, "1000");
        type(pay, R.id.wallet_money, "500");
        pay.findViewById(R.id.fuel_card_select).performClick();

        // Tapping fuel_card_select starts FuelActivity. Picking a card there finishes the activity
        // and writes "name number" into the pay screen's fuel_card field.
        FuelActivity fuel = next(add, FuelActivity.class);
        tap(shown(fuel, FuelCardSelectFragment.class, "9000111122223333"), "9000111122223333");
        assertTrue(fuel.isFinishing());
        assertEquals("中石油 9000111122223333", ((TextView) pay.findViewById(R.id.fuel_card)).getText().toString());
        // The wallet amount is changed after the card was picked; the card still takes the rest.
        type(pay, R.id.wallet_money, "600");

        // Submitting asks for the payment password, and only then does the server publish the
        // cargo.
        pay.findViewById(R.id.submit).performClick();
        typePassword(PWD);
        waitFor("the payment", () -> dialogShows("发布成功"));
        JSONObject cargo = CargoPublishTest.newest(u);
        assertEquals("中石油", cargo.getString("fuel_card_name"));
        assertEquals(0, new BigDecimal("400").compareTo(cargo.getBigDecimal("fuel_card_money")));
        // assertEquals on BigDecimal also compares scale, so the stored balance must read exactly
        // 200.00.
        assertEquals(new BigDecimal("200.00"), balance(u));
    }
}
