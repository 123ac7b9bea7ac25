/*
 * On a successful like reply, raises the cached like count by one, flips liked, and shows the new
 * count with the highlighted like icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class VideoLikeCallback extends JsonResponseHandler {
    final VideoDetailActivity activity;

    VideoLikeCallback(VideoDetailActivity videoDetailActivity, Context context) {
        super(context);
        activity = videoDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Needs counts loaded earlier by the counts callback. For example, a like_count of 9
        // becomes 10.
        activity.counts.like_count = 1 + activity.counts.like_count;
        // Flipping means liked must start false for it to end true, which matches the highlighted
        // icon set below.
        activity.counts.liked = !activity.counts.liked;
        activity.mTvLikeCount.setText(activity.counts.getLike_count());
        activity.mIvLike.setBackgroundResource(R.drawable.ic_like_highlight);
    }
}
