// Stand-in for Google's AppIndexApi: records each page indexed while the client is connected
// (read back with getIndexed()).
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppIndexApi {

    /** Status code answered when the client is not connected (Play services' API_NOT_CONNECTED). */
    private static final int API_NOT_CONNECTED = 17;

    private static final List<Action> indexed = new CopyOnWriteArrayList<Action>();

    AppIndexApi() {
    }

    /** Indexes the page: success (and recorded) when the client is connected, failure otherwise. */
    public PendingResult<Status> start(GoogleApiClient client, Action action) {
        if (!client.isConnected()) {
            return new PendingResult<Status>(new Status(API_NOT_CONNECTED));
        }
        indexed.add(action);
        return new PendingResult<Status>(new Status(0));
    }

    /** Read-back: the pages indexed so far, oldest first. */
    public static List<Action> getIndexed() {
        return Collections.unmodifiableList(indexed);
    }
}
