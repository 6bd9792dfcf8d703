// Stand-in for Google's app-indexing Action: the page viewed (title and URI).
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String title;
    private final Uri url;

    private Action(String title, Uri url) {
        this.title = title;
        this.url = url;
    }

    public static Action newAction(String type, String title, Uri url) {
        return new Action(title, url);
    }

    public String getTitle() {
        return title;
    }

    public Uri getUrl() {
        return url;
    }
}
