/*
 * Callback with two argument-free step hooks, onNextOne and onNextTwo.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnRxTwoStep {
    public void onNextOne();
    public void onNextTwo();
}
