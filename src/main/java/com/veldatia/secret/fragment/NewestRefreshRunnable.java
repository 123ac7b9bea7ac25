/*
 * Posted start of a newest-list load. It turns the spinner on when the layout is bound, then loads
 * the next page.
 */
package com.veldatia.secret.fragment;

class NewestRefreshRunnable implements Runnable {
    final NewestFragment fragment;

    NewestRefreshRunnable(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void run() {
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        }
        this.fragment.loadNextPage();
    }
}
