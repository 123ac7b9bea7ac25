package com.veldatia.secret.fragment;

/**
 * Posted start: spinner on if bound, then reload the adverts and goods.
 */
class TM25RefreshRunnable implements Runnable {
    final TM25Fragment fragment;

    TM25RefreshRunnable(TM25Fragment tM25Fragment) {
        this.fragment = tM25Fragment;
    }

    @Override
    public void run() {
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        }
        this.fragment.loadModel25();
    }
}
