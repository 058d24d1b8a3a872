/*
 * Tests the bargaining thread on a commission from both sides. The carrier proposes a new price,
 * which the shipper then sees and answers, and a reply is refused when its content, its price or
 * an open commission is missing. The commission is created through the portal with
 * LineMyCommissionTest.commission, and each side is opened with
 * LineMyCommissionTest.myCommissions. The carrier must be made ready first so that its stored name
 * can be changed before the shipper reads the thread.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.trans_price.MyBargainListFragment;
import com.rennelia.app.fragment.trans_price.MyBarginAddFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.Arrays;

/** Bargaining over a commission, from both sides. */
public class LineBargainTest extends TaxJobs {

    /**
     * Opens the reply form, types both fields and submits, then returns the form so a caller can
     * retype a field and submit again after a refusal.
     */
    private static MyBarginAddFragment reply(MainActivity main, String content, String price) {
        MyBarginAddFragment add = open(main, MyBarginAddFragment.class);
        type(add, R.id.bargin_message, content);
        type(add, R.id.bargin_price, price);
        click(add, R.id.submit);
        return add;
    }

    @Test
    public void carrierAndShipperBargainOverTheCommission() {
        JSONObject carrier = ready("B");
        Server.store().get("user", carrier.get("id")).put("name", "黄师傅");
        JSONObject shipper = ready("A");
        JSONObject order = LineMyCommissionTest.commission(shipper, carrier, "木材", "800");

        MainActivity driverSide = LineMyCommissionTest.myCommissions(carrier, "苏南专线");
        rowClick(root(driverSide), "苏南专线", R.id.author_price);
        open(driverSide, MyBargainListFragment.class);
        assertTrue(titled(root(driverSide), "议价列表"));
        waitToast("暂无数据");
        tap(root(driverSide), "议价回复");
        reply(driverSide, "路远，需加价", "950");
        waitDialog("提交成功");
        clickDialog("确定");
        waitFor("the reply", () -> withText(root(driverSide), "¥ 950") != null);
        assertTrue(texts(root(driverSide)).containsAll(Arrays.asList("我的回复：", "路远，需加价")));
        tap(root(driverSide), "←");
        waitFor("the changed commission", () -> withText(root(driverSide), "¥950") != null);
        assertTrue(texts(root(driverSide)).contains("等待对方回复"));

        MainActivity main = LineMyCommissionTest.myCommissions(shipper, "¥950");
        rowClick(root(main), "苏南专线", R.id.author_price);
        // The shipper's commission list already shows 950 from the carrier's proposal, which is
        // why myCommissions waits for "¥950".
        waitFor("the thread", () -> withText(root(main), "黄师傅的回复：") != null);
        rowClick(root(main), "路远，需加价", R.id.bargain_reply);
        reply(main, "900可以", "900");
        waitDialog("提交成功");
        clickDialog("确定");
        waitFor("the shipper's reply", () -> withText(root(main), "¥ 900") != null);
        // Double.compare returning 0 checks that the commission price is exactly 900, the
        // shipper's counter-offer, with no tolerance.
        assertEquals(0, Double.compare(900, order.getDoubleValue("price")));
        assertEquals(shipper.getString("id"), order.getString("responder_id"));
        // Two discuss rows are referenced as "route_order" plus the order id: the carrier's 950
        // reply and the shipper's 900 reply.
        assertEquals(2, Server.rows("discuss").stream().filter(d -> ("route_order" + order.get("id")).equals(d.getString("ref"))).count());
    }

    @Test
    public void aReplyNeedsContentAndPriceAndAnOpenCommission() {
        JSONObject carrier = ready("B");
        JSONObject shipper = ready("A");
        JSONObject order = LineMyCommissionTest.commission(shipper, carrier, "纸箱", "300");
        MainActivity main = LineMyCommissionTest.myCommissions(carrier, "苏南专线");
        rowClick(root(main), "苏南专线", R.id.author_price);
        waitFor("the empty thread", () -> "暂无数据".equals(toast()));
        tap(root(main), "议价回复");
        // Both fields are empty here, and only the content error is asserted, so content is
        // checked before price.
        MyBarginAddFragment add = reply(main, "", "");
        assertEquals("请输入议价内容", toast());
        type(add, R.id.bargin_message, "可以便宜");
        click(add, R.id.submit);
        assertEquals("请输入建议价格", toast());

        // The commission is cancelled through the portal while the form stays open; the next
        // submit must be refused and must leave the price at its original 300.
        call("/portal/route-order/cancel", new JSONObject().fluentPut("id", order.get("id")), shipper.getString("token"));
        type(add, R.id.bargin_price, "280");
        click(add, R.id.submit);
        waitDialog("该委托已结束");
        assertEquals(0, Double.compare(300, order.getDoubleValue("price")));
    }
}
