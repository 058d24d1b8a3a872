/*
 * Lays out an icon over a title and colours both through setSelected, which BottomBar calls as the
 * selection moves.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelia.app.base.BaseConstant;

/**
 * One tab of the BottomBar: an icon over a title, tinted in the theme colour while selected.
 */
public class BottomBarTab extends LinearLayout {
    /**
     * Grey used for both the icon and the title while the tab is unselected.
     */
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");
    private final ImageView mIcon;
    private final TextView mTitle;
    /**
     * Stays -1 until BottomBar.addItem assigns the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24dp converted to pixels; at density 3 this is 72.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        addView(mIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The override reads mIcon and mTitle, so this call must come after both are created; it
        // paints the unselected colours.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? BaseConstant.THEME_COLOR : UNSELECTED_COLOR;
        // A single-colour filter tints every opaque pixel of the icon with that colour.
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
    }

    public int getTabPosition() {
        return mTabPosition;
    }
}
