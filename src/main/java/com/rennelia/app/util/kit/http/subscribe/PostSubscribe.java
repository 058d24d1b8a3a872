/*
 * Builds signed HTTP requests and hands each resulting Observable to RetrofitFactory.toSubscribe
 * with the caller's OnHttpSubscribe. Every request method gets its HttpApi through api(), which
 * signs a new header on each call. Form and GET requests pass true to getHttpApi, while JSON and
 * multipart requests pass false. An instance made with a LifecycleOwner disposes the subscriber
 * when that owner is destroyed; me() without an owner leaves requests unbound.
 */
package com.rennelia.app.util.kit.http.subscribe;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.rennelia.app.util.kit.http.util.HeaderBean;
import com.rennelia.app.util.kit.http.util.HttpApi;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.ByteString;

public class PostSubscribe {

    /**
     * Media type of every body built by json().
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Null when created by me() without an owner, and subscribe() then skips the lifecycle
     * binding.
     */
    private final LifecycleOwner owner;

    private PostSubscribe(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static PostSubscribe me() {
        return new PostSubscribe(null);
    }

    public static PostSubscribe me(LifecycleOwner owner) {
        return new PostSubscribe(owner);
    }

    /**
     * The sign string is the lowercase hex MD5 of the new bean's timestamp followed directly by
     * its nonce string. It is package-private so that LoginSubscribe signs the same way.
     */
    static HeaderBean header() {
        HeaderBean headerBean = new HeaderBean();
        headerBean.setSignstr(ByteString.encodeUtf8(headerBean.getTimestamp() + headerBean.getNoncestr()).md5().hex());
        return headerBean;
    }

    private static HttpApi api(boolean isForm) {
        return RetrofitFactory.getInstance().getHttpApi(header(), isForm);
    }

    public void post(String path, Map<String, Object> params, OnHttpSubscribe s) {
        // Copies into a new map, so the caller's map is left as it is. Null values are dropped,
        // and a null params map sends an empty form; e.g. {a=1, b=null} posts only a=1.
        Map<String, Object> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.put(e.getKey(), e.getValue());
                }
            }
        }
        subscribe(api(true).post(path, form), s);
    }

    public void postJson(String path, Object body, OnHttpSubscribe s) {
        subscribe(api(false).postJson(path, json(body)), s);
    }

    /**
     * Builds the same request as postJson.
     */
    public void postBean(String path, Object bean, OnHttpSubscribe s) {
        subscribe(api(false).postJson(path, json(bean)), s);
    }

    public void get(String url, OnHttpSubscribe s) {
        subscribe(api(true).get(url), s);
    }

    public void upload(File file, String type, String title, OnHttpSubscribe s) {
        // Sends type and title as text parts and the file under the part name file, typed
        // application/octet-stream and named by file.getName(), so file must not be null.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("title", title)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        subscribe(api(false).uploadFile(body), s);
    }

    private static RequestBody json(Object body) {
        // fastjson serialises the object; a null body is sent as the literal {} rather than JSON
        // null.
        return RequestBody.create(JSON_TYPE, body == null ? "{}" : JSON.toJSONString(body));
    }

    private void subscribe(Observable<ResponseBody> observable, OnHttpSubscribe s) {
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            // The observer sees every lifecycle event but acts only on ON_DESTROY, disposing the
            // subscriber even while the request is still running.
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    s.dispose();
                }
            };
            lifecycle.addObserver(observer);
            // doFinally runs on completion, error or disposal, on whichever thread ends the
            // stream. The removal is posted to the main looper because Lifecycle observers are
            // added and removed on the main thread, and removing it keeps the observer from
            // outliving the request.
            observable = observable.doFinally(() -> new Handler(Looper.getMainLooper())
                    .post(() -> lifecycle.removeObserver(observer)));
        }
        RetrofitFactory.getInstance().toSubscribe(observable, s);
    }
}
