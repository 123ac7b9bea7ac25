/*
 * Load-more listener for the comment list. It requests each page only once and defers the actual
 * load by 500 ms through LoadMoreRunnable.
 */
package com.veldatia.secret;

import android.os.Handler;

import com.veldatia.secret.util.DebugLog;

class CommentLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final CommentActivity activity;

    CommentLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        DebugLog.logDebug("onLoadMoreRequested");
        // A page is requested only when page has moved past requestedPage. For example, with page
        // 3 and requestedPage 2, the value 3 is recorded and one load is scheduled, and later
        // calls do nothing until page changes again.
        if (activity.page > activity.requestedPage) {
            activity.requestedPage = activity.page;
            // Blocks touches on the list (through CommentTouchListener) until the load callback
            // clears the flag.
            activity.hasTopComments = true;
            new Handler().postDelayed(new LoadMoreRunnable(this), 500);
        }
    }
}
