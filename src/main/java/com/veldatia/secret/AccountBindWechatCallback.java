/*
 * Handles a JSON server reply for the account settings screen. Once the base handler has processed
 * the body, it reloads the activity's connection list. When the base handler dispatches the
 * result, it also refreshes the account.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class AccountBindWechatCallback extends JsonResponseHandler {
    final AccountSettingActivity activity;

    AccountBindWechatCallback(AccountSettingActivity accountSettingActivity, Context context) {
        super(context);
        activity = accountSettingActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Runs after super.onJsonObject, so the base handler's processing of the body is finished
        // before the connections are reloaded.
        activity.loadConnections();
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        activity.refreshAccount();
    }
}
