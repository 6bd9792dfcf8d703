/*
 * Handles a size choice in a Main_Adapter row: the clicked position becomes the adapter's
 * selectedSize, that row's data item is stored through AdapterItemSelection.setSize, and every row
 * is rebound so that each one sees the new selection.
 */
package com.dortevel.catalog.adapter;

import android.view.View;

import com.dortevel.catalog.beans.AdapterItemSelection;

class SizeSelectClickListener implements View.OnClickListener {

    final Main_Adapter.ViewHolder holder;
    final Main_Adapter adapter;

    SizeSelectClickListener(Main_Adapter.ViewHolder holder, Main_Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedSize = holder.getPosition();
        AdapterItemSelection.setSize(holder.adapter.mDataset.get(holder.getPosition()));
        holder.adapter.notifyDataSetChanged();
    }
}
