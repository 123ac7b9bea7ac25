/*
 * Loads the favourites goods of its NewGoodsFavFragment each time it runs, with no checks of its
 * own.
 */
package com.veldatia.secret.fragment;

class GoodsFavLoadRunnable implements Runnable {
    final NewGoodsFavFragment fragment;

    GoodsFavLoadRunnable(NewGoodsFavFragment newGoodsFavFragment) {
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public void run() {
        this.fragment.loadGoods();
    }
}
