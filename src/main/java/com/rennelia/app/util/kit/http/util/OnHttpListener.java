/*
 * Callback that gets either the response text or a readable error message.
 */
package com.rennelia.app.util.kit.http.util;

public interface OnHttpListener {

    void onComplete(String result);

    void onError(String error);
}
