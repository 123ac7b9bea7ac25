package com.veldatia.secret.fragment;

/**
 * Starts a load with no spinner change.
 */
class VideoFavLoadRunnable implements Runnable {
    final VideoFavFragment fragment;

    VideoFavLoadRunnable(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public void run() {
        this.fragment.loadMore();
    }
}
