/*
 * Exercises OrderMachineSubmitActivity, the form built from the step the server defines for a
 * waybill, which is opened from a list button and submitted to the server. Each test first moves
 * the order to the needed status with OrderListTest.step. It then fills the form's time, image,
 * select or password items through the helpers here: they confirm the latest popup, answer the
 * image picker with files written to the cache, and click dialog menu items. Outcomes are read
 * back from the server's order and user rows, covering empty required fields, a wrong payment
 * password and a waybill that changed status while its form was open.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.view.InfoItemDateTimeView;
import com.rennelia.app.view.InfoItemImageUploadView;
import com.rennelia.app.view.InfoItemPasswordView;
import com.rennelia.app.view.InfoItemSelectView;
import com.rennelia.server.Server;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.fragment.order.OrderSearchFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A server-defined order step, filled in on the machine form and sent to the action it names. */
@Config(qualifiers = "h1200dp")
public class OrderStepTest extends AppTest {

    static OrderMachineSubmitActivity open(OrderSearchFragment list, String button) {
        View root = list.getView();
        // The list loads asynchronously, so the tap waits until a view with the button's text is
        // present.
        waitFor(button, () -> withText(root, button) != null);
        tap(root, button);
        return next(list.getActivity(), OrderMachineSubmitActivity.class);
    }

    static void popup(String action) {
        // The picker shows as a PopupWindow rather than a dialog, so the button is looked up in
        // the latest popup's content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), action);
    }

    @Test
    public void orderStepConfirmsLoadingOnTheServerForm() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderMachineSubmitActivity form = open(OrderListTest.waybills(driver), "确认装货");
        View root = form.getWindow().getDecorView();
        waitFor("the form", () -> texts(root).contains("装货时间"));
        assertTrue(texts(root).containsAll(Arrays.asList("运单号", OrderListTest.order(id).getString("order_no"), "车牌号", "提交")));

        // The first submit has no load time and is refused with the empty-time dialog. After that
        // dialog, confirming the latest popup supplies the time the second submit needs.
        tap(root, "提交");
        assertTrue(dialogTexts().contains("装货时间不能为空"));
        clickDialog("确定");
        popup("确定");
        tap(root, "提交");
        waitFor("the answer", () -> OrderListTest.shownDialogTexts().contains("操作成功"));
        OrderListTest.answer("操作成功", "确定");
        assertTrue(form.isFinishing());
        JSONObject order = OrderListTest.order(id);
        assertEquals("B", order.getString("status"));
        // Only the first ten characters, the date, are compared: the load time is expected on the
        // same day the row was updated.
        assertEquals(order.getString("update_time").substring(0, 10), order.getString("load_time").substring(0, 10));
    }

    static byte[] photo(Activity from) {
        return photos(from, 1).get(0);
    }

    /** Answers the image picker that from started last with n new photos; returns their bytes. */
    static List<byte[]> photos(Activity from, int n) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker must already have been started by an earlier tap; otherwise this is null and
        // the test fails with "no image picker".
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no image picker", picker);
        List<byte[]> out = new ArrayList<>();
        Intent result = new Intent();
        for (int i = 0; i < n; i++) {
            // Each photo's bytes include its index and System.nanoTime, so no two photos have the
            // same content and the assertions can tell them apart by bytes.
            byte[] bytes = ("photo " + i + " " + System.nanoTime()).getBytes();
            // The file name also uses nanoTime, so repeated calls write new files rather than
            // overwriting earlier ones.
            File file = new File(from.getCacheDir(), System.nanoTime() + ".jpg");
            try {
                Files.write(file.toPath(), bytes);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            out.add(bytes);
            // The first file creates the ClipData and each later one is appended, so n photos
            // arrive as one multi-item result; for n = 3 the items are 0, 1 and 2 in order,
            // matching the list returned.
            if (i == 0) result.setClipData(ClipData.newRawUri("photo", Uri.fromFile(file)));
            else result.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        // The result is tied to the pending picker request through its intent.
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, result);
        return out;
    }

    static void pickTime(View root) {
        // Tapping the content view opens the time popup, and its 确定 keeps the time shown.
        find(root, InfoItemDateTimeView.class).findViewById(R.id.tv_content).performClick();
        popup("确定");
    }

    static View imageField(View root) {
        // Storage is granted before the field is handed back, so a tap on it is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return find(root, InfoItemImageUploadView.class).findViewById(R.id.tv_content);
    }

    @Test
    public void orderStepReportsUnloadingToTheFreightPlatform() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderMachineSubmitActivity form = open(OrderListTest.waybills(driver), "确认卸货");
        View root = form.getWindow().getDecorView();
        waitFor("the form", () -> texts(root).contains("卸货凭证"));
        pickTime(root);
        imageField(root).performClick();
        byte[] photo = photo(form);
        waitFor("the upload", () -> texts(root).contains("查看"));
        tap(root, "提交");
        waitFor("the answer", () -> OrderListTest.shownDialogTexts().contains("操作成功"));

        JSONObject order = OrderListTest.order(id);
        assertEquals("C", order.getString("status"));
        // unload_image must name a stored file whose bytes are exactly the picked photo's.
        assertArrayEquals(photo, Server.file(order.getString("unload_image")));
        // The test waits until BaseConstant.mOrderFormItemsBean is null again before it looks at
        // the log.
        waitFor("the platform's answer", () -> BaseConstant.mOrderFormItemsBean == null);
        // The platform's location call is expected to fail here, and that shows up as a log line
        // under this tag starting with 网络货运定位结束失败.
        assertTrue(ShadowLog.getLogsForTag("ssssssssssss====").stream().anyMatch(l -> l.msg.startsWith("网络货运定位结束失败")));
    }

    @Test
    public void orderStepAsksForTheMissingPhotoUntilItIsUploaded() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderMachineSubmitActivity form = open(OrderListTest.waybills(driver), "确认卸货");
        View root = form.getWindow().getDecorView();
        waitFor("the form", () -> texts(root).contains("卸货凭证"));
        pickTime(root);
        // The field is not tapped here, so the first submit has no photo and is refused with
        // 卸货凭证不能为空.
        imageField(root);
        tap(root, "提交");
        assertTrue(dialogTexts().contains("卸货凭证不能为空"));
        clickDialog("确定");
        // photo needs a started picker, and it is looked up only after that dialog has been
        // confirmed.
        photo(form);
        waitFor("the upload", () -> texts(root).contains("删除"));

        // Deleting the uploaded photo empties the field again, so the second submit is refused the
        // same way and the order stays at B.
        tap(root, "删除");
        tap(root, "提交");
        assertTrue(dialogTexts().contains("卸货凭证不能为空"));
        assertEquals("B", OrderListTest.order(id).getString("status"));
    }

    /** Picks an option of the checkable list dialog shown last. */
    static void choose(String option) {
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
        while (!(v instanceof QMUIDialogMenuItemView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    @Test
    public void orderStepPaysTheFreightOnceThePasswordIsRight() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderListTest.step("/portal/order/driver-finish", driver, id);
        // The shipper's wallet is funded with 3000, the cargo's freight, before 平台钱包 is chosen.
        Server.deposit(shipper.getString("phone"), "3000");
        OrderMachineSubmitActivity form = open(OrderListTest.waybills(shipper), "支付运费");
        View root = form.getWindow().getDecorView();
        waitFor("the form", () -> texts(root).contains("支付方式"));
        assertTrue(texts(root).contains("￥3000"));
        find(root, InfoItemSelectView.class).findViewById(R.id.tv_content).performClick();
        choose("平台钱包");

        View password = find(root, InfoItemPasswordView.class).findViewById(R.id.tv_content);
        password.performClick();
        // 654321 is not PWD, so the payment is refused and the status stays C.
        typePassword("654321");
        waitFor("the refusal", () -> OrderListTest.shownDialogTexts().contains("支付密码错误"));
        OrderListTest.answer("支付密码错误", "确定");
        assertEquals("C", OrderListTest.order(id).getString("status"));

        password.performClick();
        typePassword(PWD);
        waitFor("the payment", () -> OrderListTest.shownDialogTexts().contains("操作成功"));
        assertEquals("E", OrderListTest.order(id).getString("status"));
        assertEquals("WALLET", OrderListTest.order(id).getString("pay_type"));
        // compareTo is used instead of equals, so a scale difference such as 3000.00 still passes;
        // the driver's wallet must end at 3000.
        assertEquals(0, new BigDecimal("3000").compareTo(Server.store().get("user", driver.get("id")).getBigDecimal("wallet_money")));
    }

    @Test
    public void orderStepIsRefusedOnceTheWaybillHasMoved() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderSearchFragment list = OrderListTest.waybills(driver);
        OrderMachineSubmitActivity form = open(list, "确认装货");
        View root = form.getWindow().getDecorView();
        waitFor("the form", () -> texts(root).contains("装货时间"));
        // The shipper cancels while the driver's form is already open, so the submit meets a
        // waybill no longer in the status the form was built for.
        OrderListTest.step("/portal/order/cancel", shipper, id, "reason", "不用车了");
        pickTime(root);
        tap(root, "提交");
        waitFor("the refusal", () -> dialogTexts().contains("运单状态已变化，请刷新后重试"));
        // The refused form stays open, and the order keeps the cancelled status X.
        assertFalse(form.isFinishing());
        assertEquals("X", OrderListTest.order(id).getString("status"));

        // Opening the same step again shows the refusal text instead of a form, so no 提交 button
        // appears.
        View again = open(list, "确认装货").getWindow().getDecorView();
        waitFor("the refused form", () -> texts(again).contains("运单状态已变化，请刷新后重试"));
        assertFalse(texts(again).contains("提交"));
    }
}
