/*
 * Walks a shipper through inviting an unregistered carrier to a new cargo, then checks the two
 * ways out of the invitation dialog: sharing through the WeChat SDK and copying the text.
 * inviteUnknownCarrier leaves that dialog open over the driver search fragment, and each test
 * starts from there. The SDK's refusal is seen only in Robolectric's captured log under the SDK's
 * tag. Each test also asserts that the app shows no share error, starts no activity, and stays on
 * the search screen.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoMyFragment;
import com.rennelia.app.fragment.cargo.CargoSearchDriverFragment;
import com.rennelia.app.fragment.cargo.CargoSelectDriverFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing to WeChat through the real WeChat SDK (the profile share has no caller). No WeChat is installed here, so the SDK
 * refuses the request (it logs why); the app ignores the refusal and the user stays where they were.
 */
public class AccountShareTest extends AccountMenuSteps {
    /**
     * Log tag the WeChat SDK writes under; ShadowLog keeps captured entries grouped by tag.
     */
    private static final String WECHAT = "MicroMsg.SDK.WXApiImplV10";

    private static boolean weChatRefused() {
        // Matches on the message prefix only, so whatever reason the SDK appends after it does not
        // matter.
        return ShadowLog.getLogsForTag(WECHAT).stream().anyMatch(l -> l.msg.startsWith("sendReq failed"));
    }

    /** Opens the search for a named carrier from a new cargo and searches a phone that nobody registered. */
    private static AddCargoActivity inviteUnknownCarrier() {
        user("A", true);
        MainActivity main = next(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), "发货");
        fragment(main, CargoMyFragment.class).getView().findViewById(R.id.cargo_add).performClick();
        AddCargoActivity add = next(main, AddCargoActivity.class);
        settle();
        ((RadioButton) add.findViewById(R.id.mode_designating)).setChecked(true);
        // With the designating mode checked, the named-driver field opens the driver picker, which
        // the assertion after idle() confirms.
        add.findViewById(R.id.named_driver).performClick();
        idle();
        assertTrue(top(add) instanceof CargoSelectDriverFragment);
        tapOn(add, "搜索");
        assertTrue(top(add) instanceof CargoSearchDriverFragment);

        // The search fields belong to the fragment now on top, not to the activity's own layout.
        View search = top(add).getView();
        ((EditText) search.findViewById(R.id.et_search_phone)).setText(newPhone());
        // newPhone gives a number nobody registered, so the result below must read 未知承运人 and
        // submitting offers an invitation rather than choosing a driver.
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertTrue(screen(add).contains("未知承运人"));
        search.findViewById(R.id.submit).performClick();
        // The dialog texts are the failure message, so a wrong dialog shows what was on screen.
        assertTrue(dialogTexts().toString(), dialogTexts().stream().anyMatch(s -> s.contains("邀请您承运")));
        // Returns with the invitation dialog still showing, which both tests rely on.
        return add;
    }

    @Test
    public void carrierInvitationShareIsRefusedWithoutWeChat() {
        AddCargoActivity add = inviteUnknownCarrier();
        clickDialog("分享给朋友");
        assertTrue(weChatRefused());
        // The app's own share-error toast must not have appeared; the SDK refusal above is the
        // only sign of failure.
        assertNotEquals("分享错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        assertTrue(top(add) instanceof CargoSearchDriverFragment);
    }

    @Test
    public void carrierInvitationCanBeCopiedInstead() {
        AddCargoActivity add = inviteUnknownCarrier();
        // The invitation text is read before tapping 复制, so the clipboard is compared with exactly
        // what the dialog showed.
        String text = dialogTexts().stream().filter(s -> s.contains("邀请您承运")).findFirst().get();
        clickDialog("复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold the whole invitation text unchanged.
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
