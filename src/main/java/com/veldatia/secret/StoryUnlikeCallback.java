/*
 * Applies an unlike reply to a StoryDetailActivity: it flips counts.liked, lowers like_count by
 * one, shows the count and switches to the plain like icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class StoryUnlikeCallback extends JsonResponseHandler {
    final StoryDetailActivity activity;

    StoryUnlikeCallback(StoryDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        activity.counts.liked = !activity.counts.liked;
        int count = -1 + activity.counts.like_count;
        activity.counts.like_count = count;
        // The stored count can drop below zero, but the label clamps it: 0 becomes -1 and the
        // label shows "0".
        activity.mTvLike.setText(count < 0 ? "0" : activity.counts.like_count + "");
        activity.mIvLike.setBackgroundResource(R.drawable.ic_like);
    }
}
