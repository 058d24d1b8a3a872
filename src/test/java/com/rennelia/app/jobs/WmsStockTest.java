/*
 * Walks a stock-in from an empty start. With no warehouse, the add-warehouse tap only shows a
 * toast, so the test creates one on the warehouse screen, returns to the menu and starts the
 * stock-in again. Goods are chosen on the selection screen, where a quantity sheet sets the count
 * and price; the slip form is then filled and submitted. back() pops one screen and asserts which
 * fragment is showing afterwards. The result is checked in the static BaseConstant lists, which
 * the test clears first.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.fragment.wms.WmsManagerFragment;
import com.rennelia.app.fragment.wms.WmsOutOrInFragment;
import com.rennelia.app.fragment.wms.WmsProducSelectFragment;
import com.rennelia.app.fragment.wms.WmsProductManagerFragment;
import com.rennelia.app.fragment.wms.WmsWareHouseOutInFragment;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Stock in and stock out: pick a warehouse and goods with quantities, then fill the slip. */
public class WmsStockTest extends TaxJobs {

    /**
     * Fails at once if the back press did not land on the expected fragment, rather than failing
     * later on a missing view.
     */
    private static void back(MainActivity main, Class<? extends androidx.fragment.app.Fragment> to) {
        main.onBackPressed();
        idle();
        open(main, to);
    }

    @Test
    public void stockInGoodsIntoAWarehouse() {
        // Empty static lists make the first add_ware tap hit the no-warehouse toast.
        BaseConstant.wareHouses.clear();
        BaseConstant.productSelects.clear();
        MainActivity main = WmsProductTest.wms("入库");
        WmsWareHouseOutInFragment in = open(main, WmsWareHouseOutInFragment.class);
        assertTrue(titled(root(main), "入库"));
        click(in, R.id.ll_add_ware);
        assertEquals("请先添加仓库", toast());
        back(main, WmsManagerFragment.class);
        tap(root(main), "仓库");
        WmsWarehouseTest.addWarehouse(main, "嘉定冷库");
        back(main, WmsManagerFragment.class);
        // The product list is opened once before stocking in; its goods, such as 大米, are what the
        // selection screen later taps.
        tap(root(main), "商品");
        open(main, WmsProductManagerFragment.class);
        back(main, WmsManagerFragment.class);

        tap(root(main), "入库");
        WmsWareHouseOutInFragment stock = open(main, WmsWareHouseOutInFragment.class);
        click(stock, R.id.ll_add_ware);
        pick(0);
        assertEquals("嘉定冷库", text(stock, R.id.product_type));
        click(stock, R.id.proSelect);
        WmsProducSelectFragment select = open(main, WmsProducSelectFragment.class);
        assertTrue(titled(root(main), "商品选择"));
        tap(root(main), "大米");
        // Three adds and one subtract leave a quantity of 2, shown with the price 68.
        clickDialogView(R.id.num_add);
        clickDialogView(R.id.num_add);
        clickDialogView(R.id.num_add);
        clickDialogView(R.id.num_abstrct);
        assertTrue(dialogTexts().containsAll(Arrays.asList("大米", "2", "68")));
        // The sheet is kept before the price edit, so money and submit are read from it rather
        // than from whatever dialog is shown last after typing.
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickDialogView(R.id.money_edit);
        typeInDialog("70");
        assertEquals("70", ((TextView) sheet.findViewById(R.id.money)).getText().toString());
        sheet.findViewById(R.id.submit).performClick();
        idle();
        // The selection footer starts with the total count of 2.
        assertTrue(text(select, R.id.tv_money).startsWith("出库总数2 "));
        click(select, R.id.tv_next);
        waitFor("the stock-in screen", () -> fragment(main, WmsProducSelectFragment.class) == null);
        assertTrue(texts(root(main)).containsAll(Arrays.asList("大米", "2")));

        click(stock, R.id.tv_next);
        WmsOutOrInFragment slip = open(main, WmsOutOrInFragment.class);
        assertTrue(titled(root(main), "新建入库单"));
        // The slip's own name field is checked first.
        click(slip, R.id.submit);
        assertTrue(dialogTexts().contains("请填写商品名字"));
        clickDialog("确定");
        type(slip, R.id.product_name, "大米入库");
        click(slip, R.id.date_production);
        clickDialog("确定");
        click(slip, R.id.submit);
        assertEquals("提交成功", toast());
        // Submitting the slip adds an entry named after the slip to the shared product list.
        assertTrue(BaseConstant.products.stream().anyMatch(p -> "大米入库".equals(p.getProductName())));
    }
}
