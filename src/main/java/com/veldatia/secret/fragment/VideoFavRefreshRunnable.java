package com.veldatia.secret.fragment;

/**
 * Shows the spinner if the layout exists, then loads; a null layout still loads.
 */
class VideoFavRefreshRunnable implements Runnable {
    final VideoFavFragment fragment;

    VideoFavRefreshRunnable(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public void run() {
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        }
        this.fragment.loadMore();
    }
}
