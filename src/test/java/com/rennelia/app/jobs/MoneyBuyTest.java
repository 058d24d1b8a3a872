/*
 * Tests buying paid services from the wallet through the pay keyboard: monthly membership, a
 * refused yearly purchase, and child-account slots. Each test signs up a user with a starting
 * balance, opens the service from the 我的 page, picks a product and enters the payment password. It
 * then checks the stored user and the balance.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.fragment.user.ChildListFragment;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.app.fragment.wallet.WalletFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

/** Buying a paid service from the wallet, with the pay keyboard. */
public class MoneyBuyTest extends MoneySteps {

    /**
     * Finds the product's row as the parent of its title text and clicks the row's radio button.
     * idle then lets the selection settle before 购买 is tapped.
     */
    private static void choose(View list, String title) {
        ((View) withText(list, title).getParent()).findViewById(R.id.rb_check).performClick();
        idle();
    }

    @Test
    public void membershipIsBoughtFromTheWallet() {
        JSONObject u = ready("A", "100.00");
        MainActivity main = openFromMy("升级为付费会员");
        View goods = shown(main, GoodsBuyFragment.class, "月度会员");
        assertTrue(texts(goods).containsAll(List.of("年度会员", "价格：30元，1个月", "会员有效期1个月")));
        // No product is chosen first, so the purchase uses the product selected by default; the
        // keypad shows ¥30 for it.
        tap(goods, "购买");
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(keypad).containsAll(List.of("购买服务", "¥30")));
        typePassword(PWD);
        waitFor("the purchase", () -> dialogShows("购买成功"));
        clickDialog("确定");

        JSONObject stored = user(u.getString("phone"));
        // 100.00 less the 30 membership leaves 70.00.
        assertEquals(new BigDecimal("70.00"), balance(u));
        assertEquals("Y", stored.getString("premium_status"));
        String expiry = stored.getString("gmt_expiry");
        // gmt_expiry is read as a date string with the year at 0–4, the month at 5–7 and the day
        // at 8–10, and the 我的 page has to show these three parts.
        shown(main, MyFragment.class, String.format("会员有效期：%s年%s月%s日", expiry.substring(0, 4), expiry.substring(5, 7), expiry.substring(8, 10)));
    }

    @Test
    public void wrongPasswordOrLowBalanceBuysNothingAndOffersARecharge() {
        JSONObject u = ready("B", "50.00");
        MainActivity main = openFromMy("升级为付费会员");
        View goods = shown(main, GoodsBuyFragment.class, "年度会员");
        choose(goods, "年度会员");
        tap(goods, "购买");
        typePassword("000000");
        waitFor("the refusal", () -> dialogShows("支付密码错误"));
        clickDialog("确定");
        tap(goods, "购买");
        // The keypad now asks ¥298 for the yearly membership, more than the 50.00 balance, so the
        // correct password is refused for low balance.
        assertTrue(texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("¥298"));
        typePassword(PWD);
        waitFor("the low balance", () -> dialogShows("余额不足"));
        clickDialog("去充值");
        shown(main, WalletFragment.class, "￥50.00");
        // Neither refusal charged the wallet or made the user premium.
        assertEquals(new BigDecimal("50.00"), balance(u));
        assertEquals("N", user(u.getString("phone")).getString("premium_status"));
    }

    @Test
    public void childSlotsAreAddedToTheOwner() {
        JSONObject u = ready("A", "300.00");
        MainActivity main = openFromMy("子账号");
        tap(shown(main, ChildListFragment.class, "添加+"), "添加+");
        View goods = shown(main, GoodsBuyFragment.class, "子账号5个");
        choose(goods, "子账号5个");
        tap(goods, "购买");
        typePassword(PWD);
        waitFor("the purchase", () -> dialogShows("购买成功"));
        assertEquals(5, user(u.getString("phone")).getIntValue("count_total_child"));
        // 300.00 less the price of five slots leaves 100.00, so the five-slot product costs 200.
        assertEquals(new BigDecimal("100.00"), balance(u));
    }
}
