/*
 * Callback with a single no-argument doSomething hook.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnDoListener {
    public void doSomething();
}
