/*
 * Exercises the sub-account list and the add form reached from the 我的 menu, using screen helpers
 * inherited from AccountMenuSteps. Each test first gives a shipper an allowance of sub-accounts by
 * editing its stored row. It then checks the list, the add flow with its SMS code and
 * payment-password keyboard, and the redirects to the purchase screen. After each step it counts
 * the child rows the server holds for that owner.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoUserFragment;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.fragment.user.ChildAddFragment;
import com.rennelia.app.fragment.user.ChildListFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The sub-account list and adding a sub-account, from the 我的 menu 子账号. */
public class AccountChildTest extends AccountMenuSteps {

    /** A ready shipper that has bought the given number of sub-accounts (the purchase itself is the money area's job). */
    private static JSONObject owner(int allowance) {
        JSONObject user = user("A", true);
        // The allowance is written straight into the server's user row, bypassing any purchase.
        Server.store().one("user", "phone", user.getString("phone")).put("count_total_child", allowance);
        return refresh(user);
    }

    private static List<JSONObject> children(JSONObject owner) {
        // Rows count only if they carry the child flag and an owner_id equal to this owner's id,
        // so rows left by other tests on the shared server are ignored.
        return Server.rows("user").stream().filter(u -> u.getBooleanValue("child") && owner.getString("id").equals(u.getString("owner_id")))
                .collect(Collectors.toList());
    }

    private static MainActivity openList() {
        MainActivity main = openMy();
        tapOn(main, "子账号");
        assertTrue(top(main) instanceof ChildListFragment);
        settle();
        return main;
    }

    /** Fills the add form with a new phone and its SMS code, submits, and types the payment password. */
    private static String addChild(MainActivity main, String pwd) {
        ChildAddFragment form = (ChildAddFragment) top(main);
        String phone = newPhone();
        ((EditText) form.getView().findViewById(R.id.name)).setText("调度" + phone.substring(7));
        ((EditText) form.getView().findViewById(R.id.phone)).setText(phone);
        form.getView().findViewById(R.id.send_sms).performClick();
        // Waiting for a non-null code is enough because a phone from newPhone has never been sent
        // one before.
        waitFor("the SMS code", () -> Server.lastCaptcha(phone) != null);
        ((EditText) form.getView().findViewById(R.id.captcha)).setText(Server.lastCaptcha(phone));
        submit(form, pwd);
        return phone;
    }

    /** Taps 提交 and types the payment password on the popup keyboard. */
    private static void submit(ChildAddFragment form, String pwd) {
        form.getView().findViewById(R.id.submit).performClick();
        // Submitting opens the password keyboard popup, and the digits are typed there rather than
        // into a field.
        typePassword(pwd);
        settle();
    }

    @Test
    public void addedSubAccountAppearsInTheList() {
        JSONObject owner = owner(1);
        MainActivity main = openList();
        tapOn(main, "添加+");
        assertTrue(top(main) instanceof ChildAddFragment);

        String phone = addChild(main, PWD);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("子账号添加成功"));
        clickDialog("确定");
        assertTrue(top(main) instanceof ChildListFragment);
        settle();
        assertTrue(screen(main).toString(), screen(main).contains("调度" + phone.substring(7)));
        assertEquals(1, children(owner).size());
        assertEquals(phone, children(owner).get(0).getString("phone"));
    }

    @Test
    public void listShowsTheSubAccountsAndOpensOne() {
        JSONObject owner = owner(2);
        String first = newPhone();
        // Two children are added directly through the server API with the owner's token, bypassing
        // the form, so only the list display is tested here.
        for (String phone : new String[] {first, newPhone()}) {
            call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
            call("/user/user/add-child", new JSONObject().fluentPut("phone", phone).fluentPut("pwd", PWD).fluentPut("type", "A")
                    .fluentPut("captcha", Server.lastCaptcha(phone)), owner.getString("token"));
        }
        MainActivity main = openList();
        assertTrue(screen(main).toString(), screen(main).contains(first));
        tapOn(main, first);
        assertTrue(top(main) instanceof CargoUserFragment);
    }

    @Test
    public void addingWithoutAllowanceLeadsToThePurchase() {
        // With an allowance of zero, 添加+ must open the purchase screen instead of the form.
        owner(0);
        MainActivity main = openList();
        tapOn(main, "添加+");
        assertTrue(top(main) instanceof GoodsBuyFragment);
    }

    @Test
    public void wrongPasswordOrUsedUpAllowanceAddsNothing() {
        JSONObject owner = owner(1);
        MainActivity main = openList();
        tapOn(main, "添加+");
        // After the wrong password the form stays on top, so the next addChild reuses it.
        addChild(main, "654321");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付密码错误"));
        clickDialog("确定");
        assertEquals(0, children(owner).size());

        addChild(main, PWD);
        clickDialog("确定");
        assertEquals(1, children(owner).size());
        // The app still holds the profile from before the add, so it opens the form again; the server refuses.
        tapOn(main, "添加+");
        addChild(main, PWD);
        // Confirming this refusal must lead to the purchase screen.
        android.app.Dialog refused = shownDialog("请先购买子账号");
        assertNotNull(refused);
        assertEquals(1, children(owner).size());
        tap(refused.getWindow().getDecorView(), "确定");
        assertTrue(top(main) instanceof GoodsBuyFragment);
    }

    @Test
    public void clearedPhoneIsRefusedEvenAfterAFailedTry() {
        JSONObject owner = owner(1);
        MainActivity main = openList();
        tapOn(main, "添加+");
        addChild(main, "654321");
        clickDialog("确定");
        ChildAddFragment form = (ChildAddFragment) top(main);
        ((EditText) form.getView().findViewById(R.id.phone)).setText("");
        submit(form, PWD);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, children(owner).size());
    }
}
