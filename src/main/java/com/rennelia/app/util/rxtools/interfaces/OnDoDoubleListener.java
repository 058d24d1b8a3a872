/*
 * Callback that receives one double value through doSomething.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnDoDoubleListener {
    public void doSomething(double doData);
}
