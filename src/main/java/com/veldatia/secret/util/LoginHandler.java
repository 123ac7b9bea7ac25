/*
 * Handles the account login response: after the base class's handling, a JSON object reply goes to
 * LoginHelper.handleLogin, and once the base dispatch finishes the activity's loading indicator is
 * dismissed.
 */
package com.veldatia.secret.util;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class LoginHandler extends JsonResponseHandler {
    final ThirdPartyLogin thirdPartyLogin;

    LoginHandler(ThirdPartyLogin thirdPartyLogin, Context context) {
        super(context);
        this.thirdPartyLogin = thirdPartyLogin;
    }

    @Override public void onJsonObject(JSONObject response) {
        super.onJsonObject(response);
        LoginHelper.handleLogin(thirdPartyLogin.activity, response);
    }

    @Override public void dispatchResult() {
        super.dispatchResult();
        thirdPartyLogin.activity.dismissLoading();
    }
}
