/*
 * On a successful unlike reply, lowers the vogue item's cached like count by one, flips liked, and
 * redraws the count with the plain like icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.model.VogueCounts;

import org.json.JSONObject;

class VogueUnlikeCallback extends JsonResponseHandler {
    final VogueDetailActivity activity;

    VogueUnlikeCallback(VogueDetailActivity vogueDetailActivity, Context context) {
        super(context);
        activity = vogueDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // The local refers to the same object as activity.counts, so decrementing through it
        // changes the activity's counts.
        VogueCounts counts = activity.counts;
        // For example, a like_count of 1 becomes 0. Counts must have been loaded earlier.
        counts.like_count = -1 + counts.like_count;
        activity.counts.liked = !activity.counts.liked;
        activity.mTvLikeCount.setText(activity.counts.getLike_count());
        activity.mIvLike.setBackgroundResource(R.drawable.ic_like);
    }
}
