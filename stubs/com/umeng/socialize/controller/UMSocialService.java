// Stand-in for the Umeng social SDK's service. Sign-in and sharing are not rebuilt: authorization
// hands back a made-up uid and token (the uid stays the same for a platform within the process),
// the profile is made up from them, and a share completes at once with status 200 on the first
// platform of the list. Nothing is sent.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UMSocialService {
    private static final Map<SHARE_MEDIA, String> uids   = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> tokens = new EnumMap<>(SHARE_MEDIA.class);

    private final String          descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private final List<SocializeListeners.SnsPostListener> postListeners = new ArrayList<>();
    /** What the last share carried; tests may read it. */
    public final List<UMediaObject> shareMedia = new ArrayList<>();

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(UMediaObject media) {
        shareMedia.add(media);
    }

    public void registerListener(SocializeListeners.SnsPostListener listener) {
        if (!postListeners.contains(listener)) {
            postListeners.add(listener);
        }
    }

    /** Shares to the first platform of the list and reports success. */
    public void openShare(Activity activity, boolean forceLogin) {
        List<SHARE_MEDIA> platforms = config.getPlatforms();
        SHARE_MEDIA platform = platforms.isEmpty() ? SHARE_MEDIA.SINA : platforms.get(0);
        SocializeEntity entity = new SocializeEntity(descriptor);
        for (SocializeListeners.SnsPostListener listener : new ArrayList<>(postListeners)) {
            listener.onStart();
            listener.onComplete(platform, 200, entity);
        }
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        String uid, token = UUID.randomUUID().toString().replace("-", "");
        synchronized (uids) {
            uid = uids.get(platform);
            if (uid == null) {
                uid = UUID.randomUUID().toString().replace("-", "");
                uids.put(platform, uid);
            }
            tokens.put(platform, token);
        }
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", token);
        values.putString("expires_in", "7200");
        if (platform != SHARE_MEDIA.SINA) {
            values.putString("openid", uid);
            values.putString("unionid", uid);
        }
        listener.onComplete(values, platform);
    }

    /** Status 200 with the profile of the authorized user, or -1 before authorization. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        String uid, token;
        synchronized (uids) {
            uid = uids.get(platform);
            token = tokens.get(platform);
        }
        if (uid == null) {
            listener.onComplete(-1, null);
            return;
        }
        String name = platform.name().toLowerCase() + "_" + uid.substring(0, 6);
        Map<String, Object> info = new HashMap<>();
        if (platform == SHARE_MEDIA.SINA) {
            info.put("uid", uid);
            info.put("access_token", token);
            info.put("screen_name", name);
            info.put("profile_image_url", "");
        } else {
            info.put("openid", uid);
            info.put("unionid", uid);
            info.put("nickname", name);
            info.put("headimgurl", "");
        }
        listener.onComplete(200, info);
    }
}
