// Stand-in for the Facebook SDK's GraphRequest: the "me" request answers with the
// signed-in test account (see com.facebook.login.r).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.r;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    /** The fields asked for; the stand-in answers every field of the account. */
    public void setParameters(Bundle parameters) {
    }

    /** Answers on the main thread: the account's fields, or null when no account is signed in. */
    public void executeAsync() {
        final JSONObject me = r.profileFor(token);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
