/*
 * Runnable that loads the next comment page without touching the refresh spinner.
 */
package com.veldatia.secret;

class CommentReloadRunnable implements Runnable {
    final CommentActivity activity;

    CommentReloadRunnable(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextPage();
    }
}
