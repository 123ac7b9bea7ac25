/*
 * Asks the server for start-up data with a GET that has no parameters, sent through the "status"
 * ApiClient instance, and hands the JSON reply to the caller's handler.
 */
package com.veldatia.secret.api;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.net.ApiClient;

public class StartUpApi {

    public static final String START_UP_PATH = "/api/v1/app_square/start_up";

    public static void startUp(Context context, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        ApiClient.getInstance("status").get(START_UP_PATH, params, callback, context);
    }
}
