/*
 * Calls the HTTP API's sendSms with the phone number through a form-mode HttpApi signed by
 * PostSubscribe.header(), handing the response to the subscriber without any lifecycle binding.
 */
package com.rennelia.app.util.kit.http.subscribe;

import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;

public class LoginSubscribe {

    public static void sendSms(String phone, OnHttpSubscribe subscriber) {
        RetrofitFactory factory = RetrofitFactory.getInstance();
        factory.toSubscribe(factory.getHttpApi(PostSubscribe.header(), true).sendSms(phone), subscriber);
    }
}
