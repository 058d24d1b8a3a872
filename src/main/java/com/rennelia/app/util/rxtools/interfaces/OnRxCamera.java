/*
 * Camera callback: a start hook plus two result hooks, each receiving a File.
 */
package com.rennelia.app.util.rxtools.interfaces;

import java.io.File;

public interface OnRxCamera {
    void onBefore();
    void onSuccessCompress(File resultFile);
    void onSuccessExif(File resultFile);
}
