/*
 * Row-tap callback that each AreaLinearLayout column registers on its AreaAdapter, receiving the
 * row position and the Area tapped.
 */
package com.rennelia.app.view.region;

public interface OnAreaItemClickListener {
    public void onClick(int itemPosition, Area item);
}
