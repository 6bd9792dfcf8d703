/*
 * Sub-category screen for the category id given in its arguments. It requests that category's
 * detail from the server and shows every component's preference entries in a two-column grid. The
 * toolbar first shows the title cached from an earlier visit, then the title from the reply, which
 * is cached again under the category id. Each completed request is handled the same way, whatever
 * its param.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.Screen2_Adapter;
import com.dortevel.catalog.beans.Preference_array;
import com.dortevel.catalog.beans.ResponseBean;
import com.dortevel.catalog.beans.ScreenData;
import com.dortevel.catalog.beans.Screen_Component;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.http.ApiRequests;
import com.dortevel.catalog.io.http.BaseTask;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.ui.activity.HomeActivity;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.CommonFragment;

import java.util.ArrayList;

/* Screen 2 Layout - a category's sub-categories */
public class Screen_2 extends CommonFragment implements AppRequest {

    private LinearLayout progressBar;
    private RecyclerView subCategories;
    /**
     * Also the preference key under which this screen's title is cached.
     */
    private String categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_2, container, false);
        categoryId = getArguments().getString("category_id");
        ((HomeActivity) getActivity()).updateToolbar(Utility.getAppPreferences(getActivity()).getString(categoryId, ""), R.mipmap.menu);
        progressBar = (LinearLayout) view.findViewById(R.id.progress);
        subCategories = (RecyclerView) view.findViewById(R.id.catagory_view);
        subCategories.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Connectivity is checked through the shared base activity; when offline, only a toast is
        // shown and the grid stays empty.
        if (Utility.isNetworkConnectionAvailable(GlobalSinglton.getInstance().baseActivity)) {
            ApiRequests.getInstance().Detail_Screen(getActivity(), this, categoryId, "0");
        } else {
            Utility.displayToastMessage(R.string.no_internet_alert);
        }
        return view;
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task, Constants.RequestParam param) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task, Constants.RequestParam param) {
        progressBar.setVisibility(View.GONE);
        ResponseBean responseBean = new Gson().fromJson(String.valueOf(task.getJsonResponse()), ResponseBean.class);
        // An unreadable reply, such as an empty object with no response block, is handled as a
        // failed request.
        if (responseBean == null || responseBean.getResponse() == null) {
            onRequestFailed(task, param);
            return;
        }
        // A non-success result shows the server's message and leaves the grid and the title as
        // they were.
        if (!responseBean.getResponse().result.equalsIgnoreCase("success")) {
            Utility.displayToastMessage(responseBean.getResponse().errorMsg);
            return;
        }
        ScreenData screenData = responseBean.getScreen_data();
        String title = screenData.getScreenProperties().getTitle();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next onCreateView sees the title without blocking here.
        Utility.getAppPreferences(getActivity()).edit().putString(categoryId, title).apply();
        ((HomeActivity) getActivity()).updateToolbar(title, R.mipmap.menu);
        sendStringToAnalytics(title);
        ArrayList<Preference_array> preferences = new ArrayList<Preference_array>();
        // Flattens the entries of all components in their order; for example, components with 3
        // and 2 entries give one list of 5.
        for (Screen_Component component : screenData.getComp_array()) {
            preferences.addAll(component.getElements().getPreference_array());
        }
        subCategories.setAdapter(new Screen2_Adapter(getActivity(), preferences));
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task, Constants.RequestParam param) {
        progressBar.setVisibility(View.GONE);
        Utility.displayToastMessage(R.string.request_failed);
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
