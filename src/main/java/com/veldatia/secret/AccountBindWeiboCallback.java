/*
 * Handles the JSON reply of a bind request for an AccountSettingActivity: a parsed object makes
 * the activity reload its connections, and dispatchResult hides the activity's loading indicator.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class AccountBindWeiboCallback extends JsonResponseHandler {
    final AccountSettingActivity activity;

    AccountBindWeiboCallback(AccountSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        this.activity.hideLoading();
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        this.activity.loadConnections();
    }
}
