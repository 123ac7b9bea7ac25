/*
 * Builds the requests for the stories list, one page of recommends and the spokesperson
 * application. Each one goes through the ApiClient got with "one", with the caller's context, and
 * is answered to the caller's JsonResponseHandler.
 */
package com.veldatia.secret.network.api;

import android.content.Context;

import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;

/**
 * Lists of the story and recommend tabs, and the spokesperson application: the form is sent, the
 * answer carries the fee to pay (pay_id, price).
 */
public class OrderApi {
    public static final String storiesPath    = "/secret/v1/stories";
    public static final String recommendsPath = "/secret/v1/recommends";
    public static final String APPLICATION_PATH = "/secret/v1/salesmen/application";

    public static void getStories(Context context, JsonResponseHandler handler) {
        ApiClient.getInstance("one").get(storiesPath, handler, context);
    }

    /**
     * Pages are asked for 20 at a time, so page only picks the index; the stories list takes no
     * paging at all.
     */
    public static void getRecommends(Context context, int page, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("per", 20);
        ApiClient.getInstance("one").get(recommendsPath, params, handler, context);
    }

    public static void submitApplication(Context context, String salemanId, String realName, String idCard,
                                         String cellphone, String alipayAccount, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("secret_saleman_id", salemanId);
        params.put("real_name", realName);
        params.put("id_no", idCard);
        params.put("cellphone", cellphone);
        params.put("zhifubao_account", alipayAccount);
        // The five form fields are put in one set and wrapped under "application" before posting.
        ApiClient.getInstance("one").post(APPLICATION_PATH, params.wrap("application"), handler, context);
    }
}
