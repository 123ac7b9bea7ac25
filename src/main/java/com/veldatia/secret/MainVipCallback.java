/*
 * Stores the vip flag from the server response in AppPrefs.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;

import org.json.JSONObject;

class MainVipCallback extends JsonResponseHandler {
    final MainActivity activity;

    MainVipCallback(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // optBoolean with false means a missing or non-boolean vip key clears the flag.
        AppPrefs.setVip(json.optBoolean("vip", false));
    }

    /**
     * Left empty with no super call, so the base handler's dispatch step is skipped for this
     * request.
     */
    @Override
    public void dispatchResult() {
    }
}
