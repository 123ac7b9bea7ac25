package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Resets the provider's label once the server has removed the connection.
 */
class AccountDeleteBindCallback extends JsonResponseHandler {
    final AccountSettingActivity activity;
    /**
     * This provider is fixed when the callback is built, and its label is the one reset.
     */
    final String provider;

    AccountDeleteBindCallback(AccountSettingActivity activity, Context context, String provider) {
        super(context);
        this.activity = activity;
        this.provider = provider;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        // The label is reset only when a JSON object arrives.
        this.activity.resetBindingLabel(this.provider);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // hideLoading follows the parent's dispatch.
        this.activity.hideLoading();
    }
}
