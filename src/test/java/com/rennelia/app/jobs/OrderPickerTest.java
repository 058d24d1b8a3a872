/*
 * Opens the image-picker and date-time-picker fragments directly in OrderDetailActivity and drives
 * them through Robolectric shadows. The picture tests go through the storage permission request,
 * answer the content chooser with a small PNG, and check the preview dialog. Another test seeds a
 * stored image row and checks the read-only mode. The date-time test registers this instance on
 * the default EventBus only around the confirm tap, so onPicked collects the DateAndTimeBean the
 * fragment posts.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderDetailActivity;
import com.rennelia.app.bean.DateAndTimeBean;
import com.rennelia.app.fragment.order.OrderPictureFragment;
import com.rennelia.app.fragment.order.SelectDateAndTimeFragment;
import com.rennelia.server.Server;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Unreached screens: the waybill image picker and the date-time picker. */
public class OrderPickerTest extends OrderTakeSteps {
    /**
     * onPicked fills this only while this test instance is registered on EventBus, and it is read
     * after the confirm tap returns.
     */
    private final List<DateAndTimeBean> picked = new ArrayList<>();

    /**
     * EventBus hands every posted DateAndTimeBean to this method while the instance is registered,
     * so a size other than one means a post was missing or repeated.
     */
    @Subscribe
    public void onPicked(DateAndTimeBean bean) {
        picked.add(bean);
    }

    /**
     * edit is passed straight to OrderPictureFragment; the tests use 1 for the screen that picks
     * images and 0 for the read-only list.
     */
    private static OrderDetailActivity pictures(int edit) {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        return host(OrderPictureFragment.newInstance("OrderDetailFragment", edit, "回单", "RECEIPT", order.getLong("id")));
    }

    /**
     * Writes a real 40 by 30 PNG into the app cache, so the Uri returned in the chooser result
     * points at a readable image file.
     */
    private static Uri photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void driverPicksWaybillImagesAndPreviewsThem() throws Exception {
        OrderDetailActivity a = pictures(1);
        View page = fragment(a, OrderPictureFragment.class).getView();
        page.findViewById(R.id.submit).performClick();
        idle();
        // The first tap only asks for WRITE_EXTERNAL_STORAGE. The permission is granted in the
        // shadow and the grant is fed back through onRequestPermissionsResult with the same
        // request code, after which the chooser is expected to start.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        // receiveResult matches its reply to the pending request by this same intent, so the
        // chooser intent taken here is passed back unchanged.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo()));
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(preview);
        assertTrue(preview.isShowing());
        // The preview dialog's content view holds the ViewPager as its first child, and one page
        // stands for the single picked image.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void aFinishedImageListShowsItsImagesAndCannotBeChanged() {
        JSONObject driver = ready("B");
        JSONObject order = order(driver, cargo());
        // Seeding an order_image row of type RECEIPT gives the edit-0 screen exactly one stored
        // image to list.
        Server.store().add("order_image", new JSONObject().fluentPut("order_id", order.get("id")).fluentPut("url", "receipt.png")
                .fluentPut("type", "RECEIPT").fluentPut("user_id", driver.get("id")));
        OrderDetailActivity a = host(OrderPictureFragment.newInstance("OrderDetailFragment", 0, "回单", "RECEIPT", order.getLong("id")));
        RecyclerView grid = fragment(a, OrderPictureFragment.class).getView().findViewById(R.id.recycler_view);
        // The grid gets an adapter only once the images have been fetched, so the test waits for
        // it and then idles to let the single row lay out.
        waitFor("the stored image", () -> grid.getAdapter() != null);
        idle();
        assertEquals(1, grid.getChildCount());
        fragment(a, OrderPictureFragment.class).getView().findViewById(R.id.submit).performClick();
        idle();
        assertTrue(dialogTexts().contains("图片上传已完成，不能操作"));
        // A null last permission request shows that the read-only submit tap never reached the
        // storage permission step.
        assertEquals(null, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void dateTimePickerHandsBackTheChosenMinute() {
        ready("B");
        OrderDetailActivity a = host(SelectDateAndTimeFragment.newInstance("ConfirmDriverLoadingFragment", "load"));
        View page = fragment(a, SelectDateAndTimeFragment.class).getView();
        ((DatePicker) page.findViewById(R.id.date_picker)).updateDate(2024, 2, 5);
        ((TimePicker) page.findViewById(R.id.time_picker)).setCurrentHour(9);
        ((TimePicker) page.findViewById(R.id.time_picker)).setCurrentMinute(7);
        // Registering only around the tap keeps this instance out of other posts, and finally
        // unregisters it even when the tap throws.
        EventBus.getDefault().register(this);
        try {
            tap(page, "确定");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, picked.size());
        // updateDate takes a zero-based month, so month 2 comes back as 03; hour 9 and minute 7
        // are padded to 09:07.
        assertEquals("2024-03-05 09:07", picked.get(0).getTime());
        assertEquals("ConfirmDriverLoadingFragment", picked.get(0).getTag());
        assertTrue(a.isFinishing());
    }
}
