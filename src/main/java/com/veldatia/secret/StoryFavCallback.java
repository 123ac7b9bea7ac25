/*
 * Applies a favourite reply to a StoryDetailActivity: it flips counts.faved, raises fav_count by
 * one, shows the new count and the highlighted icon, and toasts success.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.ToastUtils;

import org.json.JSONObject;

class StoryFavCallback extends JsonResponseHandler {
    final StoryDetailActivity activity;

    StoryFavCallback(StoryDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        // Activity counts must already be set, for example by StoryCountsCallback, because it is
        // read without a null check.
        activity.counts.faved = !activity.counts.faved;
        // For example, a fav_count of 4 becomes 5 and the label shows "5".
        int count = 1 + activity.counts.fav_count;
        activity.counts.fav_count = count;
        activity.mTvFavCount.setText(count + "");
        activity.mIvFav.setBackgroundResource(R.drawable.ic_fav_highlight);
        ToastUtils.showShortToast("收藏成功");
    }
}
