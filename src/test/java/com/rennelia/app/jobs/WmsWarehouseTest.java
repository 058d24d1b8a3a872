/*
 * UI tests for the warehouse screens. One test adds a warehouse through the add form, then checks
 * both the list's text and the shared BaseConstant.wareHouses collection. The other submits the
 * form while fields are still empty and checks that each missing field raises its own alert, in
 * field order. Both start from WmsProductTest.wms and use helper methods inherited from TaxJobs.
 * addWarehouse is static and package-visible, and it leaves the list showing again before it
 * returns.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.fragment.wms.WmsWareHouseAddFragment;
import com.rennelia.app.fragment.wms.WmsWareHouseFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Warehouses: list and add. */
public class WmsWarehouseTest extends TaxJobs {

    /** Adds a warehouse on the shown warehouse list. */
    static void addWarehouse(MainActivity main, String name) {
        // Pressing the add button on the list fragment is what brings up the add form, and the
        // next open call then gets that form.
        click(open(main, WmsWareHouseFragment.class), R.id.ware_house_add);
        WmsWareHouseAddFragment add = open(main, WmsWareHouseAddFragment.class);
        type(add, R.id.ware_name, name);
        click(add, R.id.ware_type);
        // ware_type is the bound-department field, as its alert in aWarehouseNeedsEveryField
        // shows; pick(1) makes the choice whose department name addAWarehouse later expects on the
        // list.
        pick(1);
        type(add, R.id.ware_person, "赵库管");
        type(add, R.id.ware_address, "上海市宝山区长江西路100号");
        type(add, R.id.ware_intro, "常温库");
        click(add, R.id.submit);
        assertEquals("提交成功", toast());
        // A successful submit closes the add form, and waiting until no add fragment is found
        // keeps callers from checking the list while the form is still up.
        waitFor("the warehouse list", () -> fragment(main, WmsWareHouseAddFragment.class) == null);
    }

    @Test
    public void addAWarehouse() {
        MainActivity main = WmsProductTest.wms("仓库");
        assertTrue(titled(root(main), "仓库列表"));
        addWarehouse(main, "宝山一号仓");
        // The new row must show the typed name, manager and address, plus the department chosen
        // through pick(1).
        assertTrue(texts(root(main)).containsAll(Arrays.asList("宝山一号仓", "销售部门一", "赵库管", "上海市宝山区长江西路100号")));
        // Apart from the screen, the warehouse must also have reached the shared
        // BaseConstant.wareHouses collection, matched by name.
        assertTrue(BaseConstant.wareHouses.stream().anyMatch(w -> "宝山一号仓".equals(w.getWareName())));
    }

    @Test
    public void aWarehouseNeedsEveryField() {
        MainActivity main = WmsProductTest.wms("仓库");
        // The count is taken before any submit, so the final check proves that no rejected submit
        // stored a warehouse.
        int before = BaseConstant.wareHouses.size();
        click(open(main, WmsWareHouseFragment.class), R.id.ware_house_add);
        WmsWareHouseAddFragment add = open(main, WmsWareHouseAddFragment.class);
        List<String> alerts = Arrays.asList("请填写仓库名称", "请选择绑定部门", "请输入负责人", "请输入地址", "请输入备注");
        int[] fields = {R.id.ware_name, R.id.ware_type, R.id.ware_person, R.id.ware_address, R.id.ware_intro};
        // Each round submits with field i still empty, expects alert i, dismisses it and then
        // fills field i, so the alerts must come in exactly this field order.
        for (int i = 0; i < alerts.size(); i++) {
            click(add, R.id.submit);
            assertTrue(alerts.get(i), dialogTexts().contains(alerts.get(i)));
            clickDialog("确定");
            type(add, fields[i], "x");
        }
        // The loop never submits after the fifth field is filled, so the collection must be
        // unchanged.
        assertEquals(before, BaseConstant.wareHouses.size());
    }
}
