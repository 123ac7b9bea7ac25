package com.veldatia.secret;

import android.content.Context;
import android.text.TextUtils;

import com.veldatia.secret.model.User;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

/**
 * Fills the account screen from the fetched profile and caches it, so the next visit reads it
 * from preferences.
 */
class AccountProfileCallback extends JsonResponseHandler {
    final AccountSettingActivity activity;

    AccountProfileCallback(AccountSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        User user = User.parse(object);
        // When the profile can't be parsed, the field, the cached preferences and the view all
        // stay unchanged.
        if (user != null) {
            this.activity.user = user;
            // The user is stored as a JSON string.
            AppPrefs.setUser(JsonUtils.toJson(user));
            // A null or empty cellphone is shown as blank text.
            this.activity.mTvCellphone.setText(TextUtils.isEmpty(user.cellphone) ? "" : user.cellphone);
        }
    }
}
