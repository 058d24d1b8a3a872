/*
 * Drives a waybill to its end through OrderListTest's server steps (take, confirm-load,
 * driver-finish, pay) and then rates it from the driver's waybill list. The test opens
 * OrderCommentFragment from the list's 评价 button, sets one rating bar and the remark, and submits.
 * It then checks the stored comment row and waits for the list to drop the button.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.fragment.order.OrderCommentFragment;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Rating a finished waybill from the list. */
@Config(qualifiers = "h1200dp")
public class OrderRateTest extends AppTest {

    @Test
    public void orderRateScoresTheShipperOfAFinishedWaybill() {
        JSONObject shipper = OrderListTest.user("A"), driver = OrderListTest.user("B");
        String id = OrderListTest.take(driver, OrderListTest.cargo(shipper, "钢材"), "鲁B12345");
        OrderListTest.step("/portal/order/confirm-load", driver, id);
        OrderListTest.step("/portal/order/driver-finish", driver, id);
        // The waybill is paid before the list is opened, and only after that does the test wait
        // for the 评价 button.
        OrderListTest.step("/portal/order/pay", shipper, id, "pay_type", "CASH", "pwd", PWD);
        OrderSearchFragment list = OrderListTest.waybills(driver);
        waitFor("the rating button", () -> withText(list.getView(), "评价") != null);
        tap(list.getView(), "评价");

        View form = fragment(list.getActivity(), OrderCommentFragment.class).getView();
        assertTrue(texts(form).containsAll(Arrays.asList("付款及时", shipper.getString("name"))));
        assertEquals("请输入对发货人的评价", ((EditText) form.findViewById(R.id.remark)).getHint().toString());
        ((RatingBar) form.findViewById(R.id.star_time)).setRating(3);
        ((EditText) form.findViewById(R.id.remark)).setText("付款很快");
        tap(form, "提交");
        waitFor("the answer", () -> dialogTexts().contains("评价成功"));
        clickDialog("确定");

        // The comment row is picked by order_id, and get() fails the test if no comment carries
        // this waybill's id.
        JSONObject c = Server.rows("comment").stream().filter(r -> id.equals(r.getString("order_id"))).findFirst().get();
        assertEquals(driver.getString("id"), c.getString("user_id"));
        assertEquals("付款很快", c.getString("content"));
        assertEquals(3, c.getIntValue("star_time"));
        // Only star_time was set, to 3; star is expected to be 5 even though its bar was left
        // untouched.
        assertEquals(5, c.getIntValue("star"));
        // The list must refresh to the finished status without the rating button, and the comment
        // form must be gone.
        waitFor("the list without the button", () -> fragment(list.getActivity(), OrderCommentFragment.class) == null
                && texts(list.getView()).contains("订单状态：已完成") && !texts(list.getView()).contains("评价"));
    }
}
