package com.veldatia.secret.fragment;

/**
 * Deferred load-more step posted by FitnessLoadMoreListener.
 */
class FitnessLoadMoreRunnable implements Runnable {
    final FitnessLoadMoreListener listener;

    FitnessLoadMoreRunnable(FitnessLoadMoreListener fitnessLoadMoreListener) {
        this.listener = fitnessLoadMoreListener;
    }

    @Override
    public void run() {
        this.listener.fragment.loadMore();
    }
}
