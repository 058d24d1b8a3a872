/*
 * Callback with four argument-free step hooks, onNextOne through onNextFour.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnRxFourStep {
    public void onNextOne();
    public void onNextTwo();
    public void onNextThree();
    public void onNextFour();
}
