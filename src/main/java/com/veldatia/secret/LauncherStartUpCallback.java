/*
 * Handles the launcher's start-up config response. It caches start_up_url in AppPrefs, marks the
 * activity as launched and loads that image.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.DebugLog;

import org.json.JSONObject;

class LauncherStartUpCallback extends JsonResponseHandler {
    final LauncherActivity activity;

    LauncherStartUpCallback(LauncherActivity launcherActivity, Context context) {
        super(context);
        this.activity = launcherActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        // Unlike the other handlers here, this does not call super.onJsonObject. A null response
        // leaves launched false.
        if (json != null) {
            this.activity.launched = true;
            // optString returns "" when the key is missing, and that value is still stored and
            // passed to loadImage.
            String startUpUrl = json.optString("start_up_url");
            AppPrefs.setLauncherUrl(startUpUrl);
            DebugLog.logInfo("start_up_url：" + startUpUrl);
            this.activity.loadImage(startUpUrl);
        }
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // launched, set in onJsonObject, is what stops navigation here. The finishing check avoids
        // navigating from an activity that is closing.
        if (this.activity.context != null && !this.activity.context.isFinishing() && !this.activity.launched) {
            this.activity.navigateNext();
        }
    }
}
