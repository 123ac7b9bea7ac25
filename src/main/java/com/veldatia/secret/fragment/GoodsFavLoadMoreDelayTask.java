/*
 * NewGoodsFavFragment's load-more listener posts this delayed step; when it runs, it makes that
 * fragment load its goods.
 */
package com.veldatia.secret.fragment;

class GoodsFavLoadMoreDelayTask implements Runnable {
    final GoodsFavLoadMoreListener outer;

    GoodsFavLoadMoreDelayTask(GoodsFavLoadMoreListener goodsFavLoadMoreListener) {
        this.outer = goodsFavLoadMoreListener;
    }

    @Override
    public void run() {
        this.outer.fragment.loadGoods();
    }
}
