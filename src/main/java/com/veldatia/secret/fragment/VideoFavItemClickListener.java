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
 * Routes a tapped favourite video to a screen chosen by the first segment of its schema.
 */
class VideoFavItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final VideoFavFragment fragment;

    VideoFavItemClickListener(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.fragment.adapter != null) {
            Video video = this.fragment.adapter.getData().get(position);
            // Fast repeated taps and items without a schema are dropped to avoid opening screens
            // twice.
            if (!ClickUtils.isFastClick() && video != null && !TextUtils.isEmpty(video.schema)) {
                String[] splitSecretUrl = UrlRouter.splitSecretUrl(video.schema);
                if (splitSecretUrl != null && splitSecretUrl.length >= 1) {
                    // Story and fitness need an id in segment 1; without one nothing opens.
                    if (TextUtils.equals("story", splitSecretUrl[0]) && splitSecretUrl.length > 1 && !TextUtils.isEmpty(splitSecretUrl[1])) {
                        VideoDetailActivity.startWithVideo(this.fragment.getActivity(), video);
                    } else if (TextUtils.equals("fitness", splitSecretUrl[0]) && splitSecretUrl.length > 1 && !TextUtils.isEmpty(splitSecretUrl[1])) {
                        int videoId;
                        try {
                            // A non-numeric id falls back to -1, which is still passed to the
                            // fitness screen.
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
