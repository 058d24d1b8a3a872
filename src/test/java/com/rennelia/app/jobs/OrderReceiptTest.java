/*
 * Covers receipt photos from upload to viewing. The driver opens OrderPictureActivity from the
 * list's 回单上传 button, adds photos by answering the image picker through OrderStepTest, and
 * submits. The tests then compare the order_image rows and the stored file bytes with what was
 * picked. The shared helpers split that path into opening the screen, waiting for the loaded grid,
 * tapping its trailing add cell, reading the screen's pending uploads and filtering the server's
 * image rows by order. The shipper finally opens the same photos, with no submit button.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.activity.OrderPictureActivity;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Receipt photos, uploaded by the driver and seen by the shipper. */
@Config(qualifiers = "h1200dp")
public class OrderReceiptTest extends AppTest {

    static OrderPictureActivity receipts(OrderSearchFragment list) {
        // The button appears only after the list has loaded the finished waybill, so the tap waits
        // for it.
        waitFor("the receipt button", () -> withText(list.getView(), "回单上传") != null);
        tap(list.getView(), "回单上传");
        return next(list.getActivity(), OrderPictureActivity.class);
    }

    static RecyclerView grid(OrderPictureActivity screen) {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // A null adapter means the stored photos are still loading; the item counts read later are
        // valid only once it is set.
        waitFor("the photos", () -> grid.getAdapter() != null);
        return grid;
    }

    static void add(RecyclerView grid) {
        // Storage is granted before the tap, so the add cell can open the image picker that
        // OrderStepTest.photos then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idle();
        // The add cell is the grid's last item, so on an empty list it is item 0 of a count of 1.
        grid.getChildAt(grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
    }

    /** Photos uploaded on this screen and waiting for the submit. */
    static int uploaded(OrderPictureActivity screen) {
        // Read by reflection from the activity's mSelectList field, which holds the uploads that
        // have not yet been submitted.
        return ((List<?>) ReflectionHelpers.getField(screen, "mSelectList")).size();
    }

    static List<JSONObject> stored(String orderId) {
        return Server.rows("order_image").stream().filter(i -> orderId.equals(i.getString("order_id"))).collect(Collectors.toList());
    }

    @Test
    public void orderReceiptPhotosAreUploadedAndShown() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderListTest.step("/portal/order/driver-finish", driver, id);
        OrderPictureActivity screen = receipts(OrderListTest.waybills(driver));
        RecyclerView grid = grid(screen);
        // A count of 1 before anything is added is only the add cell, so the waybill has no
        // receipt yet.
        assertEquals(1, grid.getAdapter().getItemCount());
        add(grid);
        // photo answers the picker that add started, so it must come after that tap.
        byte[] photo = OrderStepTest.photo(screen);
        waitFor("the upload", () -> uploaded(screen) == 1);
        tap(screen.getWindow().getDecorView(), "提交");
        waitFor("the registration", () -> screen.isFinishing());

        List<JSONObject> rows = stored(id);
        assertEquals(1, rows.size());
        assertEquals("RECEIPT", rows.get(0).getString("type"));
        assertEquals("回单", rows.get(0).getString("title"));
        // The stored file must hold exactly the bytes written for the pick.
        assertArrayEquals(photo, Server.file(rows.get(0).getString("url")));

        OrderDetailActivity detail = OrderDetailTest.detail(OrderListTest.waybills(shipper), "钢材 30-32吨");
        tap(detail.getWindow().getDecorView(), "上传回单");
        OrderPictureActivity seen = next(detail, OrderPictureActivity.class);
        RecyclerView shown = grid(seen);
        assertEquals(1, shown.getAdapter().getItemCount());
        // The shipper sees the same single photo, but the submit button is hidden.
        assertEquals(View.GONE, seen.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void orderReceiptRegistersEveryPhotoKeptBeforeClosing() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderListTest.step("/portal/order/driver-finish", driver, id);
        OrderPictureActivity screen = receipts(OrderListTest.waybills(driver));
        RecyclerView grid = grid(screen);
        add(grid);
        // All three photos come back in one picker result as ClipData items.
        List<byte[]> photos = OrderStepTest.photos(screen, 3);
        waitFor("the uploads", () -> uploaded(screen) == 3);
        idle();
        // Child 1 is the middle photo. Deleting it leaves two photos plus the add cell, which is
        // the 2 + 1 checked next.
        grid.getChildAt(1).findViewById(R.id.ll_del).performClick();
        idle();
        assertEquals(2 + 1, grid.getAdapter().getItemCount());
        tap(screen.getWindow().getDecorView(), "提交");
        waitFor("the registration", () -> screen.isFinishing());

        // Only the bytes of the first and third photos may be stored, so the deleted middle photo
        // must not be registered.
        List<byte[]> kept = stored(id).stream().map(r -> Server.file(r.getString("url"))).collect(Collectors.toList());
        assertEquals(2, kept.size());
        assertTrue(kept.stream().anyMatch(b -> Arrays.equals(b, photos.get(0))));
        assertTrue(kept.stream().anyMatch(b -> Arrays.equals(b, photos.get(2))));
    }
}
