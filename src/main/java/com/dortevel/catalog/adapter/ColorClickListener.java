/*
 * Handles a tap on a color row by storing the row's position as the adapter's selected index and
 * passing that row's dataset item to AdapterItemSelection.setColor.
 */
package com.dortevel.catalog.adapter;

import android.view.View;

import com.dortevel.catalog.beans.AdapterItemSelection;

class ColorClickListener implements View.OnClickListener {

    private final Main_Adapter.ViewHolder holder;
    private final Main_Adapter adapter;

    ColorClickListener(Main_Adapter.ViewHolder holder, Main_Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedSize = holder.getPosition();
        AdapterItemSelection.setColor(holder.adapter.mDataset.get(holder.getPosition()));
        // Rebinds every row, including the one selected before, so each row picks up the new
        // selectedSize.
        holder.adapter.notifyDataSetChanged();
    }
}
