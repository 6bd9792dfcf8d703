/*
 * Connects Volley to an AppRequest listener. attach must be called with the listener and the
 * request before the reply arrives, because both handlers use them. Each RequestCallback keeps a
 * single listener and request, so it serves one request at a time.
 */
package com.dortevel.catalog.io.http;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortevel.catalog.io.listener.AppRequest;

import org.json.JSONObject;

/**
 * Hands a request's reply, or its failure, to the listener that asked for it, with the request's own RequestParam.
 */
public class RequestCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    private final ApiRequests apiRequests;
    private AppRequest listener;
    private BaseTask<JSONObject> request;

    public RequestCallback(ApiRequests apiRequests) {
        this.apiRequests = apiRequests;
    }

    /**
     * Must run before the request is answered; otherwise the handlers have no listener or request
     * to use.
     */
    public void attach(AppRequest listener, BaseTask<JSONObject> request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Stored first so the listener can read it through getJsonResponse.
        request.setJsonResponse(response);
        listener.onRequestCompleted(request, request.getRequestParam());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only errors that carry a response body are logged.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e("RequestCallback", request.getTag() + ": "
                    + apiRequests.trimMessage(new String(error.networkResponse.data), "response"));
        }
        listener.onRequestFailed(request, request.getRequestParam());
    }
}
