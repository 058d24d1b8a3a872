/*
 * Sends JSON or form POST requests through PostSubscribe and turns each reply into a callback. The
 * body is parsed as a JSON object. A reply that StrKit.isOk rejects shows its message field in an
 * alert dialog, and otherwise the data field goes to the caller's OnComplete. Transport errors and
 * parse failures become toasts, so the callback runs only for accepted replies. A null
 * LifecycleOwner selects PostSubscribe.me(), and any other owner is passed to
 * PostSubscribe.me(owner).
 */
package com.rennelia.app.util;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.Map;

public class PostUtils {



    /**
     * The bean is handed to postJson as is. activity is used both for the rejection dialog and by
     * OnHttpSubscribe, and wait is passed straight through to OnHttpSubscribe.
     */
    public void sendJson(LifecycleOwner me, String url, Object bean, OnComplete func, Activity activity, boolean wait) {
        getMe(me)
                .postJson(
                        url,
                        bean,
                        new OnHttpSubscribe(
                                new OnHttpListener() {
                                    @Override
                                    public void onComplete(String result) {
                                        try {
                                            // Any exception thrown in this block, including one
                                            // thrown from inside func.success itself, ends in the
                                            // same parse-error toast.
                                            JSONObject object = JSONObject.parseObject(result);
                                            if (!StrKit.isOk(object)) {
                                                DialogUtils.alert(activity,
                                                        object.getString("message"));
                                                // Returns without calling func, so callers never see
                                                // rejected replies.
                                                return;
                                            }
                                            // fastjson's getJSONObject yields null when the data
                                            // field is absent, and func receives that null
                                            // unchanged.
                                            func.success(object.getJSONObject("data"));
                                        } catch (Exception e) {
                                            ToastUtils.toast("数据解析错误");
                                        }
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        ToastUtils.toast(errorMsg);
                                    }
                                },
                                activity,
                                wait));
    }

    private PostSubscribe getMe(LifecycleOwner me) {
        return me==null ? PostSubscribe.me() : PostSubscribe.me(me);
    }

    /**
     * Same reply handling as sendJson, but the map is sent through post as form data, and the raw
     * reply is logged before parsing.
     */
    public void sendForm(
            LifecycleOwner me,
            String url,
            Map<String, Object> formData,
            OnComplete func,
            Activity activity,
            boolean showProgress) {
        getMe(me).post(
                        url,
                        formData,
                        new OnHttpSubscribe(
                                new OnHttpListener() {
                                    @Override
                                    public void onComplete(String result) {
                                        // This runs outside the try, so the raw body is logged
                                        // even when parsing later fails.
                                        Log.i("PostUtils result", result);
                                        try {
                                            JSONObject object = JSONObject.parseObject(result);
                                            if (!StrKit.isOk(object)) {
                                                DialogUtils.alert(activity,
                                                        object.getString("message"));
                                                return;
                                            }
                                            JSONObject data = object.getJSONObject("data");
                                            func.success(data);
                                        } catch (Exception e) {
                                            ToastUtils.toast("数据解析错误");
                                        }
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        ToastUtils.toast(errorMsg);
                                    }
                                },
                                activity,
                                showProgress));
    }

    /**
     * Success callback; it receives only the data field of a reply that passed StrKit.isOk.
     */
    public interface OnComplete {
        void success(JSONObject data);
    }
}
