// Stand-in for Volley's RequestQueue under its obfuscated name (com.a.a.t):
// the real com.android.volley.RequestQueue does the work.
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class t extends RequestQueue {

    public t(Cache cache, Network network) {
        super(cache, network);
    }

    /** Cancels every queued request carrying this tag. */
    public void a(Object tag) {
        cancelAll(tag);
    }

    /** Puts the request on the queue. */
    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
