/*
 * On a successful unfavourite reply, lowers the cached favourite count by one, flips faved,
 * updates the count text and shows the plain favourite icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class VideoUnfavCallback extends JsonResponseHandler {
    final VideoDetailActivity activity;

    VideoUnfavCallback(VideoDetailActivity videoDetailActivity, Context context) {
        super(context);
        activity = videoDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Requires counts to have been loaded first. For example, a fav_count of 5 becomes 4.
        activity.counts.fav_count = -1 + activity.counts.fav_count;
        // The flag is flipped, not set, so faved must be true beforehand to end false.
        activity.counts.faved = !activity.counts.faved;
        activity.mTvFavCount.setText(activity.counts.getFav_count());
        activity.mIvFav.setBackgroundResource(R.drawable.ic_fav);
    }
}
