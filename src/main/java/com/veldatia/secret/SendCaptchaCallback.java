package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.api.ApiErrors;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

/**
 * Handles the code request's JSON reply for a RegisterFragment and keeps its loading
 * indicator in step with the request.
 */
class SendCaptchaCallback extends JsonResponseHandler {
    final RegisterFragment fragment;

    SendCaptchaCallback(RegisterFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void dispatchResult() {
        this.fragment.hideLoading();
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        if (object.has("token") && this.fragment.getActivity() != null) {
            // A reply carrying a token stores it on the fragment before the countdown starts, so
            // later steps can read it; a fragment already detached has no countdown to start.
            this.fragment.token = object.opt("token").toString();
            this.fragment.startCountdown();
        }
    }

    @Override
    public void showJsonErrors(JSONObject object, boolean flag) {
        super.showJsonErrors(object, flag);
        // Error code 107 gets a fixed message about the phone number already being bound, shown
        // after the base handler's own error display.
        if ((object.has("errors")) && (ApiErrors.getFirstErrorCode(object) == 107))
            ToastUtils.showShortToast("此手机号已与其他账号绑定");
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShortToast(message);
    }
}
