package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.server.Server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Shared steps of the bid, truck, payee and freight job tests: verified users with a payment password, cargo on the server. */
@Config(qualifiers = "h2000dp")
abstract class CargoBidSteps extends AppTest {
    /** A verified user of the given type ("A" shipper, "B" driver) with payment password PWD, on the server only. */
    static JSONObject ready(String type) {
        return CargoHallSteps.ready(type);
    }

    /** Publishes a cargo from 成都市 to 拉萨市 as the shipper, through the server's create call. */
    static JSONObject publish(JSONObject shipper, String name, JSONObject more) {
        JSONObject c = new JSONObject(true);
        c.put("cargo_name", name);
        c.put("start_area_code", JSONArray.parseArray("[\"51\",\"5101\"]"));
        c.put("end_area_code", JSONArray.parseArray("[\"54\",\"5401\"]"));
        c.put("start_area_name", JSONArray.parseArray("[\"四川省\",\"成都市\"]"));
        c.put("end_area_name", JSONArray.parseArray("[\"西藏自治区\",\"拉萨市\"]"));
        c.put("truck_load", "整车");
        c.put("truck_length", JSONArray.parseArray("[\"9.6\"]"));
        c.put("truck_type", JSONArray.parseArray("[\"厢式\"]"));
        c.put("hand_date", "2030-01-01");
        if (more != null) c.putAll(more);
        JSONObject r = call("/portal/cargo/create", c, shipper.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r.getJSONObject("data");
    }

    static JSONObject row(String table, Object id) {
        return Server.rows(table).stream().filter(r -> String.valueOf(id).equals(r.getString("id"))).findFirst().orElse(null);
    }

    /** The first shown view with this id below root, or null. */
    static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = shown(((android.view.ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows text, scrolling the list as a finger would; null if none. */
    static View rowWith(View root, int listId, String text) {
        androidx.recyclerview.widget.RecyclerView rv = root.findViewById(listId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(text)) {
                return h.itemView;
            }
        }
        return null;
    }

    static void click(View root, int id) {
        View v = shown(root, id);
        assertNotNull("no view " + id + " in " + texts(root), v);
        v.performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    /** Types text into the edit box of the dialog shown last. */
    static void dialogType(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        find(d.getWindow().getDecorView(), android.widget.EditText.class).setText(text);
    }

    static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

}
