/*
 * Response handler for a cellphone change request. It routes both success and JSON errors to
 * finishVerify, mutes the base toast, and opens the already-bound dialog for one specific status
 * code.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class ChangeCellPhoneCallback extends JsonResponseHandler {
    final ChangeCellPhoneActivity activity;

    ChangeCellPhoneCallback(ChangeCellPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        activity.finishVerify();
    }

    @Override
    public void showJsonErrors(JSONObject response, boolean isToastDetail) {
        activity.finishVerify();
    }

    @Override
    public void showToast(String resultCause) {
    }

    @Override
    public void onErrorDetails(String error_code, boolean isConnectionError, int statusCode) {
        if (statusCode == 107) {
            activity.showAlreadyBoundDialog();
        }
    }
}
