/*
 * Handles the registration response the same way as a login: after the base handling, a JSON
 * object reply goes to LoginHelper.handleLogin to save the session, and loading is dismissed after
 * the base dispatch.
 */
package com.veldatia.secret.util;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class SignUpHandler extends JsonResponseHandler {
    final ThirdPartyLogin thirdPartyLogin;

    SignUpHandler(ThirdPartyLogin thirdPartyLogin, Context context) {
        super(context);
        this.thirdPartyLogin = thirdPartyLogin;
    }

    @Override public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        LoginHelper.handleLogin(thirdPartyLogin.activity, json);
    }

    @Override public void dispatchResult() {
        super.dispatchResult();
        thirdPartyLogin.activity.dismissLoading();
    }
}
