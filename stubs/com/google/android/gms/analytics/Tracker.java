// Stand-in for Google Analytics' Tracker: records the screen name of each screen view sent
// (read back with getScreensSent()).
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tracker {

    private final List<String> screensSent = new CopyOnWriteArrayList<String>();
    private String screenName;

    Tracker() {
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        if (HitBuilders.SCREEN_VIEW.equals(hit.get(HitBuilders.HIT_TYPE))) {
            screensSent.add(screenName);
        }
    }

    /** Read-back: the screen names of the screen views sent so far, oldest first. */
    public List<String> getScreensSent() {
        return Collections.unmodifiableList(screensSent);
    }
}
