/*
 * On submit, collapses the search action view and opens a SearchFragment carrying the query
 * through the HomeActivity that hosts screen1, so that activity must be a HomeActivity. Typing
 * alone triggers nothing.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.dortevel.catalog.ui.activity.HomeActivity;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SearchMenuItemListener searchMenuItemListener;
    final MenuItem item;

    SearchQueryListener(SearchMenuItemListener listener, MenuItem item) {
        searchMenuItemListener = listener;
        this.item = item;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        MenuItemCompat.collapseActionView(item);
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        // The query is passed under the "searchedtext" argument key.
        bundle.putString("searchedtext", query);
        searchFragment.setArguments(bundle);
        ((HomeActivity) searchMenuItemListener.screen1.getActivity()).showScreen(searchFragment);
        // Returning true marks the submit as handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to SearchView's default handling.
        return false;
    }
}
