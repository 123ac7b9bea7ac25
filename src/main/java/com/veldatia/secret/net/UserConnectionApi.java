package com.veldatia.secret.net;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;

/**
 * Posts a Weibo/WeChat connection to the path the caller names: binding to the signed-in account,
 * or signing in with the connection.
 */
public class UserConnectionApi {

    /**
     * The caller chooses the path and the parameters. This only sends them as a POST through host
     * "one".
     */
    public static void postUserConnection(String api, RequestParams params, Context context,
                                          JsonResponseHandler handler) {
        ApiClient.getInstance("one").post(api, params, handler, context);
    }
}
