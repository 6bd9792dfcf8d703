/*
 * Base class for Volley requests whose URL comes from a RequestParam. It keeps that RequestParam
 * for listeners and holds the parsed JSON reply, which RequestCallback sets before it notifies its
 * listener.
 */
package com.dortevel.catalog.io.http;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dortevel.catalog.utils.Constants;

import org.json.JSONObject;

/**
 * A request to the shop server that keeps its RequestParam and, once answered, its JSON reply.
 */
public abstract class BaseTask<T> extends Request<T> {

    private final Constants.RequestParam requestParam;
    private JSONObject jsonResponse;

    public BaseTask(int method, Constants.RequestParam requestParam, Response.ErrorListener errorListener) {
        super(method, requestParam.getUrl(), errorListener);
        this.requestParam = requestParam;
    }

    public Constants.RequestParam getRequestParam() {
        return requestParam;
    }

    @Override
    public String getTag() {
        // The tag must be a String or null; any other type throws ClassCastException here.
        return (String) super.getTag();
    }

    public JSONObject getJsonResponse() {
        return jsonResponse;
    }

    /**
     * Package-private, so only classes in this package, such as RequestCallback, can set the
     * reply.
     */
    void setJsonResponse(JSONObject jsonResponse) {
        this.jsonResponse = jsonResponse;
    }
}
