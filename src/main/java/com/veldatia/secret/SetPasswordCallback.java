/*
 * Handles the set-password reply for a SettingPasswordActivity: a parsed JSON object sets the
 * stored user type to 0, shows a success toast and finishes, while dispatchResult hides the
 * loading indicator.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

class SetPasswordCallback extends JsonResponseHandler {
    final SettingPasswordActivity activity;

    SetPasswordCallback(SettingPasswordActivity activity, Context context) {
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
        // The user type is written before finish, so the preference already holds 0 when the
        // activity closes.
        AppPrefs.setUserType(0);
        ToastUtils.showShortToast("设置密码成功");
        this.activity.finish();
    }
}
