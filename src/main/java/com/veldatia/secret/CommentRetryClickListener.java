/*
 * Retry tap handler for the comment footer. It refreshes only after a failed load has set
 * loadingMore.
 */
package com.veldatia.secret;

import android.view.View;

class CommentRetryClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentRetryClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingMore) {
            activity.refreshComments();
        }
    }
}
