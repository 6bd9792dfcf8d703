// Stand-in for Google Mobile Ads' InterstitialAd: every load succeeds; each ad shown is
// recorded by its ad unit id (read back with getShownAdUnitIds()).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterstitialAd {

    private static final List<String> shownAdUnitIds = new CopyOnWriteArrayList<String>();

    private String adUnitId;
    private AdListener adListener;
    private volatile boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads the ad: on the main thread it is marked loaded and the listener is told. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Shows the loaded ad (recording its ad unit id); a loaded ad is shown once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownAdUnitIds.add(adUnitId);
    }

    /** Read-back: the ad unit ids of the ads shown so far, oldest first. */
    public static List<String> getShownAdUnitIds() {
        return Collections.unmodifiableList(shownAdUnitIds);
    }
}
