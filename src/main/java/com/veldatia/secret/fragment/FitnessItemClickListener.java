package com.veldatia.secret.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.Tm25FitnessActivity;
import com.veldatia.secret.VideoDetailActivity;
import com.veldatia.secret.model.Video;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.UrlRouter;

/**
 * Same routing as VideoFavItemClickListener, applied to FitnessFragment's adapter.
 */
class FitnessItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final FitnessFragment fragment;

    FitnessItemClickListener(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.fragment.adapter != null) {
            Video video = this.fragment.adapter.getData().get(position);
            if (!ClickUtils.isFastClick() && video != null && !TextUtils.isEmpty(video.schema)) {
                String[] splitSecretUrl = UrlRouter.splitSecretUrl(video.schema);
                if (splitSecretUrl != null && splitSecretUrl.length >= 1) {
                    // Story and fitness need an id in segment 1; without one nothing opens.
                    if (TextUtils.equals("story", splitSecretUrl[0]) && splitSecretUrl.length > 1 && !TextUtils.isEmpty(splitSecretUrl[1])) {
                        VideoDetailActivity.startWithVideo(this.fragment.getActivity(), video);
                    } else if (TextUtils.equals("fitness", splitSecretUrl[0]) && splitSecretUrl.length > 1 && !TextUtils.isEmpty(splitSecretUrl[1])) {
                        int videoId;
                        try {
                            // A non-numeric id becomes -1.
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
