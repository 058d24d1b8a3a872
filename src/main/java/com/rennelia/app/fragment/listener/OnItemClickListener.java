/*
 * Callback for a click on a RecyclerView item, giving the position, the clicked view and its
 * holder.
 */
package com.rennelia.app.fragment.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的实例点击事件
 */

public interface OnItemClickListener {
    void onItemClick(int position, View view, RecyclerView.ViewHolder holder);
}
