/*
 * Callback with a single no-argument doSomething hook.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnSimpleListener {
    public void doSomething();
}
