/*
 * Tests the 我的 tab: its header and figures, each menu and stats item it lists, how the header
 * follows review and membership, and scanning a cargo's QR code from the camera or the gallery.
 * ready, myTab, top and item are the shared steps: a logged-in verified user, the main screen with
 * the overview loaded, the simple class name of the page on top, and a tap on an item wherever it
 * sits in the two RecyclerViews. cargo, png and pick build and deliver the pictures for the scan
 * tests, and AccountVerifyTest supplies choose and idCard.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.VerifyActivity;
import com.rennelia.app.fragment.cargo.CargoMyFragment;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.app.util.CreateQrUtil;
import com.rennelia.server.Server;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The "我的" overview, the features it lists, and scanning a cargo QR code. */
public class AccountMyTest extends AppTest {

    /** A verified user with the payment password 123456. */
    static JSONObject ready(String type) {
        JSONObject user = loginAs(type);
        verified(user);
        return user;
    }

    static MainActivity myTab() {
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        // Waits for the 我的余额 label instead of returning right after the tap, so callers see the
        // overview after its data has loaded.
        waitFor("the overview", () -> withText(main.getWindow().getDecorView(), "我的余额") != null);
        return main;
    }

    /** The page on top of the main screen's stack. */
    static String top(MainActivity main) {
        // Keeps the last SupportFragment in the manager's list, so the result is the most recently
        // added page; visibility is not checked, and the result is null when there is none.
        String top = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) {
                top = f.getClass().getSimpleName();
            }
        }
        return top;
    }

    /** Scrolls the menu grid or the stats row of "我的" to the item and taps it. */
    static void item(MainActivity main, String title) {
        View page = fragment(main, MyFragment.class).getView();
        // act_list (the menu sent by the server) is searched before my_list (the figures row), so
        // a title found in both is tapped in act_list.
        for (int list : new int[]{R.id.act_list, R.id.my_list}) {
            RecyclerView rv = page.findViewById(list);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                // Scrolling to each position and idling makes the RecyclerView bind that row,
                // since withText only finds views that are laid out; the loop stops at the first
                // row that shows the title.
                rv.scrollToPosition(i);
                idle();
                if (withText(rv, title) != null) {
                    tap(rv, title);
                    return;
                }
            }
        }
        // Reached only when neither list holds the title, failing with the title in the message.
        throw new AssertionError("no " + title + " on 我的");
    }

    @Test
    public void overviewShowsTheUserTheirFiguresAndTheServerMenu() {
        // A fresh shipper that is not verified, so the header offers 货主（点击认证） and the balance
        // reads 0.00.
        JSONObject user = loginAs("A");
        String phone = user.getString("phone");
        MainActivity main = myTab();
        List<String> shown = texts(fragment(main, MyFragment.class).getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("升级为付费会员", phone, "货主（点击认证）",
                "四方通宝", "网络货运税票", "我的余额", "0.00", "银行卡", "发货数", "交易数")));
        RecyclerView menu = fragment(main, MyFragment.class).getView().findViewById(R.id.act_list);
        // Fetches the same center data straight from the server, so the menu's item count is
        // compared with what was sent rather than a fixed number.
        JSONArray sent = call("/user/user/center", new JSONObject(), user.getString("token")).getJSONObject("data").getJSONArray("menu");
        assertEquals(sent.size(), menu.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) fragment(main, MyFragment.class).getView().findViewById(R.id.my_list)).getAdapter().getItemCount());
    }

    @Test
    public void everyListedFeatureOpens() {
        // Insertion order fixes the order the features are opened in; 四方通宝 and 我的余额 both lead to
        // WalletFragment.
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("四方通宝", "WalletFragment");
        pages.put("网络货运税票", "CargoTransTaxFragment");
        pages.put("熟车录入", "TaxFamiliarDriverListFragment");
        pages.put("专线录入", "TaxRailwayLineListFragment");
        pages.put("运价查询", "TransPriceInquiryFragment");
        pages.put("我的委托", "MyAuthorListFragment");
        pages.put("子账号", "ChildListFragment");
        pages.put("进销存", "WmsManagerFragment");
        pages.put("全部消息", "NoticeFragment");
        pages.put("信息反馈", "OnlineConsultFragment");
        pages.put("我的余额", "WalletFragment");
        pages.put("银行卡", "BankCardFragment");
        ready("A");
        MainActivity main = myTab();
        for (Map.Entry<String, String> p : pages.entrySet()) {
            item(main, p.getKey());
            // The key is the assertion message, so a failure names the item that opened the wrong
            // page.
            assertEquals(p.getKey(), p.getValue(), top(main));
            // Each page must close back to MainFragment before the next item is looked up on the
            // 我的 tab.
            main.onBackPressed();
            idle();
            assertEquals("MainFragment", top(main));
        }
        item(main, "联系客服");
        // 联系客服 starts a dial intent instead of a page, so it is read from the next started
        // activity.
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        item(main, "扫一扫");
        // 扫一扫 only offers a choice here; the dialog is dismissed so the following taps reach the
        // page.
        assertTrue(dialogTexts().containsAll(Arrays.asList("扫描二维码", "从图库选择")));
        ShadowDialog.getLatestDialog().dismiss();
        item(main, "交易数");
        // 交易数 and 发货数 switch to another tab's fragment instead of pushing a page, so 我的 is tapped
        // again before the next item.
        assertTrue(fragment(main, OrderSearchFragment.class).isVisible());
        tap(main.getWindow().getDecorView(), "我的");
        item(main, "发货数");
        assertTrue(fragment(main, CargoMyFragment.class).isVisible());

        // A driver (type B) has items the shipper lacks; ready logs in a new user and myTab
        // launches the app again for it.
        ready("B");
        MainActivity driver = myTab();
        item(driver, "报价竞标");
        assertEquals("BidMyPriceListFragment", top(driver));
        driver.onBackPressed();
        item(driver, "发布专线");
        assertEquals("RailwayLineAddFragment", top(driver));
    }

    /** A cargo another shipper published, and a picture of its QR code as its detail page draws it. */
    static long cargo() {
        // The cargo belongs to a fresh shipper, so the user who scans it in each test is someone
        // else.
        JSONObject owner = ready("A");
        JSONObject c = call("/portal/cargo/create", new JSONObject().fluentPut("cargo_name", "钢材")
                .fluentPut("end_area_code", new JSONArray().fluentAdd("110000")), owner.getString("token"));
        return c.getJSONObject("data").getLongValue("id");
    }

    static Uri png(Activity a, Bitmap picture) throws Exception {
        // The picture goes to a temporary file in the activity's cache directory, and Uri.fromFile
        // gives the file uri the picker result carries.
        File file = File.createTempFile("code", ".png", a.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored and the QR pixels stay exact.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picker the activity opened last with the picture. */
    static void pick(Activity a, Uri picture) {
        // getNextStartedActivityForResult takes the intent off the queue, so each pick answers one
        // opened picker; the assertion checks it was a content picker.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, open.intent.getAction());
        // Delivers RESULT_OK with the picture as the data uri, as a gallery would; idle lets the
        // decoding and what follows run.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanACargoQrCodeOpensTheCargo() throws Exception {
        long id = cargo();
        ready("B");
        MainActivity main = myTab();
        item(main, "扫一扫");
        AccountVerifyTest.choose("扫描二维码");
        // The camera option starts CaptureActivity for a result; the test builds that activity
        // from the same intent and drives its gallery picker.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The code holds x4fang-cargo- followed by the id, the text AccountQrTest reads back from
        // a cargo's detail page.
        Bitmap code = CreateQrUtil.createQRImage(main, "x4fang-cargo-" + id, BitmapFactory.decodeResource(main.getResources(), R.drawable.logo));
        pick(camera, png(camera, code));
        assertTrue(camera.isFinishing());
        // Hands the capture screen's result code and intent back to the main screen, as the system
        // would once it finishes.
        shadowOf(main).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CargoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The decoded id arrives in the "id" extra; 0 is the default when the extra is missing.
        assertEquals(id, detail.getLongExtra("id", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryScanNeedsStorageAndAReadableCode() throws Exception {
        long id = cargo();
        ready("A");
        MainActivity main = myTab();
        // With the rationale flag set and storage not granted, choosing the gallery ends in the
        // refusal toast asserted below.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Drains any start-for-result intents queued earlier, so the assertNull below sees only
        // what the gallery choice started.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            idle();
        }
        item(main, "扫一扫");
        AccountVerifyTest.choose("从图库选择");
        assertEquals("您拒绝了存储权限，无法读取图片！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        item(main, "扫一扫");
        AccountVerifyTest.choose("从图库选择");
        // A blank 200 by 200 bitmap holds no code, so decoding fails and the app shows 解析二维码失败.
        pick(main, png(main, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertTrue(dialogTexts().contains("解析二维码失败"));
        clickDialog("确定");

        item(main, "扫一扫");
        AccountVerifyTest.choose("从图库选择");
        // A readable code whose text after x4fang-cargo- is not a number is refused the same way
        // as a picture with no code.
        pick(main, png(main, CreateQrUtil.createQRImage(main, "x4fang-cargo-abc", BitmapFactory.decodeResource(main.getResources(), R.drawable.logo))));
        assertTrue(dialogTexts().contains("解析二维码失败"));
        clickDialog("确定");

        item(main, "扫一扫");
        AccountVerifyTest.choose("从图库选择");
        pick(main, png(main, CreateQrUtil.createQRImage(main, "x4fang-cargo-" + id, BitmapFactory.decodeResource(main.getResources(), R.drawable.logo))));
        // Only with the real id does the scan open an activity, carrying that id.
        assertEquals(id, shadowOf(main).getNextStartedActivity().getLongExtra("id", 0));
    }

    @Test
    public void overviewFollowsReviewAndMembership() {
        JSONObject user = loginAs("A");
        String phone = user.getString("phone");
        // The identity card is submitted, then verify_status is set to V in the store, giving the
        // header its 审核中 state.
        call("/user/verify/user-verify", AccountVerifyTest.idCard(), user.getString("token"));
        Server.store().one("user", "phone", phone).put("verify_status", "V");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = myTab();
        View page = fragment(main, MyFragment.class).getView();
        assertNotNull(withText(page, "货主（审核中）"));
        tap(page, "货主（审核中）");
        // While under review, tapping the header starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        item(main, "四方通宝");
        assertTrue(dialogTexts().contains("请审核通过后操作！"));
        clickDialog("确定");

        // After approval, with status Y and an expiry set, switching to 找货 and back makes the tab
        // reload the user; the header then shows the expiry as 年, 月 and 日 and plain 货主.
        Server.approve(phone).put("status", "Y");
        Server.store().one("user", "phone", phone).put("gmt_expiry", "2030-01-02 00:00:00");
        tap(main.getWindow().getDecorView(), "找货");
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the reload", () -> withText(page, "会员有效期：2030年01月02日") != null);
        assertNotNull(withText(page, "货主"));
    }

    @Test
    public void featuresAskForVerificationAndFollowTheRouteReview() {
        // An unverified driver is asked to verify, and 去认证 opens VerifyActivity.
        loginAs("B");
        MainActivity main = myTab();
        item(main, "发布专线");
        assertTrue(dialogTexts().contains("请认证后操作"));
        clickDialog("去认证");
        assertEquals(VerifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String phone = ready("B").getString("phone");
        // With route_status V the item only toasts 请等待审核 and leaves the main page on top.
        Server.store().one("user", "phone", phone).put("route_status", "V");
        MainActivity driver = myTab();
        item(driver, "发布专线");
        assertEquals("请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("MainFragment", top(driver));
        Server.approveRoute(phone);
        tap(driver.getWindow().getDecorView(), "找货");
        tap(driver.getWindow().getDecorView(), "我的");
        RecyclerView figures = fragment(driver, MyFragment.class).getView().findViewById(R.id.my_list);
        // The reload replaces my_list's adapter, so waiting for a different instance shows the
        // refreshed user has arrived before 发布专线 is tapped again.
        RecyclerView.Adapter<?> before = figures.getAdapter();
        waitFor("the reload", () -> figures.getAdapter() != before);
        item(driver, "发布专线");
        // Once the route is approved, the same item opens the route's view page instead of the add
        // page.
        assertEquals("RailwayLineLookFragment", top(driver));
    }
}
