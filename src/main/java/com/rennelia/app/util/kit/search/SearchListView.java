package com.rennelia.app.util.kit.search;

import android.content.Context;
import android.util.AttributeSet;

import com.rennelia.app.view.searchbox.widget.SelfSearchListView;

/**
 * ListView that takes the height of all its rows, for use inside a scrolling parent.
 */
public class SearchListView extends SelfSearchListView {
    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
