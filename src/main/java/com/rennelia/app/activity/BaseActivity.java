/*
 * Gives Fragmentation-based screens a process-wide list of open activities and a shared tag, and
 * rebroadcasts each activity result on the default EventBus as an ActivityResultBean. Screens call
 * addActivity in onCreate and removeActivity in onDestroy. setNowTag should run before a screen is
 * launched for a result, so that the broadcast carries the tag subscribers match on.
 */
package com.rennelia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.rennelia.app.bean.ActivityResultBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends SupportActivity {

    /**
     * Static, so it outlives any one activity; an entry stays until removeActivity is called with
     * the same instance.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static String nowTag;

    private FrameLayout frameLayout;

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void setNowTag(String tag) {
        nowTag = tag;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setFrameLayout(FrameLayout container) {
        frameLayout = container;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultBean bean = new ActivityResultBean();
        bean.setRequestCode(requestCode);
        bean.setResultCode(resultCode);
        bean.setData(data);
        // The tag is whatever was last set, shared by all activities, not one tied to this request
        // code.
        bean.setTag(nowTag);
        EventBus.getDefault().post(bean);
    }
}
