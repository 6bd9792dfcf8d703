/*
 * Checks the home screen, the navigation drawer, and the path from a category to its
 * sub-categories to a paged product list. It also checks how that list survives Back and a restart
 * from saved state. openClothing and openJackets are shared steps: openJackets needs the Clothing
 * sub-categories that openClothing leaves on screen. Both return their fragment so tests can
 * compare it later by class or identity.
 */
package com.dortevel.catalog;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortevel.catalog.adapter.ShowCaseAdapter;
import com.dortevel.catalog.beans.Product_array;
import com.dortevel.catalog.beans.Showcase_array;
import com.dortevel.catalog.ui.fragment.ContactUs;
import com.dortevel.catalog.ui.fragment.LoginFragment;
import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;
import com.dortevel.catalog.ui.fragment.ProfileFragment;
import com.dortevel.catalog.ui.fragment.Screen_2;
import com.dortevel.catalog.ui.fragment.Screen_3;
import com.dortevel.catalog.utils.Constants;
import com.google.android.gms.appindexing.AppIndexApi;
import com.instappy.studioj.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /**
     * Builds every drawer row through the adapter rather than reading the list's children, so
     * entries below the visible area are included too.
     */
    private List<String> drawerTitles() {
        android.widget.ListView drawer = (android.widget.ListView) activity.findViewById(R.id.drawer_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            titles.add(((TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.navigation_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homeShowsTheShopsCategoriesAndShowcase() {
        assertEquals("Home", activity.mToolbar.getTitle().toString());
        // launch data without its response detail is a failed request
        reply(activity, Constants.RequestParam.LAUNCH_DATA, "{}");
        waitForToast(activity.getString(R.string.request_failed));
        // The failed reply must leave the categories and showcase that were already loaded in
        // place.
        RecyclerView categories = list(R.id.catagory_list);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("Clothing", ((TextView) categories.getChildAt(0).findViewById(R.id.title)).getText().toString());
        RecyclerView showcase = list(R.id.showcase_list);
        assertEquals(4, showcase.getAdapter().getItemCount());
        assertEquals("Blue Denim Jacket", ((TextView) showcase.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        assertEquals("₹ 1,999", ((TextView) showcase.getChildAt(0).findViewById(R.id.special_price)).getText().toString());
        // 23% fits the 1,999 special price against the 2,599 actual price: 600 / 2,599 is about
        // 23%.
        assertEquals("23% off", ((TextView) showcase.getChildAt(0).findViewById(R.id.discount_percentage)).getText().toString());

        // a showcase product with no price yet still shows its name and opens
        showcase.setAdapter(new ShowCaseAdapter(activity, new ArrayList<>(List.of(
                new Showcase_array("images/p-110.png", "", "Striped Cotton T-Shirt", "110", "", "")))));
        // The new adapter is set directly, with no server reply. The wait covers the list laying
        // out its single row.
        waitUntil("the product", () -> showcase.getChildCount() == 1);
        assertEquals("Striped Cotton T-Shirt", ((TextView) showcase.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        tap(showcase.getChildAt(0));
        screen(ProductInfo_Screen.class);
        // The details title for this product shows that the tap passed the product on.
        waitUntil("its details", () -> "Striped Cotton T-Shirt".equals(text(R.id.title)));
    }

    /**
     * Drawer entries depend on login: Login is offered before it, and Cart, My Orders, Profile and
     * Logout after it.
     */
    @Test
    public void drawerOffersTheEntriesThatSuitTheLoginState() {
        List<String> titles = drawerTitles();
        assertEquals("Home", titles.get(0));
        // containsAll checks only that the entries are present, not their order.
        assertTrue(titles.containsAll(List.of("Clothing", "Gift Cards", "WishList", "Login", "Contact Us", "Terms And Conditions")));
        assertFalse(titles.contains("Logout"));
        tapDrawer("Contact Us");
        screen(ContactUs.class);
        tapDrawer("Login");
        screen(LoginFragment.class);

        registerAndLogin();
        titles = drawerTitles();
        assertTrue(titles.containsAll(List.of("Cart", "My Orders", "Profile", "Logout")));
        assertFalse(titles.contains("Login"));
        tapDrawer("Profile");
        screen(ProfileFragment.class);
    }

    /**
     * Opens the first category and returns its fragment. Before returning it checks that a failed
     * SCREEN_DETAIL reply keeps the two sub-categories and the Clothing title.
     */
    private Screen_2 openClothing() {
        tap(list(R.id.catagory_list).getChildAt(0));
        Screen_2 clothing = screen(Screen_2.class);
        // The sub-category adapter being set marks the screen as loaded before the failed reply is
        // sent.
        waitUntil("sub-categories", () -> list(R.id.catagory_view).getAdapter() != null);
        reply(clothing, Constants.RequestParam.SCREEN_DETAIL, "{}");
        assertEquals("Clothing", activity.mToolbar.getTitle().toString());
        RecyclerView subCategories = list(R.id.catagory_view);
        assertEquals(2, subCategories.getAdapter().getItemCount());
        assertEquals("Jackets", ((TextView) subCategories.getChildAt(0).findViewById(R.id.title)).getText().toString());
        return clothing;
    }

    /**
     * Opens the first sub-category from the list openClothing left on screen. The wait watches the
     * toolbar title rather than the fragment.
     */
    private Screen_3 openJackets() {
        tap(list(R.id.catagory_view).getChildAt(0));
        Screen_3 jackets = screen(Screen_3.class);
        waitUntil("Jackets", () -> "Jackets".equals(activity.mToolbar.getTitle().toString()));
        return jackets;
    }

    @Test
    public void categoryWithSubCategoriesLeadsToProductsAndBackRestoresItsTitle() {
        Screen_2 clothing = openClothing();
        openJackets();

        activity.onBackPressed();
        // Only the class is compared here, so a rebuilt Clothing screen would pass as well.
        assertEquals(clothing.getClass(), activity.currentFragment.getClass());
        assertEquals("Clothing", activity.mToolbar.getTitle().toString());
    }

    /**
     * Loads both product pages, then checks four things: paging stops, the list keeps its items
     * over Back and over a restart, and an empty category shows its empty view.
     */
    @Test
    public void productListPagesUntilTheLastProductAndShowsAnEmptyCategory() throws Exception {
        openClothing();
        Screen_3 jackets = openJackets();
        waitUntil("both pages", () -> list(R.id.catagory_view).getAdapter() != null && list(R.id.catagory_view).getAdapter().getItemCount() == 9);
        // Twenty more settles give any further page request time to land. The count staying at 9
        // shows nothing was added after the last product.
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertEquals(9, list(R.id.catagory_view).getAdapter().getItemCount());
        assertEquals("Blue Denim Jacket", ((TextView) list(R.id.catagory_view).getChildAt(0).findViewById(R.id.title)).getText().toString());
        // A product in the list was reported to app indexing as the pages loaded.
        assertTrue(AppIndexApi.getIndexed().stream().anyMatch(page -> page.getTitle().equals("White Linen Blazer")));

        // a product from page 2, then Back: the list still holds every product loaded
        final RecyclerView products = list(R.id.catagory_view);
        // Scrolling first lets position 8 be laid out, since a view holder exists only for
        // attached rows.
        products.scrollToPosition(8);
        waitUntil("the last product", () -> products.findViewHolderForAdapterPosition(8) != null);
        tap(products.findViewHolderForAdapterPosition(8).itemView);
        screen(ProductInfo_Screen.class);
        activity.onBackPressed();
        // Back must return the very same Screen_3 instance, not a rebuilt one.
        assertSame(jackets, screen(Screen_3.class));
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertEquals(9, list(R.id.catagory_view).getAdapter().getItemCount());
        assertEquals(View.GONE, jackets.getView().findViewById(R.id.emptyTextView).getVisibility());
        assertEquals("Jackets", activity.mToolbar.getTitle().toString());

        // the app is closed in the background, then opened again: the list comes back from its saved state
        Bundle saved = new Bundle();
        // The activity is saved, then paused, stopped and destroyed in lifecycle order, and
        // started again from the same Bundle.
        controller.saveInstanceState(saved).pause().stop().destroy();
        startApp(saved);
        activity.onBackPressed();
        screen(Screen_3.class);
        waitUntil("the products kept", () -> list(R.id.catagory_view).getAdapter().getItemCount() == 9);
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertEquals(9, list(R.id.catagory_view).getAdapter().getItemCount());
        // a product kept in saved state keeps its cart and wishlist marks
        Product_array product = new Product_array("images/p-101.png", "", "Blue Denim Jacket", "101", "2599", "1999", "23");
        product.setAddedToCart("1");
        product.setAddedToWishlist("1");
        // Writes the product to a Parcel and reads it back, the same round trip that saved state
        // takes.
        Parcel parcel = Parcel.obtain();
        product.writeToParcel(parcel, 0);
        // Reading must start from position 0, where writing began.
        parcel.setDataPosition(0);
        Product_array kept = Product_array.CREATOR.createFromParcel(parcel);
        assertEquals("1", kept.getAddedToCart());
        assertEquals("1", kept.getAddedToWishlist());

        tapDrawer("Gift Cards");
        Screen_3 giftCards = screen(Screen_3.class);
        // Gift Cards uses the Screen_3 class too, so the wait also checks that it is a new
        // instance before reading its empty view.
        waitUntil("empty state", () -> giftCards != jackets && giftCards.getView().findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(R.id.catagory_view).getVisibility());
    }
}
