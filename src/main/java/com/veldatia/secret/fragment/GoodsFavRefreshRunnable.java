/*
 * Posted start of a favourites load. It turns the spinner on, skipping that if the layout is not
 * bound yet, and then loads goods either way.
 */
package com.veldatia.secret.fragment;

class GoodsFavRefreshRunnable implements Runnable {
    final NewGoodsFavFragment fragment;

    GoodsFavRefreshRunnable(NewGoodsFavFragment newGoodsFavFragment) {
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public void run() {
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        }
        this.fragment.loadGoods();
    }
}
