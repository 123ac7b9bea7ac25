// Stand-in for the Umeng social SDK's service config: SSO handlers and the platform list.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
    /** Handlers added with UMSsoHandler.addToSocialSDK(), seen by every service. */
    private static final List<UMSsoHandler> globalHandlers = new ArrayList<>();

    private final List<UMSsoHandler> handlers = new ArrayList<>();
    private List<SHARE_MEDIA> platforms = new ArrayList<>();

    public static synchronized void addGlobal(UMSsoHandler handler) {
        globalHandlers.add(0, handler);
    }

    public synchronized void setSsoHandler(UMSsoHandler handler) {
        handlers.add(0, handler);
    }

    /** The latest handler for this request code, or null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        synchronized (this) {
            for (UMSsoHandler handler : handlers) {
                if (handler.requestCode == requestCode) return handler;
            }
        }
        synchronized (SocializeConfig.class) {
            for (UMSsoHandler handler : globalHandlers) {
                if (handler.requestCode == requestCode) return handler;
            }
        }
        return null;
    }

    public synchronized void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms = new ArrayList<>(Arrays.asList(platforms));
    }

    public synchronized void setPlatformOrder(SHARE_MEDIA... order) {
        List<SHARE_MEDIA> ordered = new ArrayList<>();
        for (SHARE_MEDIA media : order) {
            if (platforms.contains(media)) ordered.add(media);
        }
        for (SHARE_MEDIA media : platforms) {
            if (!ordered.contains(media)) ordered.add(media);
        }
        platforms = ordered;
    }

    public synchronized List<SHARE_MEDIA> getPlatforms() {
        return new ArrayList<>(platforms);
    }
}
