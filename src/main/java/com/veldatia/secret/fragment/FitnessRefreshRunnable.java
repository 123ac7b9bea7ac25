package com.veldatia.secret.fragment;

/**
 * Shows the spinner if the layout exists, then loads.
 */
class FitnessRefreshRunnable implements Runnable {
    final FitnessFragment fragment;

    FitnessRefreshRunnable(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void run() {
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        }
        this.fragment.loadMore();
    }
}
