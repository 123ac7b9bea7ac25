/*
 * Caches the start-up image URL from the main screen's config response in AppPrefs.
 * LauncherNextRunnable later reads it to decide whether to load an image or fetch the config.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.DebugLog;

import org.json.JSONObject;

class MainStartUpCallback extends JsonResponseHandler {
    final MainActivity activity;

    MainStartUpCallback(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        if (json != null) {
            // A missing key stores "", which LauncherNextRunnable treats as empty, sending the
            // launcher to loadConfig.
            AppPrefs.setLauncherUrl(json.optString("start_up_url"));
            DebugLog.logDebug("start_up_url：" + json.optString("start_up_url"));
        }
    }
}
