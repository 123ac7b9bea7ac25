/*
 * Posted start of a NewGoodsFragment load. It turns the spinner on when the layout is bound, then
 * loads the next page regardless.
 */
package com.veldatia.secret.fragment;

class NewGoodsRefreshRunnable implements Runnable {
    final NewGoodsFragment fragment;

    NewGoodsRefreshRunnable(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public void run() {
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        }
        this.fragment.loadNextPage();
    }
}
