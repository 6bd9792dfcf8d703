/*
 * Checks keyword search through the app's screens. A keyword matching product titles must list
 * seven products with "Blue Denim Jacket" first, and tapping that row's image must open
 * ProductInfo_Screen with the same title. A keyword matching nothing must leave the list empty and
 * the empty view visible, and going back must return to Screen_1.
 */
package com.dortevel.catalog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortevel.catalog.ui.fragment.ProductInfo_Screen;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.instappy.studioj.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTest {

    @Test
    public void searchFindsProductsByTitleAndOpensOne() {
        RecyclerView list = search("jacket");
        assertEquals(7, list.getAdapter().getItemCount());
        // The adapter count can be known before rows are laid out, so the first child is read only
        // once the list has children.
        waitUntil("rows", () -> list.getChildCount() > 0);
        assertEquals("Blue Denim Jacket", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.imageView1));
        screen(ProductInfo_Screen.class);
        waitUntil("details", () -> "Blue Denim Jacket".equals(text(R.id.title)));
    }

    @Test
    public void searchWithNoMatchShowsNothingFound() {
        RecyclerView list = search("spaceship");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.currentFragment.getView().findViewById(R.id.search_result_empty_view).getVisibility());
        activity.onBackPressed();
        screen(Screen_1.class);
    }
}
