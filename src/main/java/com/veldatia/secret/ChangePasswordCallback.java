/*
 * Completes a password change. Success shows a confirmation toast and closes the screen, and
 * dispatchResult hides the loading indicator after the base class's own dispatch.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

class ChangePasswordCallback extends JsonResponseHandler {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        // The toast is shown before finish, so the confirmation stays on screen after the activity
        // closes.
        ToastUtils.showShortToastById(R.string.change_password_success);
        activity.finish();
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        activity.hideLoading();
    }
}
