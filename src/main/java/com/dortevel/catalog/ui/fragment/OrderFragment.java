/*
 * Shows a "My Orders" list that falls back to an empty-state text view. onCreateView builds the
 * list and at once requests the orders through ApiRequests, tagged MY_ORDER. The AppRequest
 * callbacks show and hide an inline progress layout. On a successful reply they save any new auth
 * token, log the screen to analytics and bind the orders to a ListRecyclerAdapter. An error reply
 * puts the server's message in the empty view.
 */
package com.dortevel.catalog.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.ListRecyclerAdapter;
import com.dortevel.catalog.beans.Order;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ResponseDetail;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;
import com.dortevel.catalog.widget.EmptyRecyclerView;

import java.util.List;

public class OrderFragment extends CommonFragment implements View.OnClickListener, AppRequest {

    EmptyRecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    List<Order> ordersList;
    ListRecyclerAdapter recyclerAdapter;
    Context mContext;
    private LinearLayout progressDialog;
    TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again in onCreateView, because a retained instance can build its view more than once
        // while skipping onCreate.
        mContext = getActivity();
        ((HomeActivity) getActivity()).updateToolbar("My Orders", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_orders_layout,
                container, false);
        mContext = getActivity();
        ((HomeActivity) getActivity()).updateToolbar("My Orders", 0);

        recyclerView = (EmptyRecyclerView) layoutView.findViewById(R.id.listView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        progressDialog = (LinearLayout) layoutView.findViewById(R.id.progress);
        emptyText = (TextView) layoutView.findViewById(R.id.emptyTextView);
        recyclerView.setEmptyView(emptyText);


        // Requested on every view creation, including after a configuration change with the
        // instance retained.
        makeApiCallForOrders();

        return layoutView;
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask, Constants.RequestParam param) {
        if (emptyText != null) {
        }
        if (progressDialog != null) {
            progressDialog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask, Constants.RequestParam param) {
        if (progressDialog != null) {
            progressDialog.setVisibility(View.GONE);
        }
        // A null response becomes "", which Gson parses to null, so that case goes to
        // onRequestFailed.
        ResponseBean responseBean = new Gson().fromJson(((baseTask.getJsonResponse() == null) ? "" : baseTask.getJsonResponse().toString()), ResponseBean.class);
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(baseTask, param);
            return;
        }
        ResponseDetail responseDetail = responseBean.getResponse();

        // Only MY_ORDER replies are acted on; any other param leaves the screen unchanged.
        if (param == Constants.RequestParam.MY_ORDER) {
            if (responseDetail.result.equalsIgnoreCase("success")) {
                if (responseDetail.auth_token != null && !responseDetail.auth_token.isEmpty())
                    Utility.getAppPreferences(mContext).edit().putString("auth_token", responseDetail.auth_token).apply();
                // Analytics are sent only after a successful load, not when the screen opens.
                sendStringToAnalytics(getString(R.string.OrderFragment));
                ordersList = responseBean.getScreen_data().getOrders();
                if (ordersList.size() == 0) {
                    if (emptyText != null) {
                        recyclerView.setEmptyView(emptyText);
                    }
                }
                // A new adapter is built for each reply instead of updating the old one.
                createOrdersList();
            } else {
                if (emptyText != null) {
                    // The server's error text is shown in the empty view.
                    emptyText.setText(responseDetail.errorMsg);
                    createOrdersList();
                    recyclerView.setEmptyView(emptyText);
                }
            }


        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask, Constants.RequestParam param) {
        // Failure only hides the progress layout; the list keeps whatever it showed before.
        if (progressDialog != null) {
            progressDialog.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment instance survives configuration changes, so fields such as ordersList
        // persist, but onCreateView still runs and requests the orders again.
        setRetainInstance(true);
    }

    private void makeApiCallForOrders() {
        ApiRequests.getInstance().getOrdersList(mContext, this, Constants.RequestParam.MY_ORDER);
    }

    private void createOrdersList() {
        recyclerAdapter = new ListRecyclerAdapter(mContext, ordersList, recyclerView);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onResume() {
        ((HomeActivity) getActivity()).updateToolbar("My Orders", 0);
        super.onResume();
    }

    @Override
    public void updateScreenTitle(String s, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(s, backStackEntry);
    }
}
