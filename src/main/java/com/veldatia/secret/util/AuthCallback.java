package com.veldatia.secret.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Receives the outcome of platform authorization. When it succeeds, it moves on to fetching the
 * user's profile.
 */
class AuthCallback implements SocializeListeners.UMAuthListener {
    final ThirdPartyLogin thirdPartyLogin;
    final String                  api;
    final JsonResponseHandler     handler;

    AuthCallback(ThirdPartyLogin thirdPartyLogin, String api, JsonResponseHandler handler) {
        this.thirdPartyLogin = thirdPartyLogin;
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA share_media) {
        // Loading is dismissed here, on cancel and on a missing uid. On success it stays visible
        // until the server request finishes.
        ToastUtils.showShortToastById(R.string.login_authorize_failed);
        thirdPartyLogin.activity.dismissLoading();
    }

    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
        // A missing uid is treated as failure even if a bundle came back, and loading is dismissed.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("uid"))) {
            ToastUtils.showShortToastById(R.string.login_authorize_failed);
            thirdPartyLogin.activity.dismissLoading();
        } else {
            ToastUtils.showShortToastById(R.string.login_authorize_successfully);
            thirdPartyLogin.fetchUserInfo(share_media, bundle, api, handler);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShortToastById(R.string.login_authorize_cancel);
        thirdPartyLogin.activity.dismissLoading();
    }
}
