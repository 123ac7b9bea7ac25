/*
 * On a successful unlike reply, lowers the cached like count by one, flips liked, and redraws the
 * count text with the plain like icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class VideoUnlikeCallback extends JsonResponseHandler {
    final VideoDetailActivity activity;

    VideoUnlikeCallback(VideoDetailActivity videoDetailActivity, Context context) {
        super(context);
        activity = videoDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Requires counts to have been loaded. For example, a like_count of 10 becomes 9.
        activity.counts.like_count -= 1;
        // Liked must be true beforehand for the flip to leave it false.
        activity.counts.liked = !activity.counts.liked;
        activity.mTvLikeCount.setText(activity.counts.getLike_count());
        activity.mIvLike.setBackgroundResource(R.drawable.ic_like);
    }
}
