package com.veldatia.secret.fragment;

/**
 * Sends RecommendFragment's first request once the delay has passed.
 */
class DelayedLoadTask implements Runnable {
    final RecommendFragment fragment;

    DelayedLoadTask(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may be gone when the delay ends; then nothing is requested.
        if (fragment.mMultirecyclerview != null) {
            fragment.mMultirecyclerview.setLoading(true);
            fragment.loadRecommend();
        }
    }
}
