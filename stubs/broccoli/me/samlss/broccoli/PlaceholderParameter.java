// Stand-in for Broccoli's PlaceholderParameter (me.samlss.broccoli): the view that gets a placeholder.
package me.samlss.broccoli;

import android.view.View;

public class PlaceholderParameter {
    private final View view;

    public PlaceholderParameter(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
