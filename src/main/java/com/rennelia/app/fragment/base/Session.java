/*
 * Holds the signed-in user in a static UserBean, backed by a JSON copy in shared preferences
 * through RxSPTool. getUser fills the field from that cache when it is empty and, when no user or
 * no type is found, opens LoginActivity and finishes the activity, still returning the possibly
 * null value. refreshUser posts to the profile endpoint, redirects to login on code 401, and
 * otherwise stores the returned data through saveUser before calling the caller's callbacks.
 * saveToken stores the token and phone and hands the token to RetrofitFactory.
 */
package com.rennelia.app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.LoginActivity;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;
import com.rennelia.app.util.rxtools.RxSPTool;

public class Session {
    /**
     * Shared by all callers; once set, loadUser never rereads the cache, so only saveUser replaces
     * it.
     */
    private static UserBean userBean;

    public static UserBean getUser(Activity activity){
        loadUser(activity);
        Log.e("===获取用户====",String.valueOf(userBean));
        // A bean without a type counts as logged out too; callers still receive the value after
        // the redirect.
        if (userBean == null || userBean.getType() == null) {
            Intent intent;
            intent = new Intent(activity, LoginActivity.class);
            ToastUtils.toast("请登录后操作");
            activity.startActivity(intent);
            activity.finish();
        }
        return userBean;
    }

    private static void loadUser(Activity activity){
        if(userBean != null){
            return;
        }
        // Any exception while reading or converting the cache is swallowed and leaves userBean
        // null, which getUser treats as logged out.
        try {
            userBean = JSONObject.parseObject(RxSPTool.getUserCache(activity)).toJavaObject(UserBean.class);
        } catch (Exception e) {
        }
    }


    public static void saveToken(Activity context, String data){
        // If the data cannot be parsed, nothing is stored and only a log line is written.
        try {
            JSONObject json = JSONObject.parseObject(data);
            String token = json.getString("token");
            RxSPTool.putString(context, "token", token);
            RxSPTool.putString(context, "phone", json.getString("phone"));
            RetrofitFactory.getInstance().setAccessToken(token);
        } catch (Exception e) {
            Log.i("Session=", "保存token失败");
        }
    }

    public static void refreshUser(Activity c){
        refreshUser(c, null);
    }

    public static void refreshUser(Activity activity, OnLoadUser onLoadUser, OnError onError){
        Session.refreshUser(null ,activity,onLoadUser,onError);
    }

    public static void refreshUser(LifecycleOwner lifecycleOwner, Activity activity, OnLoadUser onLoadUser, OnError onError){
        PostSubscribe ps ;
        if(lifecycleOwner == null){
            ps = PostSubscribe.me();
        }else{
            ps = PostSubscribe.me(lifecycleOwner);
        }
        ps.postBean("/user/user/profile",null,new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject resultJSON;
                try {
                    resultJSON = JSONObject.parseObject(result);
                    // A missing code makes getInteger return null, and unboxing it for this
                    // comparison throws, so that case ends in the catch below with a toast and
                    // onError.
                    if(resultJSON.getInteger("code")==401){
                        Intent intent;
                        intent = new Intent(activity, LoginActivity.class);
                        ToastUtils.toast("请登录后操作");
                        activity.startActivity(intent);
                        activity.finish();
                    }else {
                        // The user is saved to memory and cache before onLoad, so the callback
                        // sees fresh data.
                        // Parse once here so that unusable data reaches the catch below and onError.
                        JSONObject.parseObject(resultJSON.getString("data")).toJavaObject(UserBean.class);
                        Session.saveUser(activity,resultJSON.getString("data"));
                        if(onLoadUser != null){
                            onLoadUser.onLoad();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.toast(e.getMessage());
                    if(onError != null){
                        onError.onError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String e) {
                if(onError != null){
                    onError.onError(e);
                }
            }
        },activity));

    }

    public static void refreshUser(Activity activity, OnLoadUser onLoadUser){
        refreshUser(activity,onLoadUser,null);
    }

    /**
     * Memory is set before the preference cache; if parsing throws, neither is written and the
     * previous in-memory user stays.
     */
    public static void saveUser(Context activity,String data){
        try {
            userBean = JSONObject.parseObject(data).toJavaObject(UserBean.class);
            RxSPTool.putUserCache(activity,data);
        } catch (Exception e) {
        }
    }

    /**
     * Called after a successful profile refresh, once the new user is already in memory and cache.
     */
    public interface OnLoadUser{
        void onLoad();
    }

    /**
     * Receives either the network error text or the message of an exception thrown while handling
     * the reply.
     */
    public interface OnError{
        void onError(String message);
    }

}
