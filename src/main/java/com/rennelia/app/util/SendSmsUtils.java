/*
 * Requests an SMS verification code for a phone number and runs a countdown on a TextView, keeping
 * it disabled until the countdown finishes. create must be called first, because it stores the
 * activity that getSms passes to OnHttpSubscribe. A caller-supplied SendSmsFunction replaces the
 * built-in request, but the countdown runs either way. An invalid number stops early with a toast,
 * with no request and no countdown. A separate overload runs only the countdown.
 */
package com.rennelia.app.util;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.http.subscribe.LoginSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SendSmsUtils {
    /**
     * Set by create and null until then; only getSms reads it.
     */
    private Activity _mActivity;

    public SendSmsUtils create(Activity activity) {
        _mActivity = activity;
        return this;
    }

    private void getSms(String phone) {
        LoginSubscribe.sendSms(
                phone,
                new OnHttpSubscribe(
                        new OnHttpListener() {
                            @Override
                            public void onComplete(String result) {
                                // The reply is mapped onto BaseVO. An accepted reply shows
                                // nothing, and only a rejected one toasts its message.
                                BaseVO vo = JSONObject.parseObject(result).toJavaObject(BaseVO.class);
                                if (!vo.isOk()) {
                                    ToastUtils.toast(vo.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast("请求失败：" + errorMsg);
                            }
                        },
                        _mActivity));
    }

    public void sendSms(String phone, TextView holder) {
        sendSms(phone, holder, null);
    }

    public void sendSms(String phone, TextView holder, SendSmsFunction smsFunction) {
        // Validation comes first, so a bad number neither sends a request nor locks the view.
        if (!RegExpKit.isPhone(phone)) {
            ToastUtils.toast("号码错误");
            return;
        }
        if (smsFunction != null) {
            smsFunction.send(phone);
        } else {
            getSms(phone);
        }
        // interval emits 0, 1, 2 and so on, the first at once and then one per second. take(119)
        // keeps 0 to 118, and map turns these into 120 down to 2, so the label reads 剩余120秒
        // through 剩余2秒 over about 118 seconds before onComplete resets it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(119)
                .map(aLong -> 120 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(
                        disposable -> {
                            // This runs at subscription on the calling thread, so the view is
                            // disabled before the first tick reaches the main thread.
                            holder.setEnabled(false);
                        })
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {}

                            @Override
                            public void onNext(Long value) {
                                holder.setText("剩余" + value + "秒");
                            }

                            @Override
                            public void onError(Throwable e) {}

                            @Override
                            public void onComplete() {
                                // Runs after the last value, 2, re-enabling the view and restoring
                                // its label.
                                holder.setEnabled(true);
                                holder.setText("获取验证码");
                            }
                        });
    }

    /**
     * Runs only the countdown, with no phone check and no request; the value sequence and reset
     * are the same as in the three-argument overload.
     */
    public void sendSms(TextView holder) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(119)
                .map(aLong -> 120 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(
                        disposable -> {
                            holder.setEnabled(false);
                        })
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {}

                            @Override
                            public void onNext(Long value) {
                                holder.setText("剩余" + value + "秒");
                            }

                            @Override
                            public void onError(Throwable e) {}

                            @Override
                            public void onComplete() {
                                holder.setEnabled(true);
                                holder.setText("获取验证码");
                            }
                        });
    }

    /**
     * Caller-supplied sender used in place of getSms. It is called once with the validated phone
     * number, just before the countdown starts.
     */
    public interface SendSmsFunction {
        void send(String phone);
    }
}
