/*
 * Shows a static privacy policy layout and reports the screen to analytics when its view is
 * created.
 */
package com.dortevel.catalog.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instappy.studioj.R;
import com.dortevel.catalog.widget.CommonFragment;

public class PrivacyFragment extends CommonFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied against the container.
        view = inflater.inflate(R.layout.privacy_policy_fragment, null);
        sendStringToAnalytics(getString(R.string.PrivacyFragment));
        return view;
    }

    @Override
    public void updateScreenTitle(String s, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(s, backStackEntry);
    }
}
