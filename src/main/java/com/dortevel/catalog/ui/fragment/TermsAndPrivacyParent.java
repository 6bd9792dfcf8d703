/*
 * Hosts the terms and privacy pages in a ViewPager with a sliding tab strip. onCreate keeps the
 * activity and its application context, and onCreateView sets the activity title and inflates the
 * layout. onViewCreated wires a TermsAndPrivacyPager through the child fragment manager and gives
 * the tab layout the pager along with two titles. onCreate must run first, because both later
 * steps use the fields it sets.
 */
package com.dortevel.catalog.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instappy.studioj.R;
import com.dortevel.catalog.adapter.TermsAndPrivacyPager;
import com.dortevel.catalog.utils.SlidingTabLayout;
import com.dortevel.catalog.widget.CommonFragment;

import java.util.ArrayList;

public class TermsAndPrivacyParent extends CommonFragment {


    private ViewPager mViewPager;
    private TermsAndPrivacyPager termsAndPrivacyPager;
    private SlidingTabLayout mSlidingTabLayout;
    private Activity mActivity;
    private Context mContext;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("##### ONCREATE","TRAILS ON CREATE");

        mActivity = getActivity();
        // Application context, used later to read the tab title strings.
        mContext = getActivity().getApplicationContext();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

      setHasOptionsMenu(true);

        mActivity.setTitle(R.string.term_and_condition);

        Log.e("#####ONCREATE VIEW","TRAILSONCREATE View");
        view = inflater.inflate(R.layout.terms_and_condition_parent_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Log.e("#####ONVIEWCREATEd","TRAILS ON VIEW CREATEd");


        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Uses the child fragment manager, so the pages are nested within this fragment and follow
        // its lifecycle.
        termsAndPrivacyPager = new TermsAndPrivacyPager(getChildFragmentManager());
        mViewPager.setAdapter(termsAndPrivacyPager);

        ArrayList<String> mStringList = new ArrayList<>();

        // The titles go to setViewPager in this order: terms and conditions first, privacy policy
        // second.
        mStringList.add(mContext.getString(R.string.term_and_condition));
        mStringList.add(mContext.getString(R.string.privacy_policy));

        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setViewPager(mViewPager,mStringList);

    }

    @Override
    public void updateScreenTitle(String title, FragmentManager.BackStackEntry backStackEntry) {
        super.updateScreenTitle(title, backStackEntry);
    }
}
