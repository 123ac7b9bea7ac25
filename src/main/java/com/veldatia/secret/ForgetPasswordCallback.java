/*
 * Handles the forget-password request response. On a JSON result it opens the reset-password
 * screen and closes the current one.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class ForgetPasswordCallback extends JsonResponseHandler {
    final ForgetPasspordActivity activity;

    ForgetPasswordCallback(ForgetPasspordActivity forgetPasspordActivity, Context context) {
        super(context);
        this.activity = forgetPasspordActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Reset is started before finish() so the new screen opens from a live context.
        ResetPasswordActivity.start(this.activity.context);
        this.activity.finish();
    }

    @Override
    public void dispatchResult() {
        // The base handler's dispatch runs first, then the loading indicator is hidden.
        super.dispatchResult();
        this.activity.hideLoading();
    }
}
