/*
 * Recomputes the cart total when a row's quantity spinner changes. The spinner's tag gives the
 * cart row, and the selected position becomes the item's new quantity. The adapter's shared
 * cartTotal then drops the old quantity's cost and adds the new one. The list is invalidated only
 * if the total actually moved.
 */
package com.dortevel.catalog.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.utils.Utility;

class CartQuantityListener implements AdapterView.OnItemSelectedListener {

    final Cart_Adapter adapter;

    CartQuantityListener(Cart_Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner must carry its row index as an Integer tag, since a missing tag fails on
        // unboxing.
        int cartPosition = (Integer) parent.getTag();
        if (cartPosition >= 0 && adapter.cartItemList != null && adapter.cartItemList.size() > 0) {
            Cart_Bean current_cart_item = adapter.cartItemList.get(cartPosition);
            if (current_cart_item != null) {
                int existingQuantity = current_cart_item.getQuantity();
                // Spinner positions start at zero, so the pre-increment turns position 0 into
                // quantity 1.
                current_cart_item.setQuantity(++position);
                int temp = 0;
                try {
                    String sprice = null;
                    String price = null;
                    if(current_cart_item!= null && current_cart_item.getPrice()!= null) {
                        // Commas are stripped so parseInt accepts formatted prices. For example,
                        // at price "1,200", going from quantity 2 to 3 turns a total of 5000 into
                        // 5000 - 2400 + 3600 = 6200.
                        sprice = Utility.removeCommas(current_cart_item.getPrice());
                    }
                    if(current_cart_item.getActualPrice()!= null) {
                        price= Utility.removeCommas(current_cart_item.getActualPrice());
                    }

                    // Keeping the old total lets the later check skip a redraw when reselecting
                    // the same quantity leaves it unchanged.
                    temp = adapter.cartTotal;
                    // Swap the old quantity's share of the total for the new one
                    if (sprice != null && !sprice.isEmpty()) {
                        adapter.cartTotal -= existingQuantity * Integer.parseInt(sprice);
                        adapter.cartTotal += Integer.parseInt(sprice) * current_cart_item.getQuantity();
                    } else {
                        adapter.cartTotal -= existingQuantity * Integer.parseInt(price);
                        adapter.cartTotal += Integer.parseInt(price) * current_cart_item.getQuantity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (adapter.cartTotal != temp) {
                    adapter.notifyDataSetInvalidated();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
