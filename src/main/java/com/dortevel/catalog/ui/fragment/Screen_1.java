/*
 * Home screen that fills a two-column category grid and a horizontal showcase row from the launch
 * data HomeActivity already holds, making no request of its own, and adds a search action to the
 * toolbar. Its title comes from stored preferences, defaulting to Home, and is also sent to
 * analytics.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.CatagoryAdapter;
import com.dortevel.catalog.adapter.ShowCaseAdapter;
import com.dortevel.catalog.beans.Screen_Component;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

/* Screen 1 Layout - home: the shop's categories and showcase products */
public class Screen_1 extends CommonFragment {

    /**
     * Action view of the search menu item, set again each time the options menu is built.
     */
    SearchView mSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the search
        // action does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_1, container, false);
        HomeActivity homeActivity = (HomeActivity) getActivity();
        String title = Utility.getAppPreferences(homeActivity).getString("SCREEN_1_TITLE", "Home");
        homeActivity.updateToolbar(title, R.mipmap.menu);

        RecyclerView categories = (RecyclerView) view.findViewById(R.id.catagory_list);
        categories.setLayoutManager(new GridLayoutManager(homeActivity, 2));
        RecyclerView showcase = (RecyclerView) view.findViewById(R.id.showcase_list);
        showcase.setLayoutManager(new LinearLayoutManager(homeActivity, LinearLayoutManager.HORIZONTAL, false));
        // With no launch data, both lists stay without adapters and show nothing.
        if (homeActivity.launchData != null) {
            for (Screen_Component component : homeActivity.launchData.getComp_array()) {
                // Every component is checked; when several carry a category or showcase array, the
                // last one's adapter replaces the earlier ones.
                if (component.getElements().getMain_category_array() != null) {
                    categories.setAdapter(new CatagoryAdapter(homeActivity, component.getElements().getMain_category_array()));
                }
                if (component.getElements().getShowcase_array() != null) {
                    showcase.setAdapter(new ShowCaseAdapter(homeActivity, component.getElements().getShowcase_array()));
                }
            }
        }
        sendStringToAnalytics(title);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_screen3, menu);
        // The shared menu resource also holds cart and heart items, which are hidden on this
        // screen.
        menu.findItem(R.id.cart).setVisible(false);
        menu.findItem(R.id.heart).setVisible(false);
        mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        ((HomeActivity) getActivity()).mToolbar.setOnMenuItemClickListener(new SearchMenuItemListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
