package com.rennelia.app.jobs;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.server.Server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Shared steps (on a tall screen, so that whole lists are laid out) of the "我的" job tests: ready users, the 我的 tab loaded from the server, and the screen on top. */
@Config(qualifiers = "h3000dp")
abstract class AccountMenuSteps extends AppTest {

    /** A logged-in user of the given type; verified and with payment password PWD when ready is true. */
    static JSONObject user(String type, boolean ready) {
        JSONObject user = loginAs(type);
        if (!ready) {
            return user;
        }
        JSONObject row = Server.approve(user.getString("phone"));
        row.put("password_status", "Y");
        row.put("pay_pwd", PWD);
        return refresh(user);
    }

    /** Stores the server's current profile of the user in the app, as Session.refreshUser does. */
    static JSONObject refresh(JSONObject user) {
        JSONObject data = call("/user/user/profile", new JSONObject(), user.getString("token")).getJSONObject("data");
        Session.saveUser(RuntimeEnvironment.getApplication(), data.toJSONString());
        return data;
    }

    /** Starts the app and opens the 我的 tab once its menu has come from the server. */
    static MainActivity openMy() {
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "我的");
        MyFragment my = fragment(main, MyFragment.class);
        waitFor("the 我的 menu", () -> ((androidx.recyclerview.widget.RecyclerView) my.getView().findViewById(R.id.act_list)).getChildCount() > 0);
        return main;
    }

    /** Waits until no "数据加载中" dialog is showing, as a user waits for a reply. */
    static void settle() {
        waitFor("the reply", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("数据加载中")));
    }

    /** The dialog showing whose texts include text, or null. */
    static android.app.Dialog shownDialog(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)).findFirst().orElse(null);
    }

    /** The fragment shown on top of the activity's stack. */
    static Fragment top(FragmentActivity a) {
        Fragment top = top(a.getSupportFragmentManager());
        assertNotNull(top);
        return top;
    }

    private static Fragment top(FragmentManager fm) {
        List<Fragment> all = fm.getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isAdded() && !all.get(i).isHidden() && all.get(i).getView() != null) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The texts of the screen on top. */
    static List<String> screen(FragmentActivity a) {
        return texts(top(a).getView());
    }

    /** Taps a text on the screen on top. */
    static void tapOn(FragmentActivity a, String text) {
        tap(top(a).getView(), text);
    }
}
