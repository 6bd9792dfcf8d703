/*
 * Removes a tapped wishlist row: the item is deleted from the database, a confirmation toast is
 * shown, and then the entry is dropped from the adapter's wishItems list before the list is
 * refreshed.
 */
package com.dortevel.catalog.adapter;

import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.utils.Utility;

class WishlistRemoveClickListener implements View.OnClickListener {

    final Main_Adapter.ViewHolder holder;
    final Main_Adapter adapter;

    WishlistRemoveClickListener(Main_Adapter.ViewHolder holder, Main_Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The database delete needs the item id, so it runs before the entry leaves wishItems;
        // after that removal the position would point at the next item.
        WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).deleteWishListItem(holder.adapter.wishItems.get(holder.getPosition()).getItemId());
        Utility.displayToastMessage(R.string.removed_from_wish_list);
        holder.adapter.wishItems.remove(holder.getPosition());
        // A full refresh is needed because every row after the removed one has moved up by one
        // position.
        holder.adapter.notifyDataSetChanged();
    }
}
