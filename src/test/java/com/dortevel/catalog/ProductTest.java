/*
 * Checks the product details screen, the interstitial ad on the first product opened, and the
 * wishlist. The wishlist is followed from the details screen, from list rows, on its own screen
 * and after a restart, and the file also checks how prices are written. texts gathers every
 * visible text in a view tree, so a test can check what the details screen shows without knowing
 * its layout.
 */
package com.dortevel.catalog;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.ui.fragment.Screen_3;
import com.dortevel.catalog.ui.fragment.WishList_Screen;
import com.dortevel.catalog.widget.CurrencyTextView;
import com.google.android.gms.ads.InterstitialAd;
import com.instappy.studioj.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductTest extends AppTest {

    /**
     * Walks the tree depth first and checks only each view's own visibility, so text inside a
     * hidden parent is still collected.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void productDetailsShowImagesPricesLabelsChoicesAndDescription() {
        ProductInfo_Screen product = openShowcaseProduct(0);
        assertEquals("Blue Denim Jacket", text(R.id.title));
        assertEquals("₹ 1,999", text(R.id.price));
        assertEquals("₹ 2,599", text(R.id.actualprice));
        assertEquals("New", text(R.id.offerTitle));
        assertEquals("23% off", text(R.id.offerAmount));
        final ViewPager pager = (ViewPager) product.getView().findViewById(R.id.pager);
        // Two images are in the pager, with one indicator dot for each.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((CircleIndicator) product.getView().findViewById(R.id.circle)).getChildCount());
        // The first page's drawable becomes a BitmapDrawable once its image has loaded, which is
        // what the wait watches.
        waitUntil("the first image, loaded from the server", () -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        List<String> shown = new ArrayList<>();
        texts(product.getView().findViewById(R.id.rootLayout), shown);
        // containsAll checks presence only, so order and extra texts don't matter. The gathered
        // list serves as the failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("Colour", "Blue", "Black", "Size", "S", "XL", "Material", "Denim",
                "A stonewashed denim jacket with button front and two chest pockets.")));
        // the toolbar gives way to the product's own header until Back
        assertEquals(View.GONE, activity.findViewById(R.id.actionbarPadding).getVisibility());
        // The arrow in the product header leaves the details screen and brings the toolbar padding
        // back.
        tap(R.id.arrow);
        screen(Screen_1.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionbarPadding).getVisibility());
    }

    @Test
    public void theFirstProductOpenedShowsTheInterstitialAdOnce() {
        // Counted before opening, so the checks count only the ads this test adds.
        int shown = InterstitialAd.getShownAdUnitIds().size();
        openShowcaseProduct(0);
        waitUntil("ad shown", () -> InterstitialAd.getShownAdUnitIds().size() == shown + 1);
        assertEquals("ca-app-pub-0000000000000000/0000000000", InterstitialAd.getShownAdUnitIds().get(shown));
        activity.onBackPressed();
        screen(Screen_1.class);
        openShowcaseProduct(1);
        settle();
        // The second product, opened after a settle, adds no further ad.
        assertEquals(shown + 1, InterstitialAd.getShownAdUnitIds().size());
    }

    @Test
    public void wishlistTogglesFromDetailsAndListIsShownCountedRemovedAndKept() throws Exception {
        openShowcaseProduct(0);
        tap(R.id.like);
        waitForToast("Added to wishlist");
        // Liking a product on its details screen turns the heart to the selected icon.
        assertEquals(activity.getString(R.string.heartselected_icon), text(R.id.like));
        activity.onBackPressed();
        screen(Screen_1.class);

        tapDrawer("Clothing");
        waitUntil("sub-categories", () -> list(R.id.catagory_view) != null && list(R.id.catagory_view).getChildCount() == 2);
        tap(list(R.id.catagory_view).getChildAt(0));
        screen(Screen_3.class);
        waitUntil("products", () -> list(R.id.catagory_view).getChildCount() > 1);
        TextView firstHeart = (TextView) list(R.id.catagory_view).getChildAt(0).findViewById(R.id.heart);
        // The jacket liked on the details screen shows as liked in the product list as well.
        assertEquals(activity.getString(R.string.heartselected_icon), firstHeart.getText().toString());
        tap(list(R.id.catagory_view).getChildAt(1).findViewById(R.id.heart));
        waitForToast("Added to wishlist");

        tapDrawer("WishList");
        screen(WishList_Screen.class);
        RecyclerView wishlist = list(R.id.catagory_view);
        waitUntil("wishlist", () -> wishlist.getChildCount() == 2);
        // Wishlist rows follow the order in which they were added.
        assertEquals("Blue Denim Jacket", ((TextView) wishlist.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        assertEquals("Black Leather Biker Jacket", ((TextView) wishlist.getChildAt(1).findViewById(R.id.product_name)).getText().toString());
        // The drawer entry shows the number of wishlist items in brackets.
        assertEquals("(2)", ((TextView) drawerEntry("WishList").findViewById(R.id.count_item)).getText().toString());

        tap(wishlist.getChildAt(0).findViewById(R.id.remove));
        waitForToast("Removed from wishlist");
        waitUntil("one left", () -> wishlist.getChildCount() == 1);
        assertEquals("(1)", ((TextView) drawerEntry("WishList").findViewById(R.id.count_item)).getText().toString());

        // startApp starts a fresh activity, and the one remaining item must still be listed
        // afterward.
        startApp();
        tapDrawer("WishList");
        final RecyclerView kept = (RecyclerView) screen(WishList_Screen.class).getView().findViewById(R.id.catagory_view);
        waitUntil("the wishlist kept over a restart", () -> kept.getChildCount() == 1);
        tap(kept.getChildAt(0));
        screen(ProductInfo_Screen.class);
        waitUntil("details", () -> "Black Leather Biker Jacket".equals(text(R.id.title)));
    }

    @Test
    public void pricesShowTheCurrencySymbolAndZeroIsPriceOnDemand() {
        CurrencyTextView price = new CurrencyTextView(activity);
        // The currency symbol and a space are put in front of the text that is set.
        price.setText("1,299");
        assertEquals("₹ 1,299", price.getText().toString());
        // A zero price shows Price On Demand instead of an amount.
        price.setText("0");
        assertEquals("Price On Demand", price.getText().toString());
    }
}
