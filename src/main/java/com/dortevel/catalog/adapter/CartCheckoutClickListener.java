/*
 * Opens the checkout screen from the cart. When a network connection is available, it packs the
 * adapter's running total, cart id and item list into the arguments of a CartDetailFragment and
 * asks the hosting HomeActivity to show it. Otherwise it shows a long no-internet toast. The
 * adapter's fields are read at click time, so quantity changes made earlier are included.
 */
package com.dortevel.catalog.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.instappy.studioj.R;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.ui.fragment.CartDetailFragment;
import com.dortevel.catalog.utils.Utility;

class CartCheckoutClickListener implements View.OnClickListener {

    final Cart_Adapter adapter;

    CartCheckoutClickListener(Cart_Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (Utility.isNetworkConnectionAvailable(adapter.mContext)) {
            Bundle intent = new Bundle();
            intent.putInt("INTENT_TOTAL_AMOUNT", adapter.cartTotal);
            intent.putString("INTENT_CART_ID", adapter.cartId);
            intent.putParcelableArrayList("INTENT_CART_LIST", adapter.cartItemList);
            CartDetailFragment cartDetailFragment = new CartDetailFragment();
            // The next line casts the adapter's context to HomeActivity, so the adapter must be
            // built with a HomeActivity context.
            cartDetailFragment.setArguments(intent);
            ((HomeActivity) adapter.mContext).showScreen(cartDetailFragment);
        } else {
            Toast.makeText(adapter.mContext, adapter.mContext.getString(R.string.no_internet_alert), Toast.LENGTH_LONG).show();

        }

    }
}
