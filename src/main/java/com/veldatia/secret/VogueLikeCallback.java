/*
 * On a successful like reply, raises the vogue item's cached like count by one, flips liked, and
 * shows the new count with the highlighted icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class VogueLikeCallback extends JsonResponseHandler {
    final VogueDetailActivity activity;

    VogueLikeCallback(VogueDetailActivity vogueDetailActivity, Context context) {
        super(context);
        activity = vogueDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Requires counts loaded beforehand. For example, a like_count of 0 becomes 1.
        activity.counts.like_count = 1 + activity.counts.like_count;
        // Liked must be false before the flip to become true.
        activity.counts.liked = !activity.counts.liked;
        activity.mTvLikeCount.setText(activity.counts.getLike_count());
        activity.mIvLike.setBackgroundResource(R.drawable.ic_like_highlight);
    }
}
