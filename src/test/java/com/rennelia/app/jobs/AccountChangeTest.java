/*
 * Drives the account screens through their real activities against the backend replacement:
 * setting the payment password when a feature demands it, the password and code rules, changing
 * the account phone, and switching between shipper and driver. Each test logs in or signs up a new
 * phone and fills fields directly. It taps by visible text, then checks both what the user sees
 * and what the server stored. Steps that reach the server are followed by waitFor, since replies
 * come back off the main thread.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.ChangePhoneActivity;
import com.rennelia.app.activity.ChangeUserTypeActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.PasswordActivity;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.verify.VerifyShipperFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Change the user type, set the payment password, change the account phone. */
public class AccountChangeTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equals comparisons never
        // throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Sends the code for the phone with the given button and returns it as the phone received it. */
    private static String sms(Activity a, int button, String phone) {
        // The previous code is remembered so that an older code for the same phone is not taken
        // for the new one; a phone never sent a code starts at null.
        String old = Server.lastCaptcha(phone);
        a.findViewById(button).performClick();
        waitFor("the SMS code", () -> Server.lastCaptcha(phone) != null && !Server.lastCaptcha(phone).equals(old));
        return Server.lastCaptcha(phone);
    }

    @Test
    public void setThePaymentPasswordWhenAFeatureAsksForIt() {
        // The shipper is approved but given no payment password, so 我的余额 has to ask for one.
        String phone = loginAs("A").getString("phone");
        Server.approve(phone);
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the overview", () -> withText(main.getWindow().getDecorView(), "我的余额") != null);
        tap(main.getWindow().getDecorView(), "我的余额");
        assertTrue(dialogTexts().contains("您还未设置支付密码，请设置"));
        clickDialog("确定");

        // Confirming the dialog starts PasswordActivity from the main screen, which next then
        // builds as the system would.
        PasswordActivity pwd = next(main, PasswordActivity.class);
        assertTrue(texts(pwd.getWindow().getDecorView()).contains(phone));
        type(pwd, R.id.captcha, sms(pwd, R.id.send_sms, phone));
        type(pwd, R.id.password, "246810");
        type(pwd, R.id.repassword, "246810");
        // The current adapter of the 我的 list is kept so that the later reload can be detected by a
        // different adapter being set.
        RecyclerView figures = main.findViewById(R.id.my_list);
        RecyclerView.Adapter<?> before = figures.getAdapter();
        tap(pwd.getWindow().getDecorView(), "确定");
        waitFor("the password screen to close", pwd::isFinishing);
        assertEquals("支付密码设置成功", toast());
        // The stored pay_pwd must equal the typed digits exactly.
        assertEquals("246810", Server.store().one("user", "phone", phone).getString("pay_pwd"));

        // The notice is confirmed before waiting for the reload. After that, a second tap on 我的余额
        // must open without the password prompt.
        waitFor("the notice on 我的", () -> dialogTexts().contains("支付密码设置成功"));
        clickDialog("确定");
        waitFor("the reload", () -> figures.getAdapter() != before);
        tap(main.getWindow().getDecorView(), "我的余额");
        assertFalse(dialogTexts().contains("您还未设置支付密码，请设置"));
    }

    @Test
    public void passwordRulesAndAWrongCode() {
        String phone = loginAs("B").getString("phone");
        PasswordActivity pwd = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        String code = sms(pwd, R.id.send_sms, phone);
        // The five-digit code's toast is asserted right after the tap with no waiting, so this
        // rule is checked on the screen before any request.
        type(pwd, R.id.captcha, "12345");
        tap(pwd.getWindow().getDecorView(), "确定");
        assertEquals("请输入验证码", toast());
        type(pwd, R.id.captcha, code);
        // A password containing letters is refused on the screen with the password prompt.
        type(pwd, R.id.password, "12ab56");
        tap(pwd.getWindow().getDecorView(), "确定");
        assertEquals("请输入密码", toast());
        type(pwd, R.id.password, "135790");
        type(pwd, R.id.repassword, "135791");
        tap(pwd.getWindow().getDecorView(), "确定");
        assertEquals("两次输入密码不一致", toast());

        // Any six-digit code that differs from the one sent, with the other fields valid, so only
        // the server's code check can refuse it.
        type(pwd, R.id.captcha, code.equals("000000") ? "111111" : "000000");
        type(pwd, R.id.repassword, "135790");
        tap(pwd.getWindow().getDecorView(), "确定");
        waitFor("the refusal", () -> dialogTexts().contains("验证码错误"));
        assertFalse(pwd.isFinishing());
        assertNull(Server.store().one("user", "phone", phone).getString("pay_pwd"));
    }

    @Test
    public void changeTheAccountPhone() {
        JSONObject user = AccountMyTest.ready("B");
        String phone = user.getString("phone");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertTrue(texts(change.getWindow().getDecorView()).contains(phone));
        String fresh = newPhone();
        type(change, R.id.new_phone, fresh);
        // The code is sent to the new phone, not to the current one.
        type(change, R.id.captcha, sms(change, R.id.send_new, fresh));
        // The regex accepts 剩余100秒 to 剩余120秒, meaning the send button's countdown has started and
        // is still in its first twenty seconds.
        waitFor("the countdown", () -> texts(change.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("剩余1[01]\\d秒|剩余120秒")));
        type(change, R.id.repassword, "123456");
        tap(change.getWindow().getDecorView(), "确定");
        waitFor("the phone change", change::isFinishing);
        assertEquals("手机号修改成功", toast());
        // The user row is looked up by id because its phone is the value that changed.
        assertEquals(fresh, Server.store().get("user", user.get("id")).getString("phone"));
    }

    @Test
    public void shipperBecomesADriverFromTheEnterpriseForm() {
        String phone = loginAs("A").getString("phone");
        MainActivity main = next(launch(), MainActivity.class);
        // The enterprise verification form is pushed straight through the main fragment rather
        // than reached through the menus.
        fragment(main, MainFragment.class).startBrotherFragment(new VerifyShipperFragment());
        idle();
        tap(main.getWindow().getDecorView(), "更换为司机");
        assertTrue(dialogTexts().contains("您确定要更换为司机吗?"));
        clickDialog("确定");
        // Confirming finishes the main screen and starts the type-change screen with driver
        // checked and the phone already filled in.
        assertTrue(main.isFinishing());

        ChangeUserTypeActivity change = next(main, ChangeUserTypeActivity.class);
        assertTrue(((RadioButton) change.findViewById(R.id.driver)).isChecked());
        assertEquals(phone, ((EditText) change.findViewById(R.id.phone)).getText().toString());
        type(change, R.id.captcha, sms(change, R.id.send_sms, phone));
        tap(change.getWindow().getDecorView(), "注册为司机(个人)");
        waitFor("the change", () -> dialogTexts().contains("注册成功"));
        clickDialog("确定");
        // After the change, the main screen shows the driver tabs and no longer the shipper's 找车.
        MainActivity driver = next(change, MainActivity.class);
        List<String> tabs = texts(driver.getWindow().getDecorView());
        assertTrue(tabs.containsAll(Arrays.asList("找货", "运单", "我的")));
        assertFalse(tabs.contains("找车"));
        assertEquals("B", Server.store().one("user", "phone", phone).getString("type"));
    }

    @Test
    public void typeChangeNeedsAKnownPhoneAndItsCode() {
        String phone = signUp(newPhone(), "B").getString("phone");
        // The static userType must be set before the activity is created; with "driver" the
        // shipper option comes up checked.
        ChangeUserTypeActivity.userType = "driver";
        ChangeUserTypeActivity change = Robolectric.buildActivity(ChangeUserTypeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        assertTrue(((RadioButton) change.findViewById(R.id.shipper)).isChecked());
        // A seven-digit number is refused on the screen. An unregistered eleven-digit number from
        // newPhone reaches the server, which answers 用户不存在.
        type(change, R.id.phone, "1380000");
        tap(change.getWindow().getDecorView(), "获取验证码");
        assertEquals("号码错误", toast());
        type(change, R.id.phone, newPhone());
        tap(change.getWindow().getDecorView(), "获取验证码");
        waitFor("the check", () -> "用户不存在".equals(toast()));

        type(change, R.id.phone, phone);
        String code = sms(change, R.id.send_sms, phone);
        // A wrong but well-formed code must leave the stored type B untouched.
        type(change, R.id.captcha, code.equals("000000") ? "111111" : "000000");
        tap(change.getWindow().getDecorView(), "注册为企业(货主物流公司)");
        waitFor("the refusal", () -> dialogTexts().contains("验证码错误"));
        assertEquals("B", Server.store().one("user", "phone", phone).getString("type"));
    }

    @Test
    public void phoneChangeRules() {
        JSONObject user = AccountMyTest.ready("A");
        // A second registered phone is needed to reach the already-registered case at the end.
        String taken = signUp(newPhone(), "B").getString("phone");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(change, R.id.new_phone, "1390000");
        change.findViewById(R.id.send_new).performClick();
        assertEquals("请输入正确的手机号码", toast());

        String fresh = newPhone();
        type(change, R.id.new_phone, fresh);
        type(change, R.id.captcha, sms(change, R.id.send_new, fresh));
        // A five-digit password is refused on the screen. The six-digit wrong one that follows
        // reaches the server and is refused with 支付密码错误.
        type(change, R.id.repassword, "12345");
        tap(change.getWindow().getDecorView(), "确定");
        assertEquals("请输入密码", toast());
        type(change, R.id.repassword, "654321");
        tap(change.getWindow().getDecorView(), "确定");
        waitFor("the refusal", () -> dialogTexts().contains("支付密码错误"));
        clickDialog("确定");

        type(change, R.id.new_phone, taken);
        // The taken phone gets its own valid code and the password is right, so the duplicate
        // phone is the only possible reason for refusal.
        type(change, R.id.captcha, sms(change, R.id.send_new, taken));
        type(change, R.id.repassword, "123456");
        tap(change.getWindow().getDecorView(), "确定");
        waitFor("the refusal", () -> dialogTexts().contains("该手机号已注册"));
        assertFalse(change.isFinishing());
        assertEquals(user.getString("phone"), Server.store().get("user", user.get("id")).getString("phone"));
    }
}
