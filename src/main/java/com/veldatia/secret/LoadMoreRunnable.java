/*
 * Deferred load-more step posted by CommentLoadMoreListener. It reaches the activity through that
 * listener to fetch the next comment page.
 */
package com.veldatia.secret;

class LoadMoreRunnable implements Runnable {
    final CommentLoadMoreListener listener;

    LoadMoreRunnable(CommentLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadNextPage();
    }
}
