// Stand-in for Broccoli (me.samlss.broccoli): covers the given views with a grey placeholder until cleared.
package me.samlss.broccoli;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Broccoli {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;
    private final List<PlaceholderParameter> parameters = new ArrayList<>();
    private final Map<View, Drawable> savedForegrounds = new HashMap<>();

    public void addPlaceholder(PlaceholderParameter parameter) {
        parameters.add(parameter);
    }

    /**
     * Paints one fixed grey as each view's foreground; the library replaces the background and
     * allows colours and animation.
     */
    public void show() {
        for (PlaceholderParameter parameter : parameters) {
            View view = parameter.getView();
            if (!savedForegrounds.containsKey(view)) {
                savedForegrounds.put(view, view.getForeground());
                view.setForeground(new ColorDrawable(PLACEHOLDER_COLOR));
            }
        }
    }

    public void clearAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : savedForegrounds.entrySet()) {
            entry.getKey().setForeground(entry.getValue());
        }
        savedForegrounds.clear();
        parameters.clear();
    }
}
