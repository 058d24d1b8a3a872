/*
 * Callback run when a progress dialog is cancelled; OnHttpSubscribe disposes its subscription
 * here.
 */
package com.rennelia.app.util.kit.http.util;

/**
 * 取消进度框时的回调
 */
public interface ProgressCancelListener {
   void onCancelProgress();
}
