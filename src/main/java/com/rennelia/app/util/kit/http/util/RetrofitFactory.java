/*
 * Builds one shared Retrofit client and the HttpApi proxy it creates, and subscribes Rx calls on
 * background threads. The private constructor chains three OkHttp interceptors (cache rewriting,
 * common headers, body logging) over a 50 MB disk cache with 30-second timeouts. The header
 * interceptor reads isForm, headerBean and the static token each time a request is sent. Values
 * set through getHttpApi(HeaderBean, boolean) or setAccessToken therefore apply to every later
 * request made through the single HttpApi. BaseApplication.appContext must be set before the first
 * getInstance call, because construction reads its external cache directory.
 */
package com.rennelia.app.util.kit.http.util;

import android.util.Log;

import com.rennelia.app.base.BaseApplication;
import com.xuexiang.xupdate.utils.UpdateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public static final String TAG = RetrofitFactory.class.getSimpleName();

    /**
     * cache name
     */
    private static final String CACHE_NAME = "com.rennelia.app";

    /**
     * time out
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 30;

    /**
     * OkHttp
     */
    private final OkHttpClient.Builder okHttpBuilder;
    /**
     * Chooses the Content-Type that the header interceptor adds: true gives form-encoded, false
     * gives JSON. It starts as true.
     */
    private boolean isForm;
    /**
     * While this is null, the interceptor sends no Authorization, version or signing headers.
     */
    private HeaderBean headerBean;

    private final HttpApi httpApi;

    private RetrofitFactory() {
        isForm = true;
        okHttpBuilder = new OkHttpClient.Builder();

        File cacheFile = new File(BaseApplication.appContext.getExternalCacheDir(), CACHE_NAME); //缓存大小为50M
        int maxCacheSize = 50 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, maxCacheSize);

        Interceptor cacheInterceptors = chain -> {
            Request request = chain.request();
            // When offline, FORCE_CACHE makes OkHttp answer from the disk cache alone. A request
            // with no stored response gets a 504 reply instead of reaching the network.
            if (!NetUtil.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response originalResponse = chain.proceed(request);
            if (!NetUtil.isNetworkConnected()) {
                // 无网络时，超时时间设为0
                int maxStale = 0;
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxStale)
                        .removeHeader("com.rennelia.app")
                        .build();
            } else {
                // 有网络时，超时时间设为4周
                int maxStale = 60 * 60 * 24 * 28;
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("com.rennelia.app")
                        .build();
            }

            return originalResponse;
        };

        okHttpBuilder.cache(cache)
                .addInterceptor(cacheInterceptors);

        // Application interceptors run in the order they are added. The cache rewrite therefore
        // runs first, and the logger, added last, sees the headers added here.
        okHttpBuilder.addInterceptor(getHeader());
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> {
            Log.d(TAG, message);
        });

        // The level is checked once, at construction. BODY logging is used only if the
        // RetrofitFactory tag is loggable at DEBUG, so changing the log level later has no effect
        // on this client.
        logInterceptor.setLevel(Log.isLoggable(TAG, Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        okHttpBuilder.addInterceptor(logInterceptor);

        okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.retryOnConnectionFailure(true);

        String baseUrl = getBaseUrl();
        // get retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        httpApi = retrofit.create(HttpApi.class);
    }

    /**
     * The backend's address; the system property "rennelia.api" points it elsewhere.
     */
    public static String getBaseUrl() {
        return System.getProperty("rennelia.api", "https://api.example");
    }

    /**
     * Unified header
     */
    private Interceptor getHeader() {

        return chain -> {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder()
                    .addHeader("Accept", "application/json");
            // This is read on every request, so the most recent getHttpApi(HeaderBean, boolean)
            // call decides the type for all requests through the shared proxy.
            if (isForm) {
                builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            } else {
                builder.addHeader("Content-Type", "application/json; charset=utf-8");
            }
            if (headerBean != null) {
                // getAccessToken creates a random token if none is set, so a non-null header bean
                // always causes a Bearer value to be sent.
                builder.addHeader("Authorization", getAccessToken())
                        .addHeader("version_code", UpdateUtils.getVersionCode(BaseApplication.getContext())+"")
                        .addHeader("version_name", UpdateUtils.getVersionName(BaseApplication.getContext()))
                        .addHeader("timestamp", headerBean.getTimestamp()+"")
                        .addHeader("signstr", headerBean.getSignstr())
                        .addHeader("noncestr", headerBean.getNoncestr());
            }

            Request request = builder.method(originalRequest.method(), originalRequest.body()).build();
            return chain.proceed(request);
        };
    }

    /**
     * Singleton holder
     */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call. JVM class initialization yields one instance even
         * with concurrent callers.
         */
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }

    /**
     * Get a singleton
     *
     * @return RetrofitFactory
     */
    public static RetrofitFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Static and unset until it is first read, at which point getAccessToken fills it with a
     * random UUID.
     */
    private static String ACCESS_TOKEN;

    public String getAccessToken(){
        if(ACCESS_TOKEN == null){
            ACCESS_TOKEN = UUID.randomUUID().toString();
        }
        return "Bearer " + ACCESS_TOKEN;
    }

    public void setAccessToken(String token){
        // A null token keeps the current value, generating one first if none exists, so this path
        // never leaves the field null.
        if(token == null){
            getAccessToken();
            token = ACCESS_TOKEN;
        }
        Log.i("access-token", "access token updated");
        ACCESS_TOKEN = token;
    }
  
    public void resetAccessToken() {
        ACCESS_TOKEN = UUID.randomUUID().toString();
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public HttpApi getHttpApi(HeaderBean headerBean, boolean isForm) {
        // Both values are stored on the singleton, not on the returned proxy. They persist for
        // every later call, including calls made through the no-argument getHttpApi.
        this.isForm = isForm;
        setHeader(headerBean);
        return httpApi;
    }

    private void setHeader(HeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    /**
     * OkHttp setThread
     *
     * @param observable
     * @param s
     */
    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> s) {
        //subscribeOn subscribe start
        //observeOn   observer start
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(0)
                .subscribe(s);
    }
}
