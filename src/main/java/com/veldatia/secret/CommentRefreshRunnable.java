/*
 * Runnable that starts the refresh spinner, when the layout exists, and then loads the next page
 * of comments.
 */
package com.veldatia.secret;

class CommentRefreshRunnable implements Runnable {
    final CommentActivity activity;

    CommentRefreshRunnable(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null check lets the runnable run before the swipe layout is bound.
        if (activity.mSwipeRefreshLayout != null) {
            activity.mSwipeRefreshLayout.setRefreshing(true);
        }
        activity.loadNextPage();
    }
}
