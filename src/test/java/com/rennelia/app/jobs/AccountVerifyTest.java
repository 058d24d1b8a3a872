/*
 * Drives qualification verification in two ways. One is the VerifyActivity flow, where the server
 * decides each next step. The other uses the older fragment forms inside MainActivity, which keep
 * a draft in RxSPTool under the fragment's name. Steps that need OCR or cropping are posted
 * straight to the server with done(), so the screen opens at a later step. Picking a picture means
 * answering the activity's ACTION_GET_CONTENT request with a small JPEG written to the cache.
 * Progress is found by polling server rows, the saved draft, toasts and dialogs, or a change of
 * listener on the re_upload button.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.VerifyActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.verify.VerifyDriverFragment;
import com.rennelia.app.fragment.verify.VerifyFragment;
import com.rennelia.app.fragment.verify.VerifyShipperFragment;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.UploadButtonView;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Qualification verification, the server-driven steps and the older forms. */
public class AccountVerifyTest extends AppTest {

    static JSONObject row(String phone) {
        // Reads the user's current row straight from the server store, so each call sees the
        // latest state.
        return Server.store().one("user", "phone", phone);
    }

    /** Sends steps as the verification screen does, for those this machine cannot run (OCR, crop). */
    static void done(JSONObject user, JSONObject steps) {
        // Posts to the endpoint the verification screen uses, and requires code 200 so that a
        // refused step fails here rather than later.
        assertEquals(200, (int) call("/user/verify/user-verify", steps, user.getString("token")).getInteger("code"));
    }

    static JSONObject idCard() {
        // Identity papers as already recognised and uploaded: the avatar and both sides of the ID
        // card with their fields.
        return new JSONObject().fluentPut("avatar", "upload/avatar/1.jpg")
                .fluentPut("id_card_front", new JSONObject().fluentPut("name", "张三").fluentPut("id_card_no", "110101199001011234").fluentPut("id_card_front", "upload/id_card_front/2.jpg"))
                .fluentPut("id_card_back", new JSONObject().fluentPut("issuing_authority", "北京市公安局").fluentPut("expiry_date", "20300101").fluentPut("id_card_back", "upload/id_card_back/3.jpg"));
    }

    /** A picture file the user picks in the phone's gallery. */
    static Uri picture() throws Exception {
        // Written in the app's cache directory; a 60 by 40 bitmap compressed at quality 80 gives a
        // genuine JPEG the upload code can read.
        File file = File.createTempFile("pick", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks a gallery picture for the picker the activity opened last. */
    static void pick(Activity a) throws Exception {
        // Fails unless the last request for a result was a content picker, then answers it with
        // RESULT_OK and the picture's URI.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, open.intent.getAction());
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(picture()));
    }

    /** Taps an item of the choice list shown last; its rows take the tap themselves. */
    static void choose(String item) {
        // The label is only a text inside the row, so the loop climbs to the enclosing menu row;
        // the item must sit inside one.
        View v = withText(dialogView(), item);
        while (!(v instanceof QMUIDialogMenuItemView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the looper so the click's effects are in place before the next tap.
        idle();
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits until the screen has moved on from the step whose button listener was {@code shown}. */
    static void nextStep(Activity verify, View.OnClickListener shown) {
        // Each step sets its own listener on re_upload, so a listener different from the
        // remembered one means the screen has moved on.
        waitFor("the next step", () -> shadowOf((View) verify.findViewById(R.id.re_upload)).getOnClickListener() != shown);
    }

    /** Opens verification from "我的" by tapping the user type, as the user does. */
    static VerifyActivity openVerify(String type) {
        // Write-storage permission is granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        // An unverified user's type is shown followed by （点击认证）, and tapping that label opens
        // verification.
        String label = type + "（点击认证）";
        waitFor("the user type", () -> withText(main.getWindow().getDecorView(), label) != null);
        tap(main.getWindow().getDecorView(), label);
        VerifyActivity verify = next(main, VerifyActivity.class);
        // The first step is ready once flow_image has a click listener.
        waitFor("the first step", () -> verify.findViewById(R.id.flow_image).hasOnClickListeners());
        return verify;
    }

    @Test
    public void shipperCompletesTheServerStepsAndWaitsForReview() throws Exception {
        JSONObject user = loginAs("A");
        String phone = user.getString("phone");
        // Identity and business licence are sent first, so the screen opens at the shop-front
        // photo.
        done(user, idCard().fluentPut("license_image", new JSONObject().fluentPut("license_image", "upload/license_image/4.jpg")
                .fluentPut("enterprise_name", "示例物流有限公司").fluentPut("legal_person", "张三")));
        VerifyActivity verify = openVerify("货主");
        assertEquals("操作人资格认证", ((QMUITopBar) verify.findViewById(R.id.topbar)).getTitle().toString());

        // Remembers the current step's listener so nextStep can detect the change.
        View.OnClickListener step = shadowOf((View) verify.findViewById(R.id.re_upload)).getOnClickListener();
        tap(verify.getWindow().getDecorView(), "重新上传");
        tap(dialogView(), "从相册选择");
        pick(verify);
        // The shop-front upload must reach the server's verify object before the next step is
        // awaited.
        waitFor("the shop-front photo", () -> row(phone).getJSONObject("verify").containsKey("enterprise_image"));
        nextStep(verify, step);

        // The final step's picture is uploaded from flow_image; afterwards the user must be in
        // status "V" with a non-empty authorisation image file.
        verify.findViewById(R.id.flow_image).performClick();
        tap(dialogView(), "从相册选择");
        pick(verify);
        waitFor("the end of the steps", () -> dialogTexts().contains("认证提交成功，请等待审核"));
        assertTrue(verify.isFinishing());
        assertEquals("V", row(phone).getString("verify_status"));
        assertTrue(Server.file(row(phone).getJSONObject("verify").getString("authorization_image")).length > 0);
        assertEquals("示例物流有限公司", row(phone).getString("enterprise_name"));
    }

    static JSONObject driverPapers() {
        // Every driver paper, including the plate, is sent, so only the truck attributes remain.
        return idCard().fluentPut("driver_license", new JSONObject().fluentPut("driver_license", "upload/d/5.jpg"))
                .fluentPut("vehicle_license_front", new JSONObject().fluentPut("vehicle_license_front", "upload/v/6.jpg").fluentPut("plate_no", "京A12345"))
                .fluentPut("vehicle_license_back", new JSONObject().fluentPut("vehicle_license_back", "upload/v/7.jpg"))
                .fluentPut("driver_cert_license", "upload/c/8.jpg").fluentPut("truck_cert_license", "upload/t/9.jpg");
    }

    @Test
    public void ocrStepsAreRefusedAndStayOpen() throws Exception {
        JSONObject driver = loginAs("B");
        // With only the avatar done, the next step is the ID front; the OCR token request fails
        // with a toast, yet the camera screen still opens.
        done(driver, new JSONObject().fluentPut("avatar", "upload/avatar/1.jpg"));
        VerifyActivity verify = openVerify("司机");
        tap(verify.getWindow().getDecorView(), "重新上传");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("token失败"));
        ShadowActivity.IntentForResult card = shadowOf(verify).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, card.intent).setup().get();
        pick(camera);
        assertTrue(camera.isFinishing());
        // Hands the camera's result back to the verification screen as the system would.
        shadowOf(verify).receiveResult(card.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor("the photo upload", () -> Server.rows("upload").stream().anyMatch(u -> "ID_CARD_FRONT".equals(u.getString("type"))
                && u.getLongValue("user_id") == row(driver.getString("phone")).getLongValue("id")));
        idle();
        // The photo reaches the upload table as ID_CARD_FRONT, but the step is not recorded, and
        // the screen stays open.
        assertFalse(row(driver.getString("phone")).getJSONObject("verify").containsKey("id_card_front"));
        assertFalse(verify.isFinishing());

        JSONObject shipper = loginAs("A");
        // With identity done, the next step is the business licence; the picked picture is
        // refused, and no enterprise name or licence is stored.
        done(shipper, idCard());
        VerifyActivity licence = openVerify("货主");
        tap(licence.getWindow().getDecorView(), "重新上传");
        tap(dialogView(), "从相册选择");
        pick(licence);
        waitFor("the refusal", () -> "营业执照上传不清晰，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row(shipper.getString("phone")).getString("enterprise_name"));
        assertFalse(row(shipper.getString("phone")).getJSONObject("verify").containsKey("license_image"));
    }

    @Test
    public void truckAttributesNeedTypeAndLength() {
        JSONObject driver = loginAs("B");
        String phone = driver.getString("phone");
        done(driver, driverPapers());
        VerifyActivity verify = openVerify("司机");
        tap(verify.getWindow().getDecorView(), "重新上传");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View truck = dialog.getWindow().getDecorView();
        // Saving without a choice is refused with a toast, and the dialog stays open.
        tap(truck, "保存");
        waitFor("the refusal", () -> "请选择车型和车长".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        tap(truck, "车型");
        choose("高栏");
        tap(truck, "车长");
        choose("9.6");
        // The chosen values appear in the dialog as 车型：高栏 and 车长：9.6米.
        assertTrue(texts(truck).containsAll(java.util.Arrays.asList("车型：高栏", "车长：9.6米")));
        tap(truck, "保存");
        waitFor("the end of the steps", () -> dialogTexts().contains("认证提交成功，请等待审核"));
        // Saving stores both values in truck_attribute, sets status "V" and closes the dialog.
        assertEquals("高栏", row(phone).getJSONObject("truck_attribute").getString("truck_type"));
        assertEquals("9.6", row(phone).getJSONObject("truck_attribute").getString("truck_length"));
        assertEquals("V", row(phone).getString("verify_status"));
        assertFalse(dialog.isShowing());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Takes a card photo through the OCR camera stand-in the main screen opened, and hands its result back. */
    private static void cardPhoto(Activity host) throws Exception {
        // Builds the camera activity from the intent the host started, picks a picture in it, and
        // hands its result back to the host.
        ShadowActivity.IntentForResult card = shadowOf(host).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, card.intent).setup().get();
        pick(camera);
        shadowOf(host).receiveResult(card.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void olderFormsTakeTheIdentityThenTheEnterprise() throws Exception {
        String phone = loginAs("A").getString("phone");
        // The draft already holds the avatar, so the form offers only the ID card rows.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "VerifyFragment", "{\"avatar\":\"upload/avatar/1.jpg\"}");
        MainActivity main = next(launch(), MainActivity.class);
        fragment(main, MainFragment.class).startBrotherFragment(VerifyFragment.newInstance());
        idle();
        View form = fragment(main, VerifyFragment.class).getView();
        assertEquals("one upload row", 1, ((UploadButtonView) form.findViewById(R.id.id_card)).getChildCount());
        ((UploadButtonView) form.findViewById(R.id.id_card)).getButton().performClick();
        cardPhoto(main);
        // Each side counts as uploaded once the draft saved under VerifyFragment holds its key.
        waitFor("the front upload", () -> RxSPTool.getString(main, "VerifyFragment").contains("id_card_front"));
        ((UploadButtonView) form.findViewById(R.id.id_card_back)).getButton().performClick();
        cardPhoto(main);
        waitFor("the back upload", () -> RxSPTool.getString(main, "VerifyFragment").contains("id_card_back"));
        type(form, R.id.name, "张三");
        type(form, R.id.id_card_no, "110101199001011234");
        type(form, R.id.address, "北京市东城区");
        type(form, R.id.nation, "汉");
        type(form, R.id.sex, "男");
        type(form, R.id.birthday, "19900101");
        type(form, R.id.issuing_authority, "北京市公安局东城分局");
        type(form, R.id.issuing_date, "20200101");
        type(form, R.id.expiry_date, "20400101");
        tap(form, "提交");
        // Submitting the identity form leads on to the enterprise form, and the ID number is
        // stored on the server.
        waitFor("the enterprise form", () -> fragment(main, VerifyShipperFragment.class) != null);
        assertEquals("110101199001011234", row(phone).getString("id_card_no"));

        View company = fragment(main, VerifyShipperFragment.class).getView();
        ((UploadButtonView) company.findViewById(R.id.company_cert)).getButton().performClick();
        tap(dialogView(), "从相册选择");
        pick(main);
        // Licence recognition fails with a toast, so the company fields are typed by hand.
        waitFor("the OCR refusal", () -> "营业执照识别错误，请手动填写".equals(ShadowToast.getTextOfLatestToast()));
        type(company, R.id.company_name, "示例物流有限公司");
        type(company, R.id.company_no, "91110000000000000X");
        type(company, R.id.company_address, "北京市朝阳区");
        type(company, R.id.legal_person_certificate_name, "张三");
        type(company, R.id.legal_person_certificate_no, "110101199001011234");
        company.findViewById(R.id.company_area).performClick();
        // The area is chosen in RegionActivity, which finishes once a district is tapped.
        RegionActivity region = next(main, RegionActivity.class);
        tap(region.getWindow().getDecorView(), "朝阳区");
        assertTrue(region.isFinishing());
        tap(company, "提交");
        waitFor("the end", () -> dialogTexts().contains("资料提交成功，请等待审核结果"));
        clickDialog("确定");
        assertTrue(main.isFinishing());
        // Submitting sets status "V" and stores the enterprise name and the chosen area.
        assertEquals("V", row(phone).getString("verify_status"));
        assertEquals("示例物流有限公司", row(phone).getString("enterprise_name"));
        assertTrue(row(phone).getJSONObject("verify_shipper").getString("area_name").contains("朝阳区"));
    }

    @Test
    public void olderFormsCheckWhatIsMissing() {
        String phone = loginAs("A").getString("phone");
        // Removing the draft opens an empty form, so submitting must ask for the avatar first.
        RxSPTool.remove(RuntimeEnvironment.getApplication(), "VerifyFragment");
        MainActivity main = next(launch(), MainActivity.class);
        fragment(main, MainFragment.class).startBrotherFragment(VerifyFragment.newInstance());
        idle();
        View form = fragment(main, VerifyFragment.class).getView();
        tap(form, "提交");
        assertTrue(dialogTexts().contains("请上传头像"));
        clickDialog("确定");
        // Backs out of the form before it is opened again with a new draft.
        main.onBackPressed();
        idle();

        // Seeds a draft with all three pictures; the wait ends once the avatar image has a
        // listener, meaning the draft was applied.
        RxSPTool.putString(main, "VerifyFragment", "{\"avatar\":\"a.jpg\",\"id_card_front\":\"f.jpg\",\"id_card_back\":\"b.jpg\"}");
        fragment(main, MainFragment.class).startBrotherFragment(VerifyFragment.newInstance());
        waitFor("the draft", () -> fragment(main, VerifyFragment.class) != null && ((UploadButtonView) fragment(main, VerifyFragment.class)
                .getView().findViewById(R.id.avatar)).getImage().hasOnClickListeners());
        View again = fragment(main, VerifyFragment.class).getView();
        type(again, R.id.name, "张三");
        // Seventeen digits, one short of an ID number, must be refused with 身份证号码错误 without
        // anything reaching the server.
        type(again, R.id.id_card_no, "11010119900101123");
        tap(again, "提交");
        waitFor("the check", () -> "身份证号码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row(phone).getString("id_card_no"));

        fragment(main, MainFragment.class).startBrotherFragment(new VerifyShipperFragment());
        idle();
        // An empty enterprise form must ask for the licence first.
        tap(fragment(main, VerifyShipperFragment.class).getView(), "提交");
        assertTrue(dialogTexts().contains("请上传营业执照"));
    }

    /** Uploads a gallery picture for one of the form's picture buttons. */
    private static void upload(MainActivity main, View form, int button) throws Exception {
        ((UploadButtonView) form.findViewById(button)).getButton().performClick();
        // Chooses the gallery in the dialog the button opened, then answers the picker.
        tap(dialogView(), "从相册选择");
        pick(main);
    }

    @Test
    public void olderDriverFormTakesTheTruckAndItsPapers() throws Exception {
        String phone = loginAs("B").getString("phone");
        MainActivity main = next(launch(), MainActivity.class);
        // Opens the driver form with a name already given.
        fragment(main, MainFragment.class).startBrotherFragment(VerifyDriverFragment.newInstance("李四"));
        idle();
        View form = fragment(main, VerifyDriverFragment.class).getView();
        form.findViewById(R.id.truck_no).performClick();
        // The plate is typed on the on-screen keyboard, giving 京A12345 as asserted at the end.
        for (String key : new String[]{"京", "A", "1", "2", "3", "4", "5"}) {
            tap(main.getWindow().getDecorView(), key);
        }
        form.findViewById(R.id.truck_type).performClick();
        // Confirming the default choice fills in 平板/1.8.
        tap(dialogView(), "确定");
        assertEquals("平板/1.8", ((TextView) form.findViewById(R.id.truck_type)).getText().toString());
        int[] papers = {R.id.driving_license, R.id.vehicle_license_front, R.id.vehicle_license_back, R.id.truck_cert_license, R.id.driver_cert_license};
        // Paired by index with the buttons above; the draft key may differ from the button's name,
        // such as vehicle_back_license for vehicle_license_back.
        String[] keys = {"driver_license", "vehicle_license", "vehicle_back_license", "truck_cert_license", "driver_cert_license"};
        for (int i = 0; i < papers.length; i++) {
            int uploaded = i + 1;
            // Quoting matches a whole JSON key rather than a piece of a longer one.
            String key = "\"" + keys[i] + "\"";
            upload(main, form, papers[i]);
            waitFor("upload " + uploaded, () -> RxSPTool.getString(main, "VerifyDriverFragment").contains(key));
            // Each upload adds one row for this user, so after the third paper the count must be
            // 3.
            assertEquals(uploaded, Server.rows("upload").stream().filter(u -> u.getLongValue("user_id") == row(phone).getLongValue("id")).count());
        }
        type(form, R.id.vin, "LZZ1BLSJ0JA123456");
        type(form, R.id.truck_cert_no, "110101000001");
        type(form, R.id.driver_cert_no, "110101199001011234");
        tap(form, "提交");
        waitFor("the end", () -> dialogTexts().contains("资料提交成功，请等待审核结果"));
        assertEquals("V", row(phone).getString("verify_status"));
        assertEquals("京A12345", row(phone).getString("truck_no"));
        // The stored truck type keeps only the part before the slash: 平板.
        assertEquals("平板", row(phone).getJSONObject("verify_driver").getString("truck_type"));
    }
}
