/*
 * Supplies two pager pages, the terms and conditions at position 0 and the privacy page at
 * position 1, and builds a new fragment on each request.
 */
package com.dortevel.catalog.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortevel.catalog.ui.fragment.PrivacyFragment;
import com.dortevel.catalog.ui.fragment.TermsAndConditionFragment;
import com.dortevel.catalog.widget.CommonFragment;

public class TermsAndPrivacyPager extends FragmentPagerAdapter {
    public TermsAndPrivacyPager(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        CommonFragment fragment;
        switch (position) {
            case 0 : fragment = new TermsAndConditionFragment();
                break;
            case 1 : fragment = new PrivacyFragment();
                break;
            // Any other position falls back to the terms page; with getCount fixed at 2, the pager
            // only asks for 0 and 1.
            default : fragment = new TermsAndConditionFragment();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The count is fixed, so adding a page needs both a new case above and a higher number
        // here.
        return 2;
    }
}
