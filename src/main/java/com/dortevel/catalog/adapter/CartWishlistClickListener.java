/*
 * Toggles a cart item's wishlist state from a button whose tag holds the product id. If the local
 * wishlist database already holds the id, the id is deleted there, the list refreshed and a toast
 * shown. Otherwise the row is saved and addedToWishlist is set before sending the same
 * delete-from-cart request the delete button uses. This lets the adapter's response handling tell
 * a move to the wishlist apart from a plain delete.
 */
package com.dortevel.catalog.adapter;

import android.view.View;
import android.widget.Toast;

import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.utils.Constants.RequestParam;

class CartWishlistClickListener implements View.OnClickListener {

    final Cart_Adapter adapter;
    final int position;

    CartWishlistClickListener(Cart_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            String productID = (String) view.getTag();
            if (WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).getWishItemIds().contains(productID)) {
                WishlistDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).deleteWishListItem(productID);
                adapter.notifyDataSetChanged();
                Toast.makeText(GlobalSinglton.getInstance().baseActivity, "Removed from wishList", Toast.LENGTH_LONG).show();
            } else {
                // The row is stored on the adapter because the response arrives later and needs to
                // know which item moved.
                adapter.tempWishlistPosition = position;
                adapter.addedToWishlist = true;
                ApiRequests.getInstance().sendDeleteFromCartRequest(adapter.mContext, adapter, RequestParam.DELETE_FROM_CART, adapter.cartItemList.get(position));
            }
        }
    }

}
