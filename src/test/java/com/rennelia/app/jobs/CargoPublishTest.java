/*
 * Drives the add-cargo screen end to end under Robolectric, then checks the server's cargo, order
 * and user rows once the success dialog shows. The static helpers combine into one flow. The
 * screen is opened from the my-cargo tab. Region, attribute, cargo info and time fields are filled
 * through their sub-screens. Each test then adds its own carrier, freight or mode choice and
 * submits. The tests cover plain publishing, copying a deleted cargo, a driver's transfer, a tax
 * back-fill, wallet payment and back-fill validation.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.fragment.cargo.CargoAddFragment;
import com.rennelia.app.fragment.cargo.CargoInfomationFragment;
import com.rennelia.app.fragment.cargo.CargoSelectDriverFragment;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.Arrays;

/** Publish a cargo through the add screen and its sub-screens. */
public class CargoPublishTest extends CargoHallSteps {

    /** Taps an area field and picks province, city and district on the region screen. */
    static void pickRegion(AddCargoActivity add, int field, String... names) {
        // The click must open RegionActivity for next() to pick up; each name is then tapped in
        // order, province first, so names must follow the picker's levels.
        add.findViewById(field).performClick();
        RegionActivity region = next(add, RegionActivity.class);
        for (String n : names) {
            tap(region.getWindow().getDecorView(), n);
        }
        // Only a pick that ends the selection closes the region screen, which this asserts.
        assertTrue(region.isFinishing());
    }

    /**
     * Returns the root view of the given fragment type inside the add activity; idle() runs first
     * because the click that shows the fragment comes right before this call.
     */
    static View sub(AddCargoActivity add, Class<? extends androidx.fragment.app.Fragment> type) {
        idle();
        return fragment(add, type).getView();
    }

    /**
     * Sets text directly, with no key events; the id must name an EditText under root, or the cast
     * fails, and a missing id gives a NullPointerException.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Fills every field a plain 整车 cargo needs, up to the carrier. */
    static void fillCargo(AddCargoActivity add, String name) {
        // Start and end each take three taps; the start later shows joined as 河北省石家庄市长安区 and is
        // saved as the single code 130102.
        pickRegion(add, R.id.start_area, "河北省", "石家庄市", "长安区");
        pickRegion(add, R.id.end_area, "山西省", "太原市", "小店区");
        add.findViewById(R.id.truck_attr).performClick();
        View attr = sub(add, AttributeFragment.class);
        // The three picks plus 确定 come back on the form as 整车|9.6|厢式.
        tap(attr, "整车");
        tap(attr, "9.6米");
        tap(attr, "厢式");
        tap(attr, "确定");

        add.findViewById(R.id.cargo_info).performClick();
        View info = sub(add, CargoInfomationFragment.class);
        type(info, R.id.name, name);
        // With the name, weight 20 and minimum 18 render as "<name> 20-18吨" on the form, as the
        // first test checks.
        type(info, R.id.weight, "20");
        type(info, R.id.weight_min, "18");
        tap(info, "确定");

        // Each of the three time and handling pickers is accepted at its default; the handling
        // default is what later reads 一装一卸.
        add.findViewById(R.id.hand_time).performClick();
        clickDialog("确定");
        add.findViewById(R.id.gmt_expected_unload).performClick();
        clickDialog("确定");
        add.findViewById(R.id.hand_type).performClick();
        clickDialog("确定");
    }

    /**
     * Opens the add screen from the 发布货源 entry of the my-cargo tab and waits idle so its fragments
     * exist before callers read them.
     */
    static AddCargoActivity openAdd(MainActivity main) {
        tap(CargoMyTest.myTab(main), "发布货源");
        AddCargoActivity add = next(main, AddCargoActivity.class);
        idle();
        return add;
    }

    @Test
    public void shipperPublishesToAFavouriteCarrier() {
        // Only the shipper is passed to use(); the favourite created with the shipper's token puts
        // the driver among the carriers the picker lists.
        JSONObject shipper = use(ready("A"));
        JSONObject driver = ready("B");
        call("/portal/fav/create", new JSONObject().fluentPut("id", driver.get("id")).fluentPut("type", "user"), shipper.getString("token"));
        AddCargoActivity add = openAdd(next(launch(), MainActivity.class));
        View root = fragment(add, CargoAddFragment.class).getView();
        // Before any input the freight field shows only its optional hint.
        assertEquals("请填写货物运费信息（选填）", String.valueOf(((android.widget.TextView) root.findViewById(R.id.cargo_money)).getHint()));

        fillCargo(add, "发布钢卷");
        add.findViewById(R.id.named_driver).performClick();
        View drivers = sub(add, CargoSelectDriverFragment.class);
        // The carrier list fills after the sub-screen opens, so the test waits for the driver's
        // name before tapping it.
        waitFor("my carriers", () -> texts(drivers).contains(driver.getString("name")));
        tap(drivers, driver.getString("name"));
        idle();
        // Every chosen value must now appear on the main form; on failure the message is the full
        // text list.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("河北省石家庄市长安区", "山西省太原市小店区", "整车|9.6|厢式",
                "发布钢卷 20-18吨", "一装一卸", driver.getString("name"))));

        add.findViewById(R.id.submit).performClick();
        // The reply arrives later; the activity finishes only after its 发布成功 dialog is confirmed.
        waitFor("the publish reply", () -> dialogTexts().contains("发布成功"));
        clickDialog("确定");
        assertTrue(add.isFinishing());
        // Takes the shipper's first cargo row, the one this test publishes; later tests use
        // newest() where more than one row exists.
        JSONObject c = Server.rows("cargo").stream().filter(r -> shipper.getString("id").equals(r.getString("user_id"))).findFirst().get();
        assertEquals("发布钢卷", c.getString("cargo_name"));
        // Each area is stored as a list holding only the picked district's code, while
        // start_area_name keeps all three names.
        assertEquals(Arrays.asList("130102"), c.getJSONArray("start_area_code").toJavaList(String.class));
        assertEquals(Arrays.asList("140105"), c.getJSONArray("end_area_code").toJavaList(String.class));
        assertEquals("整车", c.getString("truck_load"));
        assertEquals(Arrays.asList("河北省", "石家庄市", "长安区"), c.getJSONArray("start_area_name").toJavaList(String.class));
        // A plain publish is not an invoice cargo; the back-fill test expects Y here.
        assertEquals("N", c.getString("is_invoice"));
        // Naming a carrier creates an order row that ties this cargo to that driver.
        assertTrue(Server.rows("order").stream().anyMatch(o -> c.getString("id").equals(o.getString("cargo_id")) && driver.getString("id").equals(o.getString("driver_id"))));
        OrderTakeSteps.openOrders("发布钢卷 20-18吨");
    }

    /**
     * Returns the user's cargo row with the highest id; get() throws NoSuchElementException if the
     * user has none.
     */
    static JSONObject newest(JSONObject user) {
        return Server.rows("cargo").stream().filter(r -> user.getString("id").equals(r.getString("user_id")))
                .max(java.util.Comparator.comparingLong(r -> r.getLongValue("id"))).get();
    }

    @Test
    public void shipperCopiesADelistedCargoForAllCarriers() {
        JSONObject shipper = use(ready("A"));
        // The first cargo is deleted over the API so it lands under 已失效; the second, live cargo
        // gives the my-cargo tab a row to wait on before switching tabs.
        JSONObject old = publish(shipper, "复制钢卷", "拉萨市", "成都市", null);
        call("/portal/cargo/delete", new JSONObject().fluentPut("id", old.get("id")), shipper.getString("token"));
        MainActivity main = next(launch(), MainActivity.class);
        publish(shipper, "在发钢卷", "拉萨市", "成都市", null);
        View my = CargoMyTest.myTab(main);
        waitFor("my cargo", () -> texts(my).stream().anyMatch(t -> t.contains("在发钢卷")));
        tap(my, "已失效");
        waitFor("the delisted cargo", () -> texts(my).contains("复制"));
        tap(my, "复制");
        AddCargoActivity add = next(main, AddCargoActivity.class);
        View root = fragment(add, CargoAddFragment.class).getView();
        // The copy fills the form from the old cargo, weights included, so only the unload time is
        // picked again below.
        waitFor("the copied cargo", () -> texts(root).contains("复制钢卷 10-12吨"));
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("拉萨市", "成都市", "整车|9.6|厢式", "2030-01-01 上午", "一装一卸")));

        add.findViewById(R.id.gmt_expected_unload).performClick();
        clickDialog("确定");
        // Platform mode hides the designated-driver block, so no carrier is named here.
        root.findViewById(R.id.mode_platform).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ll_mode_designating).getVisibility());
        add.findViewById(R.id.submit).performClick();
        waitFor("the publish reply", () -> dialogTexts().contains("发布成功"));
        JSONObject c = newest(shipper);
        // Copying saves a new row with status A and leaves the old row at D rather than reviving
        // it.
        assertTrue(c.getLongValue("id") != old.getLongValue("id"));
        assertEquals("复制钢卷", c.getString("cargo_name"));
        assertEquals("A", c.getString("status"));
        assertEquals("D", Server.store().get("cargo", old.get("id")).getString("status"));
    }

    @Test
    public void driverTransfersHisOrderToAnotherCarrier() {
        JSONObject shipper = ready("A");
        JSONObject driver = use(ready("B"));
        JSONObject other = ready("B");
        // The cargo is published with this driver already named and a freight of 2000, which
        // yields the order he then confirms as loaded.
        JSONObject cargo = publish(shipper, "转运钢卷", "拉萨市", "成都市", new JSONObject().fluentPut("driver_id", driver.get("id")).fluentPut("money", 2000));
        JSONObject order = Server.rows("order").stream().filter(o -> cargo.getString("id").equals(o.getString("cargo_id"))).findFirst().get();
        call("/portal/order/confirm-load", new JSONObject().fluentPut("id", order.get("id")), driver.getString("token"));
        call("/portal/fav/create", new JSONObject().fluentPut("id", other.get("id")).fluentPut("type", "user"), driver.getString("token"));

        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "运单");
        waitFor("the transfer button", () -> withText(main.getWindow().getDecorView(), "转运") != null);
        tap(main.getWindow().getDecorView(), "转运");
        AddCargoActivity add = next(main, AddCargoActivity.class);
        View root = fragment(add, CargoAddFragment.class).getView();
        waitFor("the order's cargo", () -> texts(root).contains("转运钢卷 10-12吨"));
        // In transfer mode the dispatch-mode row is hidden, the start area is kept and the end
        // area is cleared for a new pick.
        assertEquals(View.GONE, root.findViewById(R.id.ll_show_mode).getVisibility());
        assertTrue(texts(root).contains("拉萨市"));
        assertTrue(!texts(root).contains("成都市"));

        pickRegion(add, R.id.end_area, "贵州省", "贵阳市", "南明区");
        add.findViewById(R.id.cargo_money).performClick();
        // The dialog value replaces the order's 2000; the form shows ￥800 and the row stores it as
        // cash_money.
        typeInDialog("800");
        assertTrue(texts(root).contains("￥800"));
        add.findViewById(R.id.named_driver).performClick();
        View drivers = sub(add, CargoSelectDriverFragment.class);
        waitFor("my carriers", () -> texts(drivers).contains(other.getString("name")));
        tap(drivers, other.getString("name"));
        add.findViewById(R.id.submit).performClick();
        // 暂不支付 declines payment; the transfer still reports success.
        clickDialog("暂不支付");
        waitFor("the transfer reply", () -> dialogTexts().contains("转运发布成功"));

        JSONObject c = newest(driver);
        // The new cargo belongs to the driver, points back to his order and is marked Y as main;
        // the child order to the other carrier carries the same parent id.
        assertEquals(order.getString("id"), c.getString("parent_order_id"));
        assertEquals("Y", c.getString("is_main"));
        // compareTo is used because BigDecimal.equals also compares scale, so 800 and 800.00 would
        // differ.
        assertEquals(0, new java.math.BigDecimal("800").compareTo(c.getBigDecimal("cash_money")));
        assertEquals(Arrays.asList("520102"), c.getJSONArray("end_area_code").toJavaList(String.class));
        assertTrue(Server.rows("order").stream().anyMatch(o -> c.getString("id").equals(o.getString("cargo_id"))
                && other.getString("id").equals(o.getString("driver_id")) && order.getString("id").equals(o.getString("parent_order_id"))));
    }

    @Test
    public void shipperBackFillsAWaybillForTax() {
        JSONObject shipper = use(ready("A"));
        JSONObject driver = ready("B");
        call("/portal/fav/create", new JSONObject().fluentPut("id", driver.get("id")).fluentPut("type", "user"), shipper.getString("token"));
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the menu", () -> withText(main.getWindow().getDecorView(), "网络货运税票") != null);
        tap(main.getWindow().getDecorView(), "网络货运税票");
        // This entry opens the add screen with a freight dialog first, answered with 1500 before
        // the form is read.
        main.findViewById(R.id.ll_tax_open_others).performClick();
        AddCargoActivity add = next(main, AddCargoActivity.class);
        typeInDialog("1500");
        View root = fragment(add, CargoAddFragment.class).getView();
        assertTrue(texts(root).contains("￥1500"));

        fillCargo(add, "补录钢卷");
        add.findViewById(R.id.named_driver).performClick();
        View drivers = sub(add, CargoSelectDriverFragment.class);
        waitFor("my carriers", () -> texts(drivers).contains(driver.getString("name")));
        tap(drivers, driver.getString("name"));
        add.findViewById(R.id.submit).performClick();
        clickDialog("暂不支付");
        waitFor("the back-fill reply", () -> dialogTexts().contains("补录发布成功"));
        JSONObject c = newest(shipper);
        assertEquals("补录钢卷", c.getString("cargo_name"));
        // Back-fill marks the cargo as an invoice cargo and stores the freight in money, with the
        // chosen driver on the row.
        assertEquals("Y", c.getString("is_invoice"));
        assertEquals(0, new java.math.BigDecimal("1500").compareTo(c.getBigDecimal("money")));
        assertEquals(driver.getString("id"), c.getString("driver_id"));
    }

    @Test
    public void freightHeldByThePlatformIsPaidFromTheWalletAfterSaving() {
        JSONObject shipper = use(ready("A"));
        // Worked numbers: the wallet starts at 5000, the 3000 freight is paid wholly from it, and
        // 2000 is left on the user row.
        Server.deposit(shipper.getString("phone"), "5000");
        AddCargoActivity add = openAdd(next(launch(), MainActivity.class));
        fillCargo(add, "托管钢卷");
        add.findViewById(R.id.mode_platform).performClick();
        add.findViewById(R.id.cargo_money).performClick();
        View money = sub(add, com.rennelia.app.fragment.cargo.CargoMoneyFragment.class);
        // Total freight 3000 with the wallet box ticked; the form then shows 运费总计：3000元.
        type(money, R.id.total_money, "3000");
        ((android.widget.CheckBox) money.findViewById(R.id.wallet_money)).setChecked(true);
        money.findViewById(R.id.submit).performClick();
        idle();
        View root = fragment(add, CargoAddFragment.class).getView();
        assertTrue(texts(root).contains("运费总计：3000元"));

        add.findViewById(R.id.submit).performClick();
        // With platform-held freight, submit opens the pay sub-screen instead of finishing; the
        // wait ends once that fragment exists.
        waitFor("the pay screen", () -> fragment(add, com.rennelia.app.fragment.cargo.CargoPayFragment.class) != null);
        View pay = sub(add, com.rennelia.app.fragment.cargo.CargoPayFragment.class);
        assertTrue(texts(pay).toString(), texts(pay).contains("3000"));
        type(pay, R.id.wallet_money, "3000");
        pay.findViewById(R.id.submit).performClick();
        // Wallet payment asks for the pay password before the reply comes.
        typePassword(PWD);
        waitFor("the payment reply", () -> dialogTexts().contains("发布成功"));
        clickDialog("确定");
        assertTrue(add.isFinishing());
        JSONObject c = newest(shipper);
        // Both the wallet share and the paid total equal 3000 on the cargo row.
        assertEquals(0, new java.math.BigDecimal("3000").compareTo(c.getBigDecimal("wallet_money")));
        assertEquals(0, new java.math.BigDecimal("3000").compareTo(c.getBigDecimal("paid_money")));
        assertEquals(0, new java.math.BigDecimal("2000").compareTo(Server.store().one("user", "phone", shipper.getString("phone")).getBigDecimal("wallet_money")));
    }

    @Test
    public void backFillNeedsAPositiveFreightAndACarrier() {
        use(ready("A"));
        // Starts the activity directly, with the tag extra that selects back-fill, id 0 and copy
        // false, skipping the menu path.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddCargoActivity.class)
                .putExtra("id", 0L).putExtra("copy", false).putExtra("tag", "CargoTransTaxFragment");
        AddCargoActivity add = org.robolectric.Robolectric.buildActivity(AddCargoActivity.class, intent).setup().get();
        idle();
        // A zero freight is refused with a toast at once; the checks below then run freight first,
        // carrier second.
        typeInDialog("0");
        assertEquals("补录运单运费不能为0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        fillCargo(add, "补录检查");
        add.findViewById(R.id.submit).performClick();
        // After the refused 0 the freight is still empty, so submit stops on the freight rule; the
        // carrier rule only shows once 900 is given.
        assertTrue(dialogTexts().contains("补录运单必须填写运费"));
        clickDialog("确定");
        add.findViewById(R.id.cargo_money).performClick();
        typeInDialog("900");
        add.findViewById(R.id.submit).performClick();
        assertTrue(dialogTexts().contains("补录运单必须选定承运人"));
    }
}
