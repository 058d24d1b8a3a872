/*
 * Builds a Broccoli placeholder parameter for a single view.
 */
package com.rennelia.app.util;

import android.view.View;

import me.samlss.broccoli.PlaceholderParameter;

public class PlaceholderHelper {

    public static PlaceholderParameter expand(View view) {
        return new PlaceholderParameter(view);
    }
}
