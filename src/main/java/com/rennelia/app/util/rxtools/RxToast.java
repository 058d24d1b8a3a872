/*
 * Forwards a message to ToastUtils.toast.
 */
package com.rennelia.app.util.rxtools;

import com.rennelia.app.util.ToastUtils;

public class RxToast {

    public static void normal(String message) {
        ToastUtils.toast(message);
    }
}
