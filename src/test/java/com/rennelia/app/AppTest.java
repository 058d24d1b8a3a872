package com.rennelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.rennelia.app.activity.LoginActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.server.Server;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: the launcher, waiting for replies, finding what the user sees, and a quick login. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final String PWD = "123456";
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /**
     * Screens of earlier tests are never destroyed, so their EventBus subscriptions would also answer this test's events;
     * and each test starts as a fresh process, with no position fix yet, on a phone whose user allowed location.
     */
    @Before
    public void forgetEarlierScreens() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        EventBus.getDefault().removeAllStickyEvents();
        BaseConstant.lastLocateArea = null;
        BaseConstant.lastLocateAreaCode = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A position fix as the phone's location client delivers it. */
    protected static AMapLocation fix(String adCode, String province, String city, String address, double lat, double lng) {
        AMapLocation l = new AMapLocation("gps");
        l.setAdCode(adCode);
        l.setProvince(province);
        l.setCity(city);
        l.setAddress(address);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Sets up an activity and keeps it, so that it is destroyed, with the requests tied to it, when the test ends. */
    protected static <T extends Activity> ActivityController<T> started(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already finished or destroyed by the test itself.
            }
        }
        screens.clear();
    }

    /** A phone number no other test has used in this JVM. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; requests come back from RxJava's io thread. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the launcher as the phone's home screen does. */
    protected static LoginActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return started(Robolectric.buildActivity(LoginActivity.class, intent)).get();
    }

    /** Builds the activity that {@code from} started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = started(Robolectric.buildActivity(type, intent)).get();
        idle();
        return activity;
    }

    /** The texts of the shown TextViews below root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first shown view below root whose text is exactly text, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every view of the given type at or below root, shown or not, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first view of the given type at or below root, shown or not, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The added fragment of the given type anywhere in the activity, or null. */
    protected static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or an empty list. */
    protected static List<String> dialogTexts() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the action with the given text on the dialog shown last. */
    protected static void clickDialog(String action) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = withText(dialog.getWindow().getDecorView(), action);
        assertNotNull("no " + action + " in " + texts(dialog.getWindow().getDecorView()), button);
        button.performClick();
        idle();
    }

    /** Types text into the input of the dialog shown last and taps its "确定". */
    protected static void typeInDialog(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        assertNotNull("no input in " + dialogTexts(), input);
        input.setText(text);
        clickDialog("确定");
    }

    /** Turns the wheels of the picker dialog shown last to the given rows and taps its "确定". */
    protected static void pick(int... rows) {
        List<NumberPicker> wheels = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        clickDialog("确定");
    }

    /** Types the digits on the password keyboard popup shown last. */
    protected static void typePassword(String digits) {
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no password keyboard", popup);
        GridView keys = popup.getContentView().findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            int p = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, p, p);
        }
        idle();
    }

    /** Taps the shown text as a finger would: the nearest view at or above it that handles clicks gets the tap. */
    protected static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Posts a JSON body to the backend replacement as the app would, and returns the reply envelope. */
    protected static JSONObject call(String path, JSONObject body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Registers a user of the given type ("A" shipper, "B" driver) on the server and returns it, token included. */
    protected static JSONObject signUp(String phone, String type) {
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        JSONObject reg = new JSONObject().fluentPut("phone", phone).fluentPut("type", type)
                .fluentPut("captcha", Server.lastCaptcha(phone));
        assertEquals(reg.toJSONString(), 200, (int) call("/user/sso/register", reg, null).getInteger("code"));
        JSONObject login = call("/user/sso/login", reg, null);
        assertEquals(200, (int) login.getInteger("code"));
        return login.getJSONObject("data");
    }

    /** Signs up and stores the login in the app as LoginActivity does, so the launcher opens the main screen. */
    protected static JSONObject loginAs(String type) {
        return use(signUp(newPhone(), type));
    }

    /** Stores the user's login in the app as LoginActivity does. */
    protected static JSONObject use(JSONObject user) {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "token", user.getString("token"));
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "phone", user.getString("phone"));
        RetrofitFactory.getInstance().setAccessToken(user.getString("token"));
        Session.saveUser(RuntimeEnvironment.getApplication(), user.toJSONString());
        return user;
    }

    /** Sets the payment password PWD for the user through the server, as the password screen does. */
    protected static JSONObject withPwd(JSONObject user) {
        String phone = user.getString("phone");
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        JSONObject reply = call("/user/user/change-password", new JSONObject().fluentPut("captcha", Server.lastCaptcha(phone))
                .fluentPut("pwd", PWD).fluentPut("repwd", PWD), user.getString("token"));
        assertEquals(reply.toJSONString(), 200, (int) reply.getInteger("code"));
        return user;
    }

    /** Passes the user's verification on the server and sets the payment password PWD; returns the profile. */
    protected static JSONObject verified(JSONObject user) {
        Server.approve(user.getString("phone"));
        withPwd(user);
        return call("/user/user/profile", new JSONObject(), user.getString("token")).getJSONObject("data");
    }
}
