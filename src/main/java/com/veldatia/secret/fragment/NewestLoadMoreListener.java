/*
 * Load-more hook for the newest list. It logs every request but starts at most one load per page
 * value, 500 ms later.
 */
package com.veldatia.secret.fragment;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.util.DebugLog;

class NewestLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final NewestFragment fragment;

    NewestLoadMoreListener(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        DebugLog.logDebug("onLoadMoreRequested");
        // It goes ahead only if page has passed requestPage, e.g. page 4 after 3; later triggers
        // while page stays 4 only log.
        if (this.fragment.page > this.fragment.requestPage) {
            this.fragment.requestPage = this.fragment.page;
            // pendingLoad blocks touches through NewestTouchBlocker until dispatchResult clears
            // it.
            this.fragment.pendingLoad = true;
            new Handler().postDelayed(new NewestLoadMoreDelayTask(this), 500);
        }
    }
}
