/*
 * Pull-to-refresh listener that sends the swipe gesture straight to
 * CommentActivity.refreshComments.
 */
package com.veldatia.secret;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentActivity activity;

    CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshComments();
    }
}
