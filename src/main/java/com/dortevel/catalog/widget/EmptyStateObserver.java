/*
 * Re-checks an EmptyRecyclerView's empty state by calling its checkIfEmpty after full data
 * changes, insertions and removals. Range changes and moves are not overridden, so they trigger no
 * check; this is harmless because they leave the item count unchanged.
 */
package com.dortevel.catalog.widget;

import android.support.v7.widget.RecyclerView;

/* Shows a list's empty view whenever its adapter's items change */
class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    final EmptyRecyclerView recyclerView;

    EmptyStateObserver(EmptyRecyclerView view) {
        recyclerView = view;
    }

    @Override
    public void onChanged() {
        recyclerView.checkIfEmpty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.checkIfEmpty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.checkIfEmpty();
    }
}
