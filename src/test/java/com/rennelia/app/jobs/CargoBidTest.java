package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.bid.BidMyPriceListFragment;
import com.rennelia.app.fragment.bid.BidPriceListFragment;
import com.rennelia.server.Server;

import org.junit.Test;

/** Jobs C-J9 and C-J10: the shipper reviews the bids on a cargo and chooses the winner; the driver quotes on cargo open for bids. */
public class CargoBidTest extends CargoBidSteps {

    static JSONObject bidCargo(JSONObject shipper, String name) {
        return publish(shipper, name, new JSONObject().fluentPut("cargo_bid", "Y").fluentPut("gmt_bid", "2099-01-01 12:00:00"));
    }

    static JSONObject bid(JSONObject driver, JSONObject cargo, String money) {
        return call("/portal/cargo/add-bid-money", new JSONObject().fluentPut("cargo_id", cargo.get("id")).fluentPut("bid_money", money)
                .fluentPut("pwd", PWD), driver.getString("token"));
    }

    static JSONObject bidOf(JSONObject cargo) {
        return Server.rows("bid").stream().filter(b -> cargo.getString("id").equals(b.getString("cargo_id"))).findFirst().orElse(null);
    }

    private static View openBids(MainActivity main) {
        View root = main.getWindow().getDecorView();
        tap(root, "发货");
        waitFor("my cargo", () -> shown(root, R.id.cargo_bid) != null);
        assertTrue(texts(root).contains("已有1人参与报价"));
        click(root, R.id.cargo_bid);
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

        click(bids, R.id.bid_select);
        assertTrue(dialogTexts().contains("确定该承运人中标吗？"));
        clickDialog("确定");
        enterPwd();
        waitFor("the success alert", () -> dialogTexts().contains("提交中标成功"));
        clickDialog("确定");

        assertEquals("W", bidOf(cargo).getString("status"));
        JSONObject order = Server.rows("order").stream().filter(o -> cargo.getString("id").equals(o.getString("cargo_id"))).findFirst().get();
        assertEquals(driver.getString("id"), order.getString("driver_id"));
        assertEquals(0, order.getBigDecimal("money").compareTo(new java.math.BigDecimal("500")));
    }

    @Test
    public void driverQuotesOnACargoFromTheMenu() {
        JSONObject shipper = ready("A");
        JSONObject cargo = bidCargo(shipper, "报价甲");
        use(ready("B"));
        MainActivity main = next(launch(), MainActivity.class);
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        waitFor("the menu", () -> withText(root, "报价竞标") != null);
        tap(root, "报价竞标");
        waitFor("my quotes", () -> fragment(main, BidMyPriceListFragment.class) != null && fragment(main, BidMyPriceListFragment.class).getView() != null);
        View list = fragment(main, BidMyPriceListFragment.class).getView();
        waitFor("the cargo open for bids", () -> texts(list).contains("未报价"));

        tap(list, "报价");
        assertTrue(dialogTexts().get(0).startsWith("输入竞标报价"));
        dialogType("450");
        clickDialog("确定");
        enterPwd();
        waitFor("the success alert", () -> dialogTexts().contains("报价成功"));
        clickDialog("确定");
        waitFor("the quote in the list", () -> texts(list).contains("我的报价：￥450"));
        assertEquals(0, bidOf(cargo).getBigDecimal("bid_money").compareTo(new java.math.BigDecimal("450")));
    }
}
