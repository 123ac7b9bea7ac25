/*
 * Defines a Volley request that hands the response body to its listener as a plain String and
 * sends identity headers from app preferences and device info. The static execute path ties the
 * helpers together: addCommonParams puts the same identity values into the parameters, buildUrl
 * appends them to the URL as a query string, and the resulting GET is enqueued through HttpClient
 * with no body.
 */
package com.veldatia.secret.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.veldatia.secret.App;
import com.veldatia.secret.network.HttpClient;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.util.AppInfo;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ChannelUtils;
import boohee.lib.uploader.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiStringRequest extends JsonRequest<String> {
    /**
     * Holds the same object whose string form was given to the superclass as the body; it is null
     * when the request has no parameters.
     */
    public RequestParams params;

    public ApiStringRequest(int method, String url, RequestParams params, Response.Listener<String>
            listener, Response.ErrorListener errorListener) {
        super(method, url, params != null ? params.toString() : null, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on every call, so the token and user key are read from preferences at
        // send time, and any change applies to later requests.
        Map<String, String> header = new HashMap<>();
        header.put("app-version", AppInfo.getVersionName());
        header.put("app-key", "secret");
        header.put("app-device", "Android");
        header.put("os-version", DeviceUtils.getOsVersion());
        header.put("phone-model", DeviceUtils.getPhoneModel());
        header.put("Accept", "application/json");
        header.put("User-Agent", "Android/Volley");
        header.put("channel", ChannelUtils.getChannel(App.getContext()));
        header.put("token", AppPrefs.getToken());
        header.put("user-key", AppPrefs.getUserKey());
        return header;
    }

    public static String buildUrl(String url, RequestParams params) {
        if (params != null) {
            String appendStr = params.toQueryString();
            // The separator depends on whether the URL already has a query: "/a" with "x=1" gives
            // "/a?x=1", but "/a?b=2" gives "/a?b=2&x=1". Null params leave the URL unchanged.
            if (url.indexOf("?") == -1) {
                url += "?" + appendStr;
            } else {
                url += "&" + appendStr;
            }
        }
        return url;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (response == null) {
            return null;
        }
        String str = "";
        try {
            str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (Exception e) {
            // fall back to the platform default charset
            str = new String(response.data);
        }

        // The cache entry is parsed from the response headers.
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }

    public static RequestParams addCommonParams(RequestParams params) {
        if (params == null) {
            // A null argument gets a new object. Otherwise the caller's own object is filled and
            // returned, so its contents change.
            params = new RequestParams();
        }
        params.put("token", AppPrefs.getToken());
        params.put("user_key", AppPrefs.getUserKey());
        params.put("app_version", AppInfo.getVersionName());
        params.put("app_device", "Android");
        params.put("app_key", "secret");
        params.put("os_version", DeviceUtils.getOsVersion());
        params.put("phone_model", DeviceUtils.getPhoneModel());
        params.put("channel", ChannelUtils.getChannel(App.getContext()));
        return params;
    }

    public static void execute(String url, RequestParams params, JsonResponseHandler callback,
                               Context context) {
        // The callback acts as both the success and the error listener. The parameters travel only
        // in the URL, so the request body is null.
        HttpClient.enqueue(new ApiStringRequest(Request.Method.GET, buildUrl(url, addCommonParams(params)),
                null, callback, callback), context);
    }
}
