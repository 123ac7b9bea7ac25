/*
 * Signs users in with a password, registers them, or signs them in through Weixin or Sina with the
 * Umeng social SDK. A social login sets the platform's SSO handler and starts OAuth with an
 * AuthCallback. It then fetches the profile through a UserInfoListener, and bindConnection posts
 * the identity and token to the given api path with the caller's handler. The callbacks reach back
 * through the package-visible activity field to show and dismiss loading. The hosting activity
 * must forward onActivityResult here for SSO logins to finish.
 */
package com.veldatia.secret.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.veldatia.secret.BaseActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.network.RequestParams;
import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.net.UserConnectionApi;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class ThirdPartyLogin {
    public static final String WEIXIN_APP_ID     = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    /**
     * These provider names are sent as the provider field; see providerName.
     */
    public static final String SINA_PROVIDER   = "sina_weibo";
    public static final String WEIXIN_PROVIDER = "weixin";

    BaseActivity activity;
    private UMSocialService socialService;

    public ThirdPartyLogin(BaseActivity activity) {
        this.activity = activity;
        initSocialService();
    }

    public void initSocialService() {
        socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
    }

    /**
     * Each call builds a new Weixin handler and adds it to the SDK before authorizing.
     */
    public void loginWithWeixin(String api, JsonResponseHandler handler) {
        UMWXHandler wxHandler = new UMWXHandler(activity, WEIXIN_APP_ID,
                WEIXIN_APP_SECRET);
        wxHandler.addToSocialSDK();
        wxHandler.setRefreshTokenAvailable(false);
        // Registering the handler in the shared config lets onActivityResult find it by request
        // code.
        socialService.getConfig().setSsoHandler(wxHandler);
        authorize(SHARE_MEDIA.WEIXIN, api, handler);
    }

    public void loginWithSina(String api, JsonResponseHandler handler) {
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());
        authorize(SHARE_MEDIA.SINA, api, handler);
    }

    private void authorize(SHARE_MEDIA media, String api, JsonResponseHandler handler) {
        socialService.doOauthVerify(activity, media, new AuthCallback(this, api, handler));
    }

    void fetchUserInfo(SHARE_MEDIA media, Bundle bundle, String api,
                              JsonResponseHandler handler) {
        socialService.getPlatformInfo(activity, media, new UserInfoListener(this, media, bundle, api, handler));
    }

    final void bindConnection(SHARE_MEDIA media, Bundle bundle, Map<String, Object>
            map, String api, JsonResponseHandler handler) {
        RequestParams params = buildUserConnection(media, bundle, map, api);
        // A null result means the platform data was incomplete or could not be serialized. The
        // user sees a toast, loading is dismissed and no request is sent.
        if (params == null) {
            ToastUtils.showShortToastById(R.string.login_authorize_failed);
            activity.dismissLoading();
        } else {
            activity.showLoading();
            UserConnectionApi.postUserConnection(api, params, activity, handler);
        }
    }

    private RequestParams buildUserConnection(SHARE_MEDIA share_media, Bundle bundle, Map<String,
            Object> map, String api) {
        JSONObject userConnection = null;
        RequestParams params = null;
        try {
            if (SHARE_MEDIA.WEIXIN == share_media) {
                // The Weixin access token comes from the auth bundle, and the Sina one from the
                // profile map.
                if (bundle == null) {
                    return null;
                }
                userConnection = new JSONObject();
                // A missing unionid, uid or access_token throws a NullPointerException, which is
                // caught below, so null is returned.
                userConnection.put("identity", map.get("unionid").toString());
                userConnection.put("access_token", bundle.getString("access_token"));

            } else {
                userConnection = new JSONObject();
                userConnection.put("identity", map.get("uid").toString());
                userConnection.put("access_token", map.get("access_token").toString());

            }
            // Avatar and nickname are optional: a missing key skips the rest of this block, so a
            // missing avatar also drops the nickname.
            try {
                if (SHARE_MEDIA.WEIXIN == share_media) {
                    userConnection.put("avatar_url", map.get("headimgurl").toString());
                    userConnection.put("nickname", map.get("nickname").toString());
                } else {
                    userConnection.put("avatar_url", map.get("profile_image_url").toString());
                    userConnection.put("nickname", map.get("screen_name").toString());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // providerName gives an empty string for any other platform.
            userConnection.put("provider", providerName(share_media));
            // expires_at is the current local time, not a value from the platform.
            userConnection.put("expires_at", DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // params is created only after the JSON is filled in, so any exception above leaves it
            // null for bindConnection to reject.
            params = new RequestParams();
            params.put("user_connection", userConnection);
            // binding to an existing account also needs the current credentials
            if ("/api/v1/user_connections".equals(api)) {
                params.put("token", AppPrefs.getToken());
                params.put("user_key", AppPrefs.getUserKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    private String providerName(SHARE_MEDIA media) {
        String provider = "";
        switch (media) {
            case SINA:
                provider = SINA_PROVIDER;
                break;
            case WEIXIN:
                provider = WEIXIN_PROVIDER;
                break;
            default:
                break;
        }
        return provider;
    }

    public void loginWithAccount(String email, String password) {
        // A null activity returns before validation, so there is no toast and no request.
        if (activity == null) {return;}
        if (validateCredentials(email, password)) {
            activity.showLoading();
            AccountApi.login(email, password, activity, new LoginHandler(this, activity));
        }
    }

    public void register(String username, String password, String cellphone) {
        activity.showLoading();
        // The name sent is the username with a fixed prefix, and the username is also passed on
        // its own; unlike loginWithAccount, nothing is validated here.
        String qiangmoName = "超模" + username;
        AccountApi.register(activity, qiangmoName, cellphone, username, password,
                new SignUpHandler(this, activity));
    }

    /**
     * Checks the fields in order and shows a toast for the first blank one only; returns true only
     * when both are non-empty.
     */
    private boolean validateCredentials(String username, String password) {
        boolean bu = false;
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShortToastById(R.string.username_cannot_blank);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToastById(R.string.password_cannot_blank);
        } else {
            bu = true;
        }
        return bu;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes with no registered SSO handler are ignored.
        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
