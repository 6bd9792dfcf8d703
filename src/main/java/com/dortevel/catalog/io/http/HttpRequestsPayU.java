package com.dortevel.catalog.io.http;

import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.utils.Constants;

import java.util.Map;

/**
 * The request for PayU's payment hashes: a form post like the others, to the hash URL.
 */
public class HttpRequestsPayU extends HttpRequests {

    public HttpRequestsPayU(int method, Constants.RequestParam requestParam, RequestCallback callback,
                            AppRequest listener, Map<String, String> params) {
        super(method, requestParam, callback, listener, params);
    }
}
