/*
 * Lazily creates one analytics tracker for the app, using the id stored under the preference
 * ga_tracking, or an empty id if it is unset; synchronization keeps concurrent first calls from
 * creating two.
 */
package com.dortevel.catalog.utils;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class VolleyApp extends Application {

    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this)
                    .newTracker(Utility.getAppPreferences(this).getString("ga_tracking", ""));
        }
        return tracker;
    }
}
