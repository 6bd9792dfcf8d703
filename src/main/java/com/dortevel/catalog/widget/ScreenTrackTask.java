/*
 * On a background thread, sets the fragment's tracker screen name to the first argument and sends
 * a screen-view hit; execute must be given at least one name.
 */
package com.dortevel.catalog.widget;

import android.os.AsyncTask;

import com.google.android.gms.analytics.HitBuilders;

/* Sends a screen's name to analytics */
class ScreenTrackTask extends AsyncTask<String, Void, Void> {

    final CommonFragment commonFragment;

    ScreenTrackTask(CommonFragment fragment) {
        commonFragment = fragment;
    }

    @Override
    protected Void doInBackground(String... screenNames) {
        commonFragment.tracker.setScreenName(screenNames[0]);
        commonFragment.tracker.send(new HitBuilders.ScreenViewBuilder().build());
        return null;
    }
}
