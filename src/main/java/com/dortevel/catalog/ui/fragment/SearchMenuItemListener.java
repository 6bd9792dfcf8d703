/*
 * Toolbar menu handler for Screen_1: tapping the search item expands the screen's search view,
 * sets its hint and attaches a SearchQueryListener built from this listener and the tapped item.
 */
package com.dortevel.catalog.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.instappy.studioj.R;

class SearchMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final Screen_1 screen1;

    SearchMenuItemListener(Screen_1 screen) {
        screen1 = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_search:
                screen1.mSearchView.setIconified(false);
                screen1.mSearchView.setQueryHint("Enter text");

                // Each tap installs a new query listener, replacing the one set before.
                screen1.mSearchView.setOnQueryTextListener(new SearchQueryListener(SearchMenuItemListener.this, item));


                break;
            default:
                break;
        }

        // True is returned for every item, including ones not matched above, so each click counts
        // as handled.
        return true;
    }
}
