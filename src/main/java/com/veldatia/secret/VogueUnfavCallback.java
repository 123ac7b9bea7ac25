/*
 * On a successful unfavourite reply, lowers the vogue item's cached favourite count by one, flips
 * faved, updates the text and shows the plain icon.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class VogueUnfavCallback extends JsonResponseHandler {
    final VogueDetailActivity activity;

    VogueUnfavCallback(VogueDetailActivity vogueDetailActivity, Context context) {
        super(context);
        activity = vogueDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Needs counts already loaded. For example, a fav_count of 3 becomes 2.
        activity.counts.fav_count = -1 + activity.counts.fav_count;
        // Faved must be true before the flip to end false.
        activity.counts.faved = !activity.counts.faved;
        activity.mTvFavCount.setText(activity.counts.getFav_count());
        activity.mIvFav.setBackgroundResource(R.drawable.ic_fav);
    }
}
