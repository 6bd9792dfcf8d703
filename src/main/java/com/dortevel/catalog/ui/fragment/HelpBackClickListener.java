/*
 * Click listener whose only action is to trigger the shared base activity's back press, so the
 * help screen's back button acts like the device back key.
 */
package com.dortevel.catalog.ui.fragment;

import android.view.View;

import com.dortevel.catalog.common.GlobalSinglton;

class HelpBackClickListener implements View.OnClickListener {
    final HelpAndFeedback helpAndFeedback;

    HelpBackClickListener(HelpAndFeedback helpandfeadback) {
        helpAndFeedback = helpandfeadback;
    }

    @Override
    public void onClick(View view) {
        GlobalSinglton.getInstance().baseActivity.onBackPressed();
    }
}
