package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.model.User;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.ImageLoader;

import org.json.JSONObject;

/**
 * Loads the user and the avatar; dispatchResult is emptied so nothing runs after.
 */
class TM25UserHttpCallback extends JsonResponseHandler {
    final TM25Fragment fragment;

    TM25UserHttpCallback(TM25Fragment tM25Fragment, Context context) {
        super(context);
        this.fragment = tM25Fragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        this.fragment.user = User.parse(jSONObject);
        // A failed parse leaves user null and skips the avatar, as does a screen left before the
        // answer came (its views are gone).
        if (this.fragment.user != null && this.fragment.getView() != null) {
            ImageLoader.loadAvatar(this.fragment.user.avatar_url, this.fragment.mIvAvatar);
        }
    }

    @Override
    public void dispatchResult() {
    }
}
