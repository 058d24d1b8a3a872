// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview): configures an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final OptionsPickerView pickerView;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        pickerView = new OptionsPickerView(context, listener);
    }

    public OptionsPickerBuilder setTitleText(String text) {
        pickerView.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        pickerView.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        pickerView.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        pickerView.submitColor = color;
        return this;
    }

    public OptionsPickerView build() {
        return pickerView;
    }
}
