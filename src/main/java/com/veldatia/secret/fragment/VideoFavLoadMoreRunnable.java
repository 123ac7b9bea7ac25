package com.veldatia.secret.fragment;

/**
 * Deferred load-more step posted by VideoFavLoadMoreListener.
 */
class VideoFavLoadMoreRunnable implements Runnable {
    final VideoFavLoadMoreListener listener;

    VideoFavLoadMoreRunnable(VideoFavLoadMoreListener videoFavLoadMoreListener) {
        this.listener = videoFavLoadMoreListener;
    }

    @Override
    public void run() {
        this.listener.fragment.loadMore();
    }
}
