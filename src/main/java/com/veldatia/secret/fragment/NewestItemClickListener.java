/*
 * Opens a screen for a tapped item in the newest list, chosen by the first segment of the item's
 * schema as split by UrlRouter.splitSecretUrl. 'story' with a non-empty second segment, and
 * 'video', open VideoDetailActivity with the whole item. 'fitness' with a non-empty second segment
 * starts Tm25FitnessActivity with that segment read as an int id. Fast repeat taps, empty schemas
 * and other first segments open nothing.
 */
package com.veldatia.secret.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.Tm25FitnessActivity;
import com.veldatia.secret.VideoDetailActivity;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.UrlRouter;

class NewestItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final NewestFragment fragment;

    NewestItemClickListener(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.fragment.adapter != null) {
            // position indexes the adapter's data list directly.
            Video video = this.fragment.adapter.getData().get(position);
            // The fast-double-click check runs first, so a rapid second tap is dropped before any
            // parsing.
            if (!ClickUtils.isFastDoubleClick() && video != null && !TextUtils.isEmpty(video.schema)) {
                String[] splitSecretUrl = UrlRouter.splitSecretUrl(video.schema);
                if (splitSecretUrl != null && splitSecretUrl.length >= 1) {
                    // A split holding only 'story' fails the length check here and matches no
                    // later branch, so nothing opens.
                    if (TextUtils.equals("story", splitSecretUrl[0]) && splitSecretUrl.length > 1 && !TextUtils.isEmpty(splitSecretUrl[1])) {
                        VideoDetailActivity.startWithVideo(this.fragment.getActivity(), video);
                    } else if (TextUtils.equals("fitness", splitSecretUrl[0]) && splitSecretUrl.length > 1 && !TextUtils.isEmpty(splitSecretUrl[1])) {
                        int videoId;
                        try {
                            // A second segment that is not a number, such as 'abc', becomes -1,
                            // and the activity is still started with it.
                            videoId = Integer.parseInt(splitSecretUrl[1]);
                        } catch (Exception e) {
                            videoId = -1;
                        }
                        Tm25FitnessActivity.start(this.fragment.getActivity(), videoId, false);
                    } else if (TextUtils.equals("video", splitSecretUrl[0])) {
                        VideoDetailActivity.startWithVideo(this.fragment.getActivity(), video);
                    }
                }
            }
        }
    }
}
