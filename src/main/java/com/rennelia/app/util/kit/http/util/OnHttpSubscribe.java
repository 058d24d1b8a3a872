/*
 * Observes one Retrofit response stream, reads the body as a string for an OnHttpListener and maps
 * failures to short Chinese messages. The two constructors that take an Activity build a loading
 * dialog, but it is shown only when showProgress is true. onStart shows it, while onComplete or
 * onError dismisses it and drops the reference. When an Activity is given and the body contains
 * "needLogin", the listener is skipped and the login screen opens instead, finishing the current
 * Activity. Cancelling the progress disposes the subscription.
 */
package com.rennelia.app.util.kit.http.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rennelia.app.activity.LoginActivity;
import com.rennelia.app.view.dialog.LoadingDialog;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class OnHttpSubscribe extends DisposableObserver<ResponseBody> implements ProgressCancelListener {

    /**
     * This is false unless set, so only the three-argument constructor can make the dialog appear.
     */
    private boolean showProgress = false;
    private OnHttpListener mOnHttpListener;
    private Activity mActivity;

    private QMUITipDialog loadingDialog;

    /**
     * Without an Activity no dialog is created and the needLogin redirect in onNext is off.
     */
    public OnHttpSubscribe(OnHttpListener onHttpListener) {
        this.mOnHttpListener = onHttpListener;
    }


    public OnHttpSubscribe(OnHttpListener onHttpListener,Activity activity) {
        this.mOnHttpListener = onHttpListener;
        this.mActivity = activity;
        loadingDialog = new LoadingDialog().create(activity,"数据加载中");
    }
    public OnHttpSubscribe(OnHttpListener onHttpListener,Activity activity,boolean showProgress) {
        this.mOnHttpListener = onHttpListener;
        this.mActivity = activity;
        loadingDialog = new LoadingDialog().create(activity,"数据加载中");
        this.showProgress = showProgress;

    }



    private void showProgressDialog(){
        if(this.showProgress){
            if(loadingDialog!=null){
                loadingDialog.show();
            }
        }
    }

    private void dismissProgressDialog(){
        if(this.showProgress){
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        LogUtil.e("开始订阅");
        showProgressDialog();

    }
    @Override
    public void onComplete() {
        LogUtil.e("完成订阅");
        dismissProgressDialog();
        // Once the reference is cleared, later show or dismiss calls do nothing for this observer.
        loadingDialog = null;
    }

    @Override
    public void onError(Throwable e) {
        try {
            LogUtil.e("调用出错====================");
            // Timeouts and refused connections give the same message.
            if (e instanceof SocketTimeoutException) {
                mOnHttpListener.onError("网络连接超时");
            } else if (e instanceof ConnectException) {
                mOnHttpListener.onError("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mOnHttpListener.onError("安全证书异常");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                // Only 504 and 404 get their own text; a 500, for example, falls through to the
                // generic failure message.
                if (code == 504) {
                    mOnHttpListener.onError("网络异常，请检查您的网络状态");
                }else if(code == 404){
                    mOnHttpListener.onError("请求的地址不存在");
                } else {
                    mOnHttpListener.onError("请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                mOnHttpListener.onError("域名解析失败");
            } else {
                // If the throwable has no message, this reads "error:null".
                mOnHttpListener.onError("error:" + e.getMessage());
            }
        }catch (Exception e2){
            e2.printStackTrace();
        }finally {
            // This runs even if the listener threw, so the dialog is not left open.
            dismissProgressDialog();
            loadingDialog = null;
        }

    }


    @Override
    public void onNext(ResponseBody t) {
        try {
            LogUtil.e("调用onNext");
            // OkHttp's string() reads the whole body once and closes it, so the body cannot be
            // read again.
            String result = t.string();
            //需要登录时跳转到登录页
            if(mActivity != null && result.contains("needLogin")){
                // Any body text containing needLogin redirects, and the listener then gets neither
                // onComplete nor onError for this response.
                Intent loginSuccessIntent = new Intent(mActivity, LoginActivity.class);
                mActivity.startActivity(loginSuccessIntent);
                mActivity.finish();
            }else{
                mOnHttpListener.onComplete(result);
            }
        } catch (Exception e) {
            Log.i("wangluocuowu===========",String.valueOf(e.getMessage()));

            // Read or listener failures reach onError, with the exception message (possibly
            // "null") placed before the suffix.
            mOnHttpListener.onError(e.getMessage()+"网络错误。。。。");
            e.printStackTrace();
        }

    }


    @Override
    public void onCancelProgress() {
        Log.i("wangluocuowu===========","onCancelProgress");
        // Disposing cancels the upstream subscription to the request.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

}
