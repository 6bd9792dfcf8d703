/*
 * Runs a product search for the text passed in the "searchedtext" argument and shows the results
 * in a two-column staggered grid. onCreateView resets the list and sends the first request through
 * getSearchResults, and getText replaces the query, clears the list and sends again. Each
 * successful response appends every component's products to products and binds a new
 * Search_adapter over that list. onRequestStarted, onRequestCompleted and onRequestFailed show and
 * hide the progress layout around each request.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.Search_adapter;
import com.dortevel.catalog.beans.Product_array;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.beans.Screen_Component;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;
import com.dortevel.catalog.widget.EmptyRecyclerView;

import java.util.ArrayList;

public class SearchFragment extends CommonFragment implements AppRequest {

    /**
     * Results of the current query; getText clears this list so that a new query does not mix with
     * older results.
     */
    private ArrayList<Product_array> products;
    private EmptyRecyclerView mRecyclerView;
    private TextView emptyText;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private Search_adapter searchAdapter;
    /**
     * Size of products after the last successful response; it is reset to 0 whenever the view is
     * created.
     */
    private int offset;
    private ResponseBean responseBean;
    private int previouscount;
    private LinearLayout progressLayout;
    /**
     * Query sent by getSearchResults; it is public and is also set through getText.
     */
    public String searchText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        if (getArguments() != null) {
            searchText = getArguments().getString("searchedtext");
            Log.e("search = ", searchText);
        }

        // Setting Data for Recycler View and its adapter.
        products = new ArrayList<>();
        offset = 0;
        progressLayout = (LinearLayout) view.findViewById(R.id.progress);
        mRecyclerView = (EmptyRecyclerView) view.findViewById(R.id.search_list);
        emptyText = (TextView) view.findViewById(R.id.search_result_empty_view);
        // The empty view starts hidden and is handed to the recycler view, which then shows or
        // hides it according to the adapter's item count.
        emptyText.setVisibility(View.GONE);
        mRecyclerView.setEmptyView(emptyText);
        /**
         * Setting the layout manger.
         */
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        getSearchResults();
        return view;
    }


    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask, Constants.RequestParam type) {

        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
            // The empty view is hidden while a request runs, so an earlier empty result is not
            // shown under the progress layout.
            if (emptyText != null)
                emptyText.setVisibility(View.GONE);
        }
    }


    /**
     * The list is cleared before the request so that the new query's results replace the old ones;
     * if this is called before onCreateView has made the list, nothing is cleared but the request
     * still goes out.
     */
    public void getText(String searchText) {
        this.searchText = null;
        this.searchText = searchText;
        if (products != null) {
            products.clear();
        }
        getSearchResults();
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask, Constants.RequestParam type) {
        try {
            Log.d("response", "" + baseTask.getJsonResponse());
            Gson gson = new Gson();
            responseBean = gson.fromJson(String.valueOf(baseTask.getJsonResponse()), ResponseBean.class);
            if (responseBean != null) {
                ResponseDetail responseDetail = responseBean.getResponse();
                if (responseDetail.result.equalsIgnoreCase("success")) {
                    for (Screen_Component component : responseBean.getScreen_data().getComp_array()) {
                        products.addAll(component.getElements().getProducts_array());
                    }

                    // A fresh adapter is bound on every successful response, so the grid is
                    // rebuilt from the whole list each time.
                    searchAdapter = new Search_adapter(getActivity(), products);
                    mRecyclerView.setAdapter(searchAdapter);
                    // offset still holds the size from the previous response here, since it is
                    // updated on the next line, and previouscount keeps its default of 0 in this
                    // class.
                    searchAdapter.notifyItemRangeInserted(previouscount, offset);
                    offset = products.size();
                    sendStringToAnalytics(getString(R.string.SearchFragment));

                } else {
                    // A non-success result shows the server's message in a long toast, and
                    // products are left as they were.
                    Toast.makeText(GlobalSinglton.getInstance().baseActivity, responseDetail.errorMsg, Toast.LENGTH_LONG).show();

                }
                if (progressLayout != null) {

                    progressLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress is hidden again after the try block, so a parse failure that skips the earlier
        // hide still clears it.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask, Constants.RequestParam type) {

        if (progressLayout != null) {

            progressLayout.setVisibility(View.GONE);
        }
    }

    public void getSearchResults() {
        // With no connection only a toast is shown and no request is sent, so the started and
        // completed callbacks do not fire.
        if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {

            ApiRequests.getInstance().getSearchResults(getActivity(),
                    this, Constants.RequestParam.GET_SEARCH_RESULTS,
                    searchText);
        } else {
            Toast.makeText(GlobalSinglton.getInstance().baseActivity, R.string.no_internet_alert, Toast.LENGTH_LONG).show();

        }


    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);

    }
}
