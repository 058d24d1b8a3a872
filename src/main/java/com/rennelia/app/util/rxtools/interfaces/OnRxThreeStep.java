/*
 * Callback with three argument-free step hooks, onNextOne through onNextThree.
 */
package com.rennelia.app.util.rxtools.interfaces;

public interface OnRxThreeStep {
    public void onNextOne();
    public void onNextTwo();
    public void onNextThree();
}
