/*
 * Callback that receives one String value through doSomething.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnDoStringListener {
    public void doSomething(String doData);
}
