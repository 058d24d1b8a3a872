// Stand-in for the freight platform result listener (com.hdgq.locationlib.listener.OnResultListener).
package com.hdgq.locationlib.listener;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
