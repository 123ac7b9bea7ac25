/*
 * Receives the connections reply for an AccountSettingActivity, stores the parsed list on the
 * activity and then asks it to show them, while dispatchResult hides the loading indicator.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.UserConnection;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

class AccountConnectionsCallback extends JsonResponseHandler {
    final AccountSettingActivity activity;

    AccountConnectionsCallback(AccountSettingActivity activity, Context context) {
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
        // The list comes from the "user_connections" array field and is assigned before
        // showConnections is called.
        this.activity.connections = JsonUtils.fromJsonArrayField(object, "user_connections", UserConnection.class);
        this.activity.showConnections();
    }
}
