/*
 * Exercises the account entry points against the in-process Server: first launch, SMS-code login,
 * driver registration, logout, a token made stale by a second login, and refused input. enterCode
 * serves both the login and register screens, reading the code the server recorded for the phone
 * instead of guessing it. Results are checked through the next started activity, the visible
 * texts, toasts and dialogs, the phone and token saved through RxSPTool, and the server's user
 * rows. A shipper is type "A" and a driver type "B", as the registration test confirms.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.LoginActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RegisterActivity;
import com.rennelia.app.activity.RoleSelectActivity;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Start, log in, register, log out, and a forced login once the login has expired. */
public class AccountStartTest extends AppTest {

    /**
     * Bottom-tab labels a shipper sees; the driver test expects 找车 to be absent.
     */
    private static final List<String> SHIPPER_TABS = Arrays.asList("找货", "找车", "发货", "运单", "我的");

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * All texts in the activity's window, used for containsAll checks on labels.
     */
    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Sends the SMS code from a login or register screen and types in the code the server sent. */
    private static void enterCode(Activity a, String phone) {
        type(a, R.id.phone, phone);
        a.findViewById(R.id.send_sms).performClick();
        // Sending the code happens asynchronously, so the test waits until the server holds a code
        // for this phone before typing it.
        waitFor("the SMS code", () -> Server.lastCaptcha(phone) != null);
        type(a, R.id.captcha, Server.lastCaptcha(phone));
    }

    @Test
    public void freshStartShowsTheLoginScreen() {
        LoginActivity login = launch();
        // Staying open, instead of finishing, means launch landed on the login screen.
        assertFalse(login.isFinishing());
        assertTrue(screen(login).containsAll(Arrays.asList("登录", "获取验证码", "没有账号？去注册")));
    }

    @Test
    public void loginWithSmsCodeOpensTheShipperMainScreen() {
        // The account exists on the server before the app is launched, so only the login itself is
        // tested.
        String phone = signUp(newPhone(), "A").getString("phone");
        LoginActivity login = launch();
        enterCode(login, phone);
        login.findViewById(R.id.submit).performClick();
        // Login completes asynchronously; waiting for a started activity avoids asserting too
        // early.
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = next(login, MainActivity.class);
        assertTrue(screen(main).containsAll(SHIPPER_TABS));
        // Both the phone and a non-empty token must have been saved for later requests.
        assertEquals(phone, RxSPTool.getString(main, "phone"));
        assertFalse(RxSPTool.getString(main, "token").isEmpty());
    }

    @Test
    public void registerAsDriverLogsInWithThreeTabs() {
        LoginActivity login = launch();
        login.findViewById(R.id.reg).performClick();
        RoleSelectActivity roles = next(login, RoleSelectActivity.class);
        roles.findViewById(R.id.ll_driver).performClick();
        RegisterActivity register = next(roles, RegisterActivity.class);

        String phone = newPhone();
        enterCode(register, phone);
        register.findViewById(R.id.submit).performClick();
        // Registration shows a confirmation dialog, and only 确定 moves on to the main screen.
        waitFor("registration", () -> dialogTexts().contains("注册成功"));
        clickDialog("确定");

        MainActivity main = next(register, MainActivity.class);
        List<String> shown = screen(main);
        assertTrue(shown.containsAll(Arrays.asList("找货", "运单", "我的")));
        assertFalse(shown.contains("找车"));
        // Choosing the driver tile on the role screen must store the new user with type "B".
        assertEquals("B", Server.rows("user").stream().filter(u -> phone.equals(u.getString("phone")))
                .findFirst().get().getString("type"));
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() {
        loginAs("A");
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        // After the profile's top bar is tapped and the looper runs, the logout button is found in
        // the main activity's window.
        fragment(main, MyFragment.class).getView().findViewById(R.id.topbar).performClick();
        idle();
        main.findViewById(R.id.logout).performClick();
        clickDialog("确定");

        // Logout must clear the token, finish the main screen and start login; a fresh launch then
        // stays on login because no token is left.
        assertTrue(RxSPTool.getString(main, "token").isEmpty());
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
        assertFalse(launch().isFinishing());
    }

    @Test
    public void expiredLoginForcesANewLogin() {
        JSONObject user = loginAs("B");
        // Logging in again elsewhere gives the user a new token, so the stored one expires.
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", user.getString("phone")), null);
        // Uses the code the server issued for the request just above, so this second login
        // succeeds and replaces the token.
        call("/user/sso/login", new JSONObject().fluentPut("phone", user.getString("phone"))
                .fluentPut("captcha", Server.lastCaptcha(user.getString("phone"))), null);

        // Launch still reaches the main screen because a token is stored; only the request behind
        // the 我的 tab finds it stale and sends the user to login with 请登录后操作.
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeOrBadPhoneIsRefused() {
        String phone = signUp(newPhone(), "A").getString("phone");
        LoginActivity login = launch();
        // "1234" is refused on the device with 号码错误 before any code is sent, and an empty phone is
        // refused the same way on submit.
        type(login, R.id.phone, "1234");
        login.findViewById(R.id.send_sms).performClick();
        assertEquals("号码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, "");
        login.findViewById(R.id.submit).performClick();
        assertEquals("号码错误", ShadowToast.getTextOfLatestToast());

        enterCode(login, phone);
        String right = Server.lastCaptcha(phone);
        // Chooses a code that cannot be right: if the server sent 000000 it types 111111,
        // otherwise 000000.
        type(login, R.id.captcha, right.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.submit).performClick();
        // The refusal may come as a dialog or as a toast mentioning 验证码, so the wait accepts
        // either.
        waitFor("the refusal", () -> !dialogTexts().isEmpty() || String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码"));
        // No activity may start after a wrong code.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
