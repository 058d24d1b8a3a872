/*
 * Tests a shipper's profile, reached from a cargo's detail through the `view_profile` button. It
 * covers the profile's counts and cargo list, toggling the shipper as a favourite, and calling.
 * The favourite state is checked against the server's `fav` rows. Calling is allowed only to
 * drivers: another shipper gets a toast and no activity is started.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.fragment.cargo.CargoUserFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A shipper's profile, reached from a cargo's detail, and making the shipper a favourite. */
public class CargoDetailShipperTest extends CargoHallSteps {

    /**
     * The profile is ready once any text starts with "当前货源", the heading of the shipper's cargo
     * list.
     */
    private static View profile(CargoDetailActivity a) {
        a.findViewById(R.id.view_profile).performClick();
        idle();
        View root = fragment(a, CargoUserFragment.class).getView();
        waitFor("the profile", () -> texts(root).stream().anyMatch(t -> t.startsWith("当前货源")));
        return root;
    }

    /**
     * Counts the `fav` rows linking this user to this shipper; the toggle test expects 1 after
     * adding and 0 after removing.
     */
    private static long favs(JSONObject me, JSONObject shipper) {
        return Server.rows("fav").stream().filter(f -> me.getString("id").equals(f.getString("user_id"))
                && shipper.getString("id").equals(f.getString("fav_id"))).count();
    }

    @Test
    public void driverSeesTheShipperCallsAndTogglesTheFavourite() {
        JSONObject shipper = ready("A");
        JSONObject cargo = publish(shipper, "主页钢卷", "拉萨市", "成都市", null);
        publish(shipper, "主页水泥", "西宁市", "成都市", null);
        JSONObject driver = use(ready("B"));
        CargoDetailActivity a = CargoDetailTest.open(cargo.get("id"));
        View root = profile(a);
        // The counts string must match exactly, spaces included. Two published cargos give "发货数2"
        // and "当前货源（2）".
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList(shipper.getString("phone"), "发货数2  交易数0 ", "当前货源（2）", "主页钢卷 10-12吨")));
        // `texts` returns a list, so `contains` matches whole strings only: "收藏" does not match
        // "已收藏". This wait therefore sees the unfavoured state, which may be filled in after the
        // profile.
        waitFor("the favourite state", () -> texts(root).contains("收藏"));

        tap(root, "收藏");
        waitFor("the favourite", () -> texts(root).contains("已收藏"));
        assertEquals(1, favs(driver, shipper));
        tap(root, "已收藏");
        waitFor("the favourite to be removed", () -> texts(root).contains("收藏"));
        assertEquals(0, favs(driver, shipper));

        root.findViewById(R.id.call).performClick();
        assertEquals("tel:" + shipper.getString("phone"), shadowOf(a).getNextStartedActivity().getData().toString());
        // Tapping a cargo in the profile opens that cargo's detail as a new activity.
        tap(root, "主页钢卷 10-12吨");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CargoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onlyDriversMayCallAndAStoredFavouriteShowsAsSuch() {
        JSONObject shipper = ready("A");
        JSONObject cargo = publish(shipper, "收藏钢卷", "拉萨市", "成都市", null);
        JSONObject other = use(ready("A"));
        // The favourite is stored through the server before the screen opens, so the profile must
        // show "已收藏" from the stored row.
        call("/portal/fav/create", new JSONObject().fluentPut("id", shipper.get("id")).fluentPut("type", "user"), other.getString("token"));
        CargoDetailActivity a = CargoDetailTest.open(cargo.get("id"));
        View root = profile(a);
        waitFor("the favourite state", () -> texts(root).contains("已收藏"));
        root.findViewById(R.id.call).performClick();
        assertEquals("只有司机才可以通话", ShadowToast.getTextOfLatestToast());
        // A non-driver's call starts no activity at all.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
