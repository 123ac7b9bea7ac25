/*
 * Asks its NewestFragment to load the next page each time it runs, without checks.
 */
package com.veldatia.secret.fragment;

class NewestLoadRunnable implements Runnable {
    final NewestFragment fragment;

    NewestLoadRunnable(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void run() {
        this.fragment.loadNextPage();
    }
}
