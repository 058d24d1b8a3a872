/*
 * onScrolled stores in one field whether the latest scroll had a positive dy, and
 * onScrollStateChanged reads that field when scrolling settles, so the check depends on the order
 * of these two callbacks. Subclasses supply only onLoadMore.
 */
package com.rennelia.app.fragment.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once a scroll upwards comes to rest with the last item fully shown.
 */
public abstract class BaseRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean slidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !slidingUpward) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The layout manager must be a LinearLayoutManager or the cast fails; with ten items,
        // onLoadMore fires only when position 9 is completely visible.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        slidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
