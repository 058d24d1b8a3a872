/*
 * Callback that receives one int value through doSomething.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnDoIntListener {
    public void doSomething(int doData);
}
