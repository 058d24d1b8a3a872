/*
 * Opens a waybill detail from the list built by OrderListTest.waybills and checks what it shows
 * and does. It covers a loaded waybill's fields, copying the order number and opening the
 * transport contract. It also covers a cancel made through OrderMachineSubmitActivity, after which
 * the detail reloads without doubling its rows. The remaining cases hide the loading and unloading
 * times from the driver and record an insurance policy picked from SelectInsuranceFragment. The
 * static detail helper is shared with OrderComplaintTest, so the state it waits for is what those
 * tests rely on.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.app.fragment.order.SelectInsuranceFragment;
import com.rennelia.app.view.InfoItemInputView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The waybill detail, opened from a row of the list. */
@Config(qualifiers = "h1200dp")
public class OrderDetailTest extends AppTest {

    /**
     * Waits for a row with the given text and taps it. It then takes the OrderDetailActivity
     * started from the list's activity and returns only once order_no has text, the sign that the
     * detail has loaded.
     */
    static OrderDetailActivity detail(OrderSearchFragment list, String row) {
        waitFor(row, () -> withText(list.getView(), row) != null);
        tap(list.getView(), row);
        OrderDetailActivity detail = next(list.getActivity(), OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor("the detail", () -> ((TextView) root.findViewById(R.id.order_no)).length() > 0);
        return detail;
    }

    @Test
    public void orderDetailShowsTheWaybill() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        // The shipment time sent with confirm-load is expected back verbatim among the detail's
        // texts.
        OrderListTest.step("/portal/order/confirm-load", driver, id, "gmt_shipment", "2024-05-01 08:00:00");
        String no = OrderListTest.order(id).getString("order_no");
        OrderDetailActivity detail = detail(OrderListTest.waybills(shipper), "钢材 30-32吨");
        View root = detail.getWindow().getDecorView();
        List<String> shown = texts(root);
        // "￥3000" comes from the cargo's money 3000 and "￥50" from the book_money 50 paid in take.
        // The status reads "待卸货" after confirm-load, and "暂无" stands in the still-empty unloading
        // time.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(no, "钢材 30-32吨", "待卸货", "山东省青岛市→江苏省南京市", driver.getString("phone"), "鲁B12345",
                "运费", "￥3000", "信息费", "￥50", "2024-05-01 08:00:00", "卸货时间", "暂无")));

        tap(root, "复制");
        assertEquals("复制订单号成功", ShadowToast.getTextOfLatestToast());
        // The clipboard's first item must be exactly the order number read from the server.
        assertEquals(no, ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        tap(root, "运输合同");
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The contract page's url must carry the waybill's cargo_id and the driver's id as query
        // parameters.
        assertTrue(web.getStringExtra("url").contains("cargo_id=" + OrderListTest.order(id).get("cargo_id") + "&driver_id=" + driver.get("id")));
    }

    @Test
    public void orderDetailReloadsAfterItsStepWithoutRepeatingRows() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderDetailActivity detail = detail(OrderListTest.waybills(shipper), "钢材 30-32吨");
        View root = detail.getWindow().getDecorView();
        tap(root, "取消订单");
        OrderMachineSubmitActivity form = next(detail, OrderMachineSubmitActivity.class);
        View formRoot = form.getWindow().getDecorView();
        waitFor("the form", () -> texts(formRoot).contains("取消原因"));
        ((EditText) find(formRoot, InfoItemInputView.class).findViewById(R.id.tv_content)).setText("不用车了");
        tap(formRoot, "提交");
        // shownDialogTexts and answer are used because another dialog may open over the one looked
        // for.
        waitFor("the answer", () -> OrderListTest.shownDialogTexts().contains("操作成功"));
        OrderListTest.answer("操作成功", "确定");

        waitFor("the reload", () -> texts(root).contains("已取消"));
        // "运费" must appear once; a reload that appended its rows to the old ones instead of
        // replacing them would show it twice.
        assertEquals(1, Collections.frequency(texts(root), "运费"));
        // After the cancel, the cancel action is no longer offered.
        assertFalse(texts(root).contains("取消订单"));
        assertEquals("不用车了", OrderListTest.order(id).getString("cancel_reason"));
    }

    @Test
    public void orderDetailHidesTheLoadingTimesFromTheDriver() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        List<String> shown = texts(detail(OrderListTest.waybills(driver), "钢材 30-32吨").getWindow().getDecorView());
        // The driver sees the status and the confirm action, but neither time label.
        assertTrue(shown.containsAll(Arrays.asList("待装货", "确认装货")));
        assertFalse(shown.contains("装货时间"));
        assertFalse(shown.contains("卸货时间"));
    }

    @Test
    public void orderDetailRecordsTheInsurancePolicy() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderDetailActivity detail = detail(OrderListTest.waybills(shipper), "钢材 30-32吨");
        View root = detail.getWindow().getDecorView();
        tap(root, "保险");
        View list = fragment(detail, SelectInsuranceFragment.class).getView();
        waitFor("the insurers", () -> texts(list).contains("中国太平洋财产保险"));
        tap(list, "中国太平洋财产保险");
        clickDialog("确定");
        // Confirming without a policy number gives this toast, as the app builds it, and leaves
        // the input dialog open.
        assertEquals("请填入请输入保险单号", ShadowToast.getTextOfLatestToast());
        // The policy number goes into the first EditText of the latest dialog.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("ASHH202437020000001234");
        clickDialog("确定");
        waitFor("the answer", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");

        waitFor("the detail", () -> texts(root).contains("中国太平洋财产保险"));
        JSONObject order = OrderListTest.order(id);
        assertEquals("ASHH202437020000001234", order.getString("insurance_no"));
        // The chosen insurer's code and name are stored next to the policy number.
        assertEquals("CPIC", order.getString("insurance_company_no"));
        assertEquals("中国太平洋财产保险", order.getString("insurance_company_name"));
    }
}
