package com.rennelia.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.rennelia.app.AppTest;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.RegionActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tax, line, route and stock job tests: a verified user with a payment password, and the "我的" tiles. */
@Config(qualifiers = "h2000dp")
abstract class TaxJobs extends AppTest {
    /** Signs up a user of the given type, has it verified and gives it a payment password, then logs it in in the app. */
    static JSONObject ready(String type) {
        return use(verified(loginAs(type)));
    }

    /** Starts the app, opens "我的" and taps the tile with the given title. */
    static MainActivity tile(String title) {
        MainActivity main = next(launch(), MainActivity.class);
        tap(root(main), "我的");
        waitFor("the tile " + title, () -> withText(root(main), title) != null);
        tap(root(main), title);
        return main;
    }

    static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }

    /** Whether a shown top bar title below root reads title (titles are QMUI face views, not TextViews). */
    static boolean titled(View root, String title) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof QMUIQQFaceView && title.contentEquals(((QMUIQQFaceView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (titled(((ViewGroup) root).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown fragment of the given type; fails when it is not open. */
    static <T extends Fragment> T open(MainActivity main, Class<T> type) {
        T f = fragment(main, type);
        assertNotNull(type.getSimpleName() + " is not open", f);
        return f;
    }

    static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    /** Clicks the view with the given id in the list row that shows text. */
    static void rowClick(View root, String text, int id) {
        waitFor("the row " + text, () -> withText(root, text) != null);
        View row = withText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        idle();
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the view with the given id on the dialog shown last. */
    static void clickDialogView(int id) {
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    /** Picks a region on the region screen the given activity started, tapping the names from province down. */
    static void region(Activity from, String... names) {
        RegionActivity regions = next(from, RegionActivity.class);
        for (String name : names) {
            tap(regions.getWindow().getDecorView(), name);
        }
        assertTrue("region not picked", regions.isFinishing());
        idle();
    }

    /** Picks truck attributes on the shown attribute screen and confirms. */
    static void attributes(Activity a, String... labels) {
        for (String label : labels) {
            tap(a.getWindow().getDecorView(), label);
        }
        tap(a.getWindow().getDecorView(), "确定");
    }

    /** Waits until the loading dialog of the last request is gone. */
    static void settle() {
        waitFor("the reply", () -> !dialogTexts().contains("数据加载中"));
    }

    static void waitDialog(String text) {
        waitFor("the dialog " + text, () -> dialogTexts().contains(text));
    }

    static void waitToast(String text) {
        waitFor("the toast " + text, () -> text.equals(toast()));
    }
}
