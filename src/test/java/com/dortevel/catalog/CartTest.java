/*
 * Drives the cart from adding a showcase product, through changing and removing cart rows, to
 * checkout, the payment choices and the order list. The helpers choose, cartList and total read
 * the fragments' views directly, so each needs its layout to be on screen already. Every test but
 * the first logs in before touching the cart. The first test checks that adding to the cart
 * demands a login.
 */
package com.dortevel.catalog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.fragment.AddNewAddressFragment;
import com.dortevel.catalog.ui.fragment.CartDetailFragment;
import com.dortevel.catalog.ui.fragment.CartFragment;
import com.dortevel.catalog.ui.fragment.LoginFragment;
import com.dortevel.catalog.ui.fragment.OrderFragment;
import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.ui.fragment.SelectPaymentFragment;
import com.dortevel.catalog.utils.Constants;
import com.instappy.studioj.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CartTest extends AppTest {

    /** Taps the choice with that text under the property with that title. */
    private void choose(String property, String value) {
        ViewGroup root = (ViewGroup) activity.currentFragment.getView().findViewById(R.id.rootLayout);
        // Each child of rootLayout is one property block. Only a block whose propertiesText title
        // matches is searched, and a block without that view is passed over.
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView title = (TextView) root.getChildAt(i).findViewById(R.id.propertiesText);
            if (title != null && title.getText().toString().equals(property)) {
                RecyclerView values = (RecyclerView) root.getChildAt(i).findViewById(R.id.propertiesValue);
                // Only chips the RecyclerView has laid out are its children, so a choice scrolled
                // out of view is not found here.
                for (int j = 0; j < values.getChildCount(); j++) {
                    if (((TextView) values.getChildAt(j).findViewById(R.id.propertyChip)).getText().toString().equals(value)) {
                        tap(values.getChildAt(j));
                        return;
                    }
                }
            }
        }
        // Names both the property and the value, so the failure says which choice was missing.
        throw new AssertionError("no choice " + value + " for " + property);
    }

    /**
     * Returns the cart list once the progress view is gone and at least one row is shown. It is
     * not meant for an empty cart, whose wait would never be met.
     */
    private ListView cartList() {
        final CartFragment cart = screen(CartFragment.class);
        final ListView list = (ListView) cart.getView().findViewById(R.id.cartItem);
        waitUntil("cart", () -> cart.getView().findViewById(R.id.progress).getVisibility() == View.GONE && list.getChildCount() > 0);
        return list;
    }

    /**
     * The last child is the summary row after the item rows. With no children, getChildAt(-1)
     * gives null, so the list must hold rows first.
     */
    private String total(ListView list) {
        return ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.totalAmount)).getText().toString();
    }

    /**
     * Checks the order of the add-to-cart guards: login first, then size, then colour. Each is
     * refused with its own toast, and only then is the product added.
     */
    @Test
    public void addToCartNeedsALoginThenASizeAndAColour() {
        openShowcaseProduct(0);
        tap(R.id.cart);
        waitForToast("Please login first");
        screen(LoginFragment.class);

        registerAndLogin();
        openShowcaseProduct(0);
        tap(R.id.cart);
        waitForToast("Please choose a size");
        choose("Size", "M");
        tap(R.id.cart);
        waitForToast("Please choose a colour");
        choose("Colour", "Blue");
        tap(R.id.cart);
        waitForToast("Added to cart");
        ListView list = cartList();
        assertEquals("Blue Denim Jacket", ((TextView) list.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        // A cart row's properties text joins the chosen size and colour with a space, size first.
        assertEquals("M Blue", ((TextView) list.getChildAt(0).findViewById(R.id.propertiesText)).getText().toString());

        // the next product starts with nothing chosen
        openShowcaseProduct(2);
        tap(R.id.cart);
        waitForToast("Please choose a size");
    }

    /**
     * Walks one cart through every change that moves its total, then through removing and moving
     * rows until it is empty.
     */
    @Test
    public void cartTotalsFollowQuantityAndDeleteAndMoveToWishlistEmptyIt() {
        registerAndLogin();
        tapDrawer("Cart");
        CartFragment cart = screen(CartFragment.class);
        // A newly registered user's cart starts empty, and the visible empty view is the ready
        // signal.
        waitUntil("empty cart", () -> cart.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // replies without their response detail are failed requests
        reply(cart, Constants.RequestParam.GET_CART_ITEMS, "{}");

        openShowcaseProduct(0);
        choose("Size", "L");
        choose("Colour", "Black");
        tap(R.id.cart);
        waitForToast("Added to cart");
        // Only waits for the first added row, before leaving the cart for the next product.
        cartList();
        // the overcoat has no special price: its actual price counts
        tapDrawer("Home");
        // search returns the result list, and tapping the first result's image opens that product.
        tap(search("overcoat").getChildAt(0).findViewById(R.id.imageView1));
        final ProductInfo_Screen overcoat = screen(ProductInfo_Screen.class);
        // The like button showing is taken as the sign that the details have loaded.
        waitUntil("overcoat", () -> overcoat.getView().findViewById(R.id.like).getVisibility() == View.VISIBLE);
        choose("Size", "M");
        choose("Colour", "Grey");
        tap(R.id.cart);
        waitForToast("Added to cart");
        ListView list = cartList();
        // Both item rows plus the summary row must be present before total can read the right
        // child.
        waitUntil("two rows and the summary", () -> list.getChildCount() == 3);
        // 9,498 is the jacket's 1,999 special price plus 7,499 for the overcoat.
        assertEquals("₹ 9,498", total(list));

        Spinner quantity = (Spinner) list.getChildAt(0).findViewById(R.id.quantity);
        // Position 2 adds two more jackets: 9,498 + 2 × 1,999 = 13,496, so position 0 stands for a
        // quantity of one.
        quantity.setSelection(2);
        waitUntil("new total", () -> "₹ 13,496".equals(total(list)));

        // The list's adapter is also the AppRequest that takes delete replies, so a failed delete
        // can be fed to it directly.
        reply((AppRequest) list.getAdapter(), Constants.RequestParam.DELETE_FROM_CART, "{}");
        waitForToast(activity.getString(R.string.request_failed));
        // Row 1 is the overcoat, since row 0 is the jacket whose quantity changed above.
        tap(list.getChildAt(1).findViewById(R.id.delete));
        waitForToast("Removed from cart");
        waitUntil("one row and the summary", () -> list.getChildCount() == 2);
        assertEquals("₹ 1,999", total(list));

        // Moving the remaining row to the wishlist both empties the cart list and stores its
        // product id in the wishlist database.
        tap(list.getChildAt(0).findViewById(R.id.moveToWishlist));
        waitForToast("Added to wishlist");
        waitUntil("no rows", () -> list.getChildCount() == 0);
        assertTrue(WishlistDBHelper.getInstance(activity).getWishItemIds().contains("101"));
    }

    /**
     * Takes one product through to an order and checks that each payment option is refused while
     * the order is still listed as pending.
     */
    @Test
    public void checkoutTakesAnAddressPlacesTheOrderAndEveryPaymentIsRefused() {
        registerAndLogin();
        openShowcaseProduct(3);
        tap(R.id.cart);
        waitForToast("Added to cart");
        ListView list = cartList();
        // The checkout button sits in the summary row at the end of the list.
        tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.checkout));

        CartDetailFragment detail = screen(CartDetailFragment.class);
        // A new account has no saved address yet.
        waitUntil("no address", () -> "No address found".equals(text(R.id.addressText)));
        // A failed PLACE_ORDER reply must leave the detail screen and its total in place.
        reply(detail, Constants.RequestParam.PLACE_ORDER, "{}");
        waitForToast(activity.getString(R.string.request_failed));
        assertEquals("₹ 1,799", text(R.id.totalAmount));
        tap(R.id.btnPlaceOrder);
        waitForToast("Please add a delivery address");
        tap(R.id.btnAddress);
        screen(AddNewAddressFragment.class);
        type(R.id.etAddress1, "4 Park Street");
        type(R.id.etCity, "Kolkata");
        type(R.id.etState, "West Bengal");
        type(R.id.etZip, "700016");
        type(R.id.etCountry, "India");
        tap(R.id.btnSaveAddress);
        waitForToast("Address updated successfully.");
        screen(CartDetailFragment.class);
        // The saved address replaces the placeholder once the detail screen shows again.
        waitUntil("address", () -> text(R.id.addressText).contains("4 Park Street"));
        tap(R.id.btnPlaceOrder);

        SelectPaymentFragment payment = screen(SelectPaymentFragment.class);
        ListView options = (ListView) payment.getView().findViewById(R.id.paymentOptions);
        assertEquals(2, options.getAdapter().getCount() - options.getHeaderViewsCount());
        // Starts at position 1, treating position 0 as the header. Each option view is built from
        // the adapter rather than taken from the list's children.
        for (int i = 1; i < options.getAdapter().getCount(); i++) {
            View option = options.getAdapter().getView(i, null, options);
            options.performItemClick(option, i, i);
            waitForToast("You are not allowed to purchase");
            // Clears the recorded toasts, so the next option's refusal must be a new toast rather
            // than a match on this one.
            org.robolectric.shadows.ShadowToast.reset();
        }

        tapDrawer("My Orders");
        OrderFragment orders = screen(OrderFragment.class);
        RecyclerView ordersList = (RecyclerView) orders.getView().findViewById(R.id.listView);
        // The order is listed even though no payment went through.
        waitUntil("orders", () -> ordersList.getChildCount() == 1);
        assertEquals("₹ 1,799", ((TextView) ordersList.getChildAt(0).findViewById(R.id.orderTotal)).getText().toString());
        assertEquals("Pending", ((TextView) ordersList.getChildAt(0).findViewById(R.id.orderStatus)).getText().toString());
        // A failed MY_ORDER reply must still leave the progress view hidden.
        reply(orders, Constants.RequestParam.MY_ORDER, "{}");
        assertEquals(View.GONE, orders.getView().findViewById(R.id.progress).getVisibility());

        // the device turns; back on the orders, they are shown in the new activity
        rotate();
        // After the turn the app is on the home screen, and Back returns to the orders.
        screen(Screen_1.class);
        activity.onBackPressed();
        final RecyclerView again = (RecyclerView) screen(OrderFragment.class).getView().findViewById(R.id.listView);
        waitUntil("orders again", () -> again.getChildCount() == 1);
        // activity now refers to the recreated activity. The row's context being that same object
        // shows the list was rebuilt for it.
        assertSame(activity, again.getChildAt(0).getContext());
    }
}
