/*
 * Callback pair with hooks for before and after a permission request.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnRequestPermissionsListener {
    void onRequestBefore();
    void onRequestLater();
}
