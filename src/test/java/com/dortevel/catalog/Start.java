/*
 * main runs this class's single test through JUnitCore, prints each failure's stack trace and
 * exits with 0 on success or 1 otherwise. showHome works from the activity's current fragment and
 * prints, in order: the toolbar title with the server's base URL, the category rows, every
 * showcase item with its special price and discount, and every drawer entry with its count when
 * shown.
 */
package com.dortevel.catalog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.instappy.studioj.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the shop server stand-in and the app's HomeActivity under Robolectric against it,
 * waits for the launch data, then prints what the home screen and the drawer show.
 */
public class Start extends AppTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showHome() {
        View home = activity.currentFragment.getView();
        System.out.println("== " + activity.mToolbar.getTitle() + " (shop server at " + server.baseUrl() + ")");
        System.out.println("Categories:");
        RecyclerView categories = (RecyclerView) home.findViewById(R.id.catagory_list);
        // Goes by getChildCount, so only category rows already laid out are printed, unlike the
        // showcase loop below, which goes by adapter count.
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println("  " + ((TextView) categories.getChildAt(i).findViewById(R.id.title)).getText());
        }
        System.out.println("Showcase:");
        RecyclerView showcase = (RecyclerView) home.findViewById(R.id.showcase_list);
        for (int i = 0; i < showcase.getAdapter().getItemCount(); i++) {
            // RecyclerView binds views only near the visible area, so each position is scrolled to
            // and its view holder awaited before reading it; without this, off-screen items would
            // give a null holder.
            showcase.scrollToPosition(i);
            // The lambda needs an effectively final copy of i.
            final int position = i;
            waitUntil("showcase item", () -> showcase.findViewHolderForAdapterPosition(position) != null);
            View item = showcase.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + ((TextView) item.findViewById(R.id.product_name)).getText() + "  "
                    + ((TextView) item.findViewById(R.id.special_price)).getText() + "  "
                    + ((TextView) item.findViewById(R.id.discount_percentage)).getText());
        }
        System.out.println("Drawer:");
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // With a null convertView the adapter builds a fresh row for each position, so entries
            // off screen are printed too.
            View entry = drawer.getAdapter().getView(i, null, drawer);
            TextView count = (TextView) entry.findViewById(R.id.count_item);
            System.out.println("  " + ((TextView) entry.findViewById(R.id.navigation_title)).getText()
                    + (count.getVisibility() == View.VISIBLE ? " " + count.getText() : ""));
        }
    }
}
