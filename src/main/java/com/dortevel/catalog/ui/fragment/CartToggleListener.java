/*
 * Handles taps on the product info screen's cart button by adding the currently selected item to
 * the cart or removing it. A user with no stored email is sent to the login screen. An item
 * already in the local cart database is deleted there and the icon is reset. Otherwise the
 * required size and color are checked, the icon is set to selected, and a cart bean built from the
 * shared AdapterItemSelection is sent to the server. This listener reads and writes the screen's
 * cart_text, sizePresent, colorPresent and cart_bean fields.
 */
package com.dortevel.catalog.ui.fragment;

import android.view.View;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.AdapterItemSelection;
import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.db.CartDBHelper;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;

class CartToggleListener implements View.OnClickListener {

    final ProductInfo_Screen productInfoScreen;

    CartToggleListener(ProductInfo_Screen productinfoscreen) {
        productInfoScreen = productinfoscreen;
    }

    @Override
    public void onClick(View v) {

        // A missing email preference falls back to "", so an absent value and an empty one both
        // count as not logged in.
        if (Utility.getAppPreferences(GlobalSinglton.getInstance().baseActivity).getString("email", "").equalsIgnoreCase("")) {
            Utility.displayToastMessage(R.string.login_msg);
            ((HomeActivity) GlobalSinglton.getInstance().baseActivity).showScreen(new LoginFragment());
        }  else if (CartDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity).isItemPresentInCart(AdapterItemSelection.getItemId())) {
            // Removal only changes the local database; no server request is made in this branch.
            CartDBHelper.getInstance(GlobalSinglton.getInstance().baseActivity)
                    .deleteCartItem(AdapterItemSelection.getItemId());
            Utility.displayToastMessage(R.string.deleted_from_cart);
            productInfoScreen.cart_text.setText(R.string.cart_icon);
        } else {

            if (productInfoScreen.sizePresent) {
                // A null or empty size stops the add with a toast, and nothing has been changed at
                // this point.
                if (AdapterItemSelection.getSize() == null || AdapterItemSelection.getSize().isEmpty()) {
                    Utility.displayToastMessage(R.string.choose_size);
                    return;
                }
            }

            if (productInfoScreen.colorPresent) {
                if (AdapterItemSelection.getColor() == null || AdapterItemSelection.getColor().isEmpty()) {
                    Utility.displayToastMessage(R.string.choose_color);
                    return;
                }

            }
            // The icon is switched to selected before the request is sent, and it is switched back
            // below when there is no network.
            productInfoScreen.cart_text.setText(R.string.cartselected_icon);


            try {
                // The last constructor argument is always the literal "Title", whatever item is
                // selected.
                productInfoScreen.cart_bean = new Cart_Bean(AdapterItemSelection.getActualprice(), AdapterItemSelection.getColor(),
                        AdapterItemSelection.getItemImage(), AdapterItemSelection.getItemId(),
                        AdapterItemSelection.getMaterial(), AdapterItemSelection.getPrice(), AdapterItemSelection.getItemQuantity(), AdapterItemSelection.getSize(), "Title");
                // Commas are stripped from the actual price before sending, so "1,299.00" becomes
                // "1299.00".
                String toSend = productInfoScreen.cart_bean.getActualPrice().toString().replaceAll(",", "");
                productInfoScreen.cart_bean.setActualPrice(toSend);

                if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
                    // The screen is passed as the request listener, so it receives the add-to-cart
                    // result.
                    ApiRequests.getInstance().sendAddToCartRequest(GlobalSinglton.getInstance().baseActivity, productInfoScreen, Constants.RequestParam.ADD_TO_CART, productInfoScreen.cart_bean);
                } else {
                    productInfoScreen.cart_text.setText(R.string.cart_icon);
                    Utility.displayToastMessage(R.string.no_internet_alert);
                }
            } catch (Exception e) {
                // Any exception while building or sending is only logged, and the icon stays in
                // its selected state.
                e.printStackTrace();
            }


        }


    }
}
