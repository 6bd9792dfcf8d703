// Stand-in for Google's app-indexing Action: the page viewed, known by its title.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String title;

    private Action(String title) {
        this.title = title;
    }

    public static Action newAction(String type, String title, Uri url) {
        return new Action(title);
    }

    public String getTitle() {
        return title;
    }
}
