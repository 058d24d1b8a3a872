/*
 * On startup, keeps the application context in a static field and hands any saved "token" from
 * shared preferences to RetrofitFactory. getFont loads the icon font from assets on its first call
 * and reuses it afterwards, so it needs onCreate to have run first.
 */
package com.rennelia.app.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import cn.hutool.core.util.StrUtil;

import com.rennelia.app.util.kit.http.util.RetrofitFactory;
import com.rennelia.app.util.rxtools.RxSPTool;

public class BaseApplication extends Application {

    public static Context appContext;

    private static Typeface font;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // emptyToNull passes null instead of "" when no token has been saved.
        RetrofitFactory.getInstance().setAccessToken(StrUtil.emptyToNull(RxSPTool.getString(this, "token")));
    }

    public static Context getContext() {
        return appContext;
    }

    public static Typeface getFont() {
        if (font == null) {
            font = Typeface.createFromAsset(appContext.getAssets(), "fonts/iconfont.ttf");
        }
        return font;
    }
}
