/*
 * Tests the bank card screens: the list holds only the user's own cards, a driver binds a personal
 * card, a shipper binds a corporate account found through the branch search, and deleting a card
 * asks for the payment password. Cards are bound through bindCard or the forms, and each result is
 * checked against the bank_card rows of the user in cards. The branch search is a separate
 * activity reached from the corporate form; choosing a branch closes it and fills the form.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BankLineListActivity;
import com.rennelia.app.activity.DeleteBankCardActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.bank_card.AddBankCardDriverFragment;
import com.rennelia.app.fragment.bank_card.AddBankCardShipperFragment;
import com.rennelia.app.fragment.bank_card.BankCardFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The bank card list, binding a personal card or a corporate account, the branch search, deleting a card. */
public class MoneyCardTest extends MoneySteps {

    /**
     * Looks up the stored user by phone for its id, then keeps the bank_card rows whose user_id
     * equals that id.
     */
    private static List<JSONObject> cards(JSONObject u) {
        Object id = user(u.getString("phone")).get("id");
        return Server.rows("bank_card").stream().filter(c -> id.equals(c.get("user_id"))).collect(Collectors.toList());
    }

    @Test
    public void cardListShowsOnlyMyCards() {
        // Two other users are made first, one with a card; u is made last and its list must show
        // only its own card.
        ready("B", null);
        bindCard(ready("B", null), "6214830000000001");
        JSONObject u = ready("B", null);
        bindCard(u, "6214830000000002");
        MainActivity main = openFromMy("银行卡");
        View list = shown(main, BankCardFragment.class, "6214830000000002");
        assertTrue(texts(list).containsAll(List.of("添加+", u.getString("phone"), "招商银行")));
        assertNull(withText(list, "6214830000000001"));
    }

    @Test
    public void emptyCardListShowsTheEmptyView() {
        ready("A", null);
        MainActivity main = openFromMy("银行卡");
        // With no cards, the fragment hides the pull-to-refresh list and shows the empty view in
        // its place.
        waitFor("the list to hide", () -> fragment(main, BankCardFragment.class) != null
                && fragment(main, BankCardFragment.class).getView().findViewById(R.id.pull_to_refresh).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fragment(main, BankCardFragment.class).getView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void driverBindsAPersonalCard() {
        JSONObject u = ready("B", null);
        MainActivity main = openFromMy("银行卡");
        tap(shown(main, BankCardFragment.class, "添加+"), "添加+");
        View form = shown(main, AddBankCardDriverFragment.class, u.getString("phone"));
        // The first entry has spaces and the repeat has none; the bind still succeeds and the card
        // is listed without spaces.
        type(form, R.id.card_no, "6214 8300 0000 7777");
        type(form, R.id.card_no_two, "6214830000007777");
        // Picking entry 5 of the bank list fills in 招商银行, and its branch_no is stored with the
        // card.
        choose(form, R.id.contact_line, 5);
        assertEquals("招商银行", ((android.widget.TextView) form.findViewById(R.id.contact_line)).getText().toString());
        tap(form, "提交");
        clickDialog("确定");
        waitFor("the bind", () -> dialogShows("银行卡绑定成功"));
        clickDialog("确定");
        shown(main, BankCardFragment.class, "6214830000007777");

        JSONObject card = cards(u).get(0);
        assertEquals("招商银行", card.getString("bank_name"));
        assertEquals("308", card.getString("branch_no"));
        assertEquals(u.getString("phone"), card.getString("account_name"));
    }

    @Test
    public void personalCardFormRefusesBadNumbersNoBankAndADuplicate() {
        JSONObject u = ready("B", null);
        bindCard(u, "6214830000008888");
        MainActivity main = openFromMy("银行卡");
        tap(shown(main, BankCardFragment.class, "添加+"), "添加+");
        View form = shown(main, AddBankCardDriverFragment.class, "提交");
        // An eight-digit number is refused before the repeat is compared.
        type(form, R.id.card_no, "62148300");
        type(form, R.id.card_no_two, "62148300");
        tap(form, "提交");
        assertEquals("卡号错误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.card_no, "6214830000008888");
        type(form, R.id.card_no_two, "6214830000008889");
        tap(form, "提交");
        // The checks run in order: card number, then the match between the two entries, then the
        // bank name.
        assertEquals("两次卡号输入不一致", ShadowToast.getTextOfLatestToast());
        type(form, R.id.card_no_two, "6214830000008888");
        tap(form, "提交");
        assertEquals("银行名称不能为空", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.contact_line, 0);
        tap(form, "提交");
        clickDialog("确定");
        waitFor("the refusal", () -> dialogShows("该银行卡已绑定"));
        assertEquals(1, cards(u).size());
    }

    @Test
    public void shipperBindsACorporateAccountFoundByBranchSearch() {
        JSONObject signed = signUp(newPhone(), "A");
        // The enterprise name is set on the stored user before use signs in, so the shipper form
        // shows it as the account name and stores it with the card.
        user(signed.getString("phone")).put("enterprise_name", "青岛顺达物流有限公司");
        JSONObject u = use(signed, null);
        MainActivity main = openFromMy("银行卡");
        tap(shown(main, BankCardFragment.class, "添加+"), "添加+");
        View form = shown(main, AddBankCardShipperFragment.class, "青岛顺达物流有限公司");
        type(form, R.id.card_no, "5329 0000 1111 2222");
        form.findViewById(R.id.contact_line).performClick();
        BankLineListActivity search = next(main, BankLineListActivity.class);
        View screen = search.getWindow().getDecorView();
        // Bank, province and city are chosen by list position: entry 5, entry 1, entry 0, which
        // the screen shows as 招商银行, 山东省, 青岛市.
        choose(screen, R.id.bank_name, 5);
        choose(screen, R.id.province, 1);
        choose(screen, R.id.city, 0);
        assertTrue(texts(screen).containsAll(List.of("招商银行", "山东省", "青岛市")));
        type(screen, R.id.kw, "市南");
        tap(screen, "搜索");
        waitFor("the branches", () -> withText(screen, "招商银行青岛市市南支行") != null);
        assertTrue(texts(screen).contains("308370200001"));
        tap(screen, "招商银行青岛市市南支行");
        // Tapping a branch finishes the search activity and writes the branch name into the form's
        // contact_line.
        assertTrue(search.isFinishing());

        assertEquals("招商银行青岛市市南支行", ((android.widget.TextView) form.findViewById(R.id.contact_line)).getText().toString());
        tap(form, "提交");
        clickDialog("确定");
        waitFor("the bind", () -> dialogShows("银行卡绑定成功"));
        clickDialog("确定");
        shown(main, BankCardFragment.class, "5329000011112222");
        JSONObject card = cards(u).get(0);
        assertEquals("青岛顺达物流有限公司", card.getString("account_name"));
        assertEquals("308370200001", card.getString("branch_no"));
        assertEquals("招商银行青岛市市南支行", card.getString("bank_name"));
    }

    @Test
    public void branchSearchWantsBankProvinceAndCityInOrder() {
        ready("A", null);
        MainActivity main = openFromMy("银行卡");
        tap(shown(main, BankCardFragment.class, "添加+"), "添加+");
        shown(main, AddBankCardShipperFragment.class, "提交").findViewById(R.id.contact_line).performClick();
        BankLineListActivity search = next(main, BankLineListActivity.class);
        View screen = search.getWindow().getDecorView();
        // Province before a bank, city before a province and search before all three are each
        // refused with a toast.
        tap(screen, "选择省份");
        assertEquals("请先银行名称", ShadowToast.getTextOfLatestToast());
        tap(screen, "选择城市");
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        tap(screen, "搜索");
        assertEquals("请先选择银行名称和所属省份城市", ShadowToast.getTextOfLatestToast());
        choose(screen, R.id.bank_name, 0);
        choose(screen, R.id.province, 0);
        choose(screen, R.id.city, 0);
        type(screen, R.id.kw, "不存在的支行");
        tap(screen, "搜索");
        waitFor("the empty answer", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // An empty keyword lists the branches of the chosen bank, province and city instead of
        // filtering them, and the search screen stays open.
        type(screen, R.id.kw, "");
        tap(screen, "搜索");
        waitFor("Beijing's branches", () -> withText(screen, "中国工商银行北京市分行营业部") != null);
        assertFalse(search.isFinishing());
    }

    @Test
    public void deletingACardAsksThePasswordAndEmptiesTheList() {
        JSONObject u = ready("A", null);
        bindCard(u, "6214830000004444");
        MainActivity main = openFromMy("银行卡");
        tap(shown(main, BankCardFragment.class, "6214830000004444"), "6214830000004444");
        DeleteBankCardActivity delete = next(main, DeleteBankCardActivity.class);
        View screen = delete.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(List.of("6214830000004444", "招商银行", "删除银行卡")));
        tap(screen, "删除银行卡");
        typePassword(PWD);
        waitFor("the deletion", () -> dialogShows("删除成功"));
        clickDialog("确定");
        // After a confirmed deletion the detail activity closes and no bank_card row is left for
        // the user.
        assertTrue(delete.isFinishing());
        assertTrue(cards(u).isEmpty());
        // Back on the list, the emptied fragment hides its pull-to-refresh list.
        waitFor("the emptied list", () -> fragment(main, BankCardFragment.class).getView().findViewById(R.id.pull_to_refresh).getVisibility() == View.GONE);
    }

    @Test
    public void wrongPasswordKeepsTheCard() {
        JSONObject u = ready("B", null);
        bindCard(u, "6214830000005555");
        MainActivity main = openFromMy("银行卡");
        tap(shown(main, BankCardFragment.class, "6214830000005555"), "6214830000005555");
        DeleteBankCardActivity delete = next(main, DeleteBankCardActivity.class);
        tap(delete.getWindow().getDecorView(), "删除银行卡");
        typePassword("111111");
        waitFor("the refusal", () -> dialogShows("支付密码错误"));
        clickDialog("确定");
        // A refused password keeps the detail screen open and the card stored.
        assertFalse(delete.isFinishing());
        assertEquals(1, cards(u).size());
    }
}
