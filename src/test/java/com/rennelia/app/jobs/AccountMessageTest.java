/*
 * Drives the message list reached through 全部消息 on the 我的 tab against the in-process Server store,
 * checking both what the screen shows and what the server recorded. openMessages opens the list
 * and waits for its load to settle, and welcome reads back the server's 欢迎注册 row for a user. One
 * test opens a message and expects the detail, the server row and the list to agree that it is
 * read. The other seeds eleven more messages on a short screen and expects scrolling past the end
 * to fetch a second page.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.notice.NoticeDetailFragment;
import com.rennelia.app.fragment.notice.NoticeFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The message list from the 我的 menu 全部消息, and a message's detail. */
public class AccountMessageTest extends AccountMenuSteps {

    /**
     * Reads the server's row rather than the screen, so the read flag can be checked after the
     * detail page has reported the message as read; get() fails the test if the user has no 欢迎注册
     * message.
     */
    private static JSONObject welcome(JSONObject user) {
        return Server.rows("message").stream().filter(m -> user.getString("id").equals(m.getString("user_id"))
                && "欢迎注册".equals(m.getString("title"))).findFirst().get();
    }

    private static MainActivity openMessages() {
        MainActivity main = openMy();
        tapOn(main, "全部消息");
        // Confirms the tap replaced the menu with the list before settle waits on the list's load.
        assertTrue(top(main) instanceof NoticeFragment);
        settle();
        return main;
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() {
        JSONObject user = user("B", true);
        MainActivity main = openMessages();
        List<String> shown = screen(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("欢迎注册", "未读")));

        tapOn(main, "欢迎注册");
        assertTrue(top(main) instanceof NoticeDetailFragment);
        settle();
        shown = screen(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("标题", "欢迎注册", "状态", "已读", "时间", "内容",
                welcome(user).getString("content"))));
        // welcome is read again here, so it sees the row as the server holds it after the detail
        // page opened.
        assertTrue(welcome(user).getBooleanValue("is_read"));

        main.onBackPressed();
        settle();
        // Going back reloads the list, which settle waits for before the 未读 label is checked.
        assertTrue(top(main) instanceof NoticeFragment);
        assertFalse(screen(main).contains("未读"));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void scrollingToTheEndLoadsTheNextPage() {
        JSONObject user = user("A", true);
        // Eleven seeded messages plus the welcome message make twelve, so a first page of ten
        // leaves two for the next: the count goes from 10 to 12.
        for (int i = 1; i <= 11; i++) {
            JSONObject m = new JSONObject(true);
            m.put("user_id", user.getLong("id"));
            m.put("title", "运单通知" + i);
            m.put("content", "第" + i + "条");
            m.put("is_read", false);
            m.put("create_time", "2024-01-01 08:00:00");
            Server.store().add("message", m);
        }
        MainActivity main = openMessages();
        RecyclerView list = top(main).getView().findViewById(R.id.recycler_list);
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollBy(0, 5000);
        // The main looper is paused, so idleFor lets the smooth scroll run; settle then waits for
        // the next page's request to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
