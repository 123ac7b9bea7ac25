/*
 * Chooses the launcher's first step from the cached start-up image URL.
 */
package com.veldatia.secret;

import android.text.TextUtils;

import com.veldatia.secret.util.AppPrefs;

class LauncherNextRunnable implements Runnable {
    final LauncherActivity activity;

    LauncherNextRunnable(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void run() {
        String startUpUrl = AppPrefs.getLauncherUrl();
        // TextUtils.isEmpty treats both null and "" as empty. With no cached URL, the config is
        // fetched instead of loading an image.
        if (TextUtils.isEmpty(startUpUrl)) {
            this.activity.loadConfig();
        } else {
            this.activity.loadImage(startUpUrl);
        }
    }
}
