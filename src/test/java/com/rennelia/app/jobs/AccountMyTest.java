package com.rennelia.app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AccountMyTest extends AppTest {

    static JSONObject ready(String type) {
        JSONObject user = loginAs(type);
        String phone = user.getString("phone");
        Server.approve(phone);
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        call("/user/user/change-password", new JSONObject().fluentPut("captcha", Server.lastCaptcha(phone))
                .fluentPut("pwd", "123456").fluentPut("repwd", "123456"), user.getString("token"));
        return user;
    }

    static String top(MainActivity main) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1).getClass().getSimpleName();
    }

    static void menu(MainActivity main, int list, String title) {
        RecyclerView rv = fragment(main, MyFragment.class).getView().findViewById(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            View v = withText(rv, title);
            if (v != null) {
                tap(rv, title);
                return;
            }
        }
        throw new AssertionError("no " + title);
    }

    @Test
    public void explore() {
        for (String type : new String[]{"A", "B"}) {
            ready(type);
            MainActivity main = next(launch(), MainActivity.class);
            tap(main.getWindow().getDecorView(), "我的");
            waitFor("center", () -> withText(main.getWindow().getDecorView(), "我的余额") != null);
            MyFragment my = fragment(main, MyFragment.class);
            RecyclerView act = my.getView().findViewById(R.id.act_list);
            int n = act.getAdapter().getItemCount();
            String[] titles = type.equals("A") ? new String[]{"四方通宝", "网络货运税票", "熟车录入", "专线录入", "运价查询", "我的委托", "子账号", "进销存", "扫一扫", "全部消息", "信息反馈", "联系客服"}
                    : new String[]{"四方通宝", "报价竞标", "发布专线", "扫一扫", "全部消息", "信息反馈", "联系客服"};
            for (String t : titles) {
                try {
                    menu(main, R.id.act_list, t);
                    idle();
                    System.out.println("MENU " + type + " " + t + " -> " + top(main) + " toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + dialogTexts() + " next=" + shadowOf(main).peekNextStartedActivity());
                } catch (Throwable e) {
                    System.out.println("MENU " + type + " " + t + " FAILED " + e);
                    e.printStackTrace(System.out);
                }
                if (!top(main).equals("MainFragment")) main.onBackPressed();
                idle();
                shadowOf(main).getNextStartedActivity();
            }
            for (String t : type.equals("A") ? new String[]{"我的余额", "银行卡", "发货数", "交易数"} : new String[]{"我的余额", "银行卡", "交易数"}) {
                try {
                    menu(main, R.id.my_list, t);
                    idle();
                    System.out.println("TILE " + type + " " + t + " -> " + top(main) + " toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + dialogTexts());
                } catch (Throwable e) {
                    System.out.println("TILE " + type + " " + t + " FAILED " + e);
                    e.printStackTrace(System.out);
                }
                if (!top(main).equals("MainFragment")) main.onBackPressed();
                idle();
            }
        }
    }
}
