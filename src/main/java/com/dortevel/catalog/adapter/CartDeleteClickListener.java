/*
 * Handles a cart row's delete button by sending a delete-from-cart request. The request is for the
 * item at the row position fixed when the listener was made, and the adapter is passed as the
 * request's handler.
 */
package com.dortevel.catalog.adapter;

import android.view.View;

import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.utils.Constants.RequestParam;

class CartDeleteClickListener implements View.OnClickListener {

    final Cart_Adapter adapter;
    final int position;

    CartDeleteClickListener(Cart_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // Clearing this flag marks the pending request as a plain removal, whereas
            // CartWishlistClickListener sets it true before sending the same request.
            adapter.addedToWishlist = false;
            ApiRequests.getInstance().sendDeleteFromCartRequest(adapter.mContext, adapter, RequestParam.DELETE_FROM_CART, adapter.cartItemList.get(position));
        }
    }

}
