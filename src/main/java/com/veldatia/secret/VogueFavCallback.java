/*
 * On a successful favourite reply, adds one to the vogue item's cached favourite count, flips
 * faved, updates the text and highlighted icon, and shows a short toast.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

class VogueFavCallback extends JsonResponseHandler {
    final VogueDetailActivity activity;

    VogueFavCallback(VogueDetailActivity vogueDetailActivity, Context context) {
        super(context);
        activity = vogueDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // Needs counts loaded by VogueCountsCallback. For example, a fav_count of 2 becomes 3.
        activity.counts.fav_count = 1 + activity.counts.fav_count;
        // Flipping means faved must start false to finish true.
        activity.counts.faved = !activity.counts.faved;
        activity.mTvFavCount.setText(activity.counts.getFav_count());
        activity.mIvFav.setBackgroundResource(R.drawable.ic_fav_highlight);
        ToastUtils.showShortToast("收藏成功");
    }
}
