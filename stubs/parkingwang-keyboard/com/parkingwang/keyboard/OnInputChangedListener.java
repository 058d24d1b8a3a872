// Stand-in for the plate keyboard's input listener (com.parkingwang.keyboard.OnInputChangedListener).
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
