/*
 * Covers the stock-system product screens. wms readies a user, opens the 进销存 menu, checks its
 * title and four tiles, then taps one, and each test works from there. Results are read from the
 * shared static BaseConstant.products list as well as from the screen, so counting by name shows
 * whether a product was added once, not at all, or twice.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.fragment.wms.WmsManagerFragment;
import com.rennelia.app.fragment.wms.WmsProductAddFragment;
import com.rennelia.app.fragment.wms.WmsProductManagerFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The stock system menu and its products: list, detail, add. */
public class WmsProductTest extends TaxJobs {

    static MainActivity wms(String tileName) {
        ready("A");
        MainActivity main = tile("进销存");
        open(main, WmsManagerFragment.class);
        assertTrue(titled(root(main), "进销存管理"));
        assertTrue(texts(root(main)).containsAll(Arrays.asList("商品", "出库", "入库", "仓库")));
        tap(root(main), tileName);
        return main;
    }

    /**
     * Counts entries by exact name in the static product list that the screens share.
     */
    private static long count(String name) {
        return BaseConstant.products.stream().filter(p -> name.equals(p.getProductName())).count();
    }

    @Test
    public void seeAProductAndAddAnother() {
        MainActivity main = wms("商品");
        WmsProductManagerFragment list = open(main, WmsProductManagerFragment.class);
        assertTrue(titled(root(main), "商品列表"));
        assertTrue(texts(root(main)).containsAll(Arrays.asList("大米", "主食", "3000", "68", "花生油")));
        tap(root(main), "花生油");
        // Tapping a product opens a detail dialog with its stock and its sale and buy prices;
        // select_close dismisses it.
        assertTrue(dialogTexts().containsAll(Arrays.asList("花生油", "600", "售价  90", "进价  60")));
        clickDialogView(R.id.select_close);

        click(list, R.id.wms_product_add);
        WmsProductAddFragment add = open(main, WmsProductAddFragment.class);
        assertTrue(titled(root(main), "新建商品"));
        type(add, R.id.product_name, "机油");
        click(add, R.id.product_type);
        // Option index 2 of the type picker is the category the list later shows as 石油.
        pick(2);
        type(add, R.id.product_price_sale, "120.5");
        type(add, R.id.product_price_buy, "80");
        type(add, R.id.product_num, "40");
        click(add, R.id.date_production);
        // Accepting the date dialog as it opens keeps its preset date.
        clickDialog("确定");
        click(add, R.id.date_expiry);
        pick(3);
        click(add, R.id.submit);
        assertEquals("提交成功", toast());
        waitFor("the list", () -> fragment(main, WmsProductAddFragment.class) == null);
        assertTrue(texts(root(main)).containsAll(Arrays.asList("机油", "石油", "40", "120.5")));
        // The new product appears in the shared list exactly once.
        assertEquals(1, count("机油"));
    }

    @Test
    public void aProductNeedsEveryFieldAndTheDemoGoodsAppearOnce() {
        MainActivity main = wms("商品");
        click(open(main, WmsProductManagerFragment.class), R.id.wms_product_add);
        WmsProductAddFragment add = open(main, WmsProductAddFragment.class);
        List<String> alerts = Arrays.asList("请填写商品名字", "请选择商品类别", "请输入商品售价", "请输入商品进价", "请输入商品初始库存", "请选择商品生产日期", "请选择商品保质期");
        int[] fields = {R.id.product_name, R.id.product_type, R.id.product_price_sale, R.id.product_price_buy, R.id.product_num, R.id.date_production, R.id.date_expiry};
        // Each submit raises the alert for the first empty field in form order, and the loop then
        // fills that field, typing 设备 into the type field and 7 elsewhere. The form is never
        // submitted again after the last field is filled.
        for (int i = 0; i < alerts.size(); i++) {
            click(add, R.id.submit);
            assertTrue(alerts.get(i), dialogTexts().contains(alerts.get(i)));
            clickDialog("确定");
            type(add, fields[i], i == 1 ? "设备" : "7");
        }
        // Two back presses return to the menu. Reopening the list must not add the demo goods a
        // second time, and nothing named 7 was saved.
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        tap(root(main), "商品");
        open(main, WmsProductManagerFragment.class);
        assertEquals(1, count("大米"));
        assertFalse(BaseConstant.products.stream().anyMatch(p -> "7".equals(p.getProductName())));
    }
}
