// Stand-in for the plate keyboard's input controller (com.parkingwang.keyboard.KeyboardInputController): edits the number and reports it.
package com.parkingwang.keyboard;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {
    private static final int MAX_LENGTH = 8;

    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private InputView inputView;

    void setInputView(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    void input(String key) {
        String number = inputView.getNumber();
        if (number.length() < MAX_LENGTH) {
            changed(number + key);
        }
    }

    void delete() {
        String number = inputView.getNumber();
        if (!number.isEmpty()) {
            changed(number.substring(0, number.length() - 1));
        }
    }

    void complete() {
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCompleted(inputView.getNumber(), false);
        }
    }

    private void changed(String number) {
        inputView.updateNumber(number);
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(number, inputView.isCompleted());
        }
    }
}
