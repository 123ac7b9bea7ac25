/*
 * Handles the video info reply for a Tm25FitnessActivity. The whole reply object, not a nested
 * field, is parsed into VideoInfo and stored on the activity, and then the activity binds it and
 * refreshes the download state, in that order.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.VideoInfo;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

class VideoInfoCallback extends JsonResponseHandler {
    final Tm25FitnessActivity activity;

    VideoInfoCallback(Tm25FitnessActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        this.activity.videoInfo = JsonUtils.fromJsonObject(object, VideoInfo.class);
        this.activity.bindVideoInfo();
        this.activity.refreshDownloadState();
    }
}
