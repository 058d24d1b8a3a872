/*
 * Opens sub-screens of the cargo add screen directly and checks what each shows and returns. The
 * add screen is built as the 发货 tab starts it. Some sub-screens are pushed onto CargoAddFragment
 * by hand, because the tests start them without going through the form. Server state is prepared
 * with publish and checked in the server store afterwards.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.fragment.cargo.CargoAddDetailFragment;
import com.rennelia.app.fragment.cargo.CargoAddFragment;
import com.rennelia.app.fragment.cargo.CargoPayTypeSelectFragment;
import com.rennelia.app.fragment.cargo.RefPriceFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Sub-screens of the cargo publishing: reference price, payment type (unreached) and the older cargo view (unreached). */
public class CargoPublishMoreTest extends CargoHallSteps {

    /** The add screen as the 发货 tab's 发布货源 opens it. */
    private static AddCargoActivity add() {
        // The extras match a new cargo: id 0, no copy, and CargoMyFragment as the caller's tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCargoActivity.class)
                .putExtra("id", 0L).putExtra("copy", false).putExtra("tag", "CargoMyFragment");
        AddCargoActivity a = Robolectric.buildActivity(AddCargoActivity.class, intent).setup().get();
        // The activity's startup work, such as requests and fragment commits, is run before any
        // test reads the screen.
        idle();
        return a;
    }

    @Test
    public void referencePriceListsPaidCargoAndSuggestsAPrice() {
        JSONObject shipper = use(ready("A"));
        // A cargo with money 4000 gives the reference price a paid cargo to list.
        publish(shipper, "参考钢卷", "拉萨市", "成都市", new JSONObject().fluentPut("money", 4000));
        AddCargoActivity a = add();
        tap(a.getWindow().getDecorView(), "参考价");
        View root = CargoPublishTest.sub(a, RefPriceFragment.class);
        waitFor("the suggestion", () -> texts(root).stream().anyMatch(t -> t.startsWith("行四方建议价格：") && t.endsWith("元")));
        assertTrue(texts(root).toString(), texts(root).stream().anyMatch(t -> t.endsWith("元/车")));
        root.findViewById(R.id.ok).performClick();
        // The fragment is popped by a pending transaction, so idle runs it before the assert
        // checks that the screen is gone.
        idle();
        assertNull(fragment(a, RefPriceFragment.class));
    }

    @Test
    public void paymentTypeListIsPickedOrAskedFor() {
        use(ready("A"));
        AddCargoActivity a = add();
        // The payment type screen is pushed from CargoAddFragment with that fragment's tag and 0
        // as its second argument.
        fragment(a, CargoAddFragment.class).start(CargoPayTypeSelectFragment.newInstance("CargoAddFragment", 0));
        View root = CargoPublishTest.sub(a, CargoPayTypeSelectFragment.class);
        waitFor("the payment types", () -> texts(root).contains("平台托管") && texts(root).contains("线下支付"));
        tap(root, "确定");
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        // Tapping an option picks it and closes the screen without pressing 确定.
        tap(root, "线下支付");
        assertNull(fragment(a, CargoPayTypeSelectFragment.class));
    }

    @Test
    public void olderCargoViewShowsASavedCargoAndPublishesItAgain() {
        JSONObject shipper = use(ready("A"));
        JSONObject cargo = publish(shipper, "查看钢卷", "拉萨市", "成都市", new JSONObject().fluentPut("money", 1800));
        AddCargoActivity a = add();
        fragment(a, CargoAddFragment.class).start(CargoAddDetailFragment.newInstance(cargo.getLong("id"), false, "CargoMyFragment"));
        View root = CargoPublishTest.sub(a, CargoAddDetailFragment.class);
        waitFor("the saved cargo", () -> texts(root).contains("查看钢卷 10-12吨"));
        // 整车|9.6|厢式 joins the load, length and type that publish sends; 1800 is the money given
        // here.
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("拉萨市", "成都市", "整车|9.6|厢式", "一装一卸", "运费总计：1800元", "公开模式")));
        root.findViewById(R.id.submit).performClick();
        waitFor("the publish reply", () -> dialogTexts().contains("发布成功"));
        assertEquals("A", Server.store().get("cargo", cargo.get("id")).getString("status"));
        // The shipper still has one cargo row, so publishing again changes the saved cargo instead
        // of creating a second one.
        assertEquals(1, Server.rows("cargo").stream().filter(c -> shipper.getString("id").equals(c.getString("user_id"))).count());
    }
}
