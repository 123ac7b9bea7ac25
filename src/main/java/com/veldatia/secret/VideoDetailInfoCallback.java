/*
 * Stores the VIP flag from a detail reply in app preferences and then rebuilds the video header on
 * the activity.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;

import org.json.JSONObject;

class VideoDetailInfoCallback extends JsonResponseHandler {
    final VideoDetailActivity activity;

    VideoDetailInfoCallback(VideoDetailActivity videoDetailActivity, Context context) {
        super(context);
        activity = videoDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // optBoolean returns false when "vip" is missing or cannot be read as a boolean.
        AppPrefs.setVip(jSONObject.optBoolean("vip", false));
        activity.bindVideoHeader();
    }

    /**
     * This empty override means the base class's dispatchResult behaviour never runs for this
     * request.
     */
    @Override
    public void dispatchResult() {
    }
}
