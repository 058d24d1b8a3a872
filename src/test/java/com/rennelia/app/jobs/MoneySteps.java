package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.server.Server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;

/** Shared steps of the money job tests: a ready user, the 我的 entries, the password keypad and the pickers. */
@Config(qualifiers = "w360dp-h1200dp")
public abstract class MoneySteps extends AppTest {

    /** Makes the signed-up user verified, with the payment password 123456 and the given deposit, and logs it in on the app. */
    static JSONObject use(JSONObject u, String money) {
        JSONObject profile = verified(u);
        if (money != null) {
            Server.deposit(u.getString("phone"), money);
        }
        Session.saveUser(RuntimeEnvironment.getApplication(), profile.toJSONString());
        return use(u);
    }

    static JSONObject ready(String type, String money) {
        return use(signUp(newPhone(), type), money);
    }

    /** The owner buys a child slot and adds a child account, which then logs in by SMS code; returns the child's login. */
    static JSONObject child(JSONObject owner) {
        String token = owner.getString("token");
        call("/portal/goods/create", new JSONObject().fluentPut("pwd", PWD).fluentPut("ids", Arrays.asList(3)), token);
        String phone = newPhone();
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        assertEquals(200, (int) call("/user/user/add-child", new JSONObject().fluentPut("pwd", PWD).fluentPut("phone", phone)
                .fluentPut("captcha", Server.lastCaptcha(phone)).fluentPut("name", "小王"), token).getInteger("code"));
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        return call("/user/sso/login", new JSONObject().fluentPut("phone", phone).fluentPut("captcha", Server.lastCaptcha(phone)), null)
                .getJSONObject("data");
    }

    static JSONObject user(String phone) {
        return Server.store().one("user", "phone", phone);
    }

    static BigDecimal balance(JSONObject u) {
        return user(u.getString("phone")).getBigDecimal("wallet_money");
    }

    /** Opens the main screen, the 我的 tab and the given entry there. */
    static MainActivity openFromMy(String entry) {
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        waitFor(entry, () -> withText(main.getWindow().getDecorView(), entry) != null);
        tap(main.getWindow().getDecorView(), entry);
        return main;
    }

    /** Waits until the fragment of the given type is shown and shows the text, and returns its view. */
    static <T extends Fragment> View shown(androidx.fragment.app.FragmentActivity main, Class<T> type, String text) {
        waitFor(text + " on " + type.getSimpleName(), () -> fragment(main, type) != null && fragment(main, type).getView() != null
                && withText(fragment(main, type).getView(), text) != null);
        return fragment(main, type).getView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static boolean dialogShows(String text) {
        return dialogTexts().stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the view with the given id and, once its picker has rows, turns it to the given row and confirms. */
    static void choose(View root, int id, int row) {
        waitFor("the picker rows", () -> {
            root.findViewById(id).performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            NumberPicker wheel = d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), NumberPicker.class);
            if (wheel != null && wheel.getDisplayedValues() != null) {
                return true;
            }
            if (d != null) {
                d.dismiss();
            }
            return false;
        });
        pick(row);
    }

    static String bindCard(JSONObject u, String cardNo) {
        call("/pay/mybank/card-bind", new JSONObject().fluentPut("card_no", cardNo).fluentPut("bank_name", "招商银行")
                .fluentPut("branch_no", "308"), u.getString("token"));
        return cardNo;
    }
}
