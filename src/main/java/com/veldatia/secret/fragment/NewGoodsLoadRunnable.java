/*
 * Asks its NewGoodsFragment to load the next page each time it runs, without checks.
 */
package com.veldatia.secret.fragment;

class NewGoodsLoadRunnable implements Runnable {
    final NewGoodsFragment fragment;

    NewGoodsLoadRunnable(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public void run() {
        this.fragment.loadNextPage();
    }
}
