/*
 * Handles the counts reply for a StoryDetailActivity. It parses the "counts" object into the
 * activity's counts field and, when that gives an object, fills the comment, like and favourite
 * labels and picks highlighted or plain icons from liked and faved.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.VideoCounts;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

class StoryCountsCallback extends JsonResponseHandler {
    final StoryDetailActivity activity;

    StoryCountsCallback(StoryDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        activity.counts = JsonUtils.fromJsonObject(object.optJSONObject("counts"), VideoCounts.class);
        // If parsing yields null, the views keep their previous state, though the field still
        // takes the null.
        if (activity.counts != null) {
            // Appending "" turns the int into text, so 12 becomes "12" and setText does not treat
            // it as a resource id.
            activity.mTvComment.setText(activity.counts.comment_count + "");
            activity.mIvLike.setBackgroundResource(activity.counts.liked ? R.drawable.ic_like_highlight : R.drawable.ic_like);
            activity.mTvLike.setText(activity.counts.like_count + "");
            activity.mIvFav.setBackgroundResource(activity.counts.faved ? R.drawable.ic_fav_highlight : R.drawable.ic_fav);
            activity.mTvFavCount.setText(activity.counts.fav_count + "");
        }
    }
}
