/*
 * Tests the pages reached from the 我的 tab: my info for a shipper and for a driver, the settings
 * page with its links, version, sub-account row and close-account advice, and the feedback form.
 * openSettings opens settings through the top bar of MyFragment, and openedUrl takes the next
 * started activity, checks it is WebActivity and returns its url extra. Where a test needs profile
 * fields, it edits the server's user row and calls refresh so the app stores the new profile
 * before its pages read it.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.fragment.AboutFragment;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.app.fragment.user.MyInfoFragment;
import com.rennelia.app.fragment.user.MySettingFragment;
import com.rennelia.app.fragment.user.OnlineConsultFragment;
import com.rennelia.server.Server;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** My info, settings, about and feedback, reached from the 我的 tab. */
public class AccountSettingsTest extends AccountMenuSteps {

    private static MainActivity openSettings() {
        MainActivity main = openMy();
        // Settings are reached through the top bar view rather than a text, so it is clicked
        // directly and idle lets the fragment transaction run.
        fragment(main, MyFragment.class).getView().findViewById(R.id.topbar).performClick();
        idle();
        assertTrue(top(main) instanceof MySettingFragment);
        return main;
    }

    private static String openedUrl(MainActivity main) {
        // getNextStartedActivity takes the intent off the queue, so each call reads what the
        // latest tap opened.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void myInfoShowsTheShipperRows() {
        JSONObject user = user("A", false);
        JSONObject row = Server.store().one("user", "phone", user.getString("phone"));
        row.put("enterprise_name", "示例物流有限公司");
        row.put("gmt_expiry", "2031-05-06 07:08:09");
        // Without refresh the app keeps the profile stored when user ran, and the info page would
        // not show the company or the expiry.
        refresh(user);
        MainActivity main = openMy();
        fragment(main, MyFragment.class).getView().findViewById(R.id.user_info).performClick();
        idle();
        assertTrue(top(main) instanceof MyInfoFragment);
        List<String> shown = screen(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("公司名称", "授权使用人姓名", "手机号", "会员有效期", user.getString("phone"),
                "示例物流有限公司", "2031-05-06 07:08")));
        // The rows follow the user type: a shipper gets no 车牌号 row, and a driver, below, no 公司名称
        // row.
        assertFalse(shown.contains("车牌号"));
    }

    @Test
    public void myInfoShowsTheDriverRows() {
        user("B", false);
        MainActivity main = openMy();
        fragment(main, MyFragment.class).getView().findViewById(R.id.user_info).performClick();
        idle();
        List<String> shown = screen(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("使用人姓名", "车牌号", "手机号")));
        assertFalse(shown.contains("公司名称"));
    }

    @Test
    public void settingsOpenTheAgreementsAboutAndCloseAccountAdvice() {
        JSONObject user = user("A", true);
        MainActivity main = openSettings();
        List<String> shown = screen(main);
        // A fresh shipper has bought no sub-accounts, so the count reads 0/0.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("子账号数量", "0/0", "网络货运业务合同(货主版)",
                "APP版本", "用户协议", "隐私政策", "关于行四方", "注销账户")));
        String version = UpdateUtils.getVersionName(main);
        // The version row is V followed by the app's version name.
        assertTrue(shown.toString(), shown.contains("V" + version));

        tapOn(main, "网络货运业务合同(货主版)");
        // The contract page carries the shipper's id as owner_id.
        assertEquals("https://portal.example/portal/about/owner/contract.html?owner_id=" + user.getString("id"), openedUrl(main));
        tapOn(main, "用户协议");
        assertEquals("https://portal.example/portal/about/doc/agreement.html", openedUrl(main));
        tapOn(main, "隐私政策");
        assertEquals("https://portal.example/portal/about/doc/privacy.html", openedUrl(main));
        tapOn(main, "注销账户");
        // 注销账户 only opens a dialog pointing to 联系客服; no page or web link opens.
        assertTrue(dialogTexts().contains("联系客服"));
        clickDialog("确定");

        tapOn(main, "关于行四方");
        assertTrue(top(main) instanceof AboutFragment);
        // The about page shows the current year, so the test takes it from the calendar instead of
        // a fixed value.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        shown = screen(main);
        assertTrue(shown.toString(), shown.contains(version) && shown.stream().anyMatch(s -> s.contains(year)));
        // The homepage item is found by its string resource rather than a literal text.
        tapOn(main, main.getString(R.string.about_item_homepage));
        assertEquals("https://www.homepage.example", openedUrl(main));
    }

    @Test
    public void settingsOfADriverHaveNoSubAccountRows() {
        user("B", true);
        List<String> shown = screen(openSettings());
        assertFalse(shown.contains("子账号数量"));
        assertFalse(shown.contains("网络货运业务合同(货主版)"));
        assertTrue(shown.contains("用户协议"));
    }

    @Test
    public void subAccountRowNeedsVerificationThenABoughtAllowance() {
        JSONObject user = user("A", false);
        MainActivity main = openSettings();
        tapOn(main, "子账号数量");
        // Before verification the row asks for it and stays on the settings page.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("请认证后操作"));
        assertTrue(top(main) instanceof MySettingFragment);

        Server.approve(user.getString("phone"));
        // Approval alone is not seen by the app until refresh stores the new profile.
        refresh(user);
        tapOn(main, "子账号数量");
        // Verified but with no sub-accounts bought, the row toasts and opens the purchase page.
        assertEquals("请先购买子账号", ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof GoodsBuyFragment);
    }

    @Test
    public void feedbackIsStoredWithItsId() {
        JSONObject user = user("B", true);
        MainActivity main = openMy();
        tapOn(main, "信息反馈");
        OnlineConsultFragment form = fragment(main, OnlineConsultFragment.class);
        assertTrue(top(main) == form);
        settle();

        ((EditText) form.getView().findViewById(R.id.remark)).setText("  司机找货太慢  ");
        form.getView().findViewById(R.id.submit_pay).performClick();
        waitFor("the reply", () -> dialogTexts().contains("提交成功"));
        JSONObject row = Server.rows("feedback").stream().filter(f -> user.getString("id").equals(f.getString("user_id"))).findFirst().get();
        assertEquals("司机找货太慢", row.getString("content"));
        // The stored feedback has an id made only of digits.
        assertTrue(row.getString("id").matches("\\d+"));
        clickDialog("确定");
        // Confirming the success dialog closes the form back to the main page.
        assertTrue(top(main).toString(), top(main).getClass().getSimpleName().equals("MainFragment"));
    }

    @Test
    public void emptyFeedbackIsRefusedBeforeSending() {
        JSONObject user = user("A", true);
        MainActivity main = openMy();
        tapOn(main, "信息反馈");
        OnlineConsultFragment form = fragment(main, OnlineConsultFragment.class);
        ((EditText) form.getView().findViewById(R.id.remark)).setText("   ");
        form.getView().findViewById(R.id.submit_pay).performClick();
        assertEquals("请填写投诉意见或建议", ShadowToast.getTextOfLatestToast());
        assertTrue(Server.rows("feedback").stream().noneMatch(f -> user.getString("id").equals(f.getString("user_id"))));
    }
}
