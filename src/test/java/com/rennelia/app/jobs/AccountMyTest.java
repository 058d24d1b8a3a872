package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Jobs A-J10 to A-J12: the "我的" overview, the features it lists, and scanning a cargo QR code. */
public class AccountMyTest extends AppTest {

    /** A verified user with the payment password 123456, as after jobs A-J6 and A-J8. */
    static JSONObject ready(String type) {
        JSONObject user = loginAs(type);
        String phone = user.getString("phone");
        Server.approve(phone);
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        call("/user/user/change-password", new JSONObject().fluentPut("captcha", Server.lastCaptcha(phone))
                .fluentPut("pwd", "123456").fluentPut("repwd", "123456"), user.getString("token"));
        return user;
    }

    static MainActivity myTab() {
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the overview", () -> withText(main.getWindow().getDecorView(), "我的余额") != null);
        return main;
    }

    /** The page on top of the main screen's stack. */
    static String top(MainActivity main) {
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
        for (int list : new int[]{R.id.act_list, R.id.my_list}) {
            RecyclerView rv = page.findViewById(list);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                idle();
                if (withText(rv, title) != null) {
                    tap(rv, title);
                    return;
                }
            }
        }
        throw new AssertionError("no " + title + " on 我的");
    }

    @Test
    public void overviewShowsTheUserTheirFiguresAndTheServerMenu() {
        JSONObject user = loginAs("A");
        String phone = user.getString("phone");
        MainActivity main = myTab();
        List<String> shown = texts(fragment(main, MyFragment.class).getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("升级为付费会员", phone, "货主（点击认证）",
                "四方通宝", "网络货运税票", "我的余额", "0.00", "银行卡", "发货数", "交易数")));
        RecyclerView menu = fragment(main, MyFragment.class).getView().findViewById(R.id.act_list);
        JSONArray sent = call("/user/user/center", new JSONObject(), user.getString("token")).getJSONObject("data").getJSONArray("menu");
        assertEquals(sent.size(), menu.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) fragment(main, MyFragment.class).getView().findViewById(R.id.my_list)).getAdapter().getItemCount());
    }

    @Test
    public void everyListedFeatureOpens() {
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
            assertEquals(p.getKey(), p.getValue(), top(main));
            main.onBackPressed();
            idle();
            assertEquals("MainFragment", top(main));
        }
        item(main, "联系客服");
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        item(main, "扫一扫");
        assertTrue(dialogTexts().containsAll(Arrays.asList("扫描二维码", "从图库选择")));
        ShadowDialog.getLatestDialog().dismiss();
        item(main, "交易数");
        assertTrue(fragment(main, OrderSearchFragment.class).isVisible());
        tap(main.getWindow().getDecorView(), "我的");
        item(main, "发货数");
        assertTrue(fragment(main, CargoMyFragment.class).isVisible());

        ready("B");
        MainActivity driver = myTab();
        item(driver, "报价竞标");
        assertEquals("BidMyPriceListFragment", top(driver));
        driver.onBackPressed();
        item(driver, "发布专线");
        assertEquals("RailwayLineAddFragment", top(driver));
    }
}
