/*
 * NewestLoadMoreListener posts this delayed step; when it runs, it makes the listener's
 * NewestFragment load the next page.
 */
package com.veldatia.secret.fragment;

class NewestLoadMoreDelayTask implements Runnable {
    final NewestLoadMoreListener outer;

    NewestLoadMoreDelayTask(NewestLoadMoreListener newestLoadMoreListener) {
        this.outer = newestLoadMoreListener;
    }

    @Override
    public void run() {
        this.outer.fragment.loadNextPage();
    }
}
