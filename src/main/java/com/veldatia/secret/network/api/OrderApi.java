package com.veldatia.secret.network.api;

import android.content.Context;

import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams2;

/**
 * Lists of the story and recommend tabs.
 */
public class OrderApi {
    public static final String storiesPath    = "/secret/v1/stories";
    public static final String recommendsPath = "/secret/v1/recommends";

    public static void getStories(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(storiesPath, handler, context);
    }

    public static void getRecommends(Context context, int page, JsonResponseHandler handler) {
        RequestParams2 params = new RequestParams2();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(recommendsPath, params, handler, context);
    }
}
