/*
 * Screens API errors out of a Volley JSON success callback before subclass code sees the response.
 * onResponse runs handleApiError first and calls the subclass's onSuccess only when that returns
 * false. handleApiError parses the response with ApiErrors, shows the first error message in a
 * long toast, and returns true whenever the parsed list is non-empty.
 */
package com.veldatia.secret.network;

import android.app.Activity;

import com.android.volley.Response;
import com.veldatia.secret.api.ApiErrors;
import com.veldatia.secret.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

public abstract class ActivityResponseListener implements Response.Listener<JSONObject> {

    static final String TAG = ActivityResponseListener.class.getSimpleName();

    private Activity activity;

    public ActivityResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!handleApiError(response, activity)) {
            this.onSuccess(response);
        }
    }

    /**
     * Static, so a response can be checked without a listener instance; a null or empty error list
     * counts as success and returns false without showing anything.
     */
    public static boolean handleApiError(JSONObject response, Activity activity) {
        List<ApiErrors> errors = ApiErrors.parseErrors(response);
        if (errors != null && errors.size() > 0) {
            ToastUtils.showLongToast(errors.get(0).message);
            for (ApiErrors apiErrors : errors) {
                if (apiErrors.code == 610) {
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public abstract void onSuccess(JSONObject response);
}
