/*
 * Builds the weight-record requests, all sent through the "record" ApiClient instance with the
 * caller's handler receiving the reply. Searches, monthly lists and latest-weight lookups are GETs
 * whose arguments become named request parameters, while adding a weight POSTs to the base path.
 */
package com.veldatia.secret.api;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.net.ApiClient;

import org.json.JSONArray;

public class WeightApi {
    public static final String WEIGHTS_PATH = "/api/v2/weights";
    /**
     * Each sub-path is built from WEIGHTS_PATH, so MONTH_PATH is "/api/v2/weights/month".
     */
    public static final String MONTH_PATH = WEIGHTS_PATH + "/month";
    public static final String LATEST_PATH = WEIGHTS_PATH + "/latest";
    public static final String SEARCH_PATH = WEIGHTS_PATH + "/search";

    public static void searchWeights(Context context, String begin_date, String
            end_date, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("date_begin", begin_date);
        params.put("date_end", end_date);
        ApiClient.getInstance("record").get(SEARCH_PATH, params, callback, context);
    }

    public static void getMonthlyWeights(String date, Context context, JsonResponseHandler
            callback) {
        RequestParams params = new RequestParams();
        params.put("year_month", date);
        ApiClient.getInstance("record").get(MONTH_PATH, params, callback, context);
    }

    public static void getLatestWeight(Context context, JsonResponseHandler callback) {
        // Uses the get overload that takes no RequestParams, unlike getLatestWeightOn, which hits
        // the same path but adds a record_on filter.
        ApiClient.getInstance("record").get(LATEST_PATH, callback, context);
    }

    public static void getLatestWeightOn(Context context, String recordOn, JsonResponseHandler
            callback) {
        RequestParams params = new RequestParams();
        params.put("record_on", recordOn);
        ApiClient.getInstance("record").get(LATEST_PATH, params, callback, context);
    }

    public static void addWeight(String weight, String recordOn, JSONArray photos,
                                 Context context, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("weight", weight);
        params.put("record_on", recordOn);
        // With null photos the key is left out, so the POST carries only weight and record_on.
        if (photos != null) {
            params.put("photos", photos);
        }
        ApiClient.getInstance("record").post(WEIGHTS_PATH, params, callback, context);
    }

}
