/*
 * Sends the assessment and broadcast requests to the host one, calling the callback's onStart
 * before each request is queued so the caller can show progress first.
 */
package com.veldatia.secret.net.api;

import android.app.Activity;

import com.veldatia.secret.http.api.JsonCallback;
import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.network.RequestParams;

/**
 * The spokesperson's sales assessment and the broadcast messages.
 */
public class OrderApi {
    public static final String ASSESS_PATH = "/secret/v1/salesmen/%d/assess";
    public static final String BROADCASTS_PATH = "/api/v1/broadcasts";
    public static final String READ_ALL_PATH = "/api/v1/broadcasts/read_all";

    public static void getAssess(Activity activity, int id, JsonCallback callback) {
        callback.onStart();
        // String.format fills %d with the salesman id, so id 42 requests
        // /secret/v1/salesmen/42/assess.
        ApiClient.getInstance("one").get(String.format(ASSESS_PATH, id), callback, activity);
    }

    public static void getBroadcasts(Activity activity, int page, JsonCallback callback) {
        callback.onStart();
        RequestParams params = new RequestParams();
        // The page number goes into the query string of the GET request along with the common
        // parameters.
        params.put("page", page);
        ApiClient.getInstance("one").get(BROADCASTS_PATH, params, callback, activity);
    }

    public static void readAllBroadcasts(Activity activity, JsonCallback callback) {
        callback.onStart();
        ApiClient.getInstance("one").post(READ_ALL_PATH, null, callback, activity);
    }
}
