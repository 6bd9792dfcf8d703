/*
 * Opens the product detail screen for a tapped wishlist row. It passes the item id under
 * "productId" and casts the adapter's context to HomeActivity to show the screen, so that context
 * has to be a HomeActivity.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.view.View;

import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;

class WishlistProductClickListener implements View.OnClickListener {

    final Main_Adapter.ViewHolder holder;
    final Main_Adapter adapter;

    WishlistProductClickListener(Main_Adapter.ViewHolder holder, Main_Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ProductInfo_Screen fragment = new ProductInfo_Screen();
        Bundle bundle = new Bundle();
        // The position is read when the tap happens, so the id matches the row's current place in
        // wishItems after earlier removals.
        bundle.putString("productId", holder.adapter.wishItems.get(holder.getPosition()).getItemId());
        fragment.setArguments(bundle);
        ((HomeActivity) holder.adapter.mContext).showScreen(fragment);
    }
}
