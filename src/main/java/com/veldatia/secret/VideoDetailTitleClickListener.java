/*
 * Title-view click handler for the video detail screen. Clicks are debounced by the ButterKnife
 * base, and each one that gets through is routed to VideoDetailActivity.onClick with the view.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDetailTitleClickListener extends DebouncingOnClickListener {
    final VideoDetailActivity$$ViewBinder binder;
    final VideoDetailActivity activity;

    VideoDetailTitleClickListener(VideoDetailActivity$$ViewBinder videoDetailActivity$$ViewBinder, VideoDetailActivity videoDetailActivity) {
        binder = videoDetailActivity$$ViewBinder;
        activity = videoDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
