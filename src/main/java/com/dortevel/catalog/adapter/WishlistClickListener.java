/*
 * Toggles a product in the wishlist database from a tap on its row. The product is found by holder
 * position in productArrays. It is deleted if its id is in the adapter's cached wishListids and
 * inserted otherwise. The cache is then reloaded, a toast confirms, and the view's integer tag is
 * removed from or added to updatedPosition.
 */
package com.dortevel.catalog.adapter;

import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.WishItemBean;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.utils.Utility;

class WishlistClickListener implements View.OnClickListener {

    private final Screen3_Adapter.ViewHolder holder;
    private final Screen3_Adapter adapter;

    WishlistClickListener(Screen3_Adapter.ViewHolder holder, Screen3_Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // A null cached id list counts as not wishlisted, so the item is inserted.
            if (holder.adapter.wishListids != null && holder.adapter.wishListids.contains(holder.adapter.productArrays.get(holder.getPosition()).getItemid())) {
                Utility.displayToastMessage(R.string.removed_from_wish_list);
                WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).deleteWishListItem(holder.adapter.productArrays.get(holder.getPosition()).getItemid());
                // A failed reload is ignored and the previous id list is kept.
                try {
                    holder.adapter.wishListids = WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).getWishItemIds();
                } catch (Exception e) {
                }
                holder.adapter.selectedSize = holder.getPosition();
                if (v.getTag() != null) {
                    int positionId = (int) v.getTag();
                    // Integer.valueOf selects List.remove(Object), which removes by value: tag 3
                    // removes the entry 3 wherever it sits, not index 3.
                    holder.adapter.updatedPosition.remove(Integer.valueOf(positionId));
                }
            } else {
                // Builds the stored bean from the row's heading, image URL, id, actual price and
                // price.
                WishlistDBHelper.getInstance(holder.adapter.mContext).insert(new WishItemBean(holder.adapter.productArrays.get(holder.getPosition()).getItemheading(), holder.adapter.productArrays.get(holder.getPosition()).getImageurl(), holder.adapter.productArrays.get(holder.getPosition()).getItemid(), holder.adapter.productArrays.get(holder.getPosition()).getActualprice(), holder.adapter.productArrays.get(holder.getPosition()).getPrice()));
                holder.adapter.wishListids = WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).getWishItemIds();
                Utility.displayToastMessage(R.string.added_to_wish_list);
                if (v.getTag() != null) {
                    int positionId = (int) v.getTag();
                    holder.adapter.updatedPosition.add(Integer.valueOf(positionId));
                }
            }
        } catch (Exception e) {
            // Any exception in either branch falls back to inserting the item and reloading the
            // ids, with no toast and no change to updatedPosition.
            WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).insert(new WishItemBean(holder.adapter.productArrays.get(holder.getPosition()).getItemheading(), holder.adapter.productArrays.get(holder.getPosition()).getImageurl(), holder.adapter.productArrays.get(holder.getPosition()).getItemid(), holder.adapter.productArrays.get(holder.getPosition()).getActualprice(), holder.adapter.productArrays.get(holder.getPosition()).getPrice()));
            holder.adapter.wishListids = WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).getWishItemIds();
        }
        try {
            // Rebinds only this row against the new id list; a failure is just printed.
            holder.adapter.notifyItemChanged(holder.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
