/*
 * Walks the back-fill form that the tax hub opens in AddCargoActivity. The amount dialog comes
 * first, then the areas, truck attributes, cargo info, hand-over time and type, and finally a
 * carrier found by phone through CargoSearchDriverFragment. Submitting asks whether the freight
 * should be paid to the platform, and choosing not to pay still publishes the waybill. The test
 * then finds the new cargo row by the user's id and its order by cargo_id in Server.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoAddFragment;
import com.rennelia.app.fragment.cargo.CargoInfomationFragment;
import com.rennelia.app.fragment.cargo.CargoSearchDriverFragment;
import com.rennelia.app.fragment.tax.CargoTransTaxFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.math.BigDecimal;

/** From the tax hub, back-fill a waybill with a named carrier, for invoicing later. */
public class TaxBackFillTest extends TaxJobs {

    @Test
    public void backFillAWaybillWithANamedCarrier() {
        JSONObject user = ready("A");
        JSONObject driver = signUp(newPhone(), "B");
        // The driver is approved before the form is used, so the phone search later finds them.
        Server.approve(driver.getString("phone"));
        MainActivity main = tile("网络货运税票");
        click(open(main, CargoTransTaxFragment.class), R.id.ll_tax_open_others);
        AddCargoActivity add = next(main, AddCargoActivity.class);
        CargoAddFragment form = fragment(add, CargoAddFragment.class);
        assertTrue(titled(add.getWindow().getDecorView(), "补录运单"));
        // The amount dialog is already open when the form appears. The typed 2000 shows as ￥2000
        // and later becomes the order's money.
        typeInDialog("2000");
        assertEquals("￥2000", text(form, R.id.cargo_money));

        click(form, R.id.start_area);
        region(add, "上海市", "浦东新区");
        click(form, R.id.end_area);
        region(add, "江苏省", "苏州市", "苏州工业园区");
        // The end area label joins province, city and district with no separator.
        assertEquals("江苏省苏州市苏州工业园区", text(form, R.id.end_area));
        click(form, R.id.truck_attr);
        attributes(add, "整车", "9.6米", "厢式");
        click(form, R.id.cargo_info);
        CargoInfomationFragment info = fragment(add, CargoInfomationFragment.class);
        type(info, R.id.name, "电子元件");
        type(info, R.id.weight, "8");
        type(info, R.id.weight_min, "10");
        tap(add.getWindow().getDecorView(), "确定");
        click(form, R.id.hand_time);
        // The hand-over time and hand-type pickers each open as a dialog, and confirming keeps the
        // choice they start with.
        clickDialog("确定");
        click(form, R.id.hand_type);
        clickDialog("确定");
        click(form, R.id.named_driver);
        tap(add.getWindow().getDecorView(), "搜索");
        CargoSearchDriverFragment search = fragment(add, CargoSearchDriverFragment.class);
        type(search, R.id.et_search_phone, driver.getString("phone"));
        click(search, R.id.tv_search);
        // Submit takes the driver the search has shown, so the test waits for the shown name to
        // match before clicking it.
        waitFor("the carrier", () -> text(search, R.id.name).equals(driver.getString("name")));
        click(search, R.id.submit);
        waitFor("the named carrier", () -> text(form, R.id.named_driver).equals(driver.getString("name")));

        click(form, R.id.submit);
        waitDialog("运费是否需要支付到平台？");
        // Declining to pay still leads to the publish success dialog.
        clickDialog("暂不支付");
        waitDialog("补录发布成功");
        clickDialog("确定");
        assertTrue(add.isFinishing());

        JSONObject cargo = Server.rows("cargo").stream().filter(c -> user.getString("id").equals(c.getString("user_id"))).findFirst().get();
        // The back-filled cargo is stored with is_invoice Y. The order's money is compared with
        // compareTo, so the number's scale does not matter.
        assertEquals("Y", cargo.getString("is_invoice"));
        assertEquals("电子元件", cargo.getString("cargo_name"));
        JSONObject order = Server.rows("order").stream().filter(o -> cargo.getString("id").equals(o.getString("cargo_id"))).findFirst().get();
        assertEquals(driver.getString("id"), order.getString("driver_id"));
        assertEquals(0, new BigDecimal("2000").compareTo(order.getBigDecimal("money")));
    }
}
