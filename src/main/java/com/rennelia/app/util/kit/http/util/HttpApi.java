/*
 * Retrofit service whose methods each return an RxJava Observable of the raw response body.
 * Generic GET and POST calls take their address per call, while the SMS captcha, login and upload
 * calls use fixed paths.
 */
package com.rennelia.app.util.kit.http.util;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @Description HTTP接口
 */

public interface HttpApi {
    @GET
    Observable<ResponseBody> get(@Url String url);

    /**
     * Each map entry becomes one form-encoded field in the request body.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> post(@Url String path, @FieldMap Map<String, Object> maps);

    /**
     * The body is sent as built, so the caller sets the JSON media type on the RequestBody.
     */
    @POST
    Observable<ResponseBody> postJson(@Url String path, @Body RequestBody jsonString);


    @FormUrlEncoded
    @POST("/user/sso/captcha")
    Observable<ResponseBody> sendSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("/user/sso/login")
    Observable<ResponseBody> doLogin(@Field("phone") String phone, @Field("captcha") String smsCode);

    /**
     * The caller builds the whole body, for example a multipart body; no form encoding is applied.
     */
    @POST("/user/user/upload")
    Observable<ResponseBody> uploadFile(@Body RequestBody body);
}
