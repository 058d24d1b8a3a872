/*
 * Tests the bidding flow from both sides through the app's screens, with setup and checks done
 * directly against the server's rows. The shipper reviews the bids on a cargo, chooses a winner or
 * sends a counter-offer. The driver quotes on cargo open for bids, then agrees to or refuses a
 * counter-offer. Every test publishes its cargo and places bids through server calls, then drives
 * the screens through `MainActivity`. It checks the dialogs shown and the stored `bid` and `order`
 * rows afterwards.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.adapter.BidPriceListAdapter;
import com.rennelia.app.fragment.bid.BidMyPriceListFragment;
import com.rennelia.app.fragment.bid.BidPriceListFragment;
import com.rennelia.app.fragment.trans_price.MyBargainListFragment;
import com.rennelia.app.fragment.trans_price.MyBarginAddFragment;
import com.rennelia.server.Server;

import org.junit.Test;

/** The shipper reviews the bids on a cargo and chooses the winner; the driver quotes on cargo open for bids. */
public class CargoBidTest extends CargoBidSteps {

    /**
     * The deadline is set far in the future so that bids on this cargo stay open whenever the test
     * runs.
     */
    static JSONObject bidCargo(JSONObject shipper, String name) {
        return publish(shipper, name, new JSONObject().fluentPut("cargo_bid", "Y").fluentPut("gmt_bid", "2099-01-01 12:00:00"));
    }

    /**
     * Returns the server's raw reply rather than asserting on it, so callers can check its code
     * themselves. The reply carries the payment password `PWD` that `ready` gave the driver.
     */
    static JSONObject bid(JSONObject driver, JSONObject cargo, String money) {
        return call("/portal/cargo/add-bid-money", new JSONObject().fluentPut("cargo_id", cargo.get("id")).fluentPut("bid_money", money)
                .fluentPut("pwd", PWD), driver.getString("token"));
    }

    /**
     * Takes the first `bid` row for the cargo; each test places at most one bid per cargo, so that
     * row is the bid under test.
     */
    static JSONObject bidOf(JSONObject cargo) {
        return Server.rows("bid").stream().filter(b -> cargo.getString("id").equals(b.getString("cargo_id"))).findFirst().orElse(null);
    }

    /**
     * Expects exactly one bid on the shipper's cargo: the summary text "已有1人参与报价" must match
     * exactly, so a second bid would fail this step.
     */
    private static View openBids(MainActivity main) {
        View root = main.getWindow().getDecorView();
        tap(root, "发货");
        waitFor("my cargo", () -> shown(root, R.id.cargo_bid) != null);
        assertTrue(texts(root).contains("已有1人参与报价"));
        tap(root, "报价列表");
        // The fragment is looked up twice because it may be attached before its view exists; the
        // caller needs the view.
        waitFor("the bid list", () -> fragment(main, BidPriceListFragment.class) != null
                && fragment(main, BidPriceListFragment.class).getView() != null);
        return fragment(main, BidPriceListFragment.class).getView();
    }

    @Test
    public void shipperChoosesTheWinningBidAndAnOrderIsMade() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidCargo(shipper, "竞标甲");
        JSONObject driver = ready("B");
        assertEquals(200, (int) bid(driver, cargo, "500").getInteger("code"));
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        View bids = openBids(main);
        waitFor("the bid", () -> texts(bids).contains("￥ 500"));

        // Choosing the winner takes three steps in order: confirm the dialog, enter the payment
        // password, then dismiss the success alert.
        click(bids, R.id.bid_select);
        assertTrue(dialogTexts().contains("确定该承运人中标吗？"));
        clickDialog("确定");
        typePassword(PWD);
        waitFor("the success alert", () -> dialogTexts().contains("提交中标成功"));
        clickDialog("确定");

        // After a winner is chosen, the bid turns to status `W` and an order appears for the
        // driver at the bid amount.
        assertEquals("W", bidOf(cargo).getString("status"));
        JSONObject order = Server.rows("order").stream().filter(o -> cargo.getString("id").equals(o.getString("cargo_id"))).findFirst().get();
        assertEquals(driver.getString("id"), order.getString("driver_id"));
        // `compareTo` is used instead of `equals` because `BigDecimal.equals` also compares scale,
        // so 500 and 500.00 would differ.
        assertEquals(0, order.getBigDecimal("money").compareTo(new java.math.BigDecimal("500")));
    }

    @Test
    public void driverQuotesOnACargoFromTheMenu() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidCargo(shipper, "报价甲");
        use(ready("B"));
        View list = openQuotes(next(launch(), MainActivity.class));
        String owner = shipper.getString("phone");
        // A driver's quote row is found by the shipper's phone number, which the row shows;
        // `rowWith` scrolls the list until that row is bound.
        waitFor("the cargo open for bids", () -> rowWith(list, R.id.recycler_list, owner) != null);
        // Before any quote, the row shows "未报价".
        assertTrue(texts(rowWith(list, R.id.recycler_list, owner)).contains("未报价"));

        tap(rowWith(list, R.id.recycler_list, owner), "报价");
        assertTrue(dialogTexts().get(0).startsWith("输入竞标报价"));
        dialogType("450");
        clickDialog("确定");
        typePassword(PWD);
        waitFor("the success alert", () -> dialogTexts().contains("报价成功"));
        clickDialog("确定");
        waitFor("the quote in the list", () -> texts(rowWith(list, R.id.recycler_list, owner)).contains("我的报价：￥450"));
        // The server row must hold 450, the amount typed into the dialog.
        assertEquals(0, bidOf(cargo).getBigDecimal("bid_money").compareTo(new java.math.BigDecimal("450")));
    }

    /**
     * A bid cargo published without `gmt_bid` must show the label "截止日期：" as an exact text of its
     * own, with nothing appended after it. The full text list is the failure message.
     */
    @Test
    public void aCargoOpenForBidsWithoutADeadlineShowsNoNullDate() {
        JSONObject shipper = ready("A");
        publish(shipper, "无期甲", new JSONObject().fluentPut("cargo_bid", "Y"));
        use(ready("B"));
        View list = openQuotes(next(launch(), MainActivity.class));
        String owner = shipper.getString("phone");
        waitFor("the cargo open for bids", () -> rowWith(list, R.id.recycler_list, owner) != null);
        assertTrue(texts(rowWith(list, R.id.recycler_list, owner)).toString(), texts(rowWith(list, R.id.recycler_list, owner)).contains("截止日期："));
    }

    /**
     * Opens the driver's quote list from the "我的" menu; the menu entry is tapped only once it has
     * appeared.
     */
    private static View openQuotes(MainActivity main) {
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        waitFor("the menu", () -> withText(root, "报价竞标") != null);
        tap(root, "报价竞标");
        waitFor("my quotes", () -> fragment(main, BidMyPriceListFragment.class) != null && fragment(main, BidMyPriceListFragment.class).getView() != null);
        return fragment(main, BidMyPriceListFragment.class).getView();
    }

    @Test
    public void aCounterOfferBlocksTheWinnerUntilTheDriverAgreesToIt() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidCargo(shipper, "议价甲");
        JSONObject driver = ready("B");
        bid(driver, cargo, "500");
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        View bids = openBids(main);
        waitFor("the bid", () -> texts(bids).contains("￥ 500"));
        // The shipper opens the bargain list from the bid, then the counter-offer form, and sends
        // 420 with a message.
        click(bids, R.id.bid_price);
        waitFor("the bargain list", () -> fragment(main, MyBargainListFragment.class) != null && fragment(main, MyBargainListFragment.class).getView() != null);
        tap(fragment(main, MyBargainListFragment.class).getView(), "议价回复");
        waitFor("the counter-offer screen", () -> fragment(main, MyBarginAddFragment.class) != null && fragment(main, MyBarginAddFragment.class).getView() != null);
        View offer = fragment(main, MyBarginAddFragment.class).getView();
        type(offer, R.id.bargin_price, "420");
        type(offer, R.id.bargin_message, "420走吗");
        click(offer, R.id.submit);
        waitFor("the sent offer", () -> dialogTexts().contains("提交成功"));
        clickDialog("确定");
        // Going back with "←" reloads the bid list. The wait checks that the first adapter item
        // has status `N`, so the select click below sees the pending counter-offer.
        tap(fragment(main, MyBargainListFragment.class).getView(), "←");
        androidx.recyclerview.widget.RecyclerView list = bids.findViewById(R.id.recycler_list);
        waitFor("the reloaded bid", () -> "N".equals(((BidPriceListAdapter) list.getAdapter()).getItem(0).getStatus()));
        click(bids, R.id.bid_select);
        // While the driver has not answered, choosing the winner is refused and the server row
        // keeps status `N`.
        assertTrue(dialogTexts().contains("您添加的议价对方还未回复，暂时不能操作中标"));
        assertEquals("N", bidOf(cargo).getString("status"));

        use(driver);
        View quotes = openQuotes(next(launch(), MainActivity.class));
        String owner = shipper.getString("phone");
        waitFor("the counter-offer", () -> rowWith(quotes, R.id.recycler_list, owner) != null);
        // The driver's row shows the shipper's counter-offer; agreeing makes 420 the quote and
        // sets the bid to `Y`.
        assertTrue(texts(rowWith(quotes, R.id.recycler_list, owner)).contains("货主议价：￥420"));
        tap(rowWith(quotes, R.id.recycler_list, owner), "同意");
        assertTrue(dialogTexts().contains("您确定同意该议价吗？"));
        clickDialog("确定");
        waitFor("the agreement", () -> dialogTexts().contains("操作成功"));
        clickDialog("确定");
        waitFor("the agreed price", () -> texts(rowWith(quotes, R.id.recycler_list, owner)).contains("我的报价：￥420"));
        assertEquals("Y", bidOf(cargo).getString("status"));
    }

    @Test
    public void refusingACounterOfferRestoresTheFirstQuote() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidCargo(shipper, "议价乙");
        JSONObject driver = ready("B");
        bid(driver, cargo, "500");
        // The counter-offer is created directly through the server call rather than through the
        // screens, so this test drives only the driver's side.
        call("/portal/cargo-bid/discuss-add", new JSONObject().fluentPut("bid_id", bidOf(cargo).get("id")).fluentPut("price", "400")
                .fluentPut("content", "400走吗"), shipper.getString("token"));
        use(driver);
        View quotes = openQuotes(next(launch(), MainActivity.class));
        String owner = shipper.getString("phone");
        waitFor("the counter-offer", () -> rowWith(quotes, R.id.recycler_list, owner) != null);
        assertTrue(texts(rowWith(quotes, R.id.recycler_list, owner)).contains("货主议价：￥400"));
        tap(rowWith(quotes, R.id.recycler_list, owner), "拒绝");
        assertTrue(dialogTexts().contains("拒绝操作，价格将会重置为初始报价！"));
        clickDialog("确定");
        waitFor("the refusal", () -> dialogTexts().contains("操作成功"));
        clickDialog("确定");
        // Refusing resets the quote to the first amount, 500, as the warning dialog says.
        waitFor("the first quote", () -> texts(rowWith(quotes, R.id.recycler_list, owner)).contains("我的报价：￥500"));
    }

    @Test
    public void aWrongPasswordChoosesNoWinner() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidCargo(shipper, "竞标乙");
        bid(ready("B"), cargo, "600");
        // Changing the stored payment password makes the `PWD` typed below wrong.
        Server.store().one("user", "phone", shipper.getString("phone")).put("pay_pwd", "654321");
        use(shipper);
        MainActivity main = next(launch(), MainActivity.class);
        View bids = openBids(main);
        waitFor("the bid", () -> texts(bids).contains("￥ 600"));
        click(bids, R.id.bid_select);
        clickDialog("确定");
        typePassword(PWD);
        waitFor("the refusal", () -> dialogTexts().contains("支付密码错误"));
        // A failed password leaves the bid at `Y` and creates no order for the cargo.
        assertEquals("Y", bidOf(cargo).getString("status"));
        assertTrue(Server.rows("order").stream().noneMatch(o -> cargo.getString("id").equals(o.getString("cargo_id"))));
    }
}
