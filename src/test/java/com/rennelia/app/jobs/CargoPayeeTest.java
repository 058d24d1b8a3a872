/*
 * Covers the shipper's freight payees, reached through 我的, 我的余额 and 收款人管理. A payee is found by
 * phone and then given a bank card, either picked from the cards the payee bound on the server or
 * typed in twice with a bank chosen. Each rule of the add screen is checked by its toast or
 * dialog. The stored payee row on the server is then compared with what was entered, and in one
 * case deleted again.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.AddFreightChargeFragment;
import com.rennelia.app.fragment.cargo.SelectFreightChargeListFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Freight payees — add one from the payee's bound bank card, see it listed, delete it. */
public class CargoPayeeTest extends CargoBidSteps {

    /**
     * The card bound for the payee in payee(), which the payee's bank choice and the stored row
     * must both carry.
     */
    static final String CARD = "6222020200112233445";

    /** A registered driver with an ID card and one bound bank card. */
    static JSONObject payee() {
        JSONObject d = ready("B");
        // The ID number is written straight into the server's user row; the add screen shows part
        // of it once the payee is found.
        Server.store().one("user", "phone", d.getString("phone")).put("id_card_no", "510104199001011234");
        // The card is bound with the driver's own token, so it belongs to the payee and not to the
        // shipper.
        JSONObject r = call("/pay/mybank/card-bind", new JSONObject().fluentPut("card_no", CARD).fluentPut("bank_name", "中国工商银行")
                .fluentPut("branch_no", "102100099996"), d.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return d;
    }

    private static View openPayees(MainActivity main) {
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        waitFor("the wallet tile", () -> withText(root, "我的余额") != null);
        tap(root, "我的余额");
        waitFor("the wallet menu", () -> withText(root, "收款人管理") != null);
        tap(root, "收款人管理");
        // Checks both the fragment and its view, because getView stays null until the fragment has
        // created its view.
        waitFor("the payee list", () -> fragment(main, SelectFreightChargeListFragment.class) != null
                && fragment(main, SelectFreightChargeListFragment.class).getView() != null);
        return fragment(main, SelectFreightChargeListFragment.class).getView();
    }

    @Test
    public void shipperAddsAPayeeFromHisCardThenDeletesIt() {
        JSONObject payee = payee();
        JSONObject shipper = use(ready("A"));
        MainActivity main = next(launch(), MainActivity.class);
        View list = openPayees(main);
        // A new shipper has no payees, so the list answers with the 暂无数据 toast.
        waitFor("the empty list", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        tap(list, "添加");
        waitFor("the add screen", () -> fragment(main, AddFreightChargeFragment.class) != null && fragment(main, AddFreightChargeFragment.class).getView() != null);
        View add = fragment(main, AddFreightChargeFragment.class).getView();
        type(add, R.id.et_search_phone, payee.getString("phone"));
        click(add, R.id.tv_search);
        // 011234 is the end of the ID number stored in payee(), so its showing means the search
        // reply has arrived.
        waitFor("the payee", () -> texts(add).contains("011234"));
        assertTrue(texts(add).contains(payee.getString("name")));
        click(add, R.id.tv_banks);
        // Confirming the card dialog takes the payee's one bound card, and its bank name then
        // appears on the screen.
        clickDialog("确定");
        assertTrue(texts(add).contains("中国工商银行"));
        click(add, R.id.submit);
        waitFor("the success alert", () -> dialogTexts().contains("收款人添加成功"));
        clickDialog("确定");

        // The payee row is found by the shipper's id; account and branch numbers come from the
        // bound card.
        JSONObject row = Server.rows("payee").stream().filter(p -> shipper.getString("id").equals(p.getString("user_id"))).findFirst().get();
        assertEquals(CARD, row.getString("account_no"));
        assertEquals("102100099996", row.getString("branch_no"));
        waitFor("the payee in the list", () -> texts(list).contains(CARD));

        click(list, R.id.iv_del);
        assertTrue(dialogTexts().contains("确定要删除该收款人吗？"));
        clickDialog("确定");
        waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted payee must leave both the list and the server.
        assertFalse(texts(list).contains(CARD));
        assertTrue(Server.rows("payee").stream().noneMatch(p -> shipper.getString("id").equals(p.getString("user_id"))));
    }

    @Test
    public void addingAPayeeChecksThePhoneTheCardsAndTheBankThenTakesATypedCard() {
        // One payee has an ID number but no card, the other has a bound card but no ID number; the
        // test adds a payee for neither of them.
        JSONObject cardless = ready("B");
        Server.store().one("user", "phone", cardless.getString("phone")).put("id_card_no", "510104199001015678");
        JSONObject noIdCard = ready("B");
        call("/pay/mybank/card-bind", new JSONObject().fluentPut("card_no", CARD).fluentPut("bank_name", "中国工商银行")
                .fluentPut("branch_no", "102100099996"), noIdCard.getString("token"));
        JSONObject shipper = use(ready("A"));
        MainActivity main = next(launch(), MainActivity.class);
        tap(openPayees(main), "添加");
        waitFor("the add screen", () -> fragment(main, AddFreightChargeFragment.class) != null && fragment(main, AddFreightChargeFragment.class).getView() != null);
        View add = fragment(main, AddFreightChargeFragment.class).getView();

        type(add, R.id.et_search_phone, "1234");
        click(add, R.id.tv_search);
        // The short number is turned down at once by a toast, before the test waits for any reply.
        assertEquals("号码错误", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_search_phone, newPhone());
        click(add, R.id.tv_search);
        // A well-formed phone that no user has brings up the dialog to invite the owner.
        waitFor("the invitation", () -> dialogTexts().contains("该手机号尚未注册，请邀请对方下载APP注册"));
        clickDialog("复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A payee with no ID card number on file still offers his bound card.
        type(add, R.id.et_search_phone, noIdCard.getString("phone"));
        click(add, R.id.tv_search);
        // His name is his phone, so only the payee's name view shows that the reply has landed.
        waitFor("the payee without an ID card", () -> noIdCard.getString("name").contentEquals(((TextView) add.findViewById(R.id.name)).getText()));
        click(add, R.id.tv_banks);
        clickDialog("确定");
        assertTrue(texts(add).contains("中国工商银行"));

        type(add, R.id.et_search_phone, cardless.getString("phone"));
        click(add, R.id.tv_search);
        // 015678 ends this payee's ID number, marking that the second search has replaced the
        // first.
        waitFor("the payee", () -> texts(add).contains("015678"));
        click(add, R.id.tv_banks);
        // With no bound card the bank list is not offered, so the card number must be typed.
        assertEquals("收款人暂未绑定银行卡", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bank_no, "6228480011112222");
        type(add, R.id.bank_no_two, "6228480011112223");
        click(add, R.id.submit);
        // The two typed numbers differ in their last digit, and submit refuses them.
        assertEquals("两次银行卡号不一致！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bank_no_two, "6228480011112222");
        click(add, R.id.submit);
        // Once the numbers match, submit then asks for a bank, which contact_line's dialog gives.
        assertEquals("请选择银行名称", ShadowToast.getTextOfLatestToast());
        click(add, R.id.contact_line);
        clickDialog("确定");
        click(add, R.id.submit);
        waitFor("the success alert", () -> dialogTexts().contains("收款人添加成功"));

        JSONObject row = Server.rows("payee").stream().filter(p -> shipper.getString("id").equals(p.getString("user_id"))).findFirst().get();
        assertEquals("6228480011112222", row.getString("account_no"));
        assertEquals("中国工商银行", row.getString("bank_name"));
        // The branch number stored for a typed card is 102 here, not the twelve-digit one of the
        // bound card.
        assertEquals("102", row.getString("branch_no"));
    }
}
