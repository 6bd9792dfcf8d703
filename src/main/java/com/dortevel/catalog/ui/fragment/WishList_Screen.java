/*
 * Shows the wishlist stored in the local database as a two-column staggered grid. Items are read
 * synchronously from WishlistDBHelper when the view is created and handed to Main_Adapter in its
 * wishlist mode. refreshView rereads the database and passes the new list to the existing adapter.
 * The AppRequest callbacks only log a response, and no request is started in this fragment.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.Main_Adapter;
import com.dortevel.catalog.beans.WishItemBean;
import com.dortevel.catalog.db.WishlistDBHelper;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.CommonFragment;

import java.util.ArrayList;

public class WishList_Screen extends CommonFragment implements AppRequest {

    private ArrayList<String> itemheading = new ArrayList<String>();
    private ArrayList<String> imageurl = new ArrayList<String>();
    private ArrayList<String> itemid = new ArrayList<String>();
    private ArrayList<String> price = new ArrayList<String>();
    private ArrayList<String> actualprice = new ArrayList<String>();

    private ArrayList<WishItemBean> wishItems;

    private Main_Adapter cursorAdapter;
    private RecyclerView List_Catagory;
    private View _view;
    private BaseImageView background;
    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache;

    private LinearLayout progressBar;

    private TextView menu;

    /**
     * These keys are read from the arguments in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HomeActivity) getActivity()).updateToolbar("", R.mipmap.menu);
        // Errors while setting the title or reading arguments are only logged, so creation
        // continues.
        try {
            ((HomeActivity) getActivity()).updateToolbar("WishList", 0);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated against the container without attaching it, so the container's
        // layout params apply.
        _view = inflater.inflate(R.layout.wishlist_screen, container, false);
        ((HomeActivity) getActivity()).updateToolbar("WishList", R.mipmap.menu);
        // The options menu must be enabled here, or onCreateOptionsMenu is never called for this
        // fragment.
        setHasOptionsMenu(true);

        progressBar = (LinearLayout) _view.findViewById(R.id.progress);
        background = (BaseImageView) _view.findViewById(R.id.background);

        List_Catagory = (RecyclerView) _view.findViewById(R.id.catagory_view);

        // Two spans in vertical orientation give two columns that scroll downward.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        List_Catagory.setLayoutManager(mLayoutManager);

        // UpdateView uses progressBar and List_Catagory, so it must run after both are looked up.
        UpdateView();
        sendStringToAnalytics(WishList_Screen.this.getString(R.string.wishlist_screen));
        return _view;
    }

    private void UpdateView() {

        // The panel is hidden immediately because the list comes straight from the database and
        // not from a request.
        progressBar.setVisibility(View.GONE);
        // The application context is used for the database helper instance, not the activity.
        wishItems = WishlistDBHelper.getInstance(getActivity().getApplicationContext()).getWishList();
        // A new adapter is created on each view creation, using the wishlist display type.
        cursorAdapter = new Main_Adapter(getActivity(), wishItems, Main_Adapter.TYPE_WISHLIST);
        List_Catagory.setAdapter(cursorAdapter);
    }


    @Override
    public <T> void onRequestStarted(BaseTask<T> param, Constants.RequestParam type) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> param, Constants.RequestParam type) {
        // The raw response is only logged; param is used without a null check.
        Log.d("response", "" + param.getJsonResponse());
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> param, Constants.RequestParam type) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared first so that only the wishlist menu items remain.
        menu.clear();
        inflater.inflate(R.menu.wishlist_menu, menu);
    }

    public void refreshView() {
        wishItems = WishlistDBHelper.getInstance(getActivity().getApplicationContext()).getWishList();
        // Before the view exists the adapter is null, so only the wishItems field is updated.
        if (cursorAdapter != null) {
            // The existing adapter is updated in place rather than replaced as in UpdateView.
            cursorAdapter.notifyWishList(getActivity(), wishItems, 5);
        }
    }

    @Override
    public void updateScreenTitle(String screenTitle, FragmentManager.BackStackEntry backStackEntry) {
        // This only delegates to CommonFragment, with no screen-specific title handling.
        super.updateScreenTitle(screenTitle, backStackEntry);
    }
}
