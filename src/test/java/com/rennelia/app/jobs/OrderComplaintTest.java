/*
 * Covers the complaint form opened from a waybill detail. It checks that an empty form is refused
 * and that a typed, trimmed remark and an uploaded photo are stored in the server's complaint
 * table. It also checks that the photo picker stays closed until storage permission is granted.
 * The static helpers complaint and stored are shared with other tests. The fragment's private
 * fields image_url and req are read by reflection so submit is pressed only after the upload and
 * the complaint id have arrived.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.fragment.order.OrderComplainFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A complaint about a waybill, with a photo, sent from its detail. */
@Config(qualifiers = "h1200dp")
public class OrderComplaintTest extends AppTest {

    /**
     * Taps the complaint action on the detail's window and returns the view of the complaint
     * fragment that then opens.
     */
    static View complaint(OrderDetailActivity detail) {
        tap(detail.getWindow().getDecorView(), "投诉");
        return fragment(detail, OrderComplainFragment.class).getView();
    }

    static JSONObject stored(String orderId) {
        // Returns the first complaint row whose order_id equals the given id, or null if there is
        // none; orderId must not be null, as equals is called on it.
        return Server.rows("complaint").stream().filter(c -> orderId.equals(c.getString("order_id"))).findFirst().orElse(null);
    }

    @Test
    public void orderComplaintIsSentWithItsPhoto() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderDetailActivity detail = OrderDetailTest.detail(OrderListTest.waybills(shipper), "钢材 30-32吨");
        View form = complaint(detail);
        tap(form, "提交");
        // Submitting before any type or remark is chosen is refused with a toast.
        assertEquals("请填写投诉意见或建议", ShadowToast.getTextOfLatestToast());

        withText(form, "有违规行为").performClick();
        ((EditText) form.findViewById(R.id.remark)).setText(" 司机与车辆不符 ");
        // With storage granted up front, the image tap goes straight to the picker instead of
        // asking for permission, the path the second test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.iv_image).performClick();
        // The returned bytes are compared byte for byte with the file the server stores.
        byte[] photo = OrderStepTest.photo(detail);
        OrderComplainFragment screen = fragment(detail, OrderComplainFragment.class);
        // Submit waits until image_url is non-empty and req holds an "id" key, both private fields
        // read through ReflectionHelpers.
        waitFor("the upload", () -> !ReflectionHelpers.getField(screen, "image_url").equals(""));
        waitFor("the complaint id", () -> ((Map<?, ?>) ReflectionHelpers.getField(screen, "req")).containsKey("id"));
        tap(form, "提交");
        waitFor("the answer", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");

        JSONObject c = stored(id);
        assertEquals("有违规行为", c.getString("type"));
        assertEquals("司机与车辆不符", c.getString("content"));
        assertEquals(shipper.getString("id"), c.getString("user_id"));
        // This only checks that the row has a complaint_id.
        assertTrue(c.getString("complaint_id") != null);
        assertArrayEquals(photo, Server.file(c.getString("image")));
        // Confirming the success dialog is expected to remove the complaint fragment, leaving the
        // detail showing.
        waitFor("the detail again", () -> fragment(detail, OrderComplainFragment.class) == null);
    }

    /** The types of the activities started for a result since the last call; a picker asks for "image/*". */
    static List<String> startedForResult(OrderDetailActivity a) {
        List<String> out = new ArrayList<>();
        // Each getNextStartedActivityForResult call consumes one queued start, so a later call
        // sees only what was started since; that is why the last assertion finds exactly one
        // picker.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) out.add(r.intent.getType());
        return out;
    }

    @Test
    public void orderComplaintPicksThePhotoOnlyOnceStorageIsGranted() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        // This test uses the driver's detail, showing the complaint form is reachable from either
        // side.
        OrderDetailActivity detail = OrderDetailTest.detail(OrderListTest.waybills(driver), "钢材 30-32吨");
        View form = complaint(detail);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        form.findViewById(R.id.iv_image).performClick();
        // The permission request carries request code 1, which the test then echoes back into
        // onRequestPermissionsResult.
        assertEquals(1, shadowOf(detail).getLastRequestedPermission().requestCode);
        detail.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了存储权限，无法读取图片！", ShadowToast.getTextOfLatestToast());
        assertFalse(startedForResult(detail).contains("image/*"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        detail.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Collections.singletonList("image/*"), startedForResult(detail));
    }
}
