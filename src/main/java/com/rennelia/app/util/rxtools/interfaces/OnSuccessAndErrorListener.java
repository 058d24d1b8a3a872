/*
 * Callback reporting success or error, each with a String message.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnSuccessAndErrorListener {
    void onSuccess(String message);
    void onError(String message);
}
