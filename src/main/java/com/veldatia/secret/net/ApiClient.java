package com.veldatia.secret.net;

import android.content.Context;

import com.android.volley.Request;
import com.veldatia.secret.network.HttpClient;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;

/**
 * Sends the app's requests to one of its hosts: "one" (shop and content), "record" (weights) and
 * "status" (start-up). Each host is a setting: the system property secret.host.NAME replaces the
 * default address.
 */
public class ApiClient {

    private final String host;

    private ApiClient(String host) {
        this.host = host;
    }

    public static ApiClient getInstance(String name) {
        // Each call builds a new client and reads the property again, so a changed property
        // applies to later calls.
        return new ApiClient(System.getProperty("secret.host." + name, "https://" + name + ".example"));
    }

    public String buildUrl(String path) {
        // No separator is added, so path must bring its own leading slash.
        return host + path;
    }

    public void get(String path, JsonResponseHandler handler, Context context) {
        get(path, null, handler, context);
    }

    /**
     * GET and DELETE carry the common parameters and the given ones in the query; POST and PUT
     * carry them as a JSON body.
     */
    public void get(String path, RequestParams params, JsonResponseHandler handler, Context context) {
        ApiStringRequest.execute(buildUrl(path), params, handler, context);
    }

    public void delete(String path, RequestParams params, JsonResponseHandler handler, Context context) {
        // The common and given parameters go into the query; the request has no body.
        send(Request.Method.DELETE, ApiStringRequest.buildUrl(buildUrl(path), ApiStringRequest.addCommonParams(params)), null, handler, context);
    }

    public void post(String path, RequestParams params, JsonResponseHandler handler, Context context) {
        // Here the parameters, with the common ones added, become the body.
        send(Request.Method.POST, buildUrl(path), ApiStringRequest.addCommonParams(params), handler, context);
    }

    public void put(String path, RequestParams params, JsonResponseHandler handler, Context context) {
        send(Request.Method.PUT, buildUrl(path), ApiStringRequest.addCommonParams(params), handler, context);
    }

    private static void send(int method, String url, RequestParams params, JsonResponseHandler handler, Context context) {
        // The same handler is passed for both callback arguments of the request.
        HttpClient.enqueue(new ApiStringRequest(method, url, params, handler, handler), context);
    }
}
