/*
 * Applies an unfavourite reply to a StoryDetailActivity: it flips counts.faved, lowers fav_count
 * by one, shows the count and switches to the plain favourite icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class StoryUnfavCallback extends JsonResponseHandler {
    final StoryDetailActivity activity;

    StoryUnfavCallback(StoryDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        activity.counts.faved = !activity.counts.faved;
        int count = -1 + activity.counts.fav_count;
        activity.counts.fav_count = count;
        // The stored count can drop below zero, but the label clamps it: 0 becomes -1 and the
        // label shows "0".
        activity.mTvFavCount.setText(count < 0 ? "0" : activity.counts.fav_count + "");
        activity.mIvFav.setBackgroundResource(R.drawable.ic_fav);
    }
}
