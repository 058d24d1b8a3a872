/*
 * Hides or shows the soft keyboard through the activity's InputMethodManager.
 */
package com.rennelia.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide the keyboard from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        manager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        // toggleSoftInput toggles, so calling it while the keyboard is up hides it.
        manager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private static InputMethodManager manager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
