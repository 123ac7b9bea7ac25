package com.veldatia.secret.net.api;

import android.app.Activity;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.http.api.JsonCallback;

/**
 * The user's coupons, a page at a time.
 */
public class CouponApi {

    public static void getCoupons(int page, Activity activity, JsonCallback callback) {
        // The callback hears onStart before the request is handed on.
        callback.onStart();
        SecretApi.getCoupons(page, activity, callback);
    }
}
