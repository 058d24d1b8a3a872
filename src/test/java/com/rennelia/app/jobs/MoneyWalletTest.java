/*
 * Checks the main and child wallets end to end: balance and menu, recharge orders, withdrawals to
 * a bound card, transfers between owner and child, the bill list with its month filter, a bill's
 * detail, and the supply-chain finance request. Each test sets up users, deposits, cards and child
 * accounts through the server. It then drives the fragments by tapping text, typing into fields
 * and confirming dialogs and the password keypad. Results are checked both on screen and in the
 * server's rows. Money checks that use assertEquals on BigDecimal depend on scale, so "69.50" and
 * "69.5" would not match, while checks using compareTo ignore scale.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RechargeActivity;
import com.rennelia.app.fragment.wallet.WalletCashFragment;
import com.rennelia.app.fragment.wallet.WalletChildFragment;
import com.rennelia.app.fragment.wallet.WalletDetailFragment;
import com.rennelia.app.fragment.wallet.WalletFragment;
import com.rennelia.app.fragment.wallet.WalletListFragment;
import com.rennelia.app.fragment.wallet.WalletTransgerFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The wallets, recharge, withdraw, transfer, bills, a bill's detail, finance, the password. */
public class MoneyWalletTest extends MoneySteps {

    @Test
    public void mainWalletShowsTheBalanceAndItsMenu() {
        // A deposit of 100.50 must appear with both decimals as ￥100.50.
        ready("A", "100.50");
        MainActivity main = openFromMy("四方通宝");
        View wallet = shown(main, WalletFragment.class, "￥100.50");
        assertTrue(texts(wallet).containsAll(Arrays.asList("充值", "提现", "供应链金融", "账单明细",
                "银行卡管理", "收款人管理", "转账给子账号", "修改密码", "联系我们")));
    }

    @Test
    public void childWalletShowsItsOwnBalanceWithoutRechargeOrWithdraw() {
        // child() buys a child slot with the owner's money. The child then gets its own 12.30
        // deposit and is logged in, so 我的余额 opens the child wallet.
        JSONObject owner = ready("A", "200.00");
        use(child(owner), "12.30");
        MainActivity main = openFromMy("我的余额");
        View wallet = shown(main, WalletChildFragment.class, "￥12.30");
        List<String> seen = texts(wallet);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("账单明细", "转账给主账号", "收款人管理", "修改密码", "联系我们")));
        // The child wallet must offer none of the owner-only actions.
        assertFalse(seen.contains("充值") || seen.contains("提现") || seen.contains("转账给子账号"));
    }

    @Test
    public void rechargeCreatesAnOrderThatStaysUnpaid() {
        JSONObject u = ready("B", "5.00");
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥5.00"), "充值");
        RechargeActivity recharge = next(main, RechargeActivity.class);
        View screen = recharge.getWindow().getDecorView();
        type(screen, R.id.money, "50");
        tap(screen, "微信支付");
        tap(screen, "确认充值");
        waitFor("the recharge reply", () -> dialogShows("支付状态"));
        assertTrue(dialogShows("充值订单已提交，支付状态：未支付"));
        clickDialog("确定");
        assertTrue(recharge.isFinishing());

        JSONObject order = Server.rows("recharge").stream().filter(r -> r.get("user_id").equals(user(u.getString("phone")).get("id")))
                .findFirst().get();
        // The order stays at status N and the balance stays at 5.00, because the order is only
        // placed, never paid.
        assertEquals("N", order.getString("status"));
        assertEquals("WECHAT", order.getString("type"));
        assertEquals(new BigDecimal("5.00"), balance(u));
    }

    @Test
    public void rechargeChecksTheAmountAndTypeAndShowsTheBankForATransfer() {
        ready("A", null);
        MainActivity main = openFromMy("四方通宝");
        // A user with no deposit shows ￥0.
        tap(shown(main, WalletFragment.class, "￥0"), "充值");
        RechargeActivity recharge = next(main, RechargeActivity.class);
        View screen = recharge.getWindow().getDecorView();
        // The empty amount is checked first. The second tap, with 20 entered, then fails only on
        // the missing payment type.
        tap(screen, "确认充值");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.money, "20");
        tap(screen, "确认充值");
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        tap(screen, "网银转账");
        // Choosing bank transfer loads and shows the receiving account, so the test waits for it.
        waitFor("the bank account", () -> withText(screen, "银行：中国工商银行") != null);
        assertTrue(texts(screen).contains("联行号：102452000000"));
    }

    @Test
    public void withdrawMovesMoneyFromTheWalletToTheChosenCard() {
        JSONObject u = ready("B", "100.00");
        String card = bindCard(u, "6214830000001234");
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥100.00"), "提现");
        View cash = shown(main, WalletCashFragment.class, card);
        // The first tap selects the card. The following double click exercises a second tap
        // landing before the list is laid out again.
        tap(cash, card);
        // A quick second tap lands before the list is laid out again.
        View cardRow = (View) withText(cash, card).getParent();
        cardRow.performClick();
        cardRow.performClick();
        idle();
        type(cash, R.id.money, "30.5");
        tap(cash, "提现");
        clickDialog("确定");
        typePassword(PWD);
        waitFor("the withdrawal", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        // 100.00 − 30.5 = 69.50 in the user row, while the cash row keeps the amount as typed,
        // 30.5, with scale 1.
        assertEquals(new BigDecimal("69.50"), balance(u));
        JSONObject row = Server.rows("cash").stream().filter(r -> r.get("user_id").equals(user(u.getString("phone")).get("id")))
                .findFirst().get();
        assertEquals(new BigDecimal("30.5"), row.getBigDecimal("money"));
        shown(main, WalletFragment.class, "￥69.50");
    }

    @Test
    public void withdrawRefusesNoCardABadAmountAndMoreThanTheBalance() {
        JSONObject u = ready("B", "10.00");
        String card = bindCard(u, "6214830000005678");
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥10.00"), "提现");
        View cash = shown(main, WalletCashFragment.class, card);
        // Without a selected card, the amount is refused before any other check.
        type(cash, R.id.money, "5");
        tap(cash, "提现");
        assertEquals("请选择提现银行卡", ShadowToast.getTextOfLatestToast());
        tap(cash, card);
        // "5." is not accepted as an amount.
        type(cash, R.id.money, "5.");
        tap(cash, "提现");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 10.01 is just over the 10.00 balance. No confirm dialog follows, and the balance is
        // unchanged.
        type(cash, R.id.money, "10.01");
        tap(cash, "提现");
        assertEquals("提现金额不能超过账户余额", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogTexts().isEmpty());
        assertEquals(new BigDecimal("10.00"), balance(u));
    }

    @Test
    public void wrongPaymentPasswordIsRefusedAndTheKeypadTakesANewTry() {
        JSONObject u = ready("A", "40.00");
        String card = bindCard(u, "6214830000009012");
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥40.00"), "提现");
        View cash = shown(main, WalletCashFragment.class, card);
        tap(cash, card);
        type(cash, R.id.money, "40");
        tap(cash, "提现");
        clickDialog("确定");
        // The keypad popup is captured before the wrong password, so the test can check that it
        // stays open for a retry and closes after success.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        typePassword("654321");
        waitFor("the refusal", () -> dialogShows("支付密码错误"));
        clickDialog("确定");
        assertTrue(keypad.isShowing());
        assertEquals(new BigDecimal("40.00"), balance(u));

        typePassword(PWD);
        waitFor("the withdrawal", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(keypad.isShowing());
        // The full 40.00 is withdrawn, leaving 0.00.
        assertEquals(new BigDecimal("0.00"), balance(u));
    }

    @Test
    public void ownerTransfersToAChildAndBothBalancesMove() {
        JSONObject owner = ready("A", "200.00");
        JSONObject kid = child(owner);
        MainActivity main = openFromMy("四方通宝");
        // The owner's 200.00 shows as ￥150.00, because buying the child slot in child() took 50.00
        // of it.
        tap(shown(main, WalletFragment.class, "￥150.00"), "转账给子账号");
        View transfer = shown(main, WalletTransgerFragment.class, kid.getString("phone"));
        assertTrue(texts(transfer).containsAll(Arrays.asList("选择待转账子账号", "小王")));
        // Without a selected child, the transfer is refused first. The amount 1000 is then refused
        // as more than the 150.00 balance.
        tap(transfer, "转账");
        assertEquals("请先选择待转账子账号", ShadowToast.getTextOfLatestToast());
        tap(transfer, kid.getString("phone"));
        type(transfer, R.id.money, "1000");
        tap(transfer, "转账");
        assertEquals("转账金额不能超过账户余额", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.money, "20");
        type(transfer, R.id.remark, "油费");
        tap(transfer, "转账");
        clickDialog("确定");
        typePassword(PWD);
        waitFor("the transfer", () -> "转账成功".equals(ShadowToast.getTextOfLatestToast()));

        // 150.00 − 20 = 130.00 for the owner. The child's new balance is compared with compareTo
        // because its scale is not fixed here.
        assertEquals(new BigDecimal("130.00"), balance(owner));
        assertEquals(0, new BigDecimal("20").compareTo(balance(kid)));
        shown(main, WalletFragment.class, "￥130.00");
    }

    @Test
    public void childTransfersBackToTheOwnerAndItsWalletReloads() {
        JSONObject owner = ready("A", "100.00");
        // The owner has 100.00 − 50.00 for the child slot = 50.00. The child gets 30.00, and
        // sending 12.5 back leaves the child 17.50 and the owner 62.50.
        JSONObject kid = use(child(owner), "30.00");
        MainActivity main = openFromMy("我的余额");
        tap(shown(main, WalletChildFragment.class, "￥30.00"), "转账给主账号");
        View transfer = shown(main, WalletTransgerFragment.class, "主账号：" + owner.getString("phone") + " 电话：" + owner.getString("phone"));
        type(transfer, R.id.money, "12.5");
        tap(transfer, "转账");
        clickDialog("确定");
        typePassword(PWD);
        shown(main, WalletChildFragment.class, "￥17.50");
        assertEquals(new BigDecimal("62.50"), balance(owner));
        // reduce keeps the owner's last bill row in Server.rows order, which is expected to be the
        // incoming transfer of 12.5.
        JSONObject bill = Server.rows("bill").stream().filter(b -> b.get("user_id").equals(user(owner.getString("phone")).get("id")))
                .reduce((a, b) -> b).get();
        assertEquals(new BigDecimal("12.5"), bill.getBigDecimal("amount"));
    }

    @Test
    public void billsListEveryMoveAndFilterByMonth() {
        JSONObject u = ready("B", "80.00");
        // A 30 withdrawal straight through the API takes the 80.00 deposit down to 50.00. That
        // gives the list one income and one expense, each with the balance after it.
        call("/pay/mybank/cash", new JSONObject().fluentPut("pwd", PWD).fluentPut("money", "30")
                .fluentPut("card_id", Server.store().one("bank_card", "card_no", bindCard(u, "6214830000003456")).get("id")),
                u.getString("token"));
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥50.00"), "账单明细");
        View bills = shown(main, WalletListFragment.class, "+80.00");
        assertTrue(texts(bills).toString(), texts(bills).containsAll(Arrays.asList("-30", "余额50.00", "余额80.00", "银行转账充值")));

        tap(bills, "筛选");
        // Row 0 of both wheels is the first year and month offered, January 2019. No bill falls in
        // that month, so the +80.00 row disappears.
        pick(0, 0);
        waitFor("January 2019", () -> withText(bills, "+80.00") == null);
        assertTrue(texts(bills).contains("2019年 01"));
        tap(bills, "2019年 01");
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Year rows count from 2019, and Calendar.MONTH is zero-based, so these rows pick the
        // current month, where the deposit shows again.
        pick(now.get(java.util.Calendar.YEAR) - 2019, now.get(java.util.Calendar.MONTH));
        waitFor("this month", () -> withText(bills, "+80.00") != null);
    }

    @Test
    public void aBillOpensWithItsDetail() {
        JSONObject u = ready("A", "66.00");
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥66.00"), "账单明细");
        tap(shown(main, WalletListFragment.class, "+66.00"), "+66.00");
        View detail = shown(main, WalletDetailFragment.class, "收入");
        List<String> seen = texts(detail);
        // The user's first bill is the 66.00 deposit. Its order_no and bank_trade_no must both
        // appear on the detail screen.
        JSONObject bill = Server.rows("bill").stream().filter(b -> b.get("user_id").equals(user(u.getString("phone")).get("id")))
                .findFirst().get();
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("银行转账充值", bill.getString("order_no"), bill.getString("bank_trade_no"))));
    }

    @Test
    public void financeRequestIsStoredAndAnswered() {
        JSONObject u = ready("A", null);
        MainActivity main = openFromMy("四方通宝");
        tap(shown(main, WalletFragment.class, "￥0"), "供应链金融");
        waitFor("the answer", () -> dialogShows("申请已提交，客户经理将尽快与您联系"));
        Object id = user(u.getString("phone")).get("id");
        List<JSONObject> mine = Server.rows("apply").stream().filter(a -> a.get("user_id").equals(id)).collect(Collectors.toList());
        // A single tap must store exactly one apply row for this user, typed 供应链金融.
        assertEquals(1, mine.size());
        assertEquals("供应链金融", mine.get(0).getString("type"));
    }
}
