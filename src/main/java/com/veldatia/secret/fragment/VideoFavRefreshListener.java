package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh goes through the same path as the retry tap.
 */
class VideoFavRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VideoFavFragment fragment;

    VideoFavRefreshListener(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshWithSpinner();
    }
}
