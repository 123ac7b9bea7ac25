/*
 * Reads the counts object from a reply into the vogue detail activity and redraws its comment,
 * like and favourite widgets.
 */
package com.veldatia.secret;

import android.content.Context;
import android.widget.ImageView;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.model.VogueCounts;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

class VogueCountsCallback extends JsonResponseHandler {
    final VogueDetailActivity activity;

    VogueCountsCallback(VogueDetailActivity vogueDetailActivity, Context context) {
        super(context);
        activity = vogueDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // optJSONObject returns null when "counts" is absent or not an object. The counts field is
        // still replaced with whatever the parse gives.
        activity.counts = JsonUtils.fromJsonObject(json.optJSONObject("counts"), VogueCounts.class);
        // Null counts leave the widgets as they were, and the later like and favourite callbacks
        // then have nothing to update.
        if(activity.counts != null)
        {
            activity.mTvComment.setText(activity.counts.getComment_count());
            ImageView icon = activity.mIvLike;
            // The drawable follows the flag. For example, faved true selects ic_fav_highlight,
            // while false selects ic_fav.
            int iconRes;
            if(activity.counts.liked)
                iconRes = R.drawable.ic_like_highlight;
            else
                iconRes = R.drawable.ic_like;
            icon.setBackgroundResource(iconRes);
            activity.mTvLikeCount.setText(activity.counts.getLike_count());
            // The local variable is reused for the favourite icon, which is chosen the same way
            // from faved.
            icon = activity.mIvFav;
            if(activity.counts.faved)
                iconRes = R.drawable.ic_fav_highlight;
            else
                iconRes = R.drawable.ic_fav;
            icon.setBackgroundResource(iconRes);
            activity.mTvFavCount.setText(activity.counts.getFav_count());
        }
    }
}
