/*
 * Calls onLoadMore when the last visible row comes within four rows of the end, and does so at
 * most once each time the list grows.
 */
package com.dortevel.catalog.adapter;

import android.support.v7.widget.RecyclerView;

/* Asks for the next page when the list is scrolled near its end */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Rows that may remain below the last visible one when the next page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 4;
    private int previousTotal = 0;
    /**
     * Starts true, so nothing is requested until the first items arrive and the count rises above
     * previousTotal.
     */
    private boolean loading = true;
    private int currentPage = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // Set to -1 when no child has been laid out yet.
        int lastVisible = recyclerView.getChildCount() == 0 ? -1
                : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 items and last visible position 16, 16 + 4 >= 20, so page 1 is
        // requested and loading stays true until the count passes 20.
        if (!loading && lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
