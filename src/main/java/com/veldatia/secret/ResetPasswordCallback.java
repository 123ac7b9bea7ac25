/*
 * Handles the reset-password reply for a ResetPasswordActivity. dispatchResult hides the loading
 * indicator, and a parsed JSON object shows a toast, hides the soft keyboard and finishes the
 * activity.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.KeyboardUtils;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

class ResetPasswordCallback extends JsonResponseHandler {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity, Context context) {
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
        // The toast tells the user the password was reset and asks them to log in.
        ToastUtils.showShortToast("已经成功重置密码,请登录");
        // The keyboard is hidden before finish, while the activity is still open.
        KeyboardUtils.hideKeyboard(this.activity.activity);
        this.activity.finish();
    }
}
