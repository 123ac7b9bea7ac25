/*
 * Receives the platform profile requested after OAuth and hands it to
 * ThirdPartyLogin.bindConnection, together with the auth bundle, api path and handler captured at
 * creation.
 */
package com.veldatia.secret.util;

import android.os.Bundle;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class UserInfoListener implements SocializeListeners.UMDataListener {
    final ThirdPartyLogin thirdPartyLogin;
    final SHARE_MEDIA             media;
    /**
     * The auth result bundle from AuthCallback, needed for the Weixin access token.
     */
    final Bundle                  bundle;
    final String                  api;
    /**
     * The caller's handler, which gets the server reply to the connection post.
     */
    final JsonResponseHandler     handler;

    UserInfoListener(ThirdPartyLogin thirdPartyLogin, SHARE_MEDIA media, Bundle bundle, String api,
              JsonResponseHandler handler) {
        this.thirdPartyLogin = thirdPartyLogin;
        this.media = media;
        this.bundle = bundle;
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> map) {
        // Only a 200 status with a map counts as success. Any other result shows the failure
        // toast and dismisses loading.
        if (status == 200 && map != null) {
            // bindConnection can still reject an incomplete profile and dismiss loading itself.
            thirdPartyLogin.bindConnection(media, bundle, map, api, handler);
        } else {
            ToastUtils.showShortToastById(R.string.login_authorize_failed);
            thirdPartyLogin.activity.dismissLoading();
        }
    }
}
