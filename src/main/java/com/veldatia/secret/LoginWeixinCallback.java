/*
 * Handles the server response to a WeChat login. It records the account_weixin_login analytics
 * event, then hands the JSON to LoginHelper.handleLogin with the fragment's host activity.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.LoginHelper;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

class LoginWeixinCallback extends JsonResponseHandler {
    final LoginFragment fragment;

    LoginWeixinCallback(LoginFragment loginFragment, Context context) {
        super(context);
        this.fragment = loginFragment;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // The event is logged before the login is handled, so it is sent whatever handleLogin does
        // next.
        MobclickAgent.onEvent(this.fragment.getActivity(), "account_weixin_login");
        LoginHelper.handleLogin(this.fragment.getActivity(), json);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // Runs after the base dispatch and clears the loading indicator.
        this.fragment.hideLoading();
    }
}
