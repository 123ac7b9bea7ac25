/*
 * NewGoodsFragment's load-more listener posts this delayed step; when it runs, it makes that
 * fragment load the next page.
 */
package com.veldatia.secret.fragment;

class NewGoodsLoadMoreDelayTask implements Runnable {
    final NewGoodsLoadMoreListener outer;

    NewGoodsLoadMoreDelayTask(NewGoodsLoadMoreListener newGoodsLoadMoreListener) {
        this.outer = newGoodsLoadMoreListener;
    }

    @Override
    public void run() {
        this.outer.fragment.loadNextPage();
    }
}
