/*
 * One-method hook for triggering a form submit.
 */
package com.rennelia.app.view;

public interface InfoItemCallback {
    void submit();
}
