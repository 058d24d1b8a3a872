// Stand-in for the plate popup keyboard (com.parkingwang.keyboard.PopupKeyboard): a key panel attached to the bottom of the activity.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {
    private final Context context;
    private final KeyboardEngine engine = new KeyboardEngine();
    private final KeyboardInputController controller = new KeyboardInputController();
    private LinearLayout panel;
    private InputView inputView;

    public PopupKeyboard(Context context) {
        this.context = context;
    }

    public void attach(InputView inputView, Activity activity) {
        this.inputView = inputView;
        controller.setInputView(inputView);
        inputView.setOnClickListener(v -> show(activity));
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public void show(Activity activity) {
        if (panel == null) {
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundColor(Color.rgb(0xD1, 0xD5, 0xDB));
            panel.setClickable(true);
        }
        if (panel.getParent() == null) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        refresh();
    }

    public void dismiss(Activity activity) {
        if (panel != null && panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    private void refresh() {
        panel.removeAllViews();
        for (String row : engine.rows(inputView.getNumber())) {
            LinearLayout line = newRow();
            for (int i = 0; i < row.length(); i++) {
                String key = String.valueOf(row.charAt(i));
                addKey(line, key, v -> {
                    controller.input(key);
                    refreshIfShown();
                });
            }
        }
        LinearLayout actions = newRow();
        addKey(actions, "删除", v -> {
            controller.delete();
            refreshIfShown();
        });
        if (!engine.isHideOKKey()) {
            addKey(actions, "确定", v -> controller.complete());
        }
    }

    private void refreshIfShown() {
        if (panel.getParent() != null) {
            refresh();
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(context);
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addKey(LinearLayout row, String label, View.OnClickListener listener) {
        Button key = new Button(context);
        key.setText(label);
        key.setAllCaps(false);
        key.setPadding(0, 0, 0, 0);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setOnClickListener(listener);
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
