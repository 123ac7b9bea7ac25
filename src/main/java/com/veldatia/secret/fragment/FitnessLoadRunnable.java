package com.veldatia.secret.fragment;

/**
 * Starts a load with no spinner change.
 */
class FitnessLoadRunnable implements Runnable {
    final FitnessFragment fragment;

    FitnessLoadRunnable(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void run() {
        this.fragment.loadMore();
    }
}
