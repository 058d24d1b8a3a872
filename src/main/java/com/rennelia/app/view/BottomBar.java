/*
 * Builds a horizontal tab bar from BottomBarTab views added one by one. Each tab's click goes
 * through setCurrentItem, which moves the selected state and notifies an optional listener.
 * mCurrentPosition is the only record of the selected tab and is compared against list indices, so
 * tabs must be added through addItem.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Main tab bar: tabs share the width equally and the first one added starts selected.
 */
public class BottomBar extends LinearLayout {
    /**
     * Each tab's position equals its index in this list, which setCurrentItem uses for lookup.
     */
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The position is the count before insertion, giving 0, 1, 2 and so on in the order tabs
        // are added.
        tab.setTabPosition(mTabs.size());
        // Reads the tab's position at click time rather than capturing the index.
        tab.setOnClickListener(v -> setCurrentItem(tab.getTabPosition()));
        tab.setSelected(mTabs.size() == mCurrentPosition);
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selecting the current tab again reports a reselection.
     */
    public void setCurrentItem(int index) {
        if (index == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(index);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = index;
        // index must be the position of an added tab, or mTabs.get throws.
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(index).setSelected(true);
        // Moving from 0 to 2 calls onTabSelected(2, 0) and then onTabUnselected(0).
        if (mListener != null) {
            mListener.onTabSelected(index, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
