/*
 * Shows the static terms and conditions layout and reports the screen name to analytics each time
 * the view is created.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.CommonFragment;

public class TermsAndConditionFragment extends CommonFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.terms_and_condition_fragment, null);
        sendStringToAnalytics(getString(R.string.TermsAndConditionFragment));
        return view;
    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
