/*
 * Seeds the server with three versions at and above the installed version code and logs in as a
 * driver. On launch the app must show an upgrade prompt that names the newest version, that back
 * cannot close, and whose 升级 button opens that version's download URL. Every row is marked
 * ignorable, yet the prompt still cannot be dismissed. The rows are removed in a finally block
 * right after the prompt appears, so later tests sharing the server see no new version.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.server.Server;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** On start the app asks the server for a newer version and forces the upgrade to the newest one. */
public class AccountUpgradeTest extends AccountMenuSteps {

    @Test
    public void newestVersionForcesTheUpgrade() {
        int installed = UpdateUtils.getVersionCode(RuntimeEnvironment.getApplication());
        List<JSONObject> published = new ArrayList<>();
        // For an installed code of 5 this publishes 7, 6 and 5, newest first; the prompt must name
        // 9.9.7 and link app-7.apk.
        for (int code : new int[] {installed + 2, installed + 1, installed}) {
            JSONObject v = new JSONObject(true);
            v.put("version_code", code);
            v.put("version_name", "9.9." + code);
            v.put("update_log", "修复已知问题");
            v.put("apk_url", "https://download.example/app-" + code + ".apk");
            v.put("ignorable", true);
            // The stored row carries the id that the cleanup below removes it by.
            published.add(Server.store().add("app_version", v));
        }
        MainActivity main;
        try {
            loginAs("B");
            main = next(launch(), MainActivity.class);
            waitFor("the upgrade prompt", () -> shownDialog("修复已知问题") != null);
        } finally {
            // Other tests share the server and start the app too.
            published.forEach(v -> Server.store().remove("app_version", v.get("id")));
        }
        // Looked up again after cleanup; the dialog was already showing and is unaffected by
        // removing the rows.
        Dialog prompt = shownDialog("修复已知问题");
        List<String> shown = texts(prompt.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("是否升级到9.9." + (installed + 2) + "版本？"));
        // The prompt is not cancelable, and a back press leaves it showing.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());

        tap(prompt.getWindow().getDecorView(), "升级");
        // 升级 must start a VIEW intent on the newest version's download URL.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/app-" + (installed + 2) + ".apk", download.getDataString());
    }
}
