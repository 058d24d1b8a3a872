/*
 * Input filter that refuses any edit leaving more than decimalDigits digits after the first dot.
 */
package com.rennelia.app.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilterUtil implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilterUtil(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. Returning "" drops the edit and null
        // keeps it, so with 2 digits, typing 1 into 3.14 gives 3.141 and is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
