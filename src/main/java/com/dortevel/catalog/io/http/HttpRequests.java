/*
 * Volley request that sends its params and turns the reply body into a JSONObject.
 * parseNetworkResponse either succeeds or yields a ParseError. A success goes through
 * deliverResponse to RequestCallback.onResponse, and errors reach the same callback, which also
 * serves as the error listener.
 */
package com.dortevel.catalog.io.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.utils.Constants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the given form fields to the shop server and reads its JSON reply.
 */
public class HttpRequests extends BaseTask<JSONObject> {

    private final RequestCallback callback;
    private final Map<String, String> params;

    public HttpRequests(int method, Constants.RequestParam requestParam, RequestCallback callback,
                        AppRequest listener, Map<String, String> params) {
        // The callback is also registered as Volley's error listener.
        super(method, requestParam, callback);
        this.callback = callback;
        // ApiRequests reuses one map for every request: keep this request's own copy
        this.params = new HashMap<String, String>(params);
        // Replies are never cached, so every call goes to the server.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 used when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including a body that is not a JSON object, becomes a ParseError and is
            // passed to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        callback.onResponse(response);
    }
}
