/*
 * Applies a like reply to a StoryDetailActivity: it flips counts.liked, raises like_count by one,
 * shows the new count and switches to the highlighted like icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class StoryLikeCallback extends JsonResponseHandler {
    final StoryDetailActivity activity;

    StoryLikeCallback(StoryDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        activity.counts.liked = !activity.counts.liked;
        // For example, a like_count of 7 becomes 8 and the label shows "8".
        int count = 1 + activity.counts.like_count;
        activity.counts.like_count = count;
        activity.mTvLike.setText(count + "");
        activity.mIvLike.setBackgroundResource(R.drawable.ic_like_highlight);
    }
}
