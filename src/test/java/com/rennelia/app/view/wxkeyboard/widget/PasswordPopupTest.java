/*
 * Drives the payment keyboards under Robolectric by clicking positions in their keyboard GridView.
 * PasswordPopup hands the digits to its listener once six are typed and resets its dot display.
 * PayKeyboard posts its KeyboardBean on the default EventBus with the password filled in, then
 * closes. The third test subscribes this instance only around the key presses, and onKeyboard
 * collects each posted bean into posted.
 */
package com.rennelia.app.view.wxkeyboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.rennelia.app.R;
import com.rennelia.app.view.wxkeyboard.KeyboardBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordPopupTest {
    /**
     * Filled by onKeyboard on the posting thread; EventBus delivers a default subscriber
     * synchronously, so the list is complete when the presses return.
     */
    private final List<KeyboardBean> posted = new ArrayList<>();

    private static void press(GridView grid, int... positions) {
        for (int p : positions) {
            // performItemClick calls the grid's item click listener with position p and id p; the
            // view it passes is null.
            grid.performItemClick(null, p, p);
        }
    }

    @Test
    public void passwordPopupHandsOverSixDigitsAndStartsEmptyAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        PasswordPopup popup = new PasswordPopup(activity, results::add);
        GridView grid = popup.getContentView().findViewById(R.id.gv_keybord);
        // positions: 0-8 are 1-9, 9 is blank, 10 is 0, 11 deletes
        press(grid, 0, 1, 2, 9, 3, 11, 4, 5);
        assertEquals(0, results.size());
        press(grid, 10);
        assertEquals("123560", results.get(0));
        // After the hand-over, the first dot is hidden again, so the display was reset.
        assertEquals(View.INVISIBLE, popup.getContentView().findViewById(R.id.img_pass1).getVisibility());
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Seven presses of the 9 key: the sixth completes 999999 and the seventh starts a new,
        // unfinished entry, so exactly one more result arrives and the first entry left no digits
        // behind.
        press(grid, 8, 8, 8, 8, 8, 8, 8);
        assertEquals(2, results.size());
        assertEquals("999999", results.get(1));
    }

    @Test
    public void editStringListenerGetsTheDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        PasswordPopup popup = new PasswordPopup(activity, new PasswordPopup.EditStringListener() {
            @Override
            public void callback(String text) {
                results.add(text);
            }
        });
        // Position 10 is the 0 key and positions 0 to 2 are 1 to 3, so the result 010203 shows
        // that leading zeros are kept.
        press(popup.getContentView().findViewById(R.id.gv_keybord), 10, 0, 10, 1, 10, 2);
        assertEquals("010203", results.get(0));
    }

    @Subscribe
    public void onKeyboard(KeyboardBean bean) {
        posted.add(bean);
    }

    @Test
    public void payKeyboardPostsItsBeanWithThePasswordAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardBean bean = new KeyboardBean();
        bean.setTag("GoodsBuyFragment");
        bean.setTitle("购买服务");
        bean.setMoney("12.5");
        bean.setIntro("intro");
        PayKeyboard keyboard = new PayKeyboard(activity, bean);
        keyboard.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Unregistering in finally keeps this object from staying subscribed to the shared default
        // bus if a press throws.
        EventBus.getDefault().register(this);
        try {
            // Position 3 is the 4 key, pressed six times.
            press(keyboard.getContentView().findViewById(R.id.gv_keybord), 3, 3, 3, 3, 3, 3);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        // The posted bean is the one given to the constructor, carrying the typed password and its
        // original tag.
        assertEquals("444444", posted.get(0).getPassword());
        assertEquals("GoodsBuyFragment", posted.get(0).getTag());
        assertFalse(keyboard.isShowing());
    }
}
